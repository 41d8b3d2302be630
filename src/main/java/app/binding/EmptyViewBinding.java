/*
 * Collects thirteen children of an already inflated view whose root is a NestedScrollView into
 * final public fields. It holds three buttons, four image views, one LinearLayout and five text
 * views. Unlike the other bindings in this package it has no inflate method, so it only wraps a
 * view obtained elsewhere. WeeklyReportBinding.bind calls it on the view it finds under
 * R.id.viewEmpty. bind either returns a binding with every field set or throws.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class EmptyViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnActionSecondary;

  @NonNull
  public final Button btnActionTwo;

  @NonNull
  public final AppCompatImageView imgFacebook;

  @NonNull
  public final AppCompatImageView imgInsta;

  @NonNull
  public final AppCompatImageView imgTwitter;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout lnrShareApp;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLinkButton;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTwo;

  public EmptyViewBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAction,
      @NonNull Button btnActionSecondary, @NonNull Button btnActionTwo,
      @NonNull AppCompatImageView imgFacebook, @NonNull AppCompatImageView imgInsta,
      @NonNull AppCompatImageView imgTwitter, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout lnrShareApp, @NonNull TextView tvDetail, @NonNull TextView tvLinkButton,
      @NonNull TextView tvNote, @NonNull TextView tvTitle, @NonNull TextView tvTitleTwo) {
    // The constructor stores whatever it is given. The NonNull annotations are not checked at run
    // time, so only bind guarantees that each argument was found in the layout.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionSecondary = btnActionSecondary;
    this.btnActionTwo = btnActionTwo;
    this.imgFacebook = imgFacebook;
    this.imgInsta = imgInsta;
    this.imgTwitter = imgTwitter;
    this.ivImage = ivImage;
    this.lnrShareApp = lnrShareApp;
    this.tvDetail = tvDetail;
    this.tvLinkButton = tvLinkButton;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.tvTitleTwo = tvTitleTwo;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name below.
    int id;
    // The thirteen lookups run in field order and stop at the first null. The break skips the
    // constructor, so a partly found set of views is never wrapped in a binding.
    missingId: {
      // Each lookup searches the children of rootView and their descendants for the id.
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      Button btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.btnActionTwo;
      Button btnActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTwo == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInsta;
      AppCompatImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      AppCompatImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lnrShareApp;
      LinearLayout lnrShareApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareApp == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvLinkButton;
      TextView tvLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkButton == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTwo;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a NestedScrollView, so the view
      // WeeklyReportBinding finds under R.id.viewEmpty has to be of that type.
      return new EmptyViewBinding((NestedScrollView) rootView, btnAction, btnActionSecondary,
          btnActionTwo, imgFacebook, imgInsta, imgTwitter, ivImage, lnrShareApp, tvDetail,
          tvLinkButton, tvNote, tvTitle, tvTitleTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with every view present except tvNote, the block breaks with id equal to
    // R.id.tvNote. getResourceName turns it into its full package:type/name form, and tvTitle and
    // tvTitleTwo are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
