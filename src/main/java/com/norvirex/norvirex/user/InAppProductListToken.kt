/*
 * Captures the generic type List<InAppProduct> so Gson can deserialize typed lists at runtime.
 */
package com.norvirex.norvirex.user

import com.norvirex.norvirex.model.InAppProduct
import com.google.gson.reflect.TypeToken

internal class InAppProductListToken : TypeToken<List<InAppProduct>>()
