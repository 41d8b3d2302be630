/*
 * Supplies the pages of a team screen by position and tracks which page fragments are currently
 * instantiated. getItem builds a fresh fragment for each position, while instantiateItem records
 * whatever fragment the base adapter actually attaches. destroyItem drops that record, so
 * getFragment lets callers reach only live pages.
 */
package app.team;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvirex.norvirex.login.TeamStatsFragment;
import com.norvirex.norvirex.scorecard.MediaFragment;
import com.norvirex.norvirex.team.MatchesFragment;
import com.norvirex.norvirex.team.MeamberFragment;
import com.norvirex.norvirex.team.PlayerInfoFragment;
import com.norvirex.norvirex.team.TeamLeaderBoardFragment;

import java.lang.ref.WeakReference;

public class TeamPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count reported to the pager; getItem maps only positions 0 through 6, so a larger count
     * asks for pages that come back null.
     */
    public int count;
    /**
     * Weak references do not keep pages alive, so an entry can still yield null after the fragment
     * is collected.
     */
    public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();

    public TeamPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Nullable
    public Fragment getFragment(int position) {
        WeakReference<Fragment> weakReference = fragments.get(position);
        return weakReference != null ? weakReference.get() : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the base adapter tears the page down, so getFragment stops returning a
        // fragment that is leaving the pager.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MeamberFragment();
            case 1:
                return new TeamStatsFragment();
            case 2:
                return new MatchesFragment();
            case 3:
                return new TeamLeaderBoardFragment();
            case 4:
                return new TeamAwardsFragment();
            case 5:
                return new MediaFragment();
            case 6:
                return new PlayerInfoFragment();
            default:
                // Any position outside 0 through 6 gets no page.
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base adapter may return a fragment it already holds rather than calling getItem, so
        // the map records the instance that is really attached.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() { return count; }
}
