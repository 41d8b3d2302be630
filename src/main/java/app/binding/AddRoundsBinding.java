/*
 * Binds the views of the add-rounds activity layout to typed fields, so callers reach them without
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or hands an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find, and builds the binding only when every lookup succeeds. The included empty-state
 * view is wrapped in its own ShareAppBinding, so that nested layout is bound within the same bind
 * call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the root plus one final reference per required child. Every field is set once in the
 * constructor and never reassigned.
 */
public final class AddRoundsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layBonus;

  @NonNull
  public final LinearLayout layKnockOut;

  @NonNull
  public final LinearLayout layRoundRobin;

  @NonNull
  public final RelativeLayout layoutTeamData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvKnockOut;

  @NonNull
  public final RecyclerView rvRoundRobin;

  @NonNull
  public final Switch switchBonusPoint;

  @NonNull
  public final TextView tvBonusDetail;

  @NonNull
  public final TextView tvBonusHeader;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvKnockOut;

  @NonNull
  public final TextView tvRoundRobin;

  /**
   * A nested binding built from the view found under the viewEmpty id, not a plain View, so the
   * included layout's own children are reached through it.
   */
  @NonNull
  public final ShareAppBinding emptyView;

  public AddRoundsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout layBonus, @NonNull LinearLayout layKnockOut,
      @NonNull LinearLayout layRoundRobin, @NonNull RelativeLayout layoutTeamData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvKnockOut,
      @NonNull RecyclerView rvRoundRobin, @NonNull Switch switchBonusPoint,
      @NonNull TextView tvBonusDetail, @NonNull TextView tvBonusHeader,
      @NonNull TextView tvBonusTitle, @NonNull TextView tvError, @NonNull TextView tvKnockOut,
      @NonNull TextView tvRoundRobin, @NonNull ShareAppBinding emptyView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layBonus = layBonus;
    this.layKnockOut = layKnockOut;
    this.layRoundRobin = layRoundRobin;
    this.layoutTeamData = layoutTeamData;
    this.progressBar = progressBar;
    this.rvKnockOut = rvKnockOut;
    this.rvRoundRobin = rvRoundRobin;
    this.switchBonusPoint = switchBonusPoint;
    this.tvBonusDetail = tvBonusDetail;
    this.tvBonusHeader = tvBonusHeader;
    this.tvBonusTitle = tvBonusTitle;
    this.tvError = tvError;
    this.tvKnockOut = tvKnockOut;
    this.tvRoundRobin = tvRoundRobin;
    this.emptyView = emptyView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // parameters for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_rounds, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRoundsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view, which
    // skips the constructor and falls through to the error below. For example, with btnDone
    // present and layBonus absent, the break happens at the second check and id equals
    // R.id.layBonus.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layBonus;
      LinearLayout layBonus = ViewBindings.findChildViewById(rootView, id);
      if (layBonus == null) {
        break missingId;
      }

      id = R.id.layKnockOut;
      LinearLayout layKnockOut = ViewBindings.findChildViewById(rootView, id);
      if (layKnockOut == null) {
        break missingId;
      }

      id = R.id.layRoundRobin;
      LinearLayout layRoundRobin = ViewBindings.findChildViewById(rootView, id);
      if (layRoundRobin == null) {
        break missingId;
      }

      id = R.id.layoutTeamData;
      RelativeLayout layoutTeamData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamData == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from another package's generated R class, so the
      // lookup depends on the value held there.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvKnockOut;
      RecyclerView rvKnockOut = ViewBindings.findChildViewById(rootView, id);
      if (rvKnockOut == null) {
        break missingId;
      }

      id = R.id.rvRoundRobin;
      RecyclerView rvRoundRobin = ViewBindings.findChildViewById(rootView, id);
      if (rvRoundRobin == null) {
        break missingId;
      }

      id = R.id.switchBonusPoint;
      Switch switchBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (switchBonusPoint == null) {
        break missingId;
      }

      id = R.id.tvBonusDetail;
      TextView tvBonusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDetail == null) {
        break missingId;
      }

      id = R.id.tvBonusHeader;
      TextView tvBonusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusHeader == null) {
        break missingId;
      }

      id = R.id.tvBonusTitle;
      TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvKnockOut;
      TextView tvKnockOut = ViewBindings.findChildViewById(rootView, id);
      if (tvKnockOut == null) {
        break missingId;
      }

      id = R.id.tvRoundRobin;
      TextView tvRoundRobin = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundRobin == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from here, after all the outer views were
      // already found.
      ShareAppBinding binding_emptyView = ShareAppBinding.bind(emptyView);

      // The root cast happens only after every lookup succeeded. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new AddRoundsBinding((RelativeLayout) rootView, btnDone, layBonus, layKnockOut,
          layRoundRobin, layoutTeamData, progressBar, rvKnockOut, rvRoundRobin, switchBonusPoint,
          tvBonusDetail, tvBonusHeader, tvBonusTitle, tvError, tvKnockOut, tvRoundRobin,
          binding_emptyView);
    }
    // getResourceName returns the id in package:type/entry form for the message. An id unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
