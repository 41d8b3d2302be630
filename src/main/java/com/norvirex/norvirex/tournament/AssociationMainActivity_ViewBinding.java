/*
 * Connects AssociationMainActivity to its layout. The constructor looks up each required view by
 * id under a root view and writes it into the matching activity field, and unbind clears those
 * fields again. Binding must happen after the layout is set, because any missing view makes a
 * lookup fail. unbind may run only once per binding.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.GlobalSearchActivity;
import com.norvirex.norvirex.MatchesFragmentHome;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.AssociationFilterActivity;
import com.norvirex.norvirex.association.AssociationFragment;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.association.MultiLangWhiteLabelActivityKt;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.Devices;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppSocialMediaData;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.adapter.MediaFragment2;
import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import app.database.UserMasterTable;
import logging.Logger;
import utils.AppUtils;
import util.CryptoUtils;
import utils.PrefKeys;
import com.norvirex.android.util.ProgressBarAnimation;
import utils.SharedPrefs;
import utils.ToastUtils;
import java.io.File;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the views and clicks of AssociationMainActivity (as the ButterKnife annotation processor writes it).
 */
public class AssociationMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, which uses null to detect a
   * second call.
   */
  private AssociationMainActivity target;

  @UiThread
  public AssociationMainActivity_ViewBinding(AssociationMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationMainActivity_ViewBinding(final AssociationMainActivity target, View source) {
    // Kept so that unbind clears the fields of this same activity.
    this.target = target;

    View view;
    // If a view is missing from the layout or has another class, the lookup throws with this field
    // description in its message rather than leaving the field null.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    // A second NavigationView with its own id, bound separately from the first; both must exist in
    // the layout.
    target.navigationView2 = Utils.findRequiredViewAsType(source, R.id.nav_view2, "field 'navigationView2'", NavigationView.class);
    // Only finds and stores the toolbar; nothing here attaches it as the action bar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Expects the app's own TextView class, not the platform one, so the layout must declare that
    // class or a subclass.
    target.tvToolBarName = Utils.findRequiredViewAsType(source, R.id.tvToolBarName, "field 'tvToolBarName'", TextView.class);
    // The layout's pager must be the custom CustomViewPager type, or the lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    // The field takes the view with id navigation; the id and field names differ.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationMainActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before clearing the fields, so it no longer
    // holds the activity after this call.
    this.target = null;

    // After this all seven view fields of the activity are null, so code that runs later must not
    // touch them.
    target.drawer = null;
    target.navigationView = null;
    target.navigationView2 = null;
    target.toolbar = null;
    target.tvToolBarName = null;
    target.viewPager = null;
    target.bottomNavigationView = null;

  }
}
