/*
 * Arranges radio buttons in a grid and keeps at most one checked after each click. Each added
 * child gets this view as its click listener; a click unchecks every child and then checks the
 * clicked one, and the selection is read back by scanning the children for the first checked one.
 */
package com.norvirex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.RadioButton

/**
 * GridLayout that supports checkable children with grouping logic, similar to [
 * android.widget.RadioGroup].
 */
class GridRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GridLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val selectedRadioButton: RadioButton?
        private get() {       
            var result: RadioButton? = null
            val childCount = childCount
            for (i in 0 until childCount) {
                // Every child must be a RadioButton or this cast throws; the first checked child
                // in index order is returned.
                val radioButton = getChildAt(i) as RadioButton
                if (radioButton.isChecked) {
                    result = radioButton
                    break
                }
            }
            return result
        }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {    
        super.addView(child, index, params)
        // This replaces any click listener the child already had.
        child?.setOnClickListener(this)
    }

    /**
     * Null when no child is checked or there are no children.
     */
    val selectedRadioButtonId: Int?
        get() {       
            var result: Int? = null
            val selectedRadioButton = selectedRadioButton
            if (selectedRadioButton != null) {
                result = selectedRadioButton.id
            }
            return result
        }

    override fun onClick(view: View) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val radioButton = getChildAt(i) as RadioButton
            radioButton.isChecked = false
        }
        (view as RadioButton).isChecked = true
    }
}
