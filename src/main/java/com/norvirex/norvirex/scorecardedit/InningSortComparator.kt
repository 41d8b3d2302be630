/*
 * Sorts match innings in ascending order of inning using compareValues; null innings throw.
 */
package com.norvirex.norvirex.scorecardedit

import com.norvirex.norvirex.model.MatchInning
import java.util.Comparator

class InningSortComparator : Comparator<MatchInning?> {

    override fun compare(first: MatchInning?, second: MatchInning?): Int {

        return compareValues(first!!.inning, second!!.inning)
    }
}
