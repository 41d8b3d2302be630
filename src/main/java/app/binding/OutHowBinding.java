/*
 * Binds the activity_out_how layout to typed references. Each inflate overload builds the view
 * tree and passes it to bind. bind looks up sixteen ImageView children and one TextView below a
 * ScrollView root, then hands them to the constructor, which keeps them in final fields. Callers
 * that already hold an inflated tree can call bind directly. The object keeps no state beyond
 * these references into the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class OutHowBinding {
  /**
   * bind casts its argument to ScrollView only in its final return, so a tree with another root
   * class fails with ClassCastException after every child lookup has succeeded.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Each ImageView field is filled from the child with the same R.id name; through bind none is
   * left null, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final ImageView btnAbsent;

  @NonNull
  public final ImageView btnBowled;

  @NonNull
  public final ImageView btnCaught;

  @NonNull
  public final ImageView btnCaughtAndBowled;

  @NonNull
  public final ImageView btnCaughtBehind;

  @NonNull
  public final ImageView btnHitTheBallTwice;

  @NonNull
  public final ImageView btnHitWicket;

  @NonNull
  public final ImageView btnLBW;

  @NonNull
  public final ImageView btnMankad;

  @NonNull
  public final ImageView btnObstrTheField;

  @NonNull
  public final ImageView btnOther;

  @NonNull
  public final ImageView btnRetiredHurt;

  @NonNull
  public final ImageView btnRetiredOut;

  @NonNull
  public final ImageView btnRunOut;

  @NonNull
  public final ImageView btnStumped;

  @NonNull
  public final ImageView btnTimedOut;

  /**
   * This is the only field that is not an ImageView, and it uses the TextView imported from the
   * app's view package, not android.widget.TextView. A view of another class under this id fails
   * the typed assignment in bind.
   */
  @NonNull
  public final TextView tvRetiredHurt;

  /**
   * Parameters must arrive in the order bind supplies them. Sixteen of them share the ImageView
   * type, so swapping two would still compile and wire each field to the other view.
   */
  public OutHowBinding(@NonNull ScrollView rootView, @NonNull ImageView btnAbsent,
      @NonNull ImageView btnBowled, @NonNull ImageView btnCaught,
      @NonNull ImageView btnCaughtAndBowled, @NonNull ImageView btnCaughtBehind,
      @NonNull ImageView btnHitTheBallTwice, @NonNull ImageView btnHitWicket,
      @NonNull ImageView btnLBW, @NonNull ImageView btnMankad,
      @NonNull ImageView btnObstrTheField, @NonNull ImageView btnOther,
      @NonNull ImageView btnRetiredHurt, @NonNull ImageView btnRetiredOut,
      @NonNull ImageView btnRunOut, @NonNull ImageView btnStumped,
      @NonNull ImageView btnTimedOut, @NonNull TextView tvRetiredHurt) {
    this.rootView = rootView;
    this.btnAbsent = btnAbsent;
    this.btnBowled = btnBowled;
    this.btnCaught = btnCaught;
    this.btnCaughtAndBowled = btnCaughtAndBowled;
    this.btnCaughtBehind = btnCaughtBehind;
    this.btnHitTheBallTwice = btnHitTheBallTwice;
    this.btnHitWicket = btnHitWicket;
    this.btnLBW = btnLBW;
    this.btnMankad = btnMankad;
    this.btnObstrTheField = btnObstrTheField;
    this.btnOther = btnOther;
    this.btnRetiredHurt = btnRetiredHurt;
    this.btnRetiredOut = btnRetiredOut;
    this.btnRunOut = btnRunOut;
    this.btnStumped = btnStumped;
    this.btnTimedOut = btnTimedOut;
    this.tvRetiredHurt = tvRetiredHurt;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutHowBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, LayoutInflater has nothing to build layout params from, so the
    // root's layout_width and layout_height are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutHowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater
    // returns the parent rather than the new root, and bind needs the root. Passing parent still
    // gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.activity_out_how, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the descendants of rootView are searched, not rootView itself, so the root cannot supply
   * any of the seventeen ids.
   */
  @NonNull
  public static OutHowBinding bind(@NonNull View rootView) {
    // Looks up every child in turn; the first missing one is reported by its resource name.
    int id;
    // break missingId leaves this labeled block and skips the return, so control falls to the
    // throw with id still set to the lookup that returned null.
    missingId: {
      id = R.id.btnAbsent;
      // The lookup's generic result is cast without a check, so a view of the wrong class under
      // this id throws ClassCastException on this assignment rather than reaching the null test.
      ImageView btnAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsent == null) {
        break missingId;
      }

      id = R.id.btnBowled;
      ImageView btnBowled = ViewBindings.findChildViewById(rootView, id);
      if (btnBowled == null) {
        break missingId;
      }

      id = R.id.btnCaught;
      ImageView btnCaught = ViewBindings.findChildViewById(rootView, id);
      if (btnCaught == null) {
        break missingId;
      }

      id = R.id.btnCaughtAndBowled;
      ImageView btnCaughtAndBowled = ViewBindings.findChildViewById(rootView, id);
      if (btnCaughtAndBowled == null) {
        break missingId;
      }

      id = R.id.btnCaughtBehind;
      ImageView btnCaughtBehind = ViewBindings.findChildViewById(rootView, id);
      if (btnCaughtBehind == null) {
        break missingId;
      }

      id = R.id.btnHitTheBallTwice;
      ImageView btnHitTheBallTwice = ViewBindings.findChildViewById(rootView, id);
      if (btnHitTheBallTwice == null) {
        break missingId;
      }

      id = R.id.btnHitWicket;
      ImageView btnHitWicket = ViewBindings.findChildViewById(rootView, id);
      if (btnHitWicket == null) {
        break missingId;
      }

      id = R.id.btnLBW;
      ImageView btnLBW = ViewBindings.findChildViewById(rootView, id);
      if (btnLBW == null) {
        break missingId;
      }

      id = R.id.btnMankad;
      ImageView btnMankad = ViewBindings.findChildViewById(rootView, id);
      if (btnMankad == null) {
        break missingId;
      }

      id = R.id.btnObstrTheField;
      ImageView btnObstrTheField = ViewBindings.findChildViewById(rootView, id);
      if (btnObstrTheField == null) {
        break missingId;
      }

      id = R.id.btnOther;
      ImageView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnRetiredHurt;
      ImageView btnRetiredHurt = ViewBindings.findChildViewById(rootView, id);
      if (btnRetiredHurt == null) {
        break missingId;
      }

      id = R.id.btnRetiredOut;
      ImageView btnRetiredOut = ViewBindings.findChildViewById(rootView, id);
      if (btnRetiredOut == null) {
        break missingId;
      }

      id = R.id.btnRunOut;
      ImageView btnRunOut = ViewBindings.findChildViewById(rootView, id);
      if (btnRunOut == null) {
        break missingId;
      }

      id = R.id.btnStumped;
      ImageView btnStumped = ViewBindings.findChildViewById(rootView, id);
      if (btnStumped == null) {
        break missingId;
      }

      id = R.id.btnTimedOut;
      ImageView btnTimedOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTimedOut == null) {
        break missingId;
      }

      id = R.id.tvRetiredHurt;
      TextView tvRetiredHurt = ViewBindings.findChildViewById(rootView, id);
      if (tvRetiredHurt == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups succeeded. The arguments follow the
      // constructor's parameter order exactly.
      return new OutHowBinding((ScrollView) rootView, btnAbsent, btnBowled, btnCaught,
          btnCaughtAndBowled, btnCaughtBehind, btnHitTheBallTwice, btnHitWicket, btnLBW, btnMankad,
          btnObstrTheField, btnOther, btnRetiredHurt, btnRetiredOut, btnRunOut, btnStumped,
          btnTimedOut, tvRetiredHurt);
    }
    // For example, if btnAbsent is found but btnBowled is not, id holds R.id.btnBowled and the
    // message ends with its full resource name in package:id/btnBowled form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
