/*
 * Shows a list of FilterModel items in a fast-scroll RecyclerView, lets the user tick them one at
 * a time or several at once, and tells the hosting FilterCommonActivity whether this tab has
 * anything checked. Factory.newInstance hands in the full list, onCreateView reads the tab
 * position, selection mode and filter type from the arguments, and onViewCreated calls setupList,
 * which builds the FilterAdapter and its click handling. Typing in the search box switches the
 * adapter's data between filterList and the subset from filterByQuery. filterList itself is never
 * replaced by a search.
 */
package com.norvirex.norvirex.filter;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import app.binding.FilterBinding;
import app.binding.EmptyBinding;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

import enums.FilterType;

public final class FilterListFragment
  extends Fragment
  implements View.OnClickListener
{
  /**
   * Shared factory whose newInstance is the way the full list is supplied before the view is
   * built.
   */
  public static final Factory FACTORY = new Factory();
  /**
   * Null until setupList runs with a non-empty filterList, and it stays null for an empty list.
   * That is why clearSelection and the watcher added in onActivityCreated check it before use.
   */
  public FilterAdapter adapter;
  /**
   * Read from the "filterType" argument. Only LOCATION shows the top search bar and attaches the
   * watcher from setupSearchListener.
   */
  public FilterType filterType;
  /**
   * Chooses setCheckItem (true) or setSingleCheckItem (false) on a row click and is also passed to
   * the adapter. The argument defaults to true when absent.
   */
  public boolean isMultipleSelection = true;
  /**
   * This fragment's tab index, passed back as the first argument of
   * FilterCommonActivity.setActiveTab.
   */
  public int position;
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
   */
  public FilterBinding binding;
  /**
   * The full unfiltered source. The adapter is reset to this list whenever the trimmed query is
   * shorter than two characters.
   */
  public ArrayList<FilterModel> filterList = new ArrayList();
  
  /**
   * Called after a filtered search. It shows the index bar only when the adapter currently holds
   * more than 40 rows, and it hides the bar otherwise, including when there is no adapter.
   * setupList instead uses more than 25 on the full list, so a 30-item list shows the bar at start
   * but hides it after a search matching all 30.
   */
  public final void updateIndexBarVisibility()
  {
    FilterAdapter filterAdapter = adapter;
    // Never set to true, so the fall-through path always hides the bar.
    boolean bool = false;
    Object localObject;
    if (filterAdapter != null)
    {
      Intrinsics.checkNotNull(filterAdapter);
      if (filterAdapter.getData().size() > 40)
      {
        localObject = binding;
        if (localObject != null)
        {
          localObject = ((FilterBinding)localObject).recycleFilter;
          if (localObject != null) {
            ((IndexFastScrollRecyclerView)localObject).setIndexBarVisibility(true);
          }
        }
        // Skips the hide path below once the bar has been shown.
        return;
      }
    }
    localObject = binding;
    if (localObject != null)
    {
      localObject = ((FilterBinding)localObject).recycleFilter;
      if (localObject != null) {
        ((IndexFastScrollRecyclerView)localObject).setIndexBarVisibility(bool);
      }
    }
  }
  
  /**
   * Unticks every item of filterList, not only the rows a search is currently showing, then zeroes
   * the adapter's selectedCount, redraws, and marks this tab inactive in the host. It does nothing
   * while no adapter exists. The host must be a FilterCommonActivity, or the cast fails.
   */
  public final void clearSelection()
  {
    if (adapter != null)
    {
      int i = 0;
      int j = filterList.size();
      while (i < j)
      {
        filterList.get(i).setCheck(false);
        i += 1;
      }
      // The adapter's own tally is reset together with the per-item flags, so both read zero after
      // the clear.
      FilterAdapter filterAdapter = adapter;
      Intrinsics.checkNotNull(filterAdapter);
      filterAdapter.selectedCount = 0;
      filterAdapter = adapter;
      Intrinsics.checkNotNull(filterAdapter);
      filterAdapter.notifyDataSetChanged();
      // The tab is reported inactive with a plain false rather than read back from the adapter,
      // since every flag was just cleared.
      FilterCommonActivity activity = (FilterCommonActivity)getActivity();
      Intrinsics.checkNotNull(activity);
      activity.setActiveTab(position, false);
    }
  }
  
  /**
   * Returns a new list of the items whose name contains the query. Both sides are
   * lowercased with the default locale, so case is ignored. filterList is never changed, and an
   * empty filterList gives an empty result.
   */
  public final ArrayList<FilterModel> filterByQuery(String query)
  {
    Object locale = Locale.getDefault();
    query = query.toLowerCase((Locale)locale);
    ArrayList matches = new ArrayList();
    Iterator iterator = filterList.iterator();
    while (iterator.hasNext())
    {
      FilterModel model = (FilterModel)iterator.next();
      String name = model.getName();
      locale = Locale.getDefault();
      name = name.toLowerCase((Locale)locale);
      // Example: query "AN" becomes "an"; "Canada" and "Japan" match, "Peru" does not. An empty
      // query matches every name because every string contains "". A null query fails at
      // toLowerCase.
      if (name.contains(query)) {
        matches.add(model);
      }
    }
    return matches;
  }
  
  public final FilterAdapter getAdapter()
  {
    return adapter;
  }
  
  public final ArrayList<FilterModel> getFilterList()
  {
    return filterList;
  }
  
  /**
   * Attaches a search watcher for every filter type. For LOCATION, setupList has already attached
   * a second watcher, so both react to each edit.
   */
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    Object localObject = binding;
    if (localObject != null)
    {
      localObject = ((FilterBinding)localObject).edtSearch;
      if (localObject != null) {
        ((TextView)localObject).addTextChangedListener(new TextWatcher()
        {
          public void afterTextChanged(Editable editable)
          {
            // With an empty filterList there is no adapter, so edits are ignored here.
            if (getAdapter() != null)
            {
              Object localObject1 = binding;
              boolean bool = false;
              int i = 0;
              if (localObject1 != null) {
                localObject1 = ((FilterBinding)localObject1).edtSearch;
              }
              if (localObject1 != null) {
                // If binding is null, the Editable stays null and String.valueOf turns it into the
                // literal text "null".
                editable = ((AppCompatEditText)localObject1).getText();
              } else {
                editable = null;
              }
              localObject1 = String.valueOf(editable);
              // i and j are the start and end indices. k is 0 while skipping from the front and
              // becomes 1 at the first character above code 32, after which j moves backwards.
              // Example: "  ab " ends with i=2 and j=3, giving "ab". Text that is all blanks ends
              // with i past j, giving an empty string.
              int j = ((CharSequence)localObject1).length() - 1;
              int k = 0;
              editable = null;
              // trim leading and trailing characters up to a space
              while (i <= j)
              {
                int m;
                if (k == 0) {
                  m = i;
                } else {
                  m = j;
                }
                if (Intrinsics.compare(((CharSequence)localObject1).charAt(m), 32) <= 0) {
                  bool = true;
                } else {
                  bool = false;
                }
                if (k == 0)
                {
                  if (bool) {
                    i += 1;
                  } else {
                    k = 1;
                  }
                }
                else
                {
                  if (!bool) {
                    break;
                  }
                  j -= 1;
                }
              }
              localObject1 = ((CharSequence)localObject1).subSequence(i, j + 1).toString();
              // Two or more non-blank characters start a search; fewer restore the full list.
              if (((String)localObject1).length() >= 2)
              {
                localObject1 = binding;
                if (localObject1 != null)
                {
                  localObject1 = ((FilterBinding)localObject1).edtSearch;
                  if (localObject1 != null) {
                    editable = ((AppCompatEditText)localObject1).getText();
                  }
                }
                // The search gets the raw text, not the trimmed copy, so surrounding spaces take
                // part in the match. Example: "ab " passes the length test as "ab" but searches
                // for "ab " with the space.
                ArrayList matches = filterByQuery(String.valueOf(editable));
                localObject1 = getAdapter();
                Intrinsics.checkNotNull(localObject1);
                ((FilterAdapter)localObject1).setNewData(matches);
                localObject1 = getAdapter();
                Intrinsics.checkNotNull(localObject1);
                ((FilterAdapter)localObject1).notifyDataSetChanged();
              }
              else
              {
                // Short or blank text puts the whole filterList back into the adapter.
                localObject1 = getAdapter();
                Intrinsics.checkNotNull(localObject1);
                ((FilterAdapter)localObject1).setNewData(getFilterList());
                localObject1 = getAdapter();
                Intrinsics.checkNotNull(localObject1);
                ((FilterAdapter)localObject1).notifyDataSetChanged();
                // The clear icon is set to enabled for any text shorter than two characters and
                // switched to disabled below only when the trimmed text is empty. A single
                // character therefore leaves it enabled.
                localObject1 = binding;
                if (localObject1 != null)
                {
                  localObject1 = ((FilterBinding)localObject1).imgToolCross;
                  if (localObject1 != null) {
                    ((AppCompatImageView)localObject1).setImageResource(R.drawable.ic_clear_enabled);
                  }
                }
                localObject1 = binding;
                if (localObject1 != null)
                {
                  localObject1 = ((FilterBinding)localObject1).edtSearch;
                  if (localObject1 != null) {
                    editable = ((AppCompatEditText)localObject1).getText();
                  }
                }
                // The text is read and trimmed again only to test whether it is blank.
                localObject1 = String.valueOf(editable);
                k = ((CharSequence)localObject1).length() - 1;
                j = 0;
                i = 0;
                // trim leading and trailing characters up to a space
                while (j <= k)
                {
                  int m;
                  if (i == 0) {
                    m = j;
                  } else {
                    m = k;
                  }
                  if (Intrinsics.compare(((CharSequence)localObject1).charAt(m), 32) <= 0) {
                    bool = true;
                  } else {
                    bool = false;
                  }
                  if (i == 0)
                  {
                    if (bool) {
                      j += 1;
                    } else {
                      i = 1;
                    }
                  }
                  else
                  {
                    if (!bool) {
                      break;
                    }
                    k -= 1;
                  }
                }
                if (((CharSequence)localObject1).subSequence(j, k + 1).toString().length() == 0)
                {
                  localObject1 = binding;
                  if (localObject1 != null)
                  {
                    localObject1 = ((FilterBinding)localObject1).imgToolCross;
                    if (localObject1 != null) {
                      ((AppCompatImageView)localObject1).setImageResource(R.drawable.ic_clear_disabled);
                    }
                  }
                }
              }
            }
          }
          
          public void beforeTextChanged(CharSequence text, int start, int count, int after)
          {
          }
          
          public void onTextChanged(CharSequence text, int start, int before, int count)
          {
          }
        });
      }
    }
  }
  
  /**
   * Only the clear icon is handled. Setting empty text fires the watchers, which restore the full
   * list and switch the icon to its disabled image.
   */
  public void onClick(View view)
  {
    if (view.getId() == R.id.imgToolCross)
    {
      Object localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).edtSearch;
        if (localObject != null) {
          ((TextView)localObject).setText("");
        }
      }
    }
  }
  
  /**
   * Arguments are required: checkNotNull fails when there is no Bundle. A missing "position" reads
   * as Bundle.getInt's default of 0, and a missing "filterType" reads as null.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // binding is stored before the arguments are read so later lifecycle calls can reach the
    // views.
    FilterBinding filterBinding = FilterBinding.inflate(inflater, container, false);
    binding = filterBinding;
    RelativeLayout root;
    if (filterBinding != null) {
      root = filterBinding.getRoot();
    } else {
      root = null;
    }
    Bundle args = getArguments();
    Intrinsics.checkNotNull(args);
    position = args.getInt("position");
    isMultipleSelection = args.getBoolean("extra_is_multiple_selection", true);
    filterType = (FilterType)args.getSerializable("filterType");
    return root;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // After this, most view work is skipped through binding null checks. The delayed task in
    // setupList checks isAdded instead.
    binding = null;
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    Object localObject = binding;
    if (localObject != null) {
      localObject = ((FilterBinding)localObject).recycleFilter;
    } else {
      localObject = null;
    }
    // The layout manager is set before setupList attaches the adapter to the same RecyclerView.
    if (localObject != null) {
      ((RecyclerView)localObject).setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    localObject = binding;
    if (localObject != null) {
      localObject = ((FilterBinding)localObject).imgToolCross;
    } else {
      localObject = null;
    }
    // Fails if binding is null. The clear icon's clicks are routed to onClick through this
    // fragment.
    Intrinsics.checkNotNull(localObject);
    ((View)localObject).setOnClickListener(this);
    setupList();
  }
  
  public final void setFilterList(ArrayList<FilterModel> list)
  {
    // Stores the caller's list reference as given and does not rebuild any adapter. setupList uses
    // whatever list is held when the view is created.
    filterList = list;
  }
  
  public final void setupList()
  {
    Object localObject = null;
    // With nothing to show, the list is hidden, the empty state is shown, and no adapter is
    // created.
    if (filterList.size() == 0)
    {
      localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).recycleFilter;
        if (localObject != null) {
          ((View)localObject).setVisibility(View.GONE);
        }
      }
      showEmptyState(true, "No filter data found");
    }
    else
    {
      showEmptyState(false, "");
      localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).recycleFilter;
        if (localObject != null) {
          ((View)localObject).setVisibility(View.VISIBLE);
        }
      }
      // The adapter starts with filterList as its data, the raw_filter row layout and the current
      // selection mode.
      adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList, isMultipleSelection, false);
      localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).recycleFilter;
        if (localObject != null) {
          ((IndexFastScrollRecyclerView)localObject).setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
        }
      }
      localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).recycleFilter;
        if (localObject != null) {
          ((IndexFastScrollRecyclerView)localObject).setIndexBarHighLightTextVisibility(true);
        }
      }
      localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).recycleFilter;
        if (localObject != null) {
          ((IndexFastScrollRecyclerView)localObject).setIndexBarTextColor(getString(R.string.bar_text_color));
        }
      }
      localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).recycleFilter;
        if (localObject != null) {
          ((IndexFastScrollRecyclerView)localObject).setIndexBarColor(getString(R.string.index_bar_color));
        }
      }
      localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).recycleFilter;
        if (localObject != null) {
          ((IndexFastScrollRecyclerView)localObject).setIndexBarVisibility(filterList.size() > 25);
        }
      }
      localObject = binding;
      if (localObject != null)
      {
        localObject = ((FilterBinding)localObject).recycleFilter;
        if (localObject != null) {
          ((IndexFastScrollRecyclerView)localObject).setAdapter(adapter);
        }
      }
      localObject = binding;
      if (localObject != null) {
        localObject = ((FilterBinding)localObject).recycleFilter;
      } else {
        localObject = null;
      }
      // Row and child clicks reach the adapter through this touch listener from the
      // BaseQuickAdapter library.
      if (localObject != null) {
        ((RecyclerView)localObject).addOnItemTouchListener(new OnItemClickListener()
        {
          public void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int itemPosition)
          {
            super.onItemChildClick(quickAdapter, view, itemPosition);
            // Only the info icon is handled. The tooltip shows the note of the row at itemPosition
            // in the adapter's current data, which after a search is the filtered subset rather
            // than filterList.
            if (view.getId() == R.id.ivInfo)
            {
              FragmentActivity activity = FilterListFragment.this.getActivity();
              FilterAdapter filterAdapter = FilterListFragment.this.getAdapter();
              Intrinsics.checkNotNull(filterAdapter);
              AppUtils.showTooltip(activity, view, filterAdapter.getData().get(itemPosition).getNote(), null);
            }
          }
          
          public void onSimpleItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int itemPosition)
          {
            FilterAdapter filterAdapter;
            // Multi-selection toggles the tapped row; single selection goes through
            // setSingleCheckItem instead.
            if (FilterListFragment.this.isMultipleSelection)
            {
              filterAdapter = FilterListFragment.this.getAdapter();
              Intrinsics.checkNotNull(filterAdapter);
              filterAdapter.setCheckItem(itemPosition);
            }
            else
            {
              filterAdapter = FilterListFragment.this.getAdapter();
              Intrinsics.checkNotNull(filterAdapter);
              filterAdapter.setSingleCheckItem(itemPosition);
            }
            FilterCommonActivity activity = (FilterCommonActivity)FilterListFragment.this.getActivity();
            Intrinsics.checkNotNull(activity);
            int i = FilterListFragment.this.position;
            filterAdapter = FilterListFragment.this.getAdapter();
            Intrinsics.checkNotNull(filterAdapter);
            // XOR with true negates isEmptyString's result for the checked list, and that becomes
            // the tab's active flag.
            activity.setActiveTab(i, AppUtils.isEmptyString(filterAdapter.getCheckedList()) ^ true);
          }
        });
      }
      // LOCATION lists show the top search bar and get the extra watcher from setupSearchListener.
      if (filterType == FilterType.LOCATION)
      {
        localObject = binding;
        if (localObject != null) {
          localObject = ((FilterBinding)localObject).relTop;
        } else {
          localObject = null;
        }
        if (localObject != null) {
          ((View)localObject).setVisibility(View.VISIBLE);
        }
        setupSearchListener();
      }
      // One second after setup, the adapter's checked list is sent to the host tab again. isAdded
      // and the activity check skip the update if the fragment has been detached in the meantime.
      new Handler().postDelayed(() -> {
        if ((isAdded()) && (getActivity() != null))
        {
          FilterCommonActivity activity = (FilterCommonActivity)getActivity();
          Intrinsics.checkNotNull(activity);
          int i = position;
          FilterAdapter filterAdapter = adapter;
          Intrinsics.checkNotNull(filterAdapter);
          activity.setActiveTab(i, !AppUtils.isEmptyString(filterAdapter.getCheckedList()));
        }
      }, 1000L);
    }
  }
  
  /**
   * Watcher used only for LOCATION lists. It tests the short case first and also updates the index
   * bar after each change. Its short branch calls checkNotNull on the adapter without a null
   * check; this holds because setupList attaches this watcher only after it has created the
   * adapter.
   */
  public final void setupSearchListener()
  {
    Object localObject1 = binding;
    if (localObject1 != null)
    {
      localObject1 = ((FilterBinding)localObject1).edtSearch;
      if (localObject1 != null) {
        ((TextView)localObject1).addTextChangedListener(new TextWatcher()
        {
          public void afterTextChanged(Editable editable)
          {
            Object localObject2 = binding;
            int j = 0;
            if (localObject2 != null) {
              localObject2 = ((FilterBinding)localObject2).edtSearch;
            }
            if (localObject2 != null) {
              editable = ((AppCompatEditText)localObject2).getText();
            } else {
              editable = null;
            }
            localObject2 = String.valueOf(editable);
            // n starts at 1, meaning blank, and is cleared once the re-trimmed text turns out to
            // be non-empty.
            int n = 1;
            int k = ((CharSequence)localObject2).length() - 1;
            int i = 0;
            editable = null;
            int m;
            boolean bool;
            // trim leading and trailing characters up to a space
            while (i <= k)
            {
              if (j == 0) {
                m = i;
              } else {
                m = k;
              }
              if (Intrinsics.compare(((CharSequence)localObject2).charAt(m), 32) <= 0) {
                bool = true;
              } else {
                bool = false;
              }
              if (j == 0)
              {
                if (bool) {
                  i += 1;
                } else {
                  j = 1;
                }
              }
              else
              {
                if (!bool) {
                  break;
                }
                k -= 1;
              }
            }
            localObject2 = ((CharSequence)localObject2).subSequence(i, k + 1).toString();
            // Under two trimmed characters the full list is restored, and the index bar is decided
            // by the more-than-25 rule on filterList.
            if (((String)localObject2).length() < 2)
            {
              localObject2 = getAdapter();
              Intrinsics.checkNotNull(localObject2);
              ((FilterAdapter)localObject2).setNewData(getFilterList());
              localObject2 = getAdapter();
              Intrinsics.checkNotNull(localObject2);
              ((FilterAdapter)localObject2).notifyDataSetChanged();
              localObject2 = binding;
              if (localObject2 != null)
              {
                localObject2 = ((FilterBinding)localObject2).recycleFilter;
                if (localObject2 != null) {
                  ((IndexFastScrollRecyclerView)localObject2).setIndexBarVisibility(getFilterList().size() > 25);
                }
              }
              // The icon is set to enabled first and switched to disabled below only when the
              // trimmed text is empty.
              localObject2 = binding;
              if (localObject2 != null)
              {
                localObject2 = ((FilterBinding)localObject2).imgToolCross;
                if (localObject2 != null) {
                  ((AppCompatImageView)localObject2).setImageResource(R.drawable.ic_clear_enabled);
                }
              }
              localObject2 = binding;
              if (localObject2 != null)
              {
                localObject2 = ((FilterBinding)localObject2).edtSearch;
                if (localObject2 != null) {
                  editable = ((AppCompatEditText)localObject2).getText();
                }
              }
              // The text is read and trimmed again only to decide whether it is blank.
              localObject2 = String.valueOf(editable);
              k = ((CharSequence)localObject2).length() - 1;
              j = 0;
              i = 0;
              // trim leading and trailing characters up to a space
              while (i <= k)
              {
                if (j == 0) {
                  m = i;
                } else {
                  m = k;
                }
                if (Intrinsics.compare(((CharSequence)localObject2).charAt(m), 32) <= 0) {
                  bool = true;
                } else {
                  bool = false;
                }
                if (j == 0)
                {
                  if (bool) {
                    i += 1;
                  } else {
                    j = 1;
                  }
                }
                else
                {
                  if (!bool) {
                    break;
                  }
                  k -= 1;
                }
              }
              if ((((CharSequence)localObject2).subSequence(i, k + 1).toString().length() != 0)) {
                n = 0;
              }
              // n is still 1 only for empty or all-blank text, which switches the clear icon to
              // its disabled image.
              if (n != 0)
              {
                localObject2 = binding;
                if (localObject2 != null)
                {
                  localObject2 = ((FilterBinding)localObject2).imgToolCross;
                  if (localObject2 != null) {
                    ((AppCompatImageView)localObject2).setImageResource(R.drawable.ic_clear_disabled);
                  }
                }
              }
            }
            else if (getAdapter() != null)
            {
              // Two or more characters: the untrimmed text is searched, then
              // updateIndexBarVisibility applies its more-than-40 rule to the matches.
              localObject2 = binding;
              if (localObject2 != null) {
                localObject2 = ((FilterBinding)localObject2).edtSearch;
              } else {
                localObject2 = null;
              }
              if (localObject2 != null) {
                editable = ((AppCompatEditText)localObject2).getText();
              }
              ArrayList matches = filterByQuery(String.valueOf(editable));
              localObject2 = getAdapter();
              Intrinsics.checkNotNull(localObject2);
              ((FilterAdapter)localObject2).setNewData(matches);
              localObject2 = getAdapter();
              Intrinsics.checkNotNull(localObject2);
              ((FilterAdapter)localObject2).notifyDataSetChanged();
              updateIndexBarVisibility();
            }
          }
          
          public void beforeTextChanged(CharSequence text, int start, int count, int after)
          {
          }
          
          public void onTextChanged(CharSequence text, int start, int before, int count)
          {
          }
        });
      }
    }
  }
  
  /**
   * With show false this only hides the empty container. With show true it reveals the container
   * and image, sets the image and the given title, and hides the detail line. In the show path,
   * checkNotNull fails if binding is null, so it must be called while the view exists.
   */
  public final void showEmptyState(boolean show, String title)
  {
    // Reused for the container root when hiding and for tvDetail when showing.
    View view = null;
    Object localObject2;
    if (!show)
    {
      localObject2 = binding;
      if (localObject2 != null)
      {
        localObject2 = ((FilterBinding)localObject2).viewEmpty;
        if (localObject2 != null) {
          view = ((EmptyBinding)localObject2).getRoot();
        }
      }
      if (view != null) {
        view.setVisibility(View.GONE);
      }
    }
    else
    {
      localObject2 = binding;
      if (localObject2 != null) {
        localObject2 = ((FilterBinding)localObject2).viewEmpty;
      } else {
        localObject2 = null;
      }
      if (localObject2 != null) {
        localObject2 = ((EmptyBinding)localObject2).getRoot();
      } else {
        localObject2 = null;
      }
      if (localObject2 != null) {
        ((View)localObject2).setVisibility(View.VISIBLE);
      }
      localObject2 = binding;
      if (localObject2 != null) {
        localObject2 = ((FilterBinding)localObject2).viewEmpty;
      } else {
        localObject2 = null;
      }
      if (localObject2 != null) {
        localObject2 = ((EmptyBinding)localObject2).ivImage;
      } else {
        localObject2 = null;
      }
      // Fails when binding is null, since each lookup above falls back to null.
      Intrinsics.checkNotNull(localObject2);
      ((View)localObject2).setVisibility(View.VISIBLE);
      localObject2 = binding;
      if (localObject2 != null) {
        localObject2 = ((FilterBinding)localObject2).viewEmpty;
      } else {
        localObject2 = null;
      }
      if (localObject2 != null) {
        localObject2 = ((EmptyBinding)localObject2).ivImage;
      } else {
        localObject2 = null;
      }
      Intrinsics.checkNotNull(localObject2);
      ((AppCompatImageView)localObject2).setImageResource(R.drawable.tournament_match_empty_card);
      localObject2 = binding;
      if (localObject2 != null) {
        localObject2 = ((FilterBinding)localObject2).viewEmpty;
      } else {
        localObject2 = null;
      }
      if (localObject2 != null) {
        localObject2 = ((EmptyBinding)localObject2).tvTitle;
      } else {
        localObject2 = null;
      }
      Intrinsics.checkNotNull(localObject2);
      ((TextView)localObject2).setText(title);
      localObject2 = binding;
      if (localObject2 != null)
      {
        localObject2 = ((FilterBinding)localObject2).viewEmpty;
        if (localObject2 != null) {
          view = ((EmptyBinding)localObject2).tvDetail;
        }
      }
      // view holds tvDetail here, so the detail line is hidden even though the title is shown.
      Intrinsics.checkNotNull(view);
      view.setVisibility(View.GONE);
    }
  }
  
  /**
   * Holds newInstance so callers can build the fragment from the shared FACTORY field.
   */
  public static final class Factory
  {
    public Factory()
    {
    }
    
    /**
     * Sets only the list and attaches no arguments Bundle. The caller must still call setArguments
     * with "position", "extra_is_multiple_selection" and "filterType", or onCreateView's
     * checkNotNull fails.
     */
    public final FilterListFragment newInstance(ArrayList<FilterModel> list)
    {
      FilterListFragment fragment = new FilterListFragment();
      fragment.setFilterList(list);
      return fragment;
    }
  }
}
