/*
 * Assigns each view field of GlobalSearchActivity from the screen's view tree by resource id, and
 * unbind sets the same fields back to null. Every lookup is required, so a missing id or a view of
 * the wrong class throws IllegalStateException naming the field. Binding has to happen after the
 * content view is set, and unbind may run only once. A field added to or removed from the activity
 * must be added or removed both in the constructor and in unbind.
 */
package com.norvirex.norvirex;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SearchMultiItemModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TrendingModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import listeners.SearchTypeListener;
import androidx.core.content.ContextCompat;
import logging.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Binds the views and clicks of GlobalSearchActivity (as the ButterKnife annotation processor writes it).
 */
public class GlobalSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings were cleared.
   */
  private GlobalSearchActivity target;

  @UiThread
  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class; the quoted text names the
    // field in the error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Several field names differ from their ids here (edtSearch and edtToolSearch, ivCross and
    // imgToolCross, ivback and imgToolBack), so renaming a layout id means changing the matching
    // line.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field relTab is bound to the id mainLayoutForTab.
    target.relTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'relTab'", RelativeLayout.class);
    // TextView and EditText here are the classes imported from com.norvirex.android.view, so the
    // layout must use those classes for the cast to pass.
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.lnrScanCode = Utils.findRequiredViewAsType(source, R.id.lnrScanCode, "field 'lnrScanCode'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.chipCloud = Utils.findRequiredViewAsType(source, R.id.chipCloud, "field 'chipCloud'", ChipCloud.class);
    target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tvScanCode, "field 'tvScanCode'", TextView.class);
    // This view is looked up without a class check, because the field is a plain View.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.rtlTrending = Utils.findRequiredViewAsType(source, R.id.rtlTrending, "field 'rtlTrending'", RelativeLayout.class);
    target.rtlRecentSearch = Utils.findRequiredViewAsType(source, R.id.rtlRecentSearch, "field 'rtlRecentSearch'", RelativeLayout.class);
    target.rvRecentSearch = Utils.findRequiredViewAsType(source, R.id.rvRecentSearch, "field 'rvRecentSearch'", RecyclerView.class);
    target.tvClearRecentSearches = Utils.findRequiredViewAsType(source, R.id.tvClearRecentSearches, "field 'tvClearRecentSearches'", TextView.class);
    target.rvQuickSearch = Utils.findRequiredViewAsType(source, R.id.rvQuickSearch, "field 'rvQuickSearch'", RecyclerView.class);
    target.laySearchSuggestion = Utils.findRequiredViewAsType(source, R.id.laySearchSuggestion, "field 'laySearchSuggestion'", LinearLayout.class);
    // Last of the bound fields; unbind clears the same set.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so that unbind counts as done even while the fields
    // are still being cleared.
    this.target = null;

    // Each field is set to null so the activity stops holding its views; code that reads them
    // after unbind gets null.
    target.progressBar = null;
    target.edtSearch = null;
    target.ivCross = null;
    target.ivback = null;
    target.ivImage = null;
    target.tabLayout = null;
    target.relTab = null;
    target.txt_error = null;
    target.lnrScanCode = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.chipCloud = null;
    target.tvScanCode = null;
    target.viewEmpty = null;
    target.rtlTrending = null;
    target.rtlRecentSearch = null;
    target.rvRecentSearch = null;
    target.tvClearRecentSearches = null;
    target.rvQuickSearch = null;
    target.laySearchSuggestion = null;
    target.viewPager = null;

  }
}
