/*
 * Holds typed references to every view of the activity_looking_for_post layout, so callers reach
 * them through fields instead of repeated id lookups. Callers either inflate the layout through
 * one of the inflate overloads or hand an already inflated tree to bind. Both inflate overloads
 * end in bind, which looks up each required child by id and then passes all of them, with the
 * root, to the constructor in one call. The resulting object never changes: each field is final
 * and assigned once. If any lookup fails, no binding is built and bind throws instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances normally come from bind, which is where every view is checked for null before
 * construction; the public constructor only assigns, so its NonNull annotations are a contract for
 * anyone who calls it directly rather than a runtime check.
 */
public final class ActivityLookingForPostBinding {
  /**
   * Top view of the inflated tree. bind does not look it up but casts the view it was given, so
   * the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AutoCompleteTextView atGround;

  @NonNull
  public final AutoCompleteTextView atHow;

  @NonNull
  public final AutoCompleteTextView atWhat;

  @NonNull
  public final AutoCompleteTextView atWhat2;

  @NonNull
  public final AutoCompleteTextView atWhere;

  @NonNull
  public final AutoCompleteTextView atWhich;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbLeather;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbTennis;

  /**
   * A plain EditText and a RichEditor are both held for the post description, and both are
   * required: bind fails if either id is absent from the layout.
   */
  @NonNull
  public final EditText edtPostDescription;

  @NonNull
  public final RichEditor edtPostDescriptionHtml;

  @NonNull
  public final EditText etDateOrTime;

  @NonNull
  public final EditText etDateOrTimeForWhich2;

  @NonNull
  public final EditText etNumberOfOvers;

  /**
   * The TextInputLayout fields are bound by their own ids, separately from the text fields, so
   * each TextInputLayout and each text field is a distinct reference.
   */
  @NonNull
  public final TextInputLayout ilGround;

  @NonNull
  public final TextInputLayout ilHow;

  @NonNull
  public final TextInputLayout ilNumberOfOvers;

  @NonNull
  public final TextInputLayout ilWhat;

  @NonNull
  public final TextInputLayout ilWhat2;

  @NonNull
  public final TextInputLayout ilWhen;

  @NonNull
  public final TextInputLayout ilWhenForWhich2;

  @NonNull
  public final TextInputLayout ilWhere;

  @NonNull
  public final TextInputLayout ilWhich;

  @NonNull
  public final LinearLayout layBallType;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layWhere;

  @NonNull
  public final LinearLayout layWhich2Type;

  @NonNull
  public final LinearLayout layWhoType;

  @NonNull
  public final RelativeLayout lnrNotify;

  @NonNull
  public final LinearLayout lnrPostDescription;

  /**
   * Found as a descendant rather than as the root, since the root is cast to LinearLayout in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Radio groups and their buttons are held as separate fields; bind finds each button by its own
   * id, whichever group contains it.
   */
  @NonNull
  public final RadioGroup radioGroupWhich2;

  @NonNull
  public final RadioGroup radioGroupWho;

  @NonNull
  public final RadioButton radioLongTerm;

  @NonNull
  public final RadioButton radioPlayer;

  @NonNull
  public final RadioButton radioSpecificDate;

  @NonNull
  public final RadioButton radioTeam;

  @NonNull
  public final RecyclerView recycleLookingOptions;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final TextView tvBallTypeLabel;

  @NonNull
  public final TextView tvCityLimit;

  @NonNull
  public final TextView tvDescriptionCharacterLimit;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvWhich2TypeLabel;

  @NonNull
  public final TextView tvWhoTypeLabel;

  /**
   * Takes the root plus 47 child views by position. Several parameters share a type (six
   * AutoCompleteTextView, nine TextInputLayout), so two swapped arguments of the same type still
   * compile and would bind a field to the wrong view; bind passes them in the declared order.
   */
  public ActivityLookingForPostBinding(@NonNull LinearLayout root,
      @NonNull AutoCompleteTextView atGround, @NonNull AutoCompleteTextView atHow,
      @NonNull AutoCompleteTextView atWhat, @NonNull AutoCompleteTextView atWhat2,
      @NonNull AutoCompleteTextView atWhere, @NonNull AutoCompleteTextView atWhich,
      @NonNull Button btnDone, @NonNull CheckBox cbLeather, @NonNull CheckBox cbOther,
      @NonNull CheckBox cbTennis, @NonNull EditText edtPostDescription,
      @NonNull RichEditor edtPostDescriptionHtml, @NonNull EditText etDateOrTime,
      @NonNull EditText etDateOrTimeForWhich2, @NonNull EditText etNumberOfOvers,
      @NonNull TextInputLayout ilGround, @NonNull TextInputLayout ilHow,
      @NonNull TextInputLayout ilNumberOfOvers, @NonNull TextInputLayout ilWhat,
      @NonNull TextInputLayout ilWhat2, @NonNull TextInputLayout ilWhen,
      @NonNull TextInputLayout ilWhenForWhich2, @NonNull TextInputLayout ilWhere,
      @NonNull TextInputLayout ilWhich, @NonNull LinearLayout layBallType,
      @NonNull LinearLayout layMain, @NonNull LinearLayout layWhere,
      @NonNull LinearLayout layWhich2Type, @NonNull LinearLayout layWhoType,
      @NonNull RelativeLayout lnrNotify, @NonNull LinearLayout lnrPostDescription,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioGroup radioGroupWhich2,
      @NonNull RadioGroup radioGroupWho, @NonNull RadioButton radioLongTerm,
      @NonNull RadioButton radioPlayer, @NonNull RadioButton radioSpecificDate,
      @NonNull RadioButton radioTeam, @NonNull RecyclerView recycleLookingOptions,
      @NonNull RecyclerView rvCity, @NonNull Switch switchNotify,
      @NonNull TextView tvBallTypeLabel, @NonNull TextView tvCityLimit,
      @NonNull TextView tvDescriptionCharacterLimit, @NonNull TextView tvNotifyTitle,
      @NonNull TextView tvWhich2TypeLabel, @NonNull TextView tvWhoTypeLabel) {
    // Each assignment stores the reference only; the fields point at the live views in the tree,
    // so changes made through them appear on screen.
    this.root = root;
    this.atGround = atGround;
    this.atHow = atHow;
    this.atWhat = atWhat;
    this.atWhat2 = atWhat2;
    this.atWhere = atWhere;
    this.atWhich = atWhich;
    this.btnDone = btnDone;
    this.cbLeather = cbLeather;
    this.cbOther = cbOther;
    this.cbTennis = cbTennis;
    this.edtPostDescription = edtPostDescription;
    this.edtPostDescriptionHtml = edtPostDescriptionHtml;
    this.etDateOrTime = etDateOrTime;
    this.etDateOrTimeForWhich2 = etDateOrTimeForWhich2;
    this.etNumberOfOvers = etNumberOfOvers;
    this.ilGround = ilGround;
    this.ilHow = ilHow;
    this.ilNumberOfOvers = ilNumberOfOvers;
    this.ilWhat = ilWhat;
    this.ilWhat2 = ilWhat2;
    this.ilWhen = ilWhen;
    this.ilWhenForWhich2 = ilWhenForWhich2;
    this.ilWhere = ilWhere;
    this.ilWhich = ilWhich;
    this.layBallType = layBallType;
    this.layMain = layMain;
    this.layWhere = layWhere;
    this.layWhich2Type = layWhich2Type;
    this.layWhoType = layWhoType;
    this.lnrNotify = lnrNotify;
    this.lnrPostDescription = lnrPostDescription;
    this.nestedScrollView = nestedScrollView;
    this.radioGroupWhich2 = radioGroupWhich2;
    this.radioGroupWho = radioGroupWho;
    this.radioLongTerm = radioLongTerm;
    this.radioPlayer = radioPlayer;
    this.radioSpecificDate = radioSpecificDate;
    this.radioTeam = radioTeam;
    this.recycleLookingOptions = recycleLookingOptions;
    this.rvCity = rvCity;
    this.switchNotify = switchNotify;
    this.tvBallTypeLabel = tvBallTypeLabel;
    this.tvCityLimit = tvCityLimit;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvWhich2TypeLabel = tvWhich2TypeLabel;
    this.tvWhoTypeLabel = tvWhoTypeLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLookingForPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookingForPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent rather than the
    // layout's own root, and the LinearLayout cast in bind would then apply to the wrong view;
    // attaching instead happens just below.
    View root = inflater.inflate(R.layout.activity_looking_for_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still makes this throw even when the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLookingForPostBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block is the single exit for failures. Each lookup writes its id into id before
    // searching, so when a break leaves the block, id still names the view that was not found.
    // Example: if atGround and atHow are found but atWhat is not, id holds R.id.atWhat when
    // control reaches the code after the block.
    missingId: {
      // Lookups run in a fixed order, and the first failure stops the rest, so when several views
      // are absent only the first in this sequence is reported.
      id = R.id.atGround;
      // findChildViewById searches the children of rootView and everything below them, but not
      // rootView itself, so views nested inside containers are still found. If a view with this id
      // exists but has another type, the cast throws ClassCastException instead of reaching the
      // missing-id path.
      AutoCompleteTextView atGround = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atGround == null) {
        break missingId;
      }

      id = R.id.atHow;
      AutoCompleteTextView atHow = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atHow == null) {
        break missingId;
      }

      id = R.id.atWhat;
      AutoCompleteTextView atWhat = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atWhat == null) {
        break missingId;
      }

      id = R.id.atWhat2;
      AutoCompleteTextView atWhat2 = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atWhat2 == null) {
        break missingId;
      }

      id = R.id.atWhere;
      AutoCompleteTextView atWhere = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atWhere == null) {
        break missingId;
      }

      id = R.id.atWhich;
      AutoCompleteTextView atWhich = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atWhich == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbLeather;
      CheckBox cbLeather = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbLeather == null) {
        break missingId;
      }

      id = R.id.cbOther;
      CheckBox cbOther = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cbTennis;
      CheckBox cbTennis = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTennis == null) {
        break missingId;
      }

      id = R.id.edtPostDescription;
      EditText edtPostDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPostDescription == null) {
        break missingId;
      }

      // The RichEditor is looked up and cast like the standard widgets, so it must have exactly
      // this type in the layout, or the cast fails.
      id = R.id.edtPostDescriptionHtml;
      RichEditor edtPostDescriptionHtml = (RichEditor) ViewBindings.findChildViewById(rootView, id);
      if (edtPostDescriptionHtml == null) {
        break missingId;
      }

      id = R.id.etDateOrTime;
      EditText etDateOrTime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDateOrTime == null) {
        break missingId;
      }

      id = R.id.etDateOrTimeForWhich2;
      EditText etDateOrTimeForWhich2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDateOrTimeForWhich2 == null) {
        break missingId;
      }

      id = R.id.etNumberOfOvers;
      EditText etNumberOfOvers = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfOvers == null) {
        break missingId;
      }

      id = R.id.ilGround;
      TextInputLayout ilGround = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilGround == null) {
        break missingId;
      }

      id = R.id.ilHow;
      TextInputLayout ilHow = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilHow == null) {
        break missingId;
      }

      id = R.id.ilNumberOfOvers;
      TextInputLayout ilNumberOfOvers = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilNumberOfOvers == null) {
        break missingId;
      }

      id = R.id.ilWhat;
      TextInputLayout ilWhat = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilWhat == null) {
        break missingId;
      }

      id = R.id.ilWhat2;
      TextInputLayout ilWhat2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilWhat2 == null) {
        break missingId;
      }

      id = R.id.ilWhen;
      TextInputLayout ilWhen = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilWhen == null) {
        break missingId;
      }

      id = R.id.ilWhenForWhich2;
      TextInputLayout ilWhenForWhich2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilWhenForWhich2 == null) {
        break missingId;
      }

      id = R.id.ilWhere;
      TextInputLayout ilWhere = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilWhere == null) {
        break missingId;
      }

      id = R.id.ilWhich;
      TextInputLayout ilWhich = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilWhich == null) {
        break missingId;
      }

      // Container layouts are required by id just like leaf widgets; removing the id from a
      // container in the layout makes bind fail even if every widget inside it is still present.
      id = R.id.layBallType;
      LinearLayout layBallType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBallType == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layWhere;
      LinearLayout layWhere = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layWhere == null) {
        break missingId;
      }

      id = R.id.layWhich2Type;
      LinearLayout layWhich2Type = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layWhich2Type == null) {
        break missingId;
      }

      id = R.id.layWhoType;
      LinearLayout layWhoType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layWhoType == null) {
        break missingId;
      }

      id = R.id.lnrNotify;
      RelativeLayout lnrNotify = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrNotify == null) {
        break missingId;
      }

      id = R.id.lnrPostDescription;
      LinearLayout lnrPostDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPostDescription == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroupWhich2;
      RadioGroup radioGroupWhich2 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWhich2 == null) {
        break missingId;
      }

      id = R.id.radioGroupWho;
      RadioGroup radioGroupWho = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWho == null) {
        break missingId;
      }

      // Each radio button needs its own id in the layout, even though the group holding it is
      // bound as well; a button without this id ends bind at this step.
      id = R.id.radioLongTerm;
      RadioButton radioLongTerm = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioLongTerm == null) {
        break missingId;
      }

      id = R.id.radioPlayer;
      RadioButton radioPlayer = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioPlayer == null) {
        break missingId;
      }

      id = R.id.radioSpecificDate;
      RadioButton radioSpecificDate = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioSpecificDate == null) {
        break missingId;
      }

      id = R.id.radioTeam;
      RadioButton radioTeam = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioTeam == null) {
        break missingId;
      }

      // Only the view is bound; nothing here sets an adapter or layout manager, so the list shows
      // no items until the caller provides them.
      id = R.id.recycleLookingOptions;
      RecyclerView recycleLookingOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleLookingOptions == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      Switch switchNotify = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tvBallTypeLabel;
      TextView tvBallTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBallTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvCityLimit;
      TextView tvCityLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityLimit == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvWhich2TypeLabel;
      TextView tvWhich2TypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhich2TypeLabel == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 47 children were found and the return below runs.
      id = R.id.tvWhoTypeLabel;
      TextView tvWhoTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhoTypeLabel == null) {
        break missingId;
      }

      // rootView is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityLookingForPostBinding((LinearLayout) rootView, atGround, atHow, atWhat,
          atWhat2, atWhere, atWhich, btnDone, cbLeather, cbOther, cbTennis, edtPostDescription,
          edtPostDescriptionHtml, etDateOrTime, etDateOrTimeForWhich2, etNumberOfOvers, ilGround,
          ilHow, ilNumberOfOvers, ilWhat, ilWhat2, ilWhen, ilWhenForWhich2, ilWhere, ilWhich,
          layBallType, layMain, layWhere, layWhich2Type, layWhoType, lnrNotify, lnrPostDescription,
          nestedScrollView, radioGroupWhich2, radioGroupWho, radioLongTerm, radioPlayer,
          radioSpecificDate, radioTeam, recycleLookingOptions, rvCity, switchNotify, tvBallTypeLabel,
          tvCityLimit, tvDescriptionCharacterLimit, tvNotifyTitle, tvWhich2TypeLabel,
          tvWhoTypeLabel);
    }
    // Reached only through a break from the labeled block. getResourceName turns the numeric id
    // into a readable name of the form package:id/entry, for example one ending in id/atWhat in
    // the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate overloads
    // never get a partly filled binding; the message is the fixed prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
