/*
 * Gives Gson a concrete runtime type for deserializing a list of strings.
 */
package com.norvirex.norvirex.login

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class PlayerStatsBallTypeWiseTypeToken : TypeToken<ArrayList<String>>() {
}
