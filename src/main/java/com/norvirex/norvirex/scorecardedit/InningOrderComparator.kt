/*
 * Orders match innings by ascending inning value; a null argument throws through the !! operator.
 */
package com.norvirex.norvirex.scorecardedit

import com.norvirex.norvirex.model.MatchInning
import java.util.Comparator

class InningOrderComparator : Comparator<MatchInning?> {

    override fun compare(first: MatchInning?, second: MatchInning?): Int {

        return compareValues(first!!.inning, second!!.inning)
    }
}
