/*
 * Gives typed access to the views of one layout whose root is a PullDownLayout. That layout holds
 * a story pager and StoriesProgressView, views named previous and next, share buttons, finish and
 * main content groups, a Lottie view, a progress bar and an included retry layout. inflate builds
 * the tree and passes its root to bind. bind casts the root, looks up sixteen children by ID in a
 * fixed order and wraps the retry child in a RetryBinding. It either builds the binding or throws
 * a NullPointerException naming the first ID not found, and every field is set once and points
 * into that single tree.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_player_yearly_innings layout.
 */
public final class PlayerYearlyInningsBinding {
    @NonNull
    public final Button btnShare;
    @NonNull
    public final Button btnShareWhatsApp;
    @NonNull
    public final AppCompatImageView imgLogo;
    @NonNull
    public final AppCompatImageView ivBg;
    /**
     * A nested binding built from the layoutNoInternet child, not the child view itself.
     */
    @NonNull
    public final RetryBinding layoutNoInternet;
    @NonNull
    public final LinearLayout lnrShare;
    @NonNull
    public final LottieAnimationView lottieView;
    /**
     * Typed only as View, like previous below, so callers must cast it themselves for any subclass
     * methods.
     */
    @NonNull
    public final View next;
    @NonNull
    public final View previous;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rtlFinishContent;
    @NonNull
    public final RelativeLayout rtlMainContent;
    @NonNull
    public final StoriesProgressView storiesView;
    @NonNull
    public final TextView tvStartAgain;
    @NonNull
    public final TextView tvThankYouMessage;
    @NonNull
    public final CustomViewPager viewPagerStories;
    /**
     * Holds the same object as pullDownLayout, because bind sets both from rootView.
     */
    @NonNull
    public final PullDownLayout root;

    /**
     * Never looked up by ID, so it can never be the cause of the missing-view error.
     */
    @NonNull
    public final PullDownLayout pullDownLayout;

    /**
     * Argument order differs from field order: pullDownLayout comes fourth, after
     * btnShareWhatsApp. Positional callers must follow this signature, as bind's call does.
     */
    public PlayerYearlyInningsBinding(@NonNull PullDownLayout rootView, @NonNull Button btnShare,
                                      @NonNull Button btnShareWhatsApp, @NonNull PullDownLayout pullDownLayout,
                                      @NonNull AppCompatImageView imgLogo, @NonNull AppCompatImageView ivBg,
                                      @NonNull RetryBinding layoutNoInternet, @NonNull LinearLayout lnrShare,
                                      @NonNull LottieAnimationView lottieView, @NonNull View next,
                                      @NonNull View previous, @NonNull ProgressBar progressBar,
                                      @NonNull RelativeLayout rtlFinishContent,
                                      @NonNull RelativeLayout rtlMainContent,
                                      @NonNull StoriesProgressView storiesView,
                                      @NonNull TextView tvStartAgain, @NonNull TextView tvThankYouMessage,
                                      @NonNull CustomViewPager viewPagerStories) {
        this.root = rootView;
        this.btnShare = btnShare;
        this.btnShareWhatsApp = btnShareWhatsApp;
        this.pullDownLayout = pullDownLayout;
        this.imgLogo = imgLogo;
        this.ivBg = ivBg;
        this.layoutNoInternet = layoutNoInternet;
        this.lnrShare = lnrShare;
        this.lottieView = lottieView;
        this.next = next;
        this.previous = previous;
        this.progressBar = progressBar;
        this.rtlFinishContent = rtlFinishContent;
        this.rtlMainContent = rtlMainContent;
        this.storiesView = storiesView;
        this.tvStartAgain = tvStartAgain;
        this.tvThankYouMessage = tvThankYouMessage;
        this.viewPagerStories = viewPagerStories;
    }

    @NonNull
    public PullDownLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerYearlyInningsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerYearlyInningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout root, which bind needs.
        // Attaching, when asked for, is done afterwards by hand on a parent that must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_player_yearly_innings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerYearlyInningsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that succeeds leads to the return at the end of this block. Any null jumps
        // past it, with id still naming the view that was searched for last.
        missingId:
        {
            id = R.id.btnShare;
            Button btnShare = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnShareWhatsApp;
            Button btnShareWhatsApp = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnShareWhatsApp == null) {
                break missingId;
            }

            // Taken from rootView by cast, not by lookup, and id is left unchanged. This step can
            // fail only with ClassCastException, never with the missing-ID message.
            PullDownLayout pullDownLayout = (PullDownLayout) rootView;

            id = R.id.imgLogo;
            AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.ivBg;
            AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            // Runs only after the null check, so RetryBinding.bind always receives a view that was
            // found.
            RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

            id = R.id.lnrShare;
            LinearLayout lnrShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrShare == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // This ID constant is read from a library's R class instead of the app's. The lookup
            // still matches whichever descendant carries that integer ID.
            id = androidx.media2.widget.R.id.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            View previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            // Same pattern: the ID comes from another library's R class, and a descendant of
            // another class under that ID fails the cast here.
            id = com.razorpay.R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rtlFinishContent;
            RelativeLayout rtlFinishContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rtlFinishContent == null) {
                break missingId;
            }

            id = R.id.rtlMainContent;
            RelativeLayout rtlMainContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rtlMainContent == null) {
                break missingId;
            }

            id = R.id.storiesView;
            StoriesProgressView storiesView = (StoriesProgressView) ViewBindings.findChildViewById(rootView, id);
            if (storiesView == null) {
                break missingId;
            }

            id = R.id.tvStartAgain;
            TextView tvStartAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartAgain == null) {
                break missingId;
            }

            id = R.id.tvThankYouMessage;
            TextView tvThankYouMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvThankYouMessage == null) {
                break missingId;
            }

            id = R.id.viewPagerStories;
            CustomViewPager viewPagerStories = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerStories == null) {
                break missingId;
            }

            // rootView is cast again, giving the same object as pullDownLayout, so root and
            // pullDownLayout are identical.
            return new PlayerYearlyInningsBinding((PullDownLayout) rootView, btnShare, btnShareWhatsApp,
                    pullDownLayout, imgLogo, ivBg, binding_layoutNoInternet, lnrShare, lottieView, next, previous,
                    progressBar, rtlFinishContent, rtlMainContent, storiesView, tvStartAgain, tvThankYouMessage,
                    viewPagerStories);
        }
        // Only the first missing view is reported. For example, if storiesView is absent, the
        // checks before it passed, later ones never ran, and the message names the storiesView
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
