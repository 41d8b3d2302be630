/*
 * Looks up each view SearchActivity needs by its id and stores it in the matching activity field;
 * unbind later clears those fields. The two-argument constructor does the work, and the
 * one-argument form uses the activity window's decor view as its source, so it can only find the
 * views once the content view has been set. Every lookup is required, so a layout missing any of
 * these ids fails at bind time instead of leaving a field null. Only views are bound here: no
 * click or text listeners are attached.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.PlayerAdapter;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import utils.AppUtils;
import utils.PrefKeys;
import utils.ToastUtils;
import utils.SharedPrefs;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import logging.Logger;

/**
 * Binds the views and clicks of SearchActivity (as the ButterKnife annotation processor writes it).
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and also marks whether the bindings are still live:
   * null means they have been cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window, so it finds views both in the activity's layout and in anything
    // else attached to the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // Stored first so that unbind can reach the same activity later.
    this.target = target;

    View view;
    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // The quoted field name only appears in the error raised when the view is missing or has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'tvNodata'", TextView.class);
    target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'tvAddNew'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.layNoData, "field 'layNoData'", RelativeLayout.class);
    target.tvAddNewNoData = Utils.findRequiredViewAsType(source, R.id.tvAddNew, "field 'tvAddNewNoData'", TextView.class);
    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialogProgressBar, "field 'dialogProgressBar'", ProgressBar.class);
    // Uses the untyped lookup, so any kind of view with this id is accepted and stored as a plain
    // View.
    target.cardView = Utils.findRequiredView(source, R.id.card, "field 'cardView'");
    target.layTabBar = Utils.findRequiredViewAsType(source, R.id.layTabBar, "field 'layTabBar'", LinearLayout.class);
    // Button and EditText are the app's own view classes, so the views with these ids must be of
    // those types for the cast to succeed.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.recyclerViewMyNetwork = Utils.findRequiredViewAsType(source, R.id.recyclerViewMyNetwork, "field 'recyclerViewMyNetwork'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading, checking and clearing target in this order makes a second unbind throw instead of
    // quietly doing nothing.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views, so it no longer holds on
    // to the view tree after unbind.
    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.ivback = null;
    target.ivCross = null;
    target.tvNodata = null;
    target.tvAddNew = null;
    target.edtSearch = null;
    target.layNoData = null;
    target.tvAddNewNoData = null;
    target.dialogProgressBar = null;
    target.cardView = null;
    target.layTabBar = null;
    target.btnDone = null;
    target.recyclerViewMyNetwork = null;

  }
}
