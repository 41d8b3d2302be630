package com.norvirex.norvirex.newsfeed

/**
 * The newsfeed screens' name for the daily top performers page, which is
 * app.topperformers.DailyTopPerformersFragment.
 */
typealias DailyTopPerformersFragmentKt = app.topperformers.DailyTopPerformersFragment
