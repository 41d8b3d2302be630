// Stand-in for com.leochuan.CenterSnapHelper: only the members the app calls.
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

/** Snaps the item nearest the centre of the list to the centre. */
public class CenterSnapHelper extends LinearSnapHelper {
}
