/*
 * Gives typed access to the views of the fragment_daily_top_performers layout. inflate creates the
 * layout and passes its root to bind, which looks up twenty-one children by id in a fixed order,
 * wraps two of them in their own binding classes, and hands everything to the constructor. The
 * first id that cannot be found ends the lookups and is named in a NullPointerException. rootView
 * and container end up as the same object, because container is the root itself rather than a
 * looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DailyTopPerformersBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so changes
   * made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layMonth;

  @NonNull
  public final LinearLayout layOvers;

  @NonNull
  public final LinearLayout laySpinner;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout layWeek;

  /**
   * Binding for an included sub-layout rather than a single view; bind builds it with
   * RetryBinding.bind from the view found under R.id.layoutNoInternet, and that view's own
   * children are reached through it.
   */
  @NonNull
  public final RetryBinding noInternet;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerOverSlot;

  @NonNull
  public final Spinner spinnerWeek;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final EditText tvDate;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvPostLocation;

  /**
   * Likewise a nested binding, built by ActionCardBinding.bind from the view found under
   * R.id.viewEmpty; the raw view itself is not kept as a field.
   */
  @NonNull
  public final ActionCardBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  /**
   * Assigns each argument to its field without checks; several parameters share a type, so callers
   * must keep the declared order or views land in the wrong fields.
   */
  public DailyTopPerformersBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull RelativeLayout container, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layMonth, @NonNull LinearLayout layOvers,
      @NonNull LinearLayout laySpinner, @NonNull LinearLayout layTime,
      @NonNull LinearLayout layWeek, @NonNull RetryBinding noInternet,
      @NonNull LinearLayout lnrBtm, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDashboard, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerOverSlot, @NonNull Spinner spinnerWeek,
      @NonNull TextView tvChangeLocation, @NonNull EditText tvDate, @NonNull TextView tvFilterTime,
      @NonNull TextView tvPostLocation, @NonNull ActionCardBinding viewEmpty,
      @NonNull LinearLayout viewLocation) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.container = container;
    this.layHeader = layHeader;
    this.layMonth = layMonth;
    this.layOvers = layOvers;
    this.laySpinner = laySpinner;
    this.layTime = layTime;
    this.layWeek = layWeek;
    this.noInternet = noInternet;
    this.lnrBtm = lnrBtm;
    this.progressBar = progressBar;
    this.rvDashboard = rvDashboard;
    this.shimmerView = shimmerView;
    this.spinnerMonth = spinnerMonth;
    this.spinnerOverSlot = spinnerOverSlot;
    this.spinnerWeek = spinnerWeek;
    this.tvChangeLocation = tvChangeLocation;
    this.tvDate = tvDate;
    this.tvFilterTime = tvFilterTime;
    this.tvPostLocation = tvPostLocation;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyTopPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_top_performers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTopPerformersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_Login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_Login);
      if (btnLogin == null) {
        break missingId;
      }

      // No lookup or null check is needed here: the container is the root itself, and a root that
      // is not a RelativeLayout fails with a ClassCastException at this cast.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, R.id.layHeader);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layMonth;
      LinearLayout layMonth = ViewBindings.findChildViewById(rootView, R.id.layMonth);
      if (layMonth == null) {
        break missingId;
      }

      id = R.id.layOvers;
      LinearLayout layOvers = ViewBindings.findChildViewById(rootView, R.id.layOvers);
      if (layOvers == null) {
        break missingId;
      }

      id = R.id.laySpinner;
      LinearLayout laySpinner = ViewBindings.findChildViewById(rootView, R.id.laySpinner);
      if (laySpinner == null) {
        break missingId;
      }

      id = R.id.layTime;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, R.id.layTime);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.layWeek;
      LinearLayout layWeek = ViewBindings.findChildViewById(rootView, R.id.layWeek);
      if (layWeek == null) {
        break missingId;
      }

      // The id used is layoutNoInternet, not one matching the field name noInternet, so a missing
      // include is reported under layoutNoInternet.
      id = R.id.layoutNoInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, R.id.layoutNoInternet);
      if (noInternet == null) {
        break missingId;
      }
      // Only the wrapping binding is passed on; any exception thrown inside RetryBinding.bind
      // leaves this method at this point, before the later lookups run.
      RetryBinding binding_noInternet = RetryBinding.bind(noInternet);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, R.id.lnr_btm);
      if (lnrBtm == null) {
        break missingId;
      }

      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.razorpay.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, R.id.rvDashboard);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, R.id.shimmerView);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, R.id.spinnerMonth);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerOverSlot;
      Spinner spinnerOverSlot = ViewBindings.findChildViewById(rootView, R.id.spinnerOverSlot);
      if (spinnerOverSlot == null) {
        break missingId;
      }

      id = R.id.spinnerWeek;
      Spinner spinnerWeek = ViewBindings.findChildViewById(rootView, R.id.spinnerWeek);
      if (spinnerWeek == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, R.id.tvChangeLocation);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // Found as an EditText, so the view under this id must be that class or a subclass of it for
      // the assignment to succeed.
      EditText tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFilterTime;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, R.id.tvFilterTime);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, R.id.tvPostLocation);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, R.id.viewEmpty);
      if (viewEmpty == null) {
        break missingId;
      }
      // As with noInternet, the found view is wrapped by ActionCardBinding.bind, and an exception
      // from that call stops bind here before viewLocation is looked up.
      ActionCardBinding binding_viewEmpty = ActionCardBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, R.id.viewLocation);
      if (viewLocation == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already cast into container, so this
      // cast cannot fail once that one passed.
      return new DailyTopPerformersBinding((RelativeLayout) rootView, btnLogin, container, layHeader,
          layMonth, layOvers, laySpinner, layTime, layWeek, binding_noInternet, lnrBtm, progressBar,
          rvDashboard, shimmerView, spinnerMonth, spinnerOverSlot, spinnerWeek, tvChangeLocation,
          tvDate, tvFilterTime, tvPostLocation, binding_viewEmpty, viewLocation);
    }
    // Reached only by a break, so id names the first missing view; getResourceName turns it into a
    // package:type/entry string, for example ending in lnr_btm when that view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are skipped, so only one missing view is reported per call even if several are
    // gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
