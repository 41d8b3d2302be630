/*
 * Gives typed access to the views of the activity_schedule_match_auto layout, so calling code can
 * read and set them without its own lookups. Either inflate overload builds the tree from the
 * layout resource and passes the root to bind. bind then resolves thirty-five required children by
 * id, in field order, before calling the constructor. The result holds only final references and
 * does no work after it is built. If any id is absent, bind throws with the resource name of the
 * first missing one, and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class ScheduleMatchAutoBinding {
  /**
   * Root of the tree; bind casts the view it gets to LinearLayout, so the layout's root element
   * must be one or construction fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Both chip clouds use the ChipCloud class imported here, while chipGroupGround is a Material
   * ChipGroup, so the two kinds expose different APIs for adding and reading chips.
   */
  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final ChipCloud chipCloudMatchType;

  @NonNull
  public final ChipGroup chipGroupGround;

  /**
   * Each of the seven EditText fields from here through etOversPair is looked up independently of
   * the TextInputLayout fields below, so code can reach the text field directly without going
   * through a wrapper's getEditText.
   */
  @NonNull
  public final EditText edtBreakTime;

  @NonNull
  public final EditText edtCityTown;

  @NonNull
  public final EditText edtMatchDuration;

  @NonNull
  public final EditText edtTeams;

  @NonNull
  public final EditText etOvers;

  @NonNull
  public final EditText etOversLimit;

  @NonNull
  public final EditText etOversPair;

  /**
   * The seven il fields are TextInputLayout instances, the Material container that shows hints and
   * error text; setting an error here is separate from setting text on the matching EditText
   * field.
   */
  @NonNull
  public final TextInputLayout ilBreakTime;

  @NonNull
  public final TextInputLayout ilCityOrTown;

  @NonNull
  public final TextInputLayout ilMatchDuration;

  @NonNull
  public final TextInputLayout ilOvers;

  @NonNull
  public final TextInputLayout ilOversLimit;

  @NonNull
  public final TextInputLayout ilOversPair;

  @NonNull
  public final TextInputLayout ilTeams;

  @NonNull
  public final LinearLayout layDuration;

  @NonNull
  public final LinearLayout layMatchGround;

  @NonNull
  public final LinearLayout layOvers;

  @NonNull
  public final LinearLayout lnrGrounds;

  /**
   * Typed as RelativeLayout, unlike the other lay and lnr fields, which are LinearLayout; bind
   * casts to this exact type.
   */
  @NonNull
  public final RelativeLayout lnrMatchType;

  /**
   * The three radio buttons are held as separate fields with no group object in this binding, so
   * any choosing among them has to be done through their own views.
   */
  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTennis;

  /**
   * Both spinners are the platform Spinner class, not the MaterialSpinner used elsewhere in this
   * package, so they take a standard adapter and selection listener.
   */
  @NonNull
  public final Spinner spinDailyMatch;

  @NonNull
  public final Spinner spinTimeTeamPlay;

  @NonNull
  public final TextInputLayout tlStartDate;

  @NonNull
  public final TextInputLayout tlStartTime;

  /**
   * Resolved by id like the other children, so it may sit anywhere below the root; bind makes no
   * claim about which views it contains.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  @NonNull
  public final TextView tvGroundLabel;

  @NonNull
  public final TextView tvMatchType;

  /**
   * Typed as EditText, not TextView, as is tvStartTime, so text-field methods can be called on
   * them; the matching tlStartDate and tlStartTime fields are their TextInputLayout counterparts.
   */
  @NonNull
  public final EditText tvStartDate;

  @NonNull
  public final EditText tvStartTime;

  /**
   * Assigns the thirty-six views in the order they are declared; it performs no lookups or checks,
   * so callers other than bind must supply views from one tree themselves.
   */
  public ScheduleMatchAutoBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ChipCloud chipCloud, @NonNull ChipCloud chipCloudMatchType,
      @NonNull ChipGroup chipGroupGround, @NonNull EditText edtBreakTime,
      @NonNull EditText edtCityTown, @NonNull EditText edtMatchDuration, @NonNull EditText edtTeams,
      @NonNull EditText etOvers, @NonNull EditText etOversLimit, @NonNull EditText etOversPair,
      @NonNull TextInputLayout ilBreakTime, @NonNull TextInputLayout ilCityOrTown,
      @NonNull TextInputLayout ilMatchDuration, @NonNull TextInputLayout ilOvers,
      @NonNull TextInputLayout ilOversLimit, @NonNull TextInputLayout ilOversPair,
      @NonNull TextInputLayout ilTeams, @NonNull LinearLayout layDuration,
      @NonNull LinearLayout layMatchGround, @NonNull LinearLayout layOvers,
      @NonNull LinearLayout lnrGrounds, @NonNull RelativeLayout lnrMatchType,
      @NonNull RadioButton rbLeather, @NonNull RadioButton rbOther, @NonNull RadioButton rbTennis,
      @NonNull Spinner spinDailyMatch, @NonNull Spinner spinTimeTeamPlay,
      @NonNull TextInputLayout tlStartDate, @NonNull TextInputLayout tlStartTime,
      @NonNull NestedScrollView tournamentScrollView, @NonNull TextView tvGroundLabel,
      @NonNull TextView tvMatchType, @NonNull EditText tvStartDate, @NonNull EditText tvStartTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chipCloud = chipCloud;
    this.chipCloudMatchType = chipCloudMatchType;
    this.chipGroupGround = chipGroupGround;
    this.edtBreakTime = edtBreakTime;
    this.edtCityTown = edtCityTown;
    this.edtMatchDuration = edtMatchDuration;
    this.edtTeams = edtTeams;
    this.etOvers = etOvers;
    this.etOversLimit = etOversLimit;
    this.etOversPair = etOversPair;
    this.ilBreakTime = ilBreakTime;
    this.ilCityOrTown = ilCityOrTown;
    this.ilMatchDuration = ilMatchDuration;
    this.ilOvers = ilOvers;
    this.ilOversLimit = ilOversLimit;
    this.ilOversPair = ilOversPair;
    this.ilTeams = ilTeams;
    this.layDuration = layDuration;
    this.layMatchGround = layMatchGround;
    this.layOvers = layOvers;
    this.lnrGrounds = lnrGrounds;
    this.lnrMatchType = lnrMatchType;
    this.rbLeather = rbLeather;
    this.rbOther = rbOther;
    this.rbTennis = rbTennis;
    this.spinDailyMatch = spinDailyMatch;
    this.spinTimeTeamPlay = spinTimeTeamPlay;
    this.tlStartDate = tlStartDate;
    this.tlStartTime = tlStartTime;
    this.tournamentScrollView = tournamentScrollView;
    this.tvGroundLabel = tvGroundLabel;
    this.tvMatchType = tvMatchType;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the same root that bind cast and stored; this is the view to set as content or add to
   * a container.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ScheduleMatchAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ScheduleMatchAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's root rather than the parent,
    // which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_schedule_match_auto, parent, false);
    // Attaching afterwards by hand gives the same result as letting the inflater attach, while
    // keeping the root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView in field order; on the first id that yields null it stops,
   * so with two missing views only the earlier one is reported.
   */
  @NonNull
  public static ScheduleMatchAutoBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; when a break leaves the block, it still holds the id
    // that failed, which the error message needs.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, which lets
    // each lookup use one short null check.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById returns null when no descendant has this id; if a view does have it but
      // is not this class, the cast throws ClassCastException instead.
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chipCloud;
      ChipCloud chipCloud = (ChipCloud) ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.chipCloudMatchType;
      ChipCloud chipCloudMatchType = (ChipCloud) ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatchType == null) {
        break missingId;
      }

      id = R.id.chipGroupGround;
      ChipGroup chipGroupGround = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGround == null) {
        break missingId;
      }

      id = R.id.edtBreakTime;
      EditText edtBreakTime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtBreakTime == null) {
        break missingId;
      }

      id = R.id.edtCityTown;
      EditText edtCityTown = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCityTown == null) {
        break missingId;
      }

      id = R.id.edtMatchDuration;
      EditText edtMatchDuration = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMatchDuration == null) {
        break missingId;
      }

      id = R.id.edtTeams;
      EditText edtTeams = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTeams == null) {
        break missingId;
      }

      id = R.id.etOvers;
      EditText etOvers = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOvers == null) {
        break missingId;
      }

      id = R.id.etOversLimit;
      EditText etOversLimit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOversLimit == null) {
        break missingId;
      }

      id = R.id.etOversPair;
      EditText etOversPair = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOversPair == null) {
        break missingId;
      }

      id = R.id.ilBreakTime;
      TextInputLayout ilBreakTime = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilBreakTime == null) {
        break missingId;
      }

      id = R.id.ilCityOrTown;
      TextInputLayout ilCityOrTown = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilCityOrTown == null) {
        break missingId;
      }

      id = R.id.ilMatchDuration;
      TextInputLayout ilMatchDuration = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilMatchDuration == null) {
        break missingId;
      }

      id = R.id.ilOvers;
      TextInputLayout ilOvers = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilOvers == null) {
        break missingId;
      }

      id = R.id.ilOversLimit;
      TextInputLayout ilOversLimit = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilOversLimit == null) {
        break missingId;
      }

      id = R.id.ilOversPair;
      TextInputLayout ilOversPair = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilOversPair == null) {
        break missingId;
      }

      id = R.id.ilTeams;
      TextInputLayout ilTeams = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilTeams == null) {
        break missingId;
      }

      id = R.id.layDuration;
      LinearLayout layDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDuration == null) {
        break missingId;
      }

      id = R.id.layMatchGround;
      LinearLayout layMatchGround = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMatchGround == null) {
        break missingId;
      }

      id = R.id.layOvers;
      LinearLayout layOvers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layOvers == null) {
        break missingId;
      }

      id = R.id.lnrGrounds;
      LinearLayout lnrGrounds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrGrounds == null) {
        break missingId;
      }

      id = R.id.lnrMatchType;
      // Cast to RelativeLayout; if the layout declares a different container under this id, bind
      // fails here rather than at first use.
      RelativeLayout lnrMatchType = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrMatchType == null) {
        break missingId;
      }

      id = R.id.rbLeather;
      RadioButton rbLeather = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLeather == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTennis;
      RadioButton rbTennis = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbTennis == null) {
        break missingId;
      }

      id = R.id.spinDailyMatch;
      Spinner spinDailyMatch = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinDailyMatch == null) {
        break missingId;
      }

      id = R.id.spinTimeTeamPlay;
      Spinner spinTimeTeamPlay = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinTimeTeamPlay == null) {
        break missingId;
      }

      id = R.id.tlStartDate;
      TextInputLayout tlStartDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlStartDate == null) {
        break missingId;
      }

      id = R.id.tlStartTime;
      TextInputLayout tlStartTime = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlStartTime == null) {
        break missingId;
      }

      id = R.id.tournamentScrollView;
      // A NestedScrollView is looked up the same way as any other child; it is not the root, so
      // the root cast below is unaffected by it.
      NestedScrollView tournamentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tournamentScrollView == null) {
        break missingId;
      }

      id = R.id.tvGroundLabel;
      TextView tvGroundLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroundLabel == null) {
        break missingId;
      }

      id = R.id.tvMatchType;
      TextView tvMatchType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      EditText tvStartDate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      EditText tvStartTime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded, so every NonNull field of the result
      // refers to a real view.
      return new ScheduleMatchAutoBinding((LinearLayout) rootView, btnNext, chipCloud,
          chipCloudMatchType, chipGroupGround, edtBreakTime, edtCityTown, edtMatchDuration, edtTeams,
          etOvers, etOversLimit, etOversPair, ilBreakTime, ilCityOrTown, ilMatchDuration, ilOvers,
          ilOversLimit, ilOversPair, ilTeams, layDuration, layMatchGround, layOvers, lnrGrounds,
          lnrMatchType, rbLeather, rbOther, rbTennis, spinDailyMatch, spinTimeTeamPlay, tlStartDate,
          tlStartTime, tournamentScrollView, tvGroundLabel, tvMatchType, tvStartDate, tvStartTime);
    }
    // If, for example, ilTeams is absent, id is R.id.ilTeams at the break, and getResourceName
    // gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
