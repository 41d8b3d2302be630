/*
 * Callback contract for reporting that an item of any type was viewed.
 */
package com.norvirex.norvirex.booking

interface ImpressionListener {
    fun onItemViewed(item: Any)
}
