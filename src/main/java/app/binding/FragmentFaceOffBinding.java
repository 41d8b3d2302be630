/*
 * Binds the views of the fragment_face_off layout, whose top view is a NestedScrollView, to typed
 * final fields. inflate builds the tree from that layout and passes its root to bind. bind looks
 * up twenty-one children by id in a fixed order and hands them to the constructor. One child,
 * viewSelectPlayerLock, is found as a plain View and then passed to FaceOffLockView.bind, and the
 * field keeps what that call returns rather than the view itself. bind does not return while any
 * looked-up child is missing; the first absent one raises a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentFaceOffBinding {
  /**
   * The NestedScrollView at the top of the layout, the same object bind received; every other
   * field points into its subtree.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final SquaredImageView imgPlayer;

  @NonNull
  public final SquaredImageView imgSelectPlayer;

  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrSelectPlayer;

  @NonNull
  public final LinearLayout rltFaceOff;

  @NonNull
  public final LinearLayout topCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSelectPlayerName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  @NonNull
  public final TextView txtFielding;

  @NonNull
  public final WrapContentViewPager viewPager;

  /**
   * Holds the result of FaceOffLockView.bind on the view with id viewSelectPlayerLock, not that
   * view directly.
   */
  @NonNull
  public final FaceOffLockView viewSelectPlayerLock;

  /**
   * Assigns each argument as given with no checks; only bind verifies that every view was actually
   * present.
   */
  public FragmentFaceOffBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull CardView cardTop, @NonNull SquaredImageView imgPlayer,
      @NonNull SquaredImageView imgSelectPlayer, @NonNull AppCompatImageView ivDivider,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrSelectPlayer, @NonNull LinearLayout rltFaceOff,
      @NonNull LinearLayout topCard, @NonNull TextView tvDescription,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSelectPlayerName,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder2, @NonNull TextView txtFielding,
      @NonNull WrapContentViewPager viewPager, @NonNull FaceOffLockView viewSelectPlayerLock) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardTop = cardTop;
    this.imgPlayer = imgPlayer;
    this.imgSelectPlayer = imgSelectPlayer;
    this.ivDivider = ivDivider;
    this.layBottom = layBottom;
    this.lnrInsightData = lnrInsightData;
    this.lnrSelectPlayer = lnrSelectPlayer;
    this.rltFaceOff = rltFaceOff;
    this.topCard = topCard;
    this.tvDescription = tvDescription;
    this.tvPlayerName = tvPlayerName;
    this.tvSelectPlayerName = tvSelectPlayerName;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.txtFielding = txtFielding;
    this.viewPager = viewPager;
    this.viewSelectPlayerLock = viewSelectPlayerLock;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout params; attachToRoot stays
    // false, and the view is added below, if requested, before bind runs.
    View root = inflater.inflate(R.layout.fragment_face_off, parent, false);
    // With attachToParent true, a null parent reaches addView and throws NullPointerException, so
    // callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceOffBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is updated before each search, so on a break it names the view that was not found.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // The generic lookup result is cast to SquaredImageView at this assignment, so an id on a
      // view of another class throws ClassCastException here instead of producing the missing-view
      // message.
      SquaredImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgSelectPlayer;
      SquaredImageView imgSelectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPlayer == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrSelectPlayer;
      LinearLayout lnrSelectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelectPlayer == null) {
        break missingId;
      }

      id = R.id.rltFaceOff;
      LinearLayout rltFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (rltFaceOff == null) {
        break missingId;
      }

      id = R.id.topCard;
      LinearLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSelectPlayerName;
      TextView tvSelectPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlayerName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txtFielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.txtFielding;
      TextView txtFielding = ViewBindings.findChildViewById(rootView, id);
      if (txtFielding == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSelectPlayerLock;
      // Looked up as a plain View because the field stores what the wrapper's bind returns, not
      // the view; the null check comes first, so FaceOffLockView.bind is never called with null.
      View viewSelectPlayerLock = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPlayerLock == null) {
        break missingId;
      }
      // Runs only after all twenty-one lookups succeeded; whatever FaceOffLockView.bind returns or
      // throws for this view is passed through unchanged.
      FaceOffLockView binding_viewSelectPlayerLock = FaceOffLockView.bind(viewSelectPlayerLock);

      // The cast of rootView to NestedScrollView happens only here, so a root of another class
      // passes every lookup and then throws ClassCastException.
      return new FragmentFaceOffBinding((NestedScrollView) rootView, btnSave, btnShare, cardTop,
          imgPlayer, imgSelectPlayer, ivDivider, layBottom, lnrInsightData, lnrSelectPlayer,
          rltFaceOff, topCard, tvDescription, tvPlayerName, tvSelectPlayerName, tvShare, tvTitle,
          txtFielder1, txtFielder2, txtFielding, viewPager, binding_viewSelectPlayerLock);
    }
    // Example: if every view but txtFielding is present, id still holds R.id.txtFielding here, and
    // the message becomes the fixed prefix followed by its full name, such as
    // package:id/txtFielding.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports one id only; views after it in lookup order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
