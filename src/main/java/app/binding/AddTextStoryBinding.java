/*
 * Wraps the views of the add-text-story layout in one object, so callers use typed fields instead
 * of repeated id lookups. inflate builds the layout from resources and hands its root to bind.
 * bind finds each required child by id, casts it to its declared type and passes them all to the
 * constructor, or it throws an exception naming the first child it cannot find. The fields are
 * final, so a re-inflated tree needs a new bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.AutoFitEditText;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class AddTextStoryBinding {
  /**
   * Root of the tree. bind casts the passed view to LinearLayout, so a layout with another root
   * type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final AutoFitEditText edtCaption;

  @NonNull
  public final CircleImageView imgChangeColor;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout rtlBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescriptionCharacterLimit;

  public AddTextStoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPublish, @NonNull ChipCloud chipCloud,
      @NonNull AutoFitEditText edtCaption, @NonNull CircleImageView imgChangeColor,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout rtlBg, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescriptionCharacterLimit) {
    // Nothing is checked here, because the annotations are not enforced at runtime; only bind
    // guarantees that every argument was found.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.chipCloud = chipCloud;
    this.edtCaption = edtCaption;
    this.imgChangeColor = imgChangeColor;
    this.layBottom = layBottom;
    this.rtlBg = rtlBg;
    this.toolbar = toolbar;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand afterwards, so a non-null parent
    // only supplies layout params. If attachToParent is true, parent must be non-null, or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_text_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextStoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every successful path ends at the return inside this block, so the code after it runs only
    // through a break, with id holding the first view not found. For example, a layout that has
    // btnCancel but lacks btnPublish stops at the second check and reports btnPublish.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.chipCloud;
      ChipCloud chipCloud = (ChipCloud) ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.edtCaption;
      AutoFitEditText edtCaption = (AutoFitEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCaption == null) {
        break missingId;
      }

      id = R.id.imgChangeColor;
      CircleImageView imgChangeColor = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChangeColor == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rtlBg;
      RelativeLayout rtlBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtlBg == null) {
        break missingId;
      }

      // This id constant comes from a library package's R class rather than this app's, but it is
      // still searched for under this root.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      return new AddTextStoryBinding((LinearLayout) rootView, btnCancel, btnPublish, chipCloud,
          edtCaption, imgChangeColor, layBottom, rtlBg, toolbar, tvDescriptionCharacterLimit);
    }
    // getResourceName gives the full "package:id/name" form, so a missing btnCancel is reported as
    // "<package>:id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
