/*
 * Binds the activity_become_certified_umpire layout to seven typed child views under a
 * LinearLayout root: two buttons and two text views of the app's own view classes, a Lottie
 * animation, an image and a RecyclerView. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. bind searches the ids in field order and returns the holder
 * only when all seven are found. Otherwise it throws, naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** View binding for the activity_become_certified_umpire layout. */
public final class BecomeCertifiedUmpireBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, the one method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button and TextView here are the project's classes from com.norvirex.android.view, not the
   * android.widget ones, so the views in the layout must be of those classes or subclasses for the
   * assignments in bind to succeed.
   */
  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView ivUmpire;

  @NonNull
  public final RecyclerView recyclerView;

  private BecomeCertifiedUmpireBinding(@NonNull LinearLayout rootView, @NonNull Button btnSecondary, @NonNull Button btnPrimary,
      @NonNull TextView tvHeading, @NonNull TextView tvNote, @NonNull LottieAnimationView lottieView,
      @NonNull ImageView ivUmpire, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSecondary = btnSecondary;
    this.btnPrimary = btnPrimary;
    this.tvHeading = tvHeading;
    this.tvNote = tvNote;
    this.lottieView = lottieView;
    this.ivUmpire = ivUmpire;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BecomeCertifiedUmpireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BecomeCertifiedUmpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the layout's own root
    // instead of the parent, and bind always sees that root.
    View root = inflater.inflate(R.layout.activity_become_certified_umpire, parent, false);
    // parent.addView is called directly, so attachToParent true with a null parent fails with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BecomeCertifiedUmpireBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below. Finishing every
    // lookup ends in return, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btnSecondary;
      // findChildViewById returns null when no view under the root carries the id. Its generic
      // result is cast to the local variable's type on assignment, so a view of another class
      // throws ClassCastException.
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.ivUmpire;
      ImageView ivUmpire = ViewBindings.findChildViewById(rootView, id);
      if (ivUmpire == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the cast throws ClassCastException when the
      // layout's top element is not a LinearLayout.
      return new BecomeCertifiedUmpireBinding((LinearLayout) rootView, btnSecondary, btnPrimary, tvHeading, tvNote,
          lottieView, ivUmpire, recyclerView);
    }
    // Example: if tvNote is absent, id still holds R.id.tvNote, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
