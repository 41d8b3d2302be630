package com.norvirex.norvirex.scorecardedit

import com.norvirex.norvirex.model.MatchInning
import java.util.Comparator

/**
 * Orders innings ascending by inning; null items throw.
 */
class InningOrderComparator : Comparator<MatchInning?> {

    override fun compare(obj1: MatchInning?, obj2: MatchInning?): Int {

        return compareValues(obj1!!.inning, (obj2)!!.inning)
    }
}
