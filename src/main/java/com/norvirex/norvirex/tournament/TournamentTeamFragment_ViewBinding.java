/*
 * Copies the layout's views into the fields of TournamentTeamFragment by resource id, and attaches
 * one click listener, on btnAction, that calls addTeams. unbind reverses this: it nulls the same
 * fields and removes the listener. Because target is cleared on the first call, a second unbind
 * throws instead of running twice. The constructor must run before the fragment uses any of these
 * fields, and after unbind they are all null again.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.EmptyStateFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.matches.PlayingSquadActivityNew;
import com.norvirex.norvirex.matches.TeamAdapter;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.matches.TeamSectionAdapter;
import com.norvirex.norvirex.matches.TeamSelectionActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamsSection;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import utils.AppUtils;
import util.CryptoUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;

/**
 * Binds the views and clicks of TournamentTeamFragment (as the ButterKnife annotation processor writes it).
 */
public class TournamentTeamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private TournamentTeamFragment target;
  /**
   * Keeps the clicked view so unbind can detach its listener even after target.btnAction has been
   * nulled.
   */
  private View viewbtnAction;

  @UiThread
  public TournamentTeamFragment_ViewBinding(final TournamentTeamFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    // Bound as a plain View, with no cast, so any view type at this id is accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    // The field name differs from the id: R.id.rvTournamentTeams fills recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvTournamentTeams, "field 'recyclerView'", RecyclerView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    target.btnSharePin = Utils.findRequiredViewAsType(source, R.id.btnSharePin, "field 'btnSharePin'", Button.class);
    target.tvSharePin = Utils.findRequiredViewAsType(source, R.id.tvSharePin, "field 'tvSharePin'", TextView.class);
    target.tvSharePinMsg = Utils.findRequiredViewAsType(source, R.id.tvSharePinMsg, "field 'tvSharePinMsg'", TextView.class);
    target.tvSharePinNote = Utils.findRequiredViewAsType(source, R.id.tvSharePinNote, "field 'tvSharePinNote'", TextView.class);
    // The layout id edt_search fills the field edSearch.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edSearch'", EditText.class);
    target.viewSharePin = Utils.findRequiredView(source, R.id.viewSharePin, "field 'viewSharePin'");
    target.switchSharePin = Utils.findRequiredViewAsType(source, R.id.switchSharePin, "field 'switchSharePin'", SwitchCompat.class);
    target.tvSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tvSwitchStatus, "field 'tvSwitchStatus'", TextView.class);
    target.lnrMessageView = Utils.findRequiredViewAsType(source, R.id.lnrMessageView, "field 'lnrMessageView'", LinearLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The layout id imgToolCross fills the field ivCross.
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.lnrBottomNudge = Utils.findRequiredViewAsType(source, R.id.lnrBottomNudge, "field 'lnrBottomNudge'", LinearLayout.class);
    // The same btnAction view is looked up a second time; here the message text names the method
    // that the click calls.
    view = Utils.findRequiredView(source, R.id.btnAction, "method 'addTeams'");
    viewbtnAction = view;
    // The debouncing listener drops clicks that arrive right after one another, so a double tap
    // does not run addTeams twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the fragment through target, which is why unbind must remove it.
        target.addTeams();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable because the field is cleared before the views are nulled.
    TournamentTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the bindings count as gone from this point on.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment no longer holds its old
    // views.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.btnAction = null;
    target.viewEmpty = null;
    target.recyclerView = null;
    target.btnDone = null;
    target.viewSearch = null;
    target.btnSharePin = null;
    target.tvSharePin = null;
    target.tvSharePinMsg = null;
    target.tvSharePinNote = null;
    target.edSearch = null;
    target.viewSharePin = null;
    target.switchSharePin = null;
    target.tvSwitchStatus = null;
    target.lnrMessageView = null;
    target.layContainer = null;
    target.progressBar = null;
    target.ivCross = null;
    target.lnrBottomNudge = null;

    // Detaching the listener drops the view's reference to the fragment held by the anonymous
    // click handler.
    viewbtnAction.setOnClickListener(null);
    viewbtnAction = null;
  }
}
