/*
 * Holds typed references to the views of the activity_expense_details layout: four action buttons,
 * a bottom bar, a list, several text views and a search card. inflate builds the view tree from
 * the layout and hands its root to bind, which also serves callers that inflated the layout
 * themselves. bind resolves each required id in a fixed order and returns a binding only when all
 * are present; otherwise it throws, naming the first missing id. The root view is stored twice, as
 * rootView and as llContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ExpenseDetailsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final Button btnSendReminder;

  @NonNull
  public final Button btnSettleExpense;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Not a child lookup: bind assigns the root LinearLayout itself here, so llContent and rootView
   * refer to the same view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExpenseAddedByNote;

  @NonNull
  public final TextView tvExpensePaidByNote;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final CardView viewSearch;

  public ExpenseDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCollect,
      @NonNull Button btnSendMessage, @NonNull Button btnSendReminder,
      @NonNull Button btnSettleExpense, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvExpenseAddedByNote, @NonNull TextView tvExpensePaidByNote,
      @NonNull TextView tvNote, @NonNull TextView tvTotalExpense, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnSendMessage = btnSendMessage;
    this.btnSendReminder = btnSendReminder;
    this.btnSettleExpense = btnSettleExpense;
    this.layBottom = layBottom;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvExpenseAddedByNote = tvExpenseAddedByNote;
    this.tvExpensePaidByNote = tvExpensePaidByNote;
    this.tvNote = tvNote;
    this.tvTotalExpense = tvTotalExpense;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params have no
    // container to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the inflated root, which bind needs; with
    // true it would return parent instead. Passing parent still lets the root's layout params be
    // built for that container. When attachToParent is true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_expense_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and each sets id first, so breaking out of this block leaves id on the
    // view that was missing. For example, if all four buttons and layBottom are found but
    // recyclerView is absent, id equals the recyclerView id when control reaches the throw.
    missingId: {
      id = R.id.btnCollect;
      Button btnCollect = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      Button btnSendMessage = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSendReminder;
      Button btnSendReminder = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSendReminder == null) {
        break missingId;
      }

      id = R.id.btnSettleExpense;
      Button btnSettleExpense = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSettleExpense == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // The root itself is taken as llContent without a lookup, so it never causes a break; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      // This id is read from a different R class than the others; it has to equal the id the
      // layout gives its list, or the lookup returns null.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvExpenseAddedByNote;
      TextView tvExpenseAddedByNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAddedByNote == null) {
        break missingId;
      }

      id = R.id.tvExpensePaidByNote;
      TextView tvExpensePaidByNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExpensePaidByNote == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTotalExpense;
      TextView tvTotalExpense = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new ExpenseDetailsBinding((LinearLayout) rootView, btnCollect, btnSendMessage,
          btnSendReminder, btnSettleExpense, layBottom, llContent, recyclerView,
          tvExpenseAddedByNote, tvExpensePaidByNote, tvNote, tvTotalExpense, viewSearch);
    }
    // Reached only through a break; the message ends with the resource name of the missing id,
    // such as package:id/viewSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
