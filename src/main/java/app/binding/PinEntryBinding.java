/*
 * Wraps a PIN entry view tree: five EditText fields and another LinearLayout found under a
 * LinearLayout root. There is no inflate method, so a caller must already have the view and pass
 * it to bind. bind casts the root, resolves each child by ID and throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public final class PinEntryBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, filled by the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout pinRoot;

  @NonNull
  public final EditText pinFirstEdittext;

  @NonNull
  public final EditText pinForthEdittext;

  /**
   * Looked up and required like the four numbered fields; bind fails if it is absent.
   */
  @NonNull
  public final EditText pinHiddenEdittext;

  /**
   * The lookup uses R.id.pin_layout, not an ID spelled like this field, so a search for pinLayout
   * will not find the ID in bind.
   */
  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final EditText pinSecondEdittext;

  @NonNull
  public final EditText pinThirdEdittext;

  public PinEntryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pinRoot,
      @NonNull EditText pinFirstEdittext, @NonNull EditText pinForthEdittext,
      @NonNull EditText pinHiddenEdittext, @NonNull LinearLayout pinLayout,
      @NonNull EditText pinSecondEdittext, @NonNull EditText pinThirdEdittext) {
    this.rootView = rootView;
    this.pinRoot = pinRoot;
    this.pinFirstEdittext = pinFirstEdittext;
    this.pinForthEdittext = pinForthEdittext;
    this.pinHiddenEdittext = pinHiddenEdittext;
    this.pinLayout = pinLayout;
    this.pinSecondEdittext = pinSecondEdittext;
    this.pinThirdEdittext = pinThirdEdittext;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory in this class; it does not inflate anything.
   */
  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws a ClassCastException
      // before any child is checked.
      LinearLayout pinRoot = (LinearLayout) rootView;

      id = R.id.pinFirstEdittext;
      EditText pinFirstEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinFirstEdittext == null) {
        break missingId;
      }

      id = R.id.pinForthEdittext;
      EditText pinForthEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinForthEdittext == null) {
        break missingId;
      }

      id = R.id.pinHiddenEdittext;
      EditText pinHiddenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinHiddenEdittext == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pinSecondEdittext;
      EditText pinSecondEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinSecondEdittext == null) {
        break missingId;
      }

      id = R.id.pinThirdEdittext;
      EditText pinThirdEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinThirdEdittext == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and pinRoot hold the same object.
      return new PinEntryBinding((LinearLayout) rootView, pinRoot, pinFirstEdittext,
          pinForthEdittext, pinHiddenEdittext, pinLayout, pinSecondEdittext, pinThirdEdittext);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
