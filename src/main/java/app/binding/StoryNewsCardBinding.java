/*
 * Binds a news-card layout rooted at a LinearLayout: five child views found directly and one
 * nested footer binding. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind finds the children in field order and either returns the binding or throws a
 * NullPointerException naming the first missing ID. Only the three-argument inflate exists, so
 * callers always state a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class StoryNewsCardBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull public final ImageView ivBanner;
    @NonNull public final LinearLayout layMain;
    @NonNull public final TextView tvNewsDate;
    @NonNull public final TextView tvNewsDesc;
    @NonNull public final TextView tvNewsTitle;
    @NonNull public final ViewFooterBinding viewFooter;

    public StoryNewsCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner, @NonNull LinearLayout layMain, @NonNull TextView tvNewsDate, @NonNull TextView tvNewsDesc, @NonNull TextView tvNewsTitle, @NonNull ViewFooterBinding viewFooter) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.layMain = layMain;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsDesc = tvNewsDesc;
        this.tvNewsTitle = tvNewsTitle;
        this.viewFooter = viewFooter;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StoryNewsCardBinding bind(@NonNull View rootView) {
        // As in the other bindings, id is updated before each lookup so the final throw names the
        // view that was missing.
        int id = R.id.ivBanner;
        ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBanner != null) {
            id = R.id.layMain;
            LinearLayout layMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layMain != null) {
                id = R.id.tvNewsDate;
                TextView tvNewsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvNewsDate != null) {
                    id = R.id.tvNewsDesc;
                    TextView tvNewsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvNewsDesc != null) {
                        id = R.id.tvNewsTitle;
                        TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvNewsTitle != null) {
                            id = R.id.viewFooter;
                            // The footer is fetched as a plain View because it is the root of an
                            // included layout, then wrapped in ViewFooterBinding so its inner
                            // views are reached through that binding.
                            View viewFooter = ViewBindings.findChildViewById(rootView, id);
                            if (viewFooter != null) {
                                ViewFooterBinding bindFooter = ViewFooterBinding.bind(viewFooter);
                                // The cast requires the passed view to be the card's root
                                // LinearLayout; any other type throws ClassCastException here.
                                return new StoryNewsCardBinding((LinearLayout) rootView, ivBanner, layMain, tvNewsDate, tvNewsDesc, tvNewsTitle, bindFooter);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static StoryNewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the layout's own root is returned; parent is still
        // passed so the root gets layout parameters suited to it.
        View root = inflater.inflate(R.layout.fragment_story_news_card, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it; with
        // false, null is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
