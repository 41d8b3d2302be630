package com.norvirex.norvirex.scorecardedit

import com.norvirex.norvirex.model.MatchInning
import java.util.Comparator

/**
 * Same ascending inning order as InningOrderComparator; null items throw.
 */
class InningSortComparator : Comparator<MatchInning?> {

    override fun compare(obj1: MatchInning?, obj2: MatchInning?): Int {

        return compareValues(obj1!!.inning, (obj2)!!.inning)
    }
}
