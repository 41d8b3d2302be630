/*
 * Collects references to the eleven child views of the rate-match-official bottom sheet layout,
 * whose root is a RelativeLayout. inflate inflates
 * R.layout.rate_match_official_bottom_sheet_dialog, attaches it to the parent only when asked, and
 * then calls bind on the new root. bind looks up every child id in order and builds the binding
 * through the constructor once all of them are found. Otherwise it throws NullPointerException
 * naming the first id that had no match. Every field is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class RateMatchOfficialBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or a subclass of it; bind
   * assigns the lookup result to this type, and a view of an unrelated class raises
   * ClassCastException at that assignment.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final TextInputLayout ilComment;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final SquaredImageView ivImage;

  @NonNull
  public final LinearLayout lnrGround;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the arguments as given and does not verify them, so a binding built directly rather
   * than through bind may hold nulls despite the annotations.
   */
  public RateMatchOfficialBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CardView cardImage, @NonNull EditText edtComment,
      @NonNull TextInputLayout ilComment, @NonNull ImageView imgDivider,
      @NonNull SquaredImageView ivImage, @NonNull LinearLayout lnrGround,
      @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardImage = cardImage;
    this.edtComment = edtComment;
    this.ilComment = ilComment;
    this.imgDivider = imgDivider;
    this.ivImage = ivImage;
    this.lnrGround = lnrGround;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvName = tvName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateMatchOfficialBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the bottom sheet's own root, which bind
    // needs. Attaching is done afterwards by addView, only if attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.rate_match_official_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateMatchOfficialBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.ilComment;
      TextInputLayout ilComment = ViewBindings.findChildViewById(rootView, id);
      if (ilComment == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivImage;
      SquaredImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lnrGround;
      LinearLayout lnrGround = ViewBindings.findChildViewById(rootView, id);
      if (lnrGround == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from a library's resource class, so the layout's
      // RecyclerView must be declared with that exact id.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; reaching this line
      // means all eleven lookups returned views.
      return new RateMatchOfficialBottomSheetBinding((RelativeLayout) rootView, btnSubmit, cardImage,
          edtComment, ilComment, imgDivider, ivImage, lnrGround, ratingBar, recyclerView,
          tvHeaderTitle, tvName);
    }
    // getResourceName returns package:type/entry, so a missing comment field would be reported
    // with a name ending in id/edtComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
