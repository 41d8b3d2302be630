/*
 * Binds the views of the activity_become_certified_umpire_kt layout, whose root is a LinearLayout,
 * to typed final fields. The inflate overloads inflate that layout and always finish in bind. bind
 * checks seven required children in a fixed order and builds the object only if all of them are
 * found. A missing child stops the lookup with a NullPointerException naming its resource id, so
 * any children after it are never checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PlayingRoleTable {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnPrimary;

    @NonNull
    public final Button btnSecondary;

    @NonNull
    public final AppCompatImageView ivUmpire;

    /**
     * Looked up under R.id.lottie, so the field name and the layout id differ, and bind is where
     * that mapping lives.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvNote;

    /**
     * Assigns each view as passed. Non-null values are guaranteed only when the object comes from
     * bind.
     */
    public PlayingRoleTable(@NonNull LinearLayout rootView, @NonNull Button btnPrimary,
        @NonNull Button btnSecondary, @NonNull AppCompatImageView ivUmpire,
        @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerView,
        @NonNull TextView tvHeading, @NonNull TextView tvNote) {
      this.rootView = rootView;
      this.btnPrimary = btnPrimary;
      this.btnSecondary = btnSecondary;
      this.ivUmpire = ivUmpire;
      this.lottieView = lottieView;
      this.recyclerView = recyclerView;
      this.tvHeading = tvHeading;
      this.tvNote = tvNote;
    }

    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static PlayingRoleTable inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent and no attachment, so the caller receives a detached root to place itself.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayingRoleTable inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Never attaches during inflation. The parent, if any, only supplies layout parameters for
      // the root.
      View root = inflater.inflate(R.layout.activity_become_certified_umpire_kt, parent, false);
      if (attachToParent) {
        // Requires a non-null parent whenever attachToParent is true.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static PlayingRoleTable bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // Leaving this block through break bypasses the return and reaches the error path, with id
      // naming the child that was not found.
      missingId: {
        id = R.id.btnPrimary;
        Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
        if (btnPrimary == null) {
          break missingId;
        }

        id = R.id.btnSecondary;
        Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
        if (btnSecondary == null) {
          break missingId;
        }

        id = R.id.ivUmpire;
        AppCompatImageView ivUmpire = ViewBindings.findChildViewById(rootView, id);
        if (ivUmpire == null) {
          break missingId;
        }

        // The id name differs from the field name lottieView, so renaming either one means
        // updating this line.
        id = R.id.lottie;
        LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
        if (lottieView == null) {
          break missingId;
        }

        // The id constant comes from another package's R class, and the lookup succeeds only if
        // its integer value matches the RecyclerView's id in this layout.
        id = com.luck.picture.lib.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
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

        return new PlayingRoleTable((LinearLayout) rootView, btnPrimary, btnSecondary, ivUmpire,
            lottieView, recyclerView, tvHeading, tvNote);
      }
      // Converts the id to its full resource name for the message. For example, a missing
      // tvHeading is reported even if tvNote is missing too, since tvHeading is checked first.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
