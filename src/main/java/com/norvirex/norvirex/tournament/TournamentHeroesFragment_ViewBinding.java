/*
 * Looks up six views of the heroes fragment's layout inside the given source view and stores them
 * in the fragment's fields; unbind clears those fields again. The two steps pair up. The
 * constructor binds once the layout exists, and unbind runs once, after which this instance cannot
 * be used again.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CardPageTransformer;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;
import utils.ToastUtils;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * Binds the views and clicks of TournamentHeroesFragment (as the ButterKnife annotation processor writes it).
 */
public class TournamentHeroesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already released.
   */
  private TournamentHeroesFragment target;

  @UiThread
  public TournamentHeroesFragment_ViewBinding(final TournamentHeroesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source, and the quoted text names the field
    // in that error. The AsType variants also cast the view, so a layout view of another class
    // fails here rather than later.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.rel_progress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'rel_progress'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentHeroesFragment target = this.target;
    // A second unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fields lets the old views be collected once the fragment's view is gone. The
    // fragment must not use these fields after this.
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.btnAction = null;
    target.rel_progress = null;
    target.ivImage = null;

  }
}
