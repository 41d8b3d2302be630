/*
 * Wraps the view tree of R.layout.quick_action_bottom_sheet_dialog, exposing its root, a divider
 * image, a LinearLayout and a run of text views as final fields. inflate creates the tree,
 * attaches it to a parent only on request, then passes it to bind. bind resolves each child by id
 * in a fixed order and constructs the object only when every lookup succeeds. Apart from the view
 * references there is no state, and the fields never change after construction.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only the three-argument inflate exists here, so a caller inflating without a parent passes null
 * and false explicitly.
 */
public final class QuickActionSheetBinding {
  /**
   * Root of the tree; bind casts whatever view it receives to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout bluetoothOptionsLayout;

  @NonNull
  public final TextView battersNameText;

  @NonNull
  public final TextView battingScoreText;

  @NonNull
  public final TextView bowlerScoreText;

  @NonNull
  public final TextView changeKeeperText;

  @NonNull
  public final TextView changeScorerText;

  @NonNull
  public final TextView changeSquadText;

  @NonNull
  public final TextView dropCatchText;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final TextView matchSettingsText;

  @NonNull
  public final TextView runSavedMissedText;

  @NonNull
  public final TextView scorecardText;

  @NonNull
  public final TextView targetScoreText;

  @NonNull
  public final TextView teamNamesText;

  @NonNull
  public final TextView tournamentNameText;

  /**
   * Stores the references exactly as given and checks none of them; completeness is ensured by
   * bind, not here.
   */
  public QuickActionSheetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView divider,
      @NonNull LinearLayout bluetoothOptionsLayout, @NonNull TextView battersNameText,
      @NonNull TextView battingScoreText, @NonNull TextView bowlerScoreText,
      @NonNull TextView changeKeeperText, @NonNull TextView changeScorerText,
      @NonNull TextView changeSquadText, @NonNull TextView dropCatchText,
      @NonNull TextView eventText, @NonNull TextView matchSettingsText,
      @NonNull TextView runSavedMissedText, @NonNull TextView scorecardText,
      @NonNull TextView targetScoreText, @NonNull TextView teamNamesText,
      @NonNull TextView tournamentNameText) {
    this.rootView = rootView;
    this.divider = divider;
    this.bluetoothOptionsLayout = bluetoothOptionsLayout;
    this.battersNameText = battersNameText;
    this.battingScoreText = battingScoreText;
    this.bowlerScoreText = bowlerScoreText;
    this.changeKeeperText = changeKeeperText;
    this.changeScorerText = changeScorerText;
    this.changeSquadText = changeSquadText;
    this.dropCatchText = dropCatchText;
    this.eventText = eventText;
    this.matchSettingsText = matchSettingsText;
    this.runSavedMissedText = runSavedMissedText;
    this.scorecardText = scorecardText;
    this.targetScoreText = targetScoreText;
    this.teamNamesText = teamNamesText;
    this.tournamentNameText = tournamentNameText;
  }

  /**
   * Returns the RelativeLayout root, the view to add to whatever container shows this layout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater create layout params
    // suited to parent without adding the view; attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.quick_action_bottom_sheet_dialog, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it; a false value
    // leaves the returned root detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout missing a child fails only once the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, throwing instead of returning a partly filled
   * binding.
   */
  @NonNull
  public static QuickActionSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id is set before every lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      // Order matters for reporting: with both imgDivider and tvEvent missing, the exception names
      // imgDivider because it is checked first.
      id = R.id.imgDivider;
      // If rootView is not a ViewGroup every lookup returns null, so that case also surfaces as
      // imgDivider.
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layBluetoothOptions;
      LinearLayout bluetoothOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothOptionsLayout == null) {
        break missingId;
      }

      id = R.id.tvBattersName;
      TextView battersNameText = ViewBindings.findChildViewById(rootView, id);
      if (battersNameText == null) {
        break missingId;
      }

      id = R.id.tvBattingScore;
      TextView battingScoreText = ViewBindings.findChildViewById(rootView, id);
      if (battingScoreText == null) {
        break missingId;
      }

      id = R.id.tvBowlerScore;
      TextView bowlerScoreText = ViewBindings.findChildViewById(rootView, id);
      if (bowlerScoreText == null) {
        break missingId;
      }

      id = R.id.tvChangeKeeper;
      TextView changeKeeperText = ViewBindings.findChildViewById(rootView, id);
      if (changeKeeperText == null) {
        break missingId;
      }

      id = R.id.tvChangeScorer;
      TextView changeScorerText = ViewBindings.findChildViewById(rootView, id);
      if (changeScorerText == null) {
        break missingId;
      }

      id = R.id.tvChangeSquad;
      TextView changeSquadText = ViewBindings.findChildViewById(rootView, id);
      if (changeSquadText == null) {
        break missingId;
      }

      id = R.id.tvDropCatch;
      TextView dropCatchText = ViewBindings.findChildViewById(rootView, id);
      if (dropCatchText == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.tvMatchSettings;
      TextView matchSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (matchSettingsText == null) {
        break missingId;
      }

      id = R.id.tvRunSavedMissed;
      TextView runSavedMissedText = ViewBindings.findChildViewById(rootView, id);
      if (runSavedMissedText == null) {
        break missingId;
      }

      id = R.id.tvScorecard;
      TextView scorecardText = ViewBindings.findChildViewById(rootView, id);
      if (scorecardText == null) {
        break missingId;
      }

      id = R.id.tvTargetScore;
      TextView targetScoreText = ViewBindings.findChildViewById(rootView, id);
      if (targetScoreText == null) {
        break missingId;
      }

      id = R.id.tvTeamNames;
      TextView teamNamesText = ViewBindings.findChildViewById(rootView, id);
      if (teamNamesText == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tournamentNameText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentNameText == null) {
        break missingId;
      }

      // The cast is reached only after all sixteen lookups succeed; a root of another type throws
      // ClassCastException here.
      return new QuickActionSheetBinding((RelativeLayout) rootView, divider,
          bluetoothOptionsLayout, battersNameText, battingScoreText, bowlerScoreText,
          changeKeeperText, changeScorerText, changeSquadText, dropCatchText, eventText,
          matchSettingsText, runSavedMissedText, scorecardText, targetScoreText, teamNamesText,
          tournamentNameText);
    }
    // Translates the numeric id into its resource name, such as one ending in id/tvScorecard, so
    // the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
