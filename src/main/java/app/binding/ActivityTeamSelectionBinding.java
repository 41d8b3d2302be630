/*
 * Holds typed references to the views of the activity_team_selection layout, so callers avoid
 * repeated id lookups. A caller gets an instance from inflate, which builds the layout and then
 * delegates to bind, or calls bind directly on a view that is already inflated. bind resolves each
 * child by id in field order, wraps two included sub-layouts in their own binding classes, and
 * passes everything to the constructor. All fields are final, so an instance is a fixed snapshot
 * of one view tree. A missing child stops construction with an exception, so no partly filled
 * binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTeamSelectionBinding {
    /**
     * Top of the inflated tree. bind casts the view it receives to CoordinatorLayout, so a layout
     * root of any other type fails with ClassCastException before an instance exists.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnCreateTeam;

    @NonNull
    public final Button btnNotNow;

    @NonNull
    public final Button btnTurnOnNotification;

    @NonNull
    public final CardView cardNotificationNudge;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout layProgress;

    /**
     * Binding for an included layout rather than a raw view: bind finds the include's root by id
     * and passes it to RetryBinding.bind.
     */
    @NonNull
    public final RetryBinding layoutNoInternet;

    @NonNull
    public final RelativeLayout mainLayoutForTab;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarContact;

    @NonNull
    public final RelativeLayout rtlProgress;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvContactStatusDetail;

    @NonNull
    public final TextView tvContactStatusTitle;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvToolBarTitle;

    /**
     * Nested binding over an included layout, built the same way from the view whose id is
     * viewEmpty.
     */
    @NonNull
    public final ShareAppBinding viewEmpty;

    /**
     * Stores each argument as given, with no null checks. Only bind guarantees that every argument
     * was actually found.
     */
    public ActivityTeamSelectionBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnCreateTeam,
            @NonNull Button btnNotNow, @NonNull Button btnTurnOnNotification,
            @NonNull CardView cardNotificationNudge,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull LinearLayout layProgress, @NonNull RetryBinding layoutNoInternet,
            @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pager,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarContact,
            @NonNull RelativeLayout rtlProgress, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvContactStatusDetail,
            @NonNull TextView tvContactStatusTitle, @NonNull TextView tvPercentage,
            @NonNull TextView tvToolBarTitle, @NonNull ShareAppBinding viewEmpty) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.btnCreateTeam = btnCreateTeam;
        this.btnNotNow = btnNotNow;
        this.btnTurnOnNotification = btnTurnOnNotification;
        this.cardNotificationNudge = cardNotificationNudge;
        this.collapsingToolbar = collapsingToolbar;
        this.layProgress = layProgress;
        this.layoutNoInternet = layoutNoInternet;
        this.mainLayoutForTab = mainLayoutForTab;
        this.pager = pager;
        this.progressBar = progressBar;
        this.progressBarContact = progressBarContact;
        this.rtlProgress = rtlProgress;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvContactStatusDetail = tvContactStatusDetail;
        this.tvContactStatusTitle = tvContactStatusTitle;
        this.tvPercentage = tvPercentage;
        this.tvToolBarTitle = tvToolBarTitle;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Variant with no parent: the layout gets no parent layout params and is never attached.
     */
    @NonNull
    public static ActivityTeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, inflate returns the layout's own root rather than
        // parent, which is the view bind needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_team_selection, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamSelectionBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor call while
        // id still holds the failing id. For example, if btnNotNow is absent, id equals
        // R.id.btnNotNow at the break, even if pager is also absent.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries this id.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnCreateTeam;
            Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTeam == null) {
                break missingId;
            }

            id = R.id.btnNotNow;
            Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            id = R.id.btnTurnOnNotification;
            Button btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOnNotification == null) {
                break missingId;
            }

            id = R.id.cardNotificationNudge;
            CardView cardNotificationNudge = ViewBindings.findChildViewById(rootView, id);
            if (cardNotificationNudge == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.layProgress;
            LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
            if (layProgress == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            // Looked up as a plain View because this is the root of an included layout, whose own
            // binding is built next.
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            // Only the wrapped binding, not the raw view, is handed to the constructor.
            RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

            id = R.id.mainLayoutForTab;
            RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
            if (mainLayoutForTab == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // This id constant comes from a library's R class, not the app's. The lookup succeeds
            // only if that constant equals the id the layout gives the progress bar.
            id = com.razorpay.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarContact;
            ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContact == null) {
                break missingId;
            }

            id = R.id.rtlProgress;
            RelativeLayout rtlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rtlProgress == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Also taken from a library's R class. It must match the toolbar's id in this layout,
            // or bind throws here.
            id = com.luck.picture.lib.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvContactStatusDetail;
            TextView tvContactStatusDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvContactStatusDetail == null) {
                break missingId;
            }

            id = R.id.tvContactStatusTitle;
            TextView tvContactStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactStatusTitle == null) {
                break missingId;
            }

            id = R.id.tvPercentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tvToolBarTitle;
            TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolBarTitle == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Second nested binding, over the included layout found just above.
            ShareAppBinding binding_viewEmpty = ShareAppBinding.bind(viewEmpty);

            // Reached only when every lookup returned non-null, so no field of the new instance is
            // null.
            return new ActivityTeamSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnCreateTeam, btnNotNow, btnTurnOnNotification, cardNotificationNudge,
                    collapsingToolbar, layProgress, binding_layoutNoInternet, mainLayoutForTab,
                    pager, progressBar, progressBarContact, rtlProgress, tabLayout, toolbar,
                    tvContactStatusDetail, tvContactStatusTitle, tvPercentage, tvToolBarTitle,
                    binding_viewEmpty);
        }
        // Reached only through a break, so id names the first view in field order that was absent.
        // getResourceName expands it to a package:id/name string, for example ending in id/pager
        // when only the ViewPager is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a binding with a null field. The failure
        // surfaces at bind time, not later at the point of use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
