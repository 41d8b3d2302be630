/*
 * Holds typed references to the views of the dialog_dropped_catch_player_selection layout, so
 * callers need no id lookups of their own. inflate builds the view tree from that layout and hands
 * its top view to bind. bind looks up twenty child views by id in a fixed order and passes them,
 * with the root, to the constructor. Callers that already have an inflated tree can call bind
 * directly. The result only stores references set once at construction and holds no other state. A
 * child that cannot be found stops binding with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class DialogDroppedCatchPlayerSelectionBinding {
  /**
   * Top of the inflated tree, the same object that bind received, cast to RelativeLayout; getRoot
   * returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final EditText edtRun;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgToolBack;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrRunsMissedSaved;

  @NonNull
  public final RadioButton rbMissed;

  @NonNull
  public final RadioButton rbSaved;

  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final RadioGroup rgSavedOrMissed;

  @NonNull
  public final RecyclerView rvSelectedPlayer;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView viewSearch;

  public DialogDroppedCatchPlayerSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText edSearch,
      @NonNull EditText edtRun, @NonNull ImageView imgDivider, @NonNull ImageView imgToolBack,
      @NonNull ImageView ivCross, @NonNull LinearLayout layBadgeDetail,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layContent,
      @NonNull LinearLayout lnrRunsMissedSaved, @NonNull RadioButton rbMissed,
      @NonNull RadioButton rbSaved, @NonNull RecyclerView recyclerviewRuns,
      @NonNull RadioGroup rgSavedOrMissed, @NonNull RecyclerView rvSelectedPlayer,
      @NonNull TextView tvInfoMsg, @NonNull TextView tvLoadMore, @NonNull TextView tvTitle,
      @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.edSearch = edSearch;
    this.edtRun = edtRun;
    this.imgDivider = imgDivider;
    this.imgToolBack = imgToolBack;
    this.ivCross = ivCross;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.lnrRunsMissedSaved = lnrRunsMissedSaved;
    this.rbMissed = rbMissed;
    this.rbSaved = rbSaved;
    this.recyclerviewRuns = recyclerviewRuns;
    this.rgSavedOrMissed = rgSavedOrMissed;
    this.rvSelectedPlayer = rvSelectedPlayer;
    this.tvInfoMsg = tvInfoMsg;
    this.tvLoadMore = tvLoadMore;
    this.tvTitle = tvTitle;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the view whose subtree holds every other bound view; this is the one to show or
   * attach.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDroppedCatchPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet, so bind runs on a detached tree either way.
    View root = inflater.inflate(R.layout.dialog_dropped_catch_player_selection, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it directly
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDroppedCatchPlayerSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each lookup writes its id into id before searching, so whatever id holds when the block is
    // left is exactly the one that failed.
    missingId: {
      id = R.id.btnCancel;
      // The generic lookup result is cast to Button at this assignment, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view message.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnCancel and btnDone are found but edSearch is not, the break here leaves id
      // at R.id.edSearch, and the message ends with that resource's name, such as
      // package:id/edSearch.
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.edtRun;
      EditText edtRun = ViewBindings.findChildViewById(rootView, id);
      if (edtRun == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lnrRunsMissedSaved;
      LinearLayout lnrRunsMissedSaved = ViewBindings.findChildViewById(rootView, id);
      if (lnrRunsMissedSaved == null) {
        break missingId;
      }

      id = R.id.rbMissed;
      RadioButton rbMissed = ViewBindings.findChildViewById(rootView, id);
      if (rbMissed == null) {
        break missingId;
      }

      id = R.id.rbSaved;
      RadioButton rbSaved = ViewBindings.findChildViewById(rootView, id);
      if (rbSaved == null) {
        break missingId;
      }

      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.rgSavedOrMissed;
      RadioGroup rgSavedOrMissed = ViewBindings.findChildViewById(rootView, id);
      if (rgSavedOrMissed == null) {
        break missingId;
      }

      id = R.id.rvSelectedPlayer;
      RecyclerView rvSelectedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedPlayer == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is not cast before this point, so
      // a root of another class throws ClassCastException here even though every child was found.
      return new DialogDroppedCatchPlayerSelectionBinding((RelativeLayout) rootView, btnCancel,
          btnDone, edSearch, edtRun, imgDivider, imgToolBack, ivCross, layBadgeDetail, layBottom,
          layContent, lnrRunsMissedSaved, rbMissed, rbSaved, recyclerviewRuns, rgSavedOrMissed,
          rvSelectedPlayer, tvInfoMsg, tvLoadMore, tvTitle, viewSearch);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; if several are absent, the later
    // ones surface only after this one is present in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
