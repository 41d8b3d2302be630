/*
 * Binds the FAQ screen layout to typed view references. inflate builds the view tree from the
 * layout resource, then bind finds each required child by id and passes them all to the
 * constructor. A binding is built only when all seven lookups succeed; the first absent view ends
 * the search, and the exception names its id. The fields are final, so a binding holds one fixed
 * set of views for the life of that tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class InsightsFaqsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowFaqMatch;

  @NonNull
  public final ImageView arrowFaqPro;

  @NonNull
  public final RelativeLayout layFaqMatch;

  @NonNull
  public final RelativeLayout layFaqPro;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final RecyclerView recycleFaqMatch;

  @NonNull
  public final RecyclerView recycleFaqPro;

  /**
   * Stores the views as given without checking them, so a caller who bypasses bind must supply
   * views from the same inflated tree.
   */
  public InsightsFaqsBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowFaqMatch,
      @NonNull ImageView arrowFaqPro, @NonNull RelativeLayout layFaqMatch,
      @NonNull RelativeLayout layFaqPro, @NonNull LinearLayout lnrPayment,
      @NonNull RecyclerView recycleFaqMatch, @NonNull RecyclerView recycleFaqPro) {
    this.rootView = rootView;
    this.arrowFaqMatch = arrowFaqMatch;
    this.arrowFaqPro = arrowFaqPro;
    this.layFaqMatch = layFaqMatch;
    this.layFaqPro = layFaqPro;
    this.lnrPayment = lnrPayment;
    this.recycleFaqMatch = recycleFaqMatch;
    this.recycleFaqPro = recycleFaqPro;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout attributes are not
    // turned into layout params and the caller must add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightsFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // the next step decides on attaching; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_insights_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsFaqsBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block on the first
    // null leaves id on the view that failed. For example, if layFaqPro is absent, both arrows and
    // layFaqMatch are found, id is R.id.layFaqPro, and the later ids are never searched.
    missingId: {
      id = R.id.ivArrowFaqMatch;
      ImageView arrowFaqMatch = ViewBindings.findChildViewById(rootView, id);
      if (arrowFaqMatch == null) {
        break missingId;
      }

      id = R.id.ivArrowFaqPro;
      ImageView arrowFaqPro = ViewBindings.findChildViewById(rootView, id);
      if (arrowFaqPro == null) {
        break missingId;
      }

      id = R.id.layFaqMatch;
      RelativeLayout layFaqMatch = ViewBindings.findChildViewById(rootView, id);
      if (layFaqMatch == null) {
        break missingId;
      }

      id = R.id.layFaqPro;
      RelativeLayout layFaqPro = ViewBindings.findChildViewById(rootView, id);
      if (layFaqPro == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      id = R.id.recycleFaqMatch;
      RecyclerView recycleFaqMatch = ViewBindings.findChildViewById(rootView, id);
      if (recycleFaqMatch == null) {
        break missingId;
      }

      id = R.id.recycleFaqPro;
      RecyclerView recycleFaqPro = ViewBindings.findChildViewById(rootView, id);
      if (recycleFaqPro == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of any other type throws
      // ClassCastException here even when every child exists.
      return new InsightsFaqsBinding((LinearLayout) rootView, arrowFaqMatch, arrowFaqPro,
          layFaqMatch, layFaqPro, lnrPayment, recycleFaqMatch, recycleFaqPro);
    }
    // getResourceName gives the full name in package:type/entry form, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
