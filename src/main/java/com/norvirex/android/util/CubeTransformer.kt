/*
 * Rotates each ViewPager page by 45 degrees per page of offset about its edge nearest the centre
 * page, giving a cube-like swipe.
 */
package com.norvirex.android.util

import android.view.View

import androidx.viewpager.widget.ViewPager

class CubeTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.cameraDistance = view.width * 10.toFloat()
        view.pivotX = if (position < 0f) view.width.toFloat() else 0f
        view.pivotY = view.height * .5f
        view.rotationY = 45f * position
    }
}
