/*
 * Supplies pages to a ViewPager from two parallel lists, one of fragments and one of titles, which
 * every add and remove method keeps the same length. The state-saving base adapter asks getItem
 * only for pages it has no saved fragment for. instantiateItem and destroyItem keep a weak,
 * position-keyed record of the fragments currently attached, and getFragment reads that record.
 * Tab views for a TabLayout are built from the same titles, with a selected and a deselected
 * style. The list-changing methods do not notify the pager, so callers must do that after changing
 * pages.
 */
package com.norvirex.norvirex.tournament

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.team.TeamPartnershipLeaderboardFragmentKt
import java.lang.ref.WeakReference
import java.util.ArrayList

class CommonPagerAdapter(fm: FragmentManager, internal var tabCount: Int) :
    FragmentStatePagerAdapter(fm) {
    /**
     * Weak references keep this record from holding fragments alive after the pager drops them.
     * Entries are added in instantiateItem and removed in destroyItem.
     */
    val instantiatedFragments = SparseArray<WeakReference<Fragment>>()
    /**
     * Index i here and in titles describes the same page.
     */
    internal var fragments: MutableList<Fragment> = ArrayList()
    internal var titles: MutableList<String> = ArrayList()
    var fm: FragmentManager

    /**
     * This returns the stored instance rather than building a new one.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * The fragment and its matching title are removed together, so titles stay lined up with
     * their fragments.
     */
    fun removeFragment(position: Int) {
        fragments.removeAt(position)
        titles.removeAt(position)
    }

    /**
     * This returns null if the page was never instantiated, has been destroyed or has been
     * garbage-collected.
     */
    fun getFragment(position: Int): Fragment? {
        val wr = instantiatedFragments[position]
        return wr?.get()
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * A fragment already in the list is ignored, and its title is then not inserted either. The
     * index must lie between 0 and the current size.
     */
    fun addFragmentAtPosition(index: Int, fragment: Fragment, title: String) {
        if (!fragments.contains(fragment)) {
            fragments.add(index, fragment)
            titles.add(index, title)
        }
    }

    /**
     * The bundle is attached before the fragment is added, so its arguments are already set when
     * the pager first creates the page.
     */
    fun addFragmentWithBundle(fragment: Fragment, bundle: Bundle, title: String) {
        fragment.arguments = bundle
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Inflating with a null root drops the root's layout params. The given drawable is placed to
     * the left of the text at its intrinsic size, and 0 places none.
     */
    fun getReactionTabView(position: Int, context: Context, resource: Int): View {
        val convertView = LayoutInflater.from(context).inflate(R.layout.raw_reaction_custom_tab, null)
        val tvTabText = convertView.findViewById<TextView>(R.id.tvTabText)
        tvTabText.text = titles[position]
        tvTabText.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0)
        return convertView
    }

    /**
     * Only the first tab gets the selected style, a green fill with white text. Other positions
     * keep the layout's defaults.
     */
    fun getTabView(position: Int, context: Context): View {
        val convertView = LayoutInflater.from(context).inflate(R.layout.raw_custom_tab, null)
        val tvTabText = convertView.findViewById<TextView>(R.id.tvTabText)
        tvTabText.text = titles[position].uppercase()
        if (position == 0) {
            convertView.setBackgroundResource(R.drawable.round_corner_green_fill)
            tvTabText.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            if ((fragments[position] is BoundaryTrackerChildFragment || fragments[position] is TeamPartnershipLeaderboardFragmentKt) && "1".equals("0",true))
                tvTabText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0)
        }
        return convertView
    }

    /**
     * This mirrors getTabView, giving the first tab a gray fill and black text for its unselected
     * state.
     */
    fun getTabDeselectedView(position: Int, context: Context): View {
        val convertView = LayoutInflater.from(context).inflate(R.layout.raw_custom_tab, null)
        val tvTabText = convertView.findViewById<TextView>(R.id.tvTabText)
        tvTabText.text = titles[position].uppercase()
        if (position == 0) {
            convertView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            tvTabText.setTextColor(ContextCompat.getColor(context, R.color.black_text))
        } else {
            if ((fragments[position] is BoundaryTrackerChildFragment || fragments[position] is TeamPartnershipLeaderboardFragmentKt) && "1".equals("0",true))
                tvTabText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0)
        }
        return convertView
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            // The tracked entry is dropped if present and the base destroy always runs; any
            // exception from the base class is swallowed.
            if (instantiatedFragments.indexOfKey(position) >= 0) {
                instantiatedFragments.remove(position)
            }
            super.destroyItem(container, position, `object`)
        }
        catch (e: Exception) {
            return
        }
    }

    /**
     * The fragment recorded is the one the base class returns, which can be a restored instance
     * rather than the entry in fragments.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        instantiatedFragments.put(position, WeakReference(fragment))
        return fragment
    }

    init {
        this.fm = fm
    }
}
