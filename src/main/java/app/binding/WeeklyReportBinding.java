/*
 * Inflates activity_weekly_report and binds a RecyclerView, a header text view and a child view
 * that is wrapped by EmptyViewBinding. bind calls EmptyViewBinding.bind on the view found under
 * R.id.viewEmpty. That call's thirteen inner lookups and its NestedScrollView cast run as part of
 * binding this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class WeeklyReportBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeeklyReport;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final EmptyViewBinding viewEmpty;

  public WeeklyReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeeklyReport, @NonNull TextView tvHeaderTitle,
      @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.rvWeeklyReport = rvWeeklyReport;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout root for bind. The parent is added
    // to by hand only when attachToParent is true, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_weekly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name below.
    int id;
    missingId: {
      id = R.id.rvWeeklyReport;
      RecyclerView rvWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyReport == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // A failure inside EmptyViewBinding.bind comes out of that method. For example, with tvNote
      // absent inside the nested view, the NullPointerException names R.id.tvNote rather than
      // R.id.viewEmpty.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      return new WeeklyReportBinding((LinearLayout) rootView, rvWeeklyReport, tvHeaderTitle,
          binding_viewEmpty);
    }
    // Reached only for the three lookups made in this method, for example when rvWeeklyReport is
    // absent and id still equals R.id.rvWeeklyReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
