/*
 * Feeds a ViewPager from a list of fragments and a parallel list of titles, which callers fill
 * through the add and insert methods, and builds the custom tab views from those titles.
 * Separately, instantiateItem and destroyItem keep weak references, keyed by position, to the
 * fragments the pager actually has attached, and getFragment reads them. startUpdate remembers the
 * pager so that setSelectedPage can move it.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the tabs of a screen: the pages are added with their titles, and the pages the pager
 * has attached are tracked by position so callers can reach the live instance.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Weak references, so this map never keeps a fragment alive after the fragment manager has let
     * it go.
     */
    private final SparseArray<WeakReference<Fragment>> registeredFragments = new SparseArray<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    public int tabCount;
    private ViewPager pager;

    public TabPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Pages added after the adapter is set on a ViewPager need notifyDataSetChanged before the
        // pager shows them, because the pager checks this count against the count it has already
        // seen.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title reads as an empty string instead of failing.
        return position < titles.size() ? titles.get(position) : "";
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * The bundle replaces any arguments the fragment already had.
     */
    public void addFragment(Fragment fragment, Bundle bundle, String title) {
        fragment.setArguments(bundle);
        fragments.add(fragment);
        titles.add(title);
    }

    public void addFragmentWithArgs(Fragment fragment, Bundle bundle, String title) {
        addFragment(fragment, bundle, title);
    }

    public void addFragmentWithBundle(Fragment fragment, Bundle bundle, String title) {
        addFragment(fragment, bundle, title);
    }

    /**
     * Moves the page at index and every later page, with their titles, one place further on.
     */
    public void insertFragment(int index, Fragment fragment, String title) {
        fragments.add(index, fragment);
        titles.add(index, title);
    }

    /**
     * Returns the live list, so changes made through it change the pager's pages.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<Fragment> getFragmentList() {
        return fragments;
    }

    public Fragment getItemAt(int position) {
        return fragments.get(position);
    }

    public Fragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    /** The page the pager has attached at this position, or null while it has none. */
    public Fragment getFragment(int position) {
        WeakReference<Fragment> ref = registeredFragments.get(position);
        return ref != null ? ref.get() : null;
    }

    public Fragment getRegisteredFragment(int position) {
        return getFragment(position);
    }

    /** Moves the pager this adapter fills to the page at this position. */
    public void setSelectedPage(int position) {
        // Null until the first startUpdate, so a call made before the pager has laid out its pages
        // does nothing.
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    /** The tab view of position, marked selected when it is the selected page. */
    public View getTabView(int selectedPosition, int position, Context context) {
        View view = getTabView(position, context);
        view.setSelected(selectedPosition == position);
        return view;
    }

    public View getTabView(int position, Context context) {
        // Inflated without a parent, so the layout parameters declared on the root in the XML are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_custom_tab, null);
        TextView tvTabText = view.findViewById(R.id.tvTabText);
        tvTabText.setText(getPageTitle(position));
        return view;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            pager = (ViewPager) container;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Records the instance the base class returned. After a state restore, this can be a
        // fragment the fragment manager recreated rather than the entry in fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropped before the base class removes the fragment, so getFragment returns null for a
        // page that is no longer attached.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
