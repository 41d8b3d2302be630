/*
 * Builds a typed holder for the views of R.layout.activity_coin_flip: a LinearLayout root, two
 * buttons, two image views and two text views. The inflate methods build the view tree and pass it
 * to bind. bind finds all six children by ID and calls the constructor only after every lookup
 * succeeds, so an instance never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class CoinFlipBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Only stores the references and checks nothing. bind is the path that guarantees each argument
   * is a real child of rootView.
   */
  public CoinFlipBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivLine, @NonNull TextView tvTitle, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivCoin = ivCoin;
    this.ivLine = ivLine;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinFlipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's XML layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only to build layout params. Attaching
    // happens separately through addView, and only when requested.
    View root = inflater.inflate(R.layout.activity_coin_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinFlipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of the labeled block and skips the constructor. At that point
    // id still holds the ID that was just tried, so the code after the block names the right view.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivLine;
      AppCompatImageView ivLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. A different root type fails this cast with
      // ClassCastException rather than the named exception below.
      return new CoinFlipBinding((LinearLayout) rootView, btnNegative, btnPositive, ivCoin, ivLine,
          tvTitle, tvTryAgain);
    }
    // Reached only when a lookup returned null. For example, if ivCoin is absent, the lookups stop
    // after btnPositive, id equals R.id.ivCoin, and that ID's full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
