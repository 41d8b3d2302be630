/*
 * Paints a swipe-to-delete hint while a row is dragged and otherwise only logs swipe events. On
 * each move it fills the whole canvas with the primary colour and draws a white "Delete" label.
 * The start, swipe and reset callbacks only log.
 */
package notifications

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.tenbis.library.R

import androidx.core.content.ContextCompat

import logging.Logger

class NotificationSwipeListener(private val fragment: NotificationFragment) : OnItemSwipeListener {
    override fun clearView(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        Logger.log("SWIPE", "View reset: $pos")
        val holder = viewHolder as BaseViewHolder
    }

    override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
        Logger.log("dx $dX  dY  $dY")
        Logger.log("width ${canvas.width}  height  ${canvas.height}")
        // Needs an attached activity, since the colour lookups use activity!!.
        canvas.drawColor(ContextCompat.getColor(fragment.activity!!, R.color.colorPrimary))
        // The font is loaded from assets, named by a string resource, on every move event.
        val font: Typeface = Typeface.createFromAsset(fragment.activity?.assets, fragment.getString(R.string.font_sourcesans_pro_regular))

        val delete = Paint()
        delete.color = ContextCompat.getColor(fragment.activity!!, com.luck.picture.lib.R.color.white)
        delete.setTextAlign(Paint.Align.CENTER);
        delete.typeface = font
        delete.textSize = 80f
        // Drawn at canvas coordinates (200, 200) at 80 px, centred on x by Align.CENTER.
        canvas.drawText("Delete", 200f, 200f, delete)


    }

    override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        Logger.log("SWIPE", "view swiped start: $pos")
        val holder = viewHolder as BaseViewHolder
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        Logger.log("SWIPE", "View Swiped: $pos")
    }
}
