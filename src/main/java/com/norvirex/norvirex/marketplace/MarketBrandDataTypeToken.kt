/*
 * TypeToken subclass that lets Gson read a JSON array into ArrayList<MarketBrandDataModel?>
 * despite generic erasure.
 */
package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class MarketBrandDataTypeToken : TypeToken<ArrayList<MarketBrandDataModel?>?>()
