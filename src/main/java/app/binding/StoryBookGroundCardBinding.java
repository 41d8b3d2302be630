/*
 * Binds the card layout, holding its root RelativeLayout, sixteen child views and one nested
 * binding for the footer section in final fields. inflate creates the tree and passes its root to
 * bind. bind resolves each child by id in a fixed order, wraps the footer view in its own
 * ViewFooterBinding, and only then calls the constructor. The first view not found ends the
 * lookups with a NullPointerException naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class StoryBookGroundCardBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnBook;

    @NonNull
    public final CardView cardSlots;

    @NonNull
    public final AppCompatImageView imgBackground;

    @NonNull
    public final AppCompatImageView imgPhotoStoryMedia;

    @NonNull
    public final AppCompatImageView ivMedia;

    @NonNull
    public final LinearLayout layMain;

    @NonNull
    public final LinearLayout layRoot;

    @NonNull
    public final LinearLayout lnrPhotoStoryCaption;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rtlPhotoStory;

    @NonNull
    public final RelativeLayout rtlTextStory;

    @NonNull
    public final RecyclerView rvLegends;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvPhotoStoryCaption;

    @NonNull
    public final TextView tvTextStoryText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds a binding object rather than a view; the footer's root and its children are reached
     * through this nested binding.
     */
    @NonNull
    public final ViewFooterBinding viewFooter;

    /**
     * Stores references only; the footer binding must already be built, as bind does, before this
     * constructor runs.
     */
    public StoryBookGroundCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBook,
            @NonNull CardView cardSlots, @NonNull AppCompatImageView imgBackground,
            @NonNull AppCompatImageView imgPhotoStoryMedia, @NonNull AppCompatImageView ivMedia,
            @NonNull LinearLayout layMain, @NonNull LinearLayout layRoot,
            @NonNull LinearLayout lnrPhotoStoryCaption, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rtlPhotoStory, @NonNull RelativeLayout rtlTextStory,
            @NonNull RecyclerView rvLegends, @NonNull TextView tvCityName,
            @NonNull TextView tvPhotoStoryCaption, @NonNull TextView tvTextStoryText,
            @NonNull TextView tvTitle, @NonNull ViewFooterBinding viewFooter) {
        this.rootView = rootView;
        this.btnBook = btnBook;
        this.cardSlots = cardSlots;
        this.imgBackground = imgBackground;
        this.imgPhotoStoryMedia = imgPhotoStoryMedia;
        this.ivMedia = ivMedia;
        this.layMain = layMain;
        this.layRoot = layRoot;
        this.lnrPhotoStoryCaption = lnrPhotoStoryCaption;
        this.recyclerView = recyclerView;
        this.rtlPhotoStory = rtlPhotoStory;
        this.rtlTextStory = rtlTextStory;
        this.rvLegends = rvLegends;
        this.tvCityName = tvCityName;
        this.tvPhotoStoryCaption = tvPhotoStoryCaption;
        this.tvTextStoryText = tvTextStoryText;
        this.tvTitle = tvTitle;
        this.viewFooter = viewFooter;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with false makes the inflater return the layout root, not the parent. The manual
     * addView attaches only when asked, and bind then always receives the card's own root.
     */
    @NonNull
    public static StoryBookGroundCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_story_book_ground_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so after any break it holds the id that failed. For
     * example, a missing rvLegends leaves id equal to R.id.rvLegends, and the lookups after it
     * never run. The footer lookup comes last, so the nested binding is built only after all
     * sixteen plain views are found.
     */
    @NonNull
    public static StoryBookGroundCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnBook;
            Button btnBook = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnBook == null) {
                break missingId;
            }

            id = R.id.cardSlots;
            CardView cardSlots = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardSlots == null) {
                break missingId;
            }

            id = R.id.imgBackground;
            AppCompatImageView imgBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.imgPhotoStoryMedia;
            AppCompatImageView imgPhotoStoryMedia = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgPhotoStoryMedia == null) {
                break missingId;
            }

            id = R.id.ivMedia;
            AppCompatImageView ivMedia = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivMedia == null) {
                break missingId;
            }

            id = R.id.layMain;
            LinearLayout layMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layMain == null) {
                break missingId;
            }

            // layRoot is a child found by id and is a separate view from rootView, which is what
            // getRoot returns.
            id = R.id.layRoot;
            LinearLayout layRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layRoot == null) {
                break missingId;
            }

            id = R.id.lnrPhotoStoryCaption;
            LinearLayout lnrPhotoStoryCaption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lnrPhotoStoryCaption == null) {
                break missingId;
            }

            // Unlike the other lookups here, this id is read from another package's R class rather
            // than the app's own.
            id = com.luck.picture.lib.R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rtlPhotoStory;
            RelativeLayout rtlPhotoStory = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rtlPhotoStory == null) {
                break missingId;
            }

            id = R.id.rtlTextStory;
            RelativeLayout rtlTextStory = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rtlTextStory == null) {
                break missingId;
            }

            id = R.id.rvLegends;
            RecyclerView rvLegends = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvLegends == null) {
                break missingId;
            }

            id = R.id.tvCityName;
            TextView tvCityName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tvPhotoStoryCaption;
            TextView tvPhotoStoryCaption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoStoryCaption == null) {
                break missingId;
            }

            id = R.id.tvTextStoryText;
            TextView tvTextStoryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTextStoryText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewFooter;
            // The footer is fetched as a plain View because only its binding is stored. This null
            // check reports the footer's own id before the nested bind runs.
            View viewFooter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewFooter == null) {
                break missingId;
            }
            // Nothing here catches exceptions from the nested bind, so any it throws leaves this
            // method unchanged and never produces the message below.
            ViewFooterBinding binding_viewFooter = ViewFooterBinding.bind(viewFooter);

            // The cast expects a RelativeLayout root and throws ClassCastException otherwise, only
            // after every lookup and the nested bind have succeeded.
            return new StoryBookGroundCardBinding((RelativeLayout) rootView, btnBook, cardSlots,
                    imgBackground, imgPhotoStoryMedia, ivMedia, layMain, layRoot,
                    lnrPhotoStoryCaption, recyclerView, rtlPhotoStory, rtlTextStory, rvLegends,
                    tvCityName, tvPhotoStoryCaption, tvTextStoryText, tvTitle, binding_viewFooter);
        }
        // Reached only by break, so id is always the first one whose lookup returned null;
        // getResourceName makes it readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
