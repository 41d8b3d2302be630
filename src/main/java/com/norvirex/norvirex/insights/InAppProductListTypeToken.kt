/*
 * Captures List<InAppProduct> as a runtime type, so Gson can deserialize cached product lists.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.InAppProduct
import com.google.gson.reflect.TypeToken

class InAppProductListTypeToken : TypeToken<List<InAppProduct>>()
