/*
 * A plain holder that pairs an overlay name, a duration and a resource name.
 */
package com.norvirex.norvirex.scorecard

class OverlayItem(var name: String, var seconds: Int, var resourceName: String)
