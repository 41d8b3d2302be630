/*
 * Collects the views of a story screen layout rooted in a RelativeLayout, including an animation
 * view and a footer bound through a separate binding class. inflate builds the tree and passes its
 * root to bind. bind looks up fourteen children by id in a fixed order and breaks out at the first
 * one absent. On success every reference goes to the constructor; on failure an exception names
 * the missing id. Fields are final and set only in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.FadeInTextView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding for {@code R.layout.fragment_stories_one}; the footer
 * ({@code viewFooter}) is bound through {@link StoryShareBinding}.
 */
public final class StoriesOneBinding {
    /**
     * Root of the layout; bind casts the view it receives to RelativeLayout, so any other root
     * type fails with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imgDividerImage;

    @NonNull
    public final AppCompatImageView imgFooterImage;

    @NonNull
    public final AppCompatImageView imgLeftArrowImage;

    @NonNull
    public final AppCompatImageView imgRightArrowImage;

    @NonNull
    public final CircleImageView userIconImage;

    @NonNull
    public final AppCompatImageView bgImage;

    @NonNull
    public final LinearLayout inningYearLayout;

    @NonNull
    public final LinearLayout inningsOfLayout;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final TextView centerNoteText;

    @NonNull
    public final TextView inningYearText;

    /**
     * Typed as FadeInTextView, unlike the other text fields, so the view found at tvInningsOf must
     * be of that type or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final FadeInTextView inningsOfText;

    @NonNull
    public final TextView nameText;

    /**
     * Nested binding built from the view at viewFooter; callers reach the footer's children
     * through it, not through fields of this class.
     */
    @NonNull
    public final StoryShareBinding footerBinding;

    /**
     * Stores the references without checks; five AppCompatImageViews share a type, so argument
     * order must follow bind exactly or images would be wired to the wrong fields.
     */
    public StoriesOneBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imgDividerImage,
            @NonNull AppCompatImageView imgFooterImage,
            @NonNull AppCompatImageView imgLeftArrowImage,
            @NonNull AppCompatImageView imgRightArrowImage,
            @NonNull CircleImageView userIconImage,
            @NonNull AppCompatImageView bgImage,
            @NonNull LinearLayout inningYearLayout,
            @NonNull LinearLayout inningsOfLayout,
            @NonNull LottieAnimationView lottieAnimation,
            @NonNull TextView centerNoteText,
            @NonNull TextView inningYearText,
            @NonNull FadeInTextView inningsOfText,
            @NonNull TextView nameText,
            @NonNull StoryShareBinding footerBinding) {
        this.rootView = rootView;
        this.imgDividerImage = imgDividerImage;
        this.imgFooterImage = imgFooterImage;
        this.imgLeftArrowImage = imgLeftArrowImage;
        this.imgRightArrowImage = imgRightArrowImage;
        this.userIconImage = userIconImage;
        this.bgImage = bgImage;
        this.inningYearLayout = inningYearLayout;
        this.inningsOfLayout = inningsOfLayout;
        this.lottieAnimation = lottieAnimation;
        this.centerNoteText = centerNoteText;
        this.inningYearText = inningYearText;
        this.inningsOfText = inningsOfText;
        this.nameText = nameText;
        this.footerBinding = footerBinding;
    }

    @NonNull
    public RelativeLayout getRootView() { return rootView; }

    @NonNull
    public static StoriesOneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always deferred in the inflate call and done by hand; parent must be
        // non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_stories_one, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static StoriesOneBinding bind(@NonNull View rootView) {
        // Records the id of each lookup before it runs, so after a break it still points at the
        // view that was not found.
        int id;
        // Any missing view breaks out to the error below with its id.
        missingId: {
        // The first null in this sequence ends the block; for example, if the four image views are
        // found but imgUserIcon is not, id holds R.id.imgUserIcon at the throw and the remaining
        // lookups are skipped.
        id = R.id.imgDivider;
        AppCompatImageView imgDividerImage = ViewBindings.findChildViewById(rootView, id);
        if (imgDividerImage == null) { break missingId; }

        id = R.id.imgFooter;
        AppCompatImageView imgFooterImage = ViewBindings.findChildViewById(rootView, id);
        if (imgFooterImage == null) { break missingId; }

        id = R.id.imgLeftArrow;
        AppCompatImageView imgLeftArrowImage = ViewBindings.findChildViewById(rootView, id);
        if (imgLeftArrowImage == null) { break missingId; }

        id = R.id.imgRightArrow;
        AppCompatImageView imgRightArrowImage = ViewBindings.findChildViewById(rootView, id);
        if (imgRightArrowImage == null) { break missingId; }

        id = R.id.imgUserIcon;
        // The found view is assigned as a CircleImageView, so the view at imgUserIcon must be of
        // that type or the assignment throws a ClassCastException.
        CircleImageView userIconImage = ViewBindings.findChildViewById(rootView, id);
        if (userIconImage == null) { break missingId; }

        id = R.id.ivBg;
        AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
        if (bgImage == null) { break missingId; }

        id = R.id.lnrInningYear;
        LinearLayout inningYearLayout = ViewBindings.findChildViewById(rootView, id);
        if (inningYearLayout == null) { break missingId; }

        id = R.id.lnrInningsOf;
        LinearLayout inningsOfLayout = ViewBindings.findChildViewById(rootView, id);
        if (inningsOfLayout == null) { break missingId; }

        id = R.id.lottieView;
        LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
        if (lottieAnimation == null) { break missingId; }

        id = R.id.tvCenterNote;
        TextView centerNoteText = ViewBindings.findChildViewById(rootView, id);
        if (centerNoteText == null) { break missingId; }

        id = R.id.tvInningYear;
        TextView inningYearText = ViewBindings.findChildViewById(rootView, id);
        if (inningYearText == null) { break missingId; }

        id = R.id.tvInningsOf;
        FadeInTextView inningsOfText = ViewBindings.findChildViewById(rootView, id);
        if (inningsOfText == null) { break missingId; }

        id = R.id.tvName;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) { break missingId; }

        id = R.id.viewFooter;
        // Only the footer's root is checked for null here; the views inside it are left to
        // StoryShareBinding.bind, which runs last, after every other lookup has succeeded.
        View vFooter = ViewBindings.findChildViewById(rootView, id);
        if (vFooter == null) { break missingId; }
        StoryShareBinding footerBinding = StoryShareBinding.bind(vFooter);

        // Reached only when all fourteen lookups and the footer bind completed, so every
        // constructor argument is non-null.
        return new StoriesOneBinding(
                (RelativeLayout) rootView, imgDividerImage, imgFooterImage,
                imgLeftArrowImage, imgRightArrowImage, userIconImage, bgImage,
                inningYearLayout, inningsOfLayout, lottieAnimation,
                centerNoteText, inningYearText, inningsOfText, nameText,
                footerBinding);
        }
        // Translates the failing id into its resource name so the exception message names the
        // missing view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
