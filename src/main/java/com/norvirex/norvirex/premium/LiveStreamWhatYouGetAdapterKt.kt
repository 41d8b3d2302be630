/*
 * A ViewPager adapter that builds one page per ProChildABTesting entry and picks the page content
 * by itemType. Type 1 shows only a second title. Type 2 shows a title, description, image and
 * optional footer note. Each page view is inflated in instantiateItem, added to the container and
 * returned as its own key, which isViewFromObject matches and destroyItem removes.
 */
package com.norvirex.norvirex.premium

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProChildABTesting

class LiveStreamWhatYouGetAdapterKt(
    var liveHelpVideo: List<ProChildABTesting>?,
    var context: Context,
    var isYoutube: Boolean
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view that instantiateItem returned for this page.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // The list must be non-null whenever the pager asks for the count, or the !! throws.
        return (liveHelpVideo?.size)!!
    }

    override fun getPageWidth(position: Int): Float {
        val item = liveHelpVideo?.get(position)
        var itemType = item?.itemType

        // The fraction is of the pager width: a type 1 page takes 0.65, leaving 0.35 for the next
        // page; all other types take 0.9.
        return when (itemType) {
            1 -> {
                0.65f
            }
            2 -> {
                0.9f
            }
            else -> {
                0.9f
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun instantiateItem(parentView: ViewGroup, position: Int): Any {
        val v =
            LayoutInflater.from(context).inflate(R.layout.raw_live_stream_get_section_item_media, parentView, false)
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        val tvTitleTwo = v.findViewById<TextView>(R.id.tvTitleTwo)
        val tvDescription = v.findViewById<TextView>(R.id.tvDescription)
        val imgMedia = v.findViewById<ImageView>(R.id.imgMedia)
        val cardMedia = v.findViewById<CardView>(R.id.cardMedia)
        val tvFooterNote = v.findViewById<TextView>(R.id.tvFooterNote)
        val item = liveHelpVideo?.get(position)
        val mLayoutParams = v.layoutParams
        // Integer math gives half the screen width, e.g. 1080 px becomes 540 px; missing display
        // metrics give 0.
        mLayoutParams.width = (context.resources.displayMetrics?.widthPixels ?: 0) * 50 / 100
        var itemType = item?.itemType

        when (itemType) {
            1 -> {
                tvTitleTwo.text = Html.fromHtml(item!!.title)
                // INVISIBLE hides the card but keeps its space in the layout, unlike GONE.
                cardMedia.visibility = View.INVISIBLE
                tvTitleTwo.visibility = View.VISIBLE
            }
            2 -> {
                cardMedia.visibility = View.VISIBLE
                tvTitleTwo.visibility = View.GONE
                tvTitle.text = Html.fromHtml(item!!.title)
                tvDescription.text = Html.fromHtml(item.description)

                if (item.media != null) {

                    Utils.setImageFromUrl(
                        context,
                        item.media,
                        imgMedia,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                } else {
                    // Entries without a media URL show a fixed placeholder drawable.
                    imgMedia.setImageResource(R.drawable.ic_placeholder_player)
                }
                // The footer appears only for a non-null, non-empty note; otherwise it takes no
                // space.
                if (item.footerNote != null && item.footerNote.isNotEmpty()) {
                    tvFooterNote.visibility = View.VISIBLE
                    tvFooterNote.text = Html.fromHtml(item.footerNote)
                } else {
                    tvFooterNote.visibility = View.GONE
                }
            }
            else -> {

            }
        }

        // PagerAdapter expects instantiateItem to attach the page to the container itself.
        parentView.addView(v)

        return v
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The page key is the view, so a plain equality check identifies the page.
        return view == any
    }


}
