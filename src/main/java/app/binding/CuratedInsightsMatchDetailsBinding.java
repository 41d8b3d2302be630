/*
 * Gives typed field access to every view of the layout
 * R.layout.activity_curated_insights_match_details, so callers do not look views up themselves.
 * The inflate methods build the view tree from that resource and then call bind; a caller that
 * already has an inflated root can call bind directly. bind finds each required child by id in a
 * fixed order, stops at the first one that is absent and throws, and otherwise passes the root and
 * all found views to the constructor. The fields are final and set once, so the binding always
 * points at the tree it was built from, even if views in that tree are replaced later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Each field holds the view found under the id of the same name, typed as the local variable bind
 * cast the lookup result to.
 */
public final class CuratedInsightsMatchDetailsBinding {
  /**
   * The root of the bound tree. bind casts the passed view to LinearLayout, so only a layout whose
   * top element is a LinearLayout can be bound.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button, EditText, RadioButton and TextView in this class are the imported custom widget
   * classes, not the android.widget ones, so the layout must declare these exact types under the
   * matching ids.
   */
  @NonNull
  public final Button btnChangeTeamA;

  @NonNull
  public final Button btnChangeTeamB;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSaveForLater;

  @NonNull
  public final EditText edtCityTown;

  @NonNull
  public final EditText edtGround;

  @NonNull
  public final EditText etOvers;

  @NonNull
  public final TextInputLayout ilCityOrTown;

  @NonNull
  public final TextInputLayout ilGrounds;

  @NonNull
  public final TextInputLayout ilOvers;

  @NonNull
  public final CircleImageView imgTeamA;

  @NonNull
  public final CircleImageView imgTeamB;

  @NonNull
  public final LinearLayout layoutButtonSaveOrNext;

  @NonNull
  public final LinearLayout layoutMatchData;

  @NonNull
  public final LinearLayout lnrBallType;

  @NonNull
  public final LinearLayout lnrTeamA;

  @NonNull
  public final LinearLayout lnrTeamB;

  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTennis;

  /**
   * Its id constant comes from a different package's R class than the other views; see the lookup
   * in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  public CuratedInsightsMatchDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeTeamA, @NonNull Button btnChangeTeamB, @NonNull Button btnNext,
      @NonNull Button btnSaveForLater, @NonNull EditText edtCityTown, @NonNull EditText edtGround,
      @NonNull EditText etOvers, @NonNull TextInputLayout ilCityOrTown,
      @NonNull TextInputLayout ilGrounds, @NonNull TextInputLayout ilOvers,
      @NonNull CircleImageView imgTeamA, @NonNull CircleImageView imgTeamB,
      @NonNull LinearLayout layoutButtonSaveOrNext, @NonNull LinearLayout layoutMatchData,
      @NonNull LinearLayout lnrBallType, @NonNull LinearLayout lnrTeamA,
      @NonNull LinearLayout lnrTeamB, @NonNull RadioButton rbLeather, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbTennis, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName) {
    this.rootView = rootView;
    this.btnChangeTeamA = btnChangeTeamA;
    this.btnChangeTeamB = btnChangeTeamB;
    this.btnNext = btnNext;
    this.btnSaveForLater = btnSaveForLater;
    this.edtCityTown = edtCityTown;
    this.edtGround = edtGround;
    this.etOvers = etOvers;
    this.ilCityOrTown = ilCityOrTown;
    this.ilGrounds = ilGrounds;
    this.ilOvers = ilOvers;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.layoutButtonSaveOrNext = layoutButtonSaveOrNext;
    this.layoutMatchData = layoutMatchData;
    this.lnrBallType = lnrBallType;
    this.lnrTeamA = lnrTeamA;
    this.lnrTeamB = lnrTeamB;
    this.rbLeather = rbLeather;
    this.rbOther = rbOther;
    this.rbTennis = rbTennis;
    this.scrollView = scrollView;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
  }

  /**
   * Returns the inflated layout's own root, never the parent it may have been added to.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params generated from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CuratedInsightsMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static CuratedInsightsMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are generated for it. Attaching
    // is always false because LayoutInflater returns the parent instead of the layout's root when
    // it attaches, and bind needs the root itself. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_curated_insights_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so in the attach case the returned binding already refers
    // to views inside the parent.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout. It either returns a binding with every view present
   * or throws; it never returns a partial one.
   */
  @NonNull
  public static CuratedInsightsMatchDetailsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the exception.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out to the throw below with
    // the failing constant still in id. Only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.btnChangeTeamA;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // result is cast to the local's type, so a view of another type under this id throws
      // ClassCastException before the null check.
      Button btnChangeTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTeamA == null) {
        break missingId;
      }

      id = R.id.btnChangeTeamB;
      Button btnChangeTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTeamB == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSaveForLater;
      Button btnSaveForLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveForLater == null) {
        break missingId;
      }

      id = R.id.edtCityTown;
      EditText edtCityTown = ViewBindings.findChildViewById(rootView, id);
      if (edtCityTown == null) {
        break missingId;
      }

      id = R.id.edtGround;
      EditText edtGround = ViewBindings.findChildViewById(rootView, id);
      if (edtGround == null) {
        break missingId;
      }

      id = R.id.etOvers;
      EditText etOvers = ViewBindings.findChildViewById(rootView, id);
      if (etOvers == null) {
        break missingId;
      }

      id = R.id.ilCityOrTown;
      TextInputLayout ilCityOrTown = ViewBindings.findChildViewById(rootView, id);
      if (ilCityOrTown == null) {
        break missingId;
      }

      id = R.id.ilGrounds;
      TextInputLayout ilGrounds = ViewBindings.findChildViewById(rootView, id);
      if (ilGrounds == null) {
        break missingId;
      }

      id = R.id.ilOvers;
      TextInputLayout ilOvers = ViewBindings.findChildViewById(rootView, id);
      if (ilOvers == null) {
        break missingId;
      }

      id = R.id.imgTeamA;
      CircleImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamB;
      CircleImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.layoutButtonSaveOrNext;
      LinearLayout layoutButtonSaveOrNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSaveOrNext == null) {
        break missingId;
      }

      id = R.id.layoutMatchData;
      LinearLayout layoutMatchData = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchData == null) {
        break missingId;
      }

      id = R.id.lnrBallType;
      LinearLayout lnrBallType = ViewBindings.findChildViewById(rootView, id);
      if (lnrBallType == null) {
        break missingId;
      }

      id = R.id.lnrTeamA;
      LinearLayout lnrTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamA == null) {
        break missingId;
      }

      id = R.id.lnrTeamB;
      LinearLayout lnrTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamB == null) {
        break missingId;
      }

      id = R.id.rbLeather;
      RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
      if (rbLeather == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTennis;
      RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
      if (rbTennis == null) {
        break missingId;
      }

      // This id constant is read from another package's R class. The lookup compares only the
      // integer value, so it finds the view when that value equals the id used in the inflated
      // layout.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CuratedInsightsMatchDetailsBinding((LinearLayout) rootView, btnChangeTeamA,
          btnChangeTeamB, btnNext, btnSaveForLater, edtCityTown, edtGround, etOvers, ilCityOrTown,
          ilGrounds, ilOvers, imgTeamA, imgTeamB, layoutButtonSaveOrNext, layoutMatchData,
          lnrBallType, lnrTeamA, lnrTeamB, rbLeather, rbOther, rbTennis, scrollView, tvTeamAName,
          tvTeamBName);
    }
    // id holds the first constant that failed, and later ids are never tried. getResourceName
    // gives the package:type/entry form, so a layout lacking etOvers yields a message ending in
    // id/etOvers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
