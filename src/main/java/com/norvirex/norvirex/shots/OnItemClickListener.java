/*
 * Callback contract for a click on a whole list row, reporting only its position.
 */
package com.norvirex.norvirex.shots;

public interface OnItemClickListener {
    void onItemClick(int position);
}
