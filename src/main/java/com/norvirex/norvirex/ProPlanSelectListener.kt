/*
 * Notified with the chosen pro plan item, which may be null.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.model.ProPlanItem

interface ProPlanSelectListener {
    fun onPlanSelect(proPlanItem: ProPlanItem?)
}
