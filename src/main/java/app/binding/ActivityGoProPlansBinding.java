/*
 * Wraps the view tree of the activity_go_pro_plans layout, whose root is a NestedScrollView, in an
 * object with one final field per required child view. The inflate overloads create the tree and
 * pass its root to bind. bind finds each child by ID in a fixed order and calls the constructor
 * only when all of them exist; otherwise it throws, naming the first missing ID. No child here is
 * wrapped in a nested binding, so every field holds a view directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Represents a complete binding for layout R.layout.activity_go_pro_plans
 */
public final class ActivityGoProPlansBinding {
    /**
     * The root view of the binding.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The R.id.btnNext view with id 'btnNext'.
     */
    @NonNull
    public final Button nextButton;

    /**
     * The R.id.ivPlanIcon view with id 'ivPlanIcon'.
     */
    @NonNull
    public final AppCompatImageView planIconImage;

    /**
     * The R.id.lnrPlanHeader view with id 'lnrPlanHeader'.
     */
    @NonNull
    public final LinearLayout planHeaderLayout;

    /**
     * The R.id.lnrPlanTitle view with id 'lnrPlanTitle'.
     */
    @NonNull
    public final LinearLayout planTitleLayout;

    /**
     * The R.id.recyclerViewPlan view with id 'recyclerViewPlan'.
     */
    @NonNull
    public final RecyclerView planRecyclerView;

    /**
     * The R.id.recyclerViewPlanGrid view with id 'recyclerViewPlanGrid'.
     */
    @NonNull
    public final RecyclerView planGridRecyclerView;

    /**
     * The R.id.rtlPlans view with id 'rtlPlans'.
     */
    @NonNull
    public final LinearLayout plansLayout;

    /**
     * The com.luck.picture.lib.R.id.toolbar view with id 'toolbar'.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The R.id.tvEndBrackets view with id 'tvEndBrackets'.
     */
    @NonNull
    public final TextView endBracketsText;

    /**
     * The R.id.tvPlanPrice view with id 'tvPlanPrice'.
     */
    @NonNull
    public final TextView planPriceText;

    /**
     * The R.id.tvPlanTitle view with id 'tvPlanTitle'.
     */
    @NonNull
    public final TextView planTitleText;

    /**
     * The R.id.tvStartBrackets view with id 'tvStartBrackets'.
     */
    @NonNull
    public final TextView startBracketsText;

    /**
     * The R.id.tvTitle view with id 'tvTitle'.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Assigns each argument without checking it. The argument order must match the one bind uses:
     * five parameters are TextView and three are LinearLayout, so a swapped pair would still
     * compile.
     */
    public ActivityGoProPlansBinding(@NonNull NestedScrollView rootView, @NonNull Button nextButton,
                                     @NonNull AppCompatImageView planIconImage,
                                     @NonNull LinearLayout planHeaderLayout,
                                     @NonNull LinearLayout planTitleLayout,
                                     @NonNull RecyclerView planRecyclerView,
                                     @NonNull RecyclerView planGridRecyclerView,
                                     @NonNull LinearLayout plansLayout, @NonNull Toolbar toolbar,
                                     @NonNull TextView endBracketsText,
                                     @NonNull TextView planPriceText, @NonNull TextView planTitleText,
                                     @NonNull TextView startBracketsText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.planIconImage = planIconImage;
        this.planHeaderLayout = planHeaderLayout;
        this.planTitleLayout = planTitleLayout;
        this.planRecyclerView = planRecyclerView;
        this.planGridRecyclerView = planGridRecyclerView;
        this.plansLayout = plansLayout;
        this.toolbar = toolbar;
        this.endBracketsText = endBracketsText;
        this.planPriceText = planPriceText;
        this.planTitleText = planTitleText;
        this.startBracketsText = startBracketsText;
        this.titleText = titleText;
    }

    /**
     * Returns the NestedScrollView root passed to the constructor, the view that contains every
     * other field's view.
     */
    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root is created without parent layout
     * parameters.
     */
    @NonNull
    public static ActivityGoProPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so a given parent only shapes the root's layout parameters, and
     * then adds the root to the parent when attachToParent is true. The parent must be non-null in
     * that case, since addView is called on it directly.
     */
    @NonNull
    public static ActivityGoProPlansBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_go_pro_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every required child beneath rootView is present. rootView must
     * be a NestedScrollView, as it is cast to one for the constructor.
     */
    @NonNull
    public static ActivityGoProPlansBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup returned null.
        int id;
        // A null lookup breaks out of this block past the return. With the checks in fixed order,
        // if nextButton and planIconImage are found but lnrPlanHeader is not, id is left at
        // R.id.lnrPlanHeader and the remaining lookups never run.
        missingId: {
            // Assigning id before each lookup keeps it correct at the moment that lookup fails.
            id = R.id.btnNext;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.ivPlanIcon;
            AppCompatImageView planIconImage = ViewBindings.findChildViewById(rootView, id);
            if (planIconImage == null) {
                break missingId;
            }

            id = R.id.lnrPlanHeader;
            LinearLayout planHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (planHeaderLayout == null) {
                break missingId;
            }

            id = R.id.lnrPlanTitle;
            LinearLayout planTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (planTitleLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewPlan;
            RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (planRecyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewPlanGrid;
            RecyclerView planGridRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (planGridRecyclerView == null) {
                break missingId;
            }

            id = R.id.rtlPlans;
            LinearLayout plansLayout = ViewBindings.findChildViewById(rootView, id);
            if (plansLayout == null) {
                break missingId;
            }

            // This ID constant comes from the com.luck.picture.lib R class, not the app's R. The
            // lookup finds the toolbar only if that constant matches the ID the layout gives it.
            id = com.luck.picture.lib.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEndBrackets;
            TextView endBracketsText = ViewBindings.findChildViewById(rootView, id);
            if (endBracketsText == null) {
                break missingId;
            }

            id = R.id.tvPlanPrice;
            TextView planPriceText = ViewBindings.findChildViewById(rootView, id);
            if (planPriceText == null) {
                break missingId;
            }

            id = R.id.tvPlanTitle;
            TextView planTitleText = ViewBindings.findChildViewById(rootView, id);
            if (planTitleText == null) {
                break missingId;
            }

            id = R.id.tvStartBrackets;
            TextView startBracketsText = ViewBindings.findChildViewById(rootView, id);
            if (startBracketsText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The cast throws ClassCastException if bind
            // received a root of another class.
            return new ActivityGoProPlansBinding((NestedScrollView) rootView, nextButton,
                    planIconImage, planHeaderLayout, planTitleLayout, planRecyclerView,
                    planGridRecyclerView, plansLayout, toolbar, endBracketsText, planPriceText,
                    planTitleText, startBracketsText, titleText);
        }
        // Runs only after a break and converts the numeric ID to its resource name, in the
        // package:type/entry form, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with NullPointerException instead of returning a partly filled binding, so no
        // @NonNull field is null after bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
