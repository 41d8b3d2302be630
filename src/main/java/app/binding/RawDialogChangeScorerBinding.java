/*
 * Gives typed access to the views of the raw_dialog_change_scorer layout through final fields, all
 * held for the life of one binding. inflate creates the tree from the layout and hands its root to
 * bind. bind looks up 37 child views by id in alphabetical order and returns an instance only when
 * every lookup succeeds. If any id is absent it throws a NullPointerException that names the first
 * missing id, so a binding never exists with a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class RawDialogChangeScorerBinding {
  /**
   * Same object that was given to bind, cast to RelativeLayout; all other fields are views found
   * beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddOffifications;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnSearch;

  /**
   * CardView here and in newScorer and oldScorer is the androidx class, so the layout's card
   * elements must use that class or a subclass for the casts in bind to succeed.
   */
  @NonNull
  public final CardView cardPlayerInfo;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView imgDivider;

  /**
   * SquaredImageView, CircleImageView and the platform ImageView are distinct declared types.
   * Changing a view's class in the layout requires changing both the field type and its cast in
   * bind.
   */
  @NonNull
  public final SquaredImageView imgNewScorer;

  @NonNull
  public final SquaredImageView imgOldScorer;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout layTeams;

  @NonNull
  public final LinearLayout layTeamsTab;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  @NonNull
  public final LinearLayout lnrBothScorer;

  @NonNull
  public final LinearLayout lnrSearchView;

  @NonNull
  public final CardView newScorer;

  @NonNull
  public final CardView oldScorer;

  @NonNull
  public final RadioButton rbOfficials;

  @NonNull
  public final RadioButton rbQrCode;

  @NonNull
  public final RadioButton rbSearch;

  @NonNull
  public final RadioButton rbTeams;

  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final RadioGroup rgTopSelection;

  /**
   * LottieAnimationView comes from the Lottie animation library; the matching layout element must
   * be of that class.
   */
  @NonNull
  public final LottieAnimationView rightArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNewScorerName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteQrCode;

  @NonNull
  public final TextView tvOldScorerName;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes one view per field in the exact field order, 38 in all including the root. Because many
   * neighbours share a type, such as tvNewScorerName and tvOldScorerName or the four RadioButtons,
   * a swapped argument compiles silently and binds the wrong view. No checks are done here; the
   * non-null guarantee comes from bind.
   */
  public RawDialogChangeScorerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddOffifications, @NonNull Button btnCancel, @NonNull Button btnChange,
      @NonNull Button btnSearch, @NonNull CardView cardPlayerInfo, @NonNull EditText edtNumber,
      @NonNull ImageView imgDivider, @NonNull SquaredImageView imgNewScorer,
      @NonNull SquaredImageView imgOldScorer, @NonNull CircleImageView imgPlayer,
      @NonNull SquaredImageView ivQrCode, @NonNull ImageView ivTick,
      @NonNull LinearLayout layTeams, @NonNull LinearLayout layTeamsTab,
      @NonNull LinearLayout layTop, @NonNull LinearLayout linearLayoutGrid,
      @NonNull LinearLayout lnrBothScorer, @NonNull LinearLayout lnrSearchView,
      @NonNull CardView newScorer, @NonNull CardView oldScorer,
      @NonNull RadioButton rbOfficials, @NonNull RadioButton rbQrCode,
      @NonNull RadioButton rbSearch, @NonNull RadioButton rbTeams,
      @NonNull RecyclerView recyclerViewPlayers, @NonNull RadioGroup rgTopSelection,
      @NonNull LottieAnimationView rightArrow, @NonNull TextView tvDesc,
      @NonNull TextView tvError, @NonNull TextView tvNewScorerName, @NonNull TextView tvNote,
      @NonNull TextView tvNoteQrCode, @NonNull TextView tvOldScorerName,
      @NonNull TextView tvPlayerName, @NonNull TextView tvTeamA, @NonNull TextView tvTeamB,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddOffifications = btnAddOffifications;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnSearch = btnSearch;
    this.cardPlayerInfo = cardPlayerInfo;
    this.edtNumber = edtNumber;
    this.imgDivider = imgDivider;
    this.imgNewScorer = imgNewScorer;
    this.imgOldScorer = imgOldScorer;
    this.imgPlayer = imgPlayer;
    this.ivQrCode = ivQrCode;
    this.ivTick = ivTick;
    this.layTeams = layTeams;
    this.layTeamsTab = layTeamsTab;
    this.layTop = layTop;
    this.linearLayoutGrid = linearLayoutGrid;
    this.lnrBothScorer = lnrBothScorer;
    this.lnrSearchView = lnrSearchView;
    this.newScorer = newScorer;
    this.oldScorer = oldScorer;
    this.rbOfficials = rbOfficials;
    this.rbQrCode = rbQrCode;
    this.rbSearch = rbSearch;
    this.rbTeams = rbTeams;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.rgTopSelection = rgTopSelection;
    this.rightArrow = rightArrow;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvNewScorerName = tvNewScorerName;
    this.tvNote = tvNote;
    this.tvNoteQrCode = tvNoteQrCode;
    this.tvOldScorerName = tvOldScorerName;
    this.tvPlayerName = tvPlayerName;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RawDialogChangeScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. With
    // attachToRoot true, LayoutInflater would return the parent rather than the layout root, which
    // bind could not cast to RelativeLayout.
    View root = inflater.inflate(R.layout.raw_dialog_change_scorer, parent, false);
    // A true attachToParent therefore needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, for example by a dialog that set this layout as its
   * content, as long as the given view is the layout root.
   */
  @NonNull
  public static RawDialogChangeScorerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still set to the failing id.
    missingId: {
      id = R.id.btnAddOffifications;
      // A null result means no view beneath rootView has this id. A found view of the wrong class
      // fails the cast with ClassCastException instead of producing the named error.
      Button btnAddOffifications = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddOffifications == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardPlayerInfo;
      CardView cardPlayerInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerInfo == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      // imgDivider and ivTick are cast to the platform ImageView, so the layout may use ImageView
      // or any subclass for them, unlike the custom image views looked up nearby.
      ImageView imgDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgNewScorer;
      SquaredImageView imgNewScorer = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNewScorer == null) {
        break missingId;
      }

      id = R.id.imgOldScorer;
      SquaredImageView imgOldScorer = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOldScorer == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // The cast here requires the element to be a CircleImageView, not merely some ImageView.
      CircleImageView imgPlayer = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SquaredImageView ivQrCode = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.layTeams;
      LinearLayout layTeams = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTeams == null) {
        break missingId;
      }

      id = R.id.layTeamsTab;
      LinearLayout layTeamsTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTeamsTab == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      id = R.id.lnrBothScorer;
      LinearLayout lnrBothScorer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBothScorer == null) {
        break missingId;
      }

      id = R.id.lnrSearchView;
      LinearLayout lnrSearchView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrSearchView == null) {
        break missingId;
      }

      id = R.id.newScorer;
      CardView newScorer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (newScorer == null) {
        break missingId;
      }

      id = R.id.oldScorer;
      CardView oldScorer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (oldScorer == null) {
        break missingId;
      }

      id = R.id.rbOfficials;
      RadioButton rbOfficials = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbOfficials == null) {
        break missingId;
      }

      id = R.id.rbQrCode;
      RadioButton rbQrCode = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbQrCode == null) {
        break missingId;
      }

      id = R.id.rbSearch;
      RadioButton rbSearch = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSearch == null) {
        break missingId;
      }

      id = R.id.rbTeams;
      RadioButton rbTeams = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbTeams == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlayers;
      RecyclerView recyclerViewPlayers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.rgTopSelection;
      // The RadioGroup is looked up independently of the four RadioButtons. bind checks only that
      // each id exists somewhere under the root, not how the views are nested.
      RadioGroup rgTopSelection = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgTopSelection == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      LottieAnimationView rightArrow = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNewScorerName;
      TextView tvNewScorerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewScorerName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteQrCode;
      TextView tvNoteQrCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoteQrCode == null) {
        break missingId;
      }

      id = R.id.tvOldScorerName;
      TextView tvOldScorerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldScorerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTeamA;
      TextView tvTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamB;
      TextView tvTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter order exactly. The RelativeLayout
      // cast on rootView fails with ClassCastException if the layout root has another class, even
      // after all 37 child lookups have succeeded.
      return new RawDialogChangeScorerBinding((RelativeLayout) rootView, btnAddOffifications,
          btnCancel, btnChange, btnSearch, cardPlayerInfo, edtNumber, imgDivider, imgNewScorer,
          imgOldScorer, imgPlayer, ivQrCode, ivTick, layTeams, layTeamsTab, layTop,
          linearLayoutGrid, lnrBothScorer, lnrSearchView, newScorer, oldScorer, rbOfficials, rbQrCode,
          rbSearch, rbTeams, recyclerViewPlayers, rgTopSelection, rightArrow, tvDesc, tvError,
          tvNewScorerName, tvNote, tvNoteQrCode, tvOldScorerName, tvPlayerName, tvTeamA, tvTeamB,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if btnAddOffifications, btnCancel and btnChange are found but btnSearch is not, the
    // message names btnSearch regardless of any later gaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
