/*
 * Holds typed references to the children of the activity_add_post_details layout, so callers reach
 * them through fields instead of repeated id lookups. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds each child by id, stops at the first one missing
 * and throws, and otherwise hands every view to the constructor. All fields are final and set
 * once, so an instance describes one inflated tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

public final class AddPostDetailsBinding {
  /**
   * Root of the bound tree: the very view passed to bind, cast to LinearLayout. Every other field
   * lies beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtPostTitle;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final TextInputLayout ilPostTitle;

  @NonNull
  public final TextInputLayout ilPrice;

  @NonNull
  public final TextInputLayout ilTags;

  @NonNull
  public final LinearLayout layPhotos;

  @NonNull
  public final LinearLayout lnrPostDescription;

  @NonNull
  public final RichEditor rEditorPostDescription;

  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  /**
   * Looked up with an id from a different R class than the other fields, so the layout's scroll
   * container must carry that id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvDescriptionCharacterLimit;

  @NonNull
  public final TextView tvTagsLimit;

  /**
   * Typed as NachoTextView rather than the TextView used by the other tv fields, so callers can
   * use that type's own methods without a cast.
   */
  @NonNull
  public final NachoTextView tvTagsView;

  @NonNull
  public final TextView tvTitleCharacterLimit;

  /**
   * Assigns each argument to its field with no lookup and no null check of its own. bind calls it
   * only after every view has been found under one root.
   */
  public AddPostDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull EditText edtPostTitle, @NonNull EditText edtPrice,
      @NonNull TextInputLayout ilPostTitle, @NonNull TextInputLayout ilPrice,
      @NonNull TextInputLayout ilTags, @NonNull LinearLayout layPhotos,
      @NonNull LinearLayout lnrPostDescription, @NonNull RichEditor rEditorPostDescription,
      @NonNull RecyclerView recycleAcademyPhoto, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvDescriptionCharacterLimit,
      @NonNull TextView tvTagsLimit, @NonNull NachoTextView tvTagsView,
      @NonNull TextView tvTitleCharacterLimit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.edtPostTitle = edtPostTitle;
    this.edtPrice = edtPrice;
    this.ilPostTitle = ilPostTitle;
    this.ilPrice = ilPrice;
    this.ilTags = ilTags;
    this.layPhotos = layPhotos;
    this.lnrPostDescription = lnrPostDescription;
    this.rEditorPostDescription = rEditorPostDescription;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.scrollView = scrollView;
    this.tvAddPhoto = tvAddPhoto;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
    this.tvTagsLimit = tvTagsLimit;
    this.tvTagsView = tvTagsView;
    this.tvTitleCharacterLimit = tvTitleCharacterLimit;
  }

  @NonNull
  public LinearLayout getRoot() {
    // This is the view to attach or display; the other fields are only reachable inside it.
    return rootView;
  }

  @NonNull
  public static AddPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params; attaching stays false
    // here. With true, inflate would return parent instead of the new root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_post_details, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here, at inflation time, rather than later when a
    // field is first used.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every listed id below it. Otherwise bind throws
   * NullPointerException for a missing id or ClassCastException at the final cast.
   */
  @NonNull
  public static AddPostDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: a failed lookup breaks out to the code after it with id still set to the id
    // that failed. Only a run where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The result type comes from the assignment, so a view of another class under this id
      // fails with ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtPostTitle;
      EditText edtPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtPostTitle == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.ilPostTitle;
      TextInputLayout ilPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilPostTitle == null) {
        break missingId;
      }

      id = R.id.ilPrice;
      TextInputLayout ilPrice = ViewBindings.findChildViewById(rootView, id);
      if (ilPrice == null) {
        break missingId;
      }

      id = R.id.ilTags;
      TextInputLayout ilTags = ViewBindings.findChildViewById(rootView, id);
      if (ilTags == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.lnrPostDescription;
      LinearLayout lnrPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnrPostDescription == null) {
        break missingId;
      }

      id = R.id.rEditorPostDescription;
      RichEditor rEditorPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (rEditorPostDescription == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      // This id comes from com.lanbeto.R and not from the app's R; the layout's scroll container
      // must carry that id.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvTagsLimit;
      TextView tvTagsLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsLimit == null) {
        break missingId;
      }

      id = R.id.tvTagsView;
      NachoTextView tvTagsView = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsView == null) {
        break missingId;
      }

      id = R.id.tvTitleCharacterLimit;
      TextView tvTitleCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCharacterLimit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no argument is null; the cast
      // needs a LinearLayout root.
      return new AddPostDetailsBinding((LinearLayout) rootView, btnCancel, btnNext, edtPostTitle,
          edtPrice, ilPostTitle, ilPrice, ilTags, layPhotos, lnrPostDescription,
          rEditorPostDescription, recycleAcademyPhoto, scrollView, tvAddPhoto,
          tvDescriptionCharacterLimit, tvTagsLimit, tvTagsView, tvTitleCharacterLimit);
    }
    // id holds the last id tried, which is the first one missing. For example, if btnCancel is
    // found but btnNext is not, the name has the form package:id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
