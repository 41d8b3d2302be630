/*
 * Gathers the views of an already inflated share-preview layout, whose root is a ScrollView, into
 * one immutable holder. Construction goes through bind, with a root view the caller has inflated,
 * or through the constructor directly. bind looks up seventeen required children by id in a fixed
 * order and stops at the first absent one. Otherwise it hands them, together with the cast root,
 * to the constructor, and getRoot later returns that same ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Class to get view using ViewBinding
 */
public final class SharePreviewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to ScrollView only after every child
     * lookup succeeds, so a wrong root type shows up as ClassCastException rather than as the
     * missing-view error.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Every field below is the descendant that bind located under the id spelled like the field
     * name. Button and TextView come from the imported custom view package.
     */
    @NonNull
    public final Button btnPrimaryAction;

    @NonNull
    public final Button btnSecondaryAction;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final CardView cardShare;

    @NonNull
    public final FrameLayout frmTshirtBack;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivSharePreviewBackImage;

    @NonNull
    public final AppCompatImageView ivSharePreviewFrontImage;

    @NonNull
    public final LinearLayout layActionButtons;

    @NonNull
    public final LinearLayout lnrShareTShirtPreview;

    @NonNull
    public final LinearLayout lnrSuccessMessage;

    /**
     * This is the Lottie library's animation view. bind only finds it and does not start or
     * configure any animation.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvShareMessage;

    @NonNull
    public final TextView tvShareNameInsideImage;

    @NonNull
    public final TextView tvShareNumberInsideImage;

    @NonNull
    public final TextView tvTitle;

    public SharePreviewBinding(@NonNull ScrollView rootView, @NonNull Button btnPrimaryAction,
                               @NonNull Button btnSecondaryAction, @NonNull Button btnShare,
                               @NonNull CardView cardShare, @NonNull FrameLayout frmTshirtBack,
                               @NonNull AppCompatImageView ivImage,
                               @NonNull AppCompatImageView ivSharePreviewBackImage,
                               @NonNull AppCompatImageView ivSharePreviewFrontImage,
                               @NonNull LinearLayout layActionButtons,
                               @NonNull LinearLayout lnrShareTShirtPreview,
                               @NonNull LinearLayout lnrSuccessMessage,
                               @NonNull LottieAnimationView lottieView, @NonNull TextView tvMessage,
                               @NonNull TextView tvShareMessage,
                               @NonNull TextView tvShareNameInsideImage,
                               @NonNull TextView tvShareNumberInsideImage,
                               @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnPrimaryAction = btnPrimaryAction;
        this.btnSecondaryAction = btnSecondaryAction;
        this.btnShare = btnShare;
        this.cardShare = cardShare;
        this.frmTshirtBack = frmTshirtBack;
        this.ivImage = ivImage;
        this.ivSharePreviewBackImage = ivSharePreviewBackImage;
        this.ivSharePreviewFrontImage = ivSharePreviewFrontImage;
        this.layActionButtons = layActionButtons;
        this.lnrShareTShirtPreview = lnrShareTShirtPreview;
        this.lnrSuccessMessage = lnrSuccessMessage;
        this.lottieView = lottieView;
        this.tvMessage = tvMessage;
        this.tvShareMessage = tvShareMessage;
        this.tvShareNameInsideImage = tvShareNameInsideImage;
        this.tvShareNumberInsideImage = tvShareNumberInsideImage;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same ScrollView object that was passed into bind.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePreviewBinding bind(@NonNull View rootView) {
        // Tracks which id is being looked up. After a break out of the labeled block it still
        // holds the id that failed, and the message at the end relies on that.
        int id;
        missingId:
        {
            // The order matters for diagnostics, because the first absent id in this sequence is
            // the one reported. For example, with cardShare and tvTitle both missing, the
            // exception names cardShare: it is checked fourth and the block exits there.
            id = R.id.btnPrimaryAction;
            Button btnPrimaryAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPrimaryAction == null) {
                break missingId;
            }

            id = R.id.btnSecondaryAction;
            Button btnSecondaryAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSecondaryAction == null) {
                break missingId;
            }

            id = R.id.btnShare;
            Button btnShare = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.cardShare;
            CardView cardShare = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardShare == null) {
                break missingId;
            }

            id = R.id.frmTshirtBack;
            FrameLayout frmTshirtBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmTshirtBack == null) {
                break missingId;
            }

            id = R.id.ivImage;
            // findChildViewById searches the views below rootView, not rootView itself. If a view
            // with this id has another class, the cast throws ClassCastException before the null
            // check is reached.
            AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivSharePreviewBackImage;
            // The back and front preview images are looked up under separate ids, and both must be
            // present for bind to succeed.
            AppCompatImageView ivSharePreviewBackImage =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSharePreviewBackImage == null) {
                break missingId;
            }

            id = R.id.ivSharePreviewFrontImage;
            AppCompatImageView ivSharePreviewFrontImage =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSharePreviewFrontImage == null) {
                break missingId;
            }

            id = R.id.layActionButtons;
            LinearLayout layActionButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layActionButtons == null) {
                break missingId;
            }

            id = R.id.lnrShareTShirtPreview;
            LinearLayout lnrShareTShirtPreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrShareTShirtPreview == null) {
                break missingId;
            }

            id = R.id.lnrSuccessMessage;
            LinearLayout lnrSuccessMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrSuccessMessage == null) {
                break missingId;
            }

            id = R.id.lottieView;
            // The cast requires the layout to declare this id on a LottieAnimationView or a
            // subclass of it.
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvShareMessage;
            TextView tvShareMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareMessage == null) {
                break missingId;
            }

            id = R.id.tvShareNameInsideImage;
            TextView tvShareNameInsideImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareNameInsideImage == null) {
                break missingId;
            }

            id = R.id.tvShareNumberInsideImage;
            TextView tvShareNumberInsideImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareNumberInsideImage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view. The cast of the root to
            // ScrollView is the last step that can fail.
            return new SharePreviewBinding((ScrollView) rootView, btnPrimaryAction, btnSecondaryAction,
                    btnShare, cardShare, frmTshirtBack, ivImage, ivSharePreviewBackImage,
                    ivSharePreviewFrontImage, layActionButtons, lnrShareTShirtPreview,
                    lnrSuccessMessage, lottieView, tvMessage, tvShareMessage, tvShareNameInsideImage,
                    tvShareNumberInsideImage, tvTitle);
        }
        // getResourceName gives the package-qualified name, so the message shows the layout's id
        // name rather than a bare integer. On this path the method always ends by throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
