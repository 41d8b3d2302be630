/*
 * Callback contract for clicks on individual child views inside a list row, reporting which view
 * and row.
 */
package com.norvirex.norvirex.shots;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(View view, int position);
}
