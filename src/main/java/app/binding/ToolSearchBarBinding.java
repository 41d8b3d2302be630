/*
 * Binds an already inflated search bar layout into typed fields: back and clear icons, a text
 * field, a statement switcher, a card and an add-team button. This class has no inflate method, so
 * callers must pass bind a view that already exists. bind checks each child in order and throws
 * with the name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public final class ToolSearchBarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addTeamButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView crossButton;

  /**
   * The same object as rootView; bind fills it with a cast, not a search.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextSwitcher statementSwitcher;

  public ToolSearchBarBinding(@NonNull LinearLayout rootView, @NonNull Button addTeamButton,
      @NonNull CardView card, @NonNull EditText searchField,
      @NonNull AppCompatImageView backButton, @NonNull ImageView crossButton,
      @NonNull LinearLayout container, @NonNull TextSwitcher statementSwitcher) {
    this.rootView = rootView;
    this.addTeamButton = addTeamButton;
    this.card = card;
    this.searchField = searchField;
    this.backButton = backButton;
    this.crossButton = crossButton;
    this.container = container;
    this.statementSwitcher = statementSwitcher;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout, because both container and the constructor's root argument
   * are casts of it.
   */
  @NonNull
  public static ToolSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddTeam;
      Button addTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (addTeamButton == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edtToolSearch;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      // This cast runs before the textSwitchesStatement lookup. A wrong root type therefore
      // surfaces as ClassCastException ahead of any missing-switcher error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textSwitchesStatement;
      TextSwitcher statementSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (statementSwitcher == null) {
        break missingId;
      }

      // The root is cast a second time; rootView and container end up holding the same object.
      return new ToolSearchBarBinding((LinearLayout) rootView, addTeamButton, card, searchField,
          backButton, crossButton, container, statementSwitcher);
    }
    // Only a break reaches here. id still names the failed lookup, which is turned into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
