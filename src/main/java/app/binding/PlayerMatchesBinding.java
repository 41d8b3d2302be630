/*
 * Collects the views of a player-matches layout rooted at a LinearLayout into final fields:
 * twenty-eight views found directly and one nested binding for an included empty-state view.
 * Control flows from inflate, which builds the tree from the layout resource, to bind, which finds
 * each child by ID in a fixed order, and then to the constructor. bind stops at the first missing
 * child and throws a NullPointerException naming its resource, so later children are never looked
 * up. Apart from the references set once in the constructor, the binding keeps no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerMatchesBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull public final Button btnAddTeam;
    @NonNull public final Button btnCancel;
    /**
     * Typed TextView, matching the cast in bind; if the view type in the layout changes, this
     * field, the constructor parameter and that cast must all change together.
     */
    @NonNull public final TextView btnCheckInsights;
    @NonNull public final Button btnDone;
    @NonNull public final TextView btnTDRInquiry;
    @NonNull public final CardView cardCuratedInsights;
    /**
     * Found through R.id.card_top, an ID not spelled like this field, so search the layout for
     * card_top when tracing it.
     */
    @NonNull public final CardView cardTop;
    @NonNull public final EditText edtToolSearch;
    @NonNull public final AppCompatImageView imgTDRInquiryIcon;
    @NonNull public final AppCompatImageView imgToolBack;
    @NonNull public final AppCompatImageView imgToolCross;
    @NonNull public final LinearLayout layBottom;
    @NonNull public final ViewPager leaderPager;
    @NonNull public final LinearLayout lnrTDRInquiry;
    @NonNull public final LottieAnimationView lottieInsights;
    /**
     * Its ID comes from a library's R class, not the app's R class used for the other lookups. The
     * lookup succeeds only if a view in this layout carries that ID.
     */
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView rvMatches;
    @NonNull public final Spinner spinnerFilter;
    @NonNull public final Spinner spinnerFilterTeam;
    @NonNull public final TextView tvChangeLocation;
    @NonNull public final TextView tvInsightsMessage;
    @NonNull public final TextView tvPostLocation;
    @NonNull public final TextView tvTDRInquiryTitle;
    @NonNull public final TextView txtError;
    /**
     * txtFielder1 and txtFielder2 are found through R.id.txt_fielder1 and R.id.txt_fielder2, with
     * underscores, not through IDs spelled like the fields.
     */
    @NonNull public final TextView txtFielder1;
    @NonNull public final TextView txtFielder2;
    /**
     * A nested binding for the included empty-state layout, not a raw view; its inner views are
     * reached through it.
     */
    @NonNull public final EmptyViewBinding viewEmpty;
    @NonNull public final LinearLayout viewLocation;
    /**
     * Found directly as a CardView. In AddTeamOptionsBinding an ID with the same name is instead
     * treated as an included layout and wrapped in a binding.
     */
    @NonNull public final CardView viewSearch;

    /**
     * Assigns the fields only. All null and type checks live in bind, so direct callers are
     * responsible for passing matching, non-null views.
     */
    public PlayerMatchesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeam, @NonNull Button btnCancel, @NonNull TextView btnCheckInsights, @NonNull Button btnDone, @NonNull TextView btnTDRInquiry, @NonNull CardView cardCuratedInsights, @NonNull CardView cardTop, @NonNull EditText edtToolSearch, @NonNull AppCompatImageView imgTDRInquiryIcon, @NonNull AppCompatImageView imgToolBack, @NonNull AppCompatImageView imgToolCross, @NonNull LinearLayout layBottom, @NonNull ViewPager leaderPager, @NonNull LinearLayout lnrTDRInquiry, @NonNull LottieAnimationView lottieInsights, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMatches, @NonNull Spinner spinnerFilter, @NonNull Spinner spinnerFilterTeam, @NonNull TextView tvChangeLocation, @NonNull TextView tvInsightsMessage, @NonNull TextView tvPostLocation, @NonNull TextView tvTDRInquiryTitle, @NonNull TextView txtError, @NonNull TextView txtFielder1, @NonNull TextView txtFielder2, @NonNull EmptyViewBinding viewEmpty, @NonNull LinearLayout viewLocation, @NonNull CardView viewSearch) {
        this.rootView = rootView;
        this.btnAddTeam = btnAddTeam;
        this.btnCancel = btnCancel;
        this.btnCheckInsights = btnCheckInsights;
        this.btnDone = btnDone;
        this.btnTDRInquiry = btnTDRInquiry;
        this.cardCuratedInsights = cardCuratedInsights;
        this.cardTop = cardTop;
        this.edtToolSearch = edtToolSearch;
        this.imgTDRInquiryIcon = imgTDRInquiryIcon;
        this.imgToolBack = imgToolBack;
        this.imgToolCross = imgToolCross;
        this.layBottom = layBottom;
        this.leaderPager = leaderPager;
        this.lnrTDRInquiry = lnrTDRInquiry;
        this.lottieInsights = lottieInsights;
        this.progressBar = progressBar;
        this.rvMatches = rvMatches;
        this.spinnerFilter = spinnerFilter;
        this.spinnerFilterTeam = spinnerFilterTeam;
        this.tvChangeLocation = tvChangeLocation;
        this.tvInsightsMessage = tvInsightsMessage;
        this.tvPostLocation = tvPostLocation;
        this.tvTDRInquiryTitle = tvTDRInquiryTitle;
        this.txtError = txtError;
        this.txtFielder1 = txtFielder1;
        this.txtFielder2 = txtFielder2;
        this.viewEmpty = viewEmpty;
        this.viewLocation = viewLocation;
        this.viewSearch = viewSearch;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlayerMatchesBinding bind(@NonNull View rootView) {
        // Walks all twenty-nine IDs in field order. Example: if the layout lacks
        // spinnerFilterTeam, every lookup from btnAddTeam through spinnerFilter succeeds, id
        // becomes R.id.spinnerFilterTeam, the null check fails, control falls through each
        // enclosing block to the throw, and the message names spinnerFilterTeam. tvChangeLocation
        // and everything after it are never looked up.
        int id = R.id.btnAddTeam;
        Button btnAddTeam = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnAddTeam != null) {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btnCheckInsights;
                // The cast must match the view's real class in the layout; a mismatch throws
                // ClassCastException here, before the remaining lookups run.
                TextView btnCheckInsights = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnCheckInsights != null) {
                    id = R.id.btnDone;
                    Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnDone != null) {
                        id = R.id.btnTDRInquiry;
                        TextView btnTDRInquiry = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (btnTDRInquiry != null) {
                            id = R.id.cardCuratedInsights;
                            CardView cardCuratedInsights = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardCuratedInsights != null) {
                                // The lookup ID is card_top even though the field is cardTop;
                                // renaming the ID in the layout means changing this line.
                                id = R.id.card_top;
                                CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (cardTop != null) {
                                    id = R.id.edtToolSearch;
                                    EditText edtToolSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (edtToolSearch != null) {
                                        id = R.id.imgTDRInquiryIcon;
                                        AppCompatImageView imgTDRInquiryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imgTDRInquiryIcon != null) {
                                            id = R.id.imgToolBack;
                                            AppCompatImageView imgToolBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imgToolBack != null) {
                                                id = R.id.imgToolCross;
                                                AppCompatImageView imgToolCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imgToolCross != null) {
                                                    id = R.id.layBottom;
                                                    LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layBottom != null) {
                                                        id = R.id.leaderPager;
                                                        ViewPager leaderPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                                        if (leaderPager != null) {
                                                            id = R.id.lnrTDRInquiry;
                                                            LinearLayout lnrTDRInquiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (lnrTDRInquiry != null) {
                                                                id = R.id.lottieInsights;
                                                                LottieAnimationView lottieInsights = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                if (lottieInsights != null) {
                                                                    // The only lookup that uses another package's R
                                                                    // class. Changing it to the app's own progressBar ID
                                                                    // would look up a different view if the two integers
                                                                    // differ.
                                                                    id = com.razorpay.R.id.progressBar;
                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (progressBar != null) {
                                                                        id = R.id.rvMatches;
                                                                        RecyclerView rvMatches = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rvMatches != null) {
                                                                            id = R.id.spinnerFilter;
                                                                            Spinner spinnerFilter = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                                            if (spinnerFilter != null) {
                                                                                id = R.id.spinnerFilterTeam;
                                                                                Spinner spinnerFilterTeam = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                                                if (spinnerFilterTeam != null) {
                                                                                    id = R.id.tvChangeLocation;
                                                                                    TextView tvChangeLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvChangeLocation != null) {
                                                                                        id = R.id.tvInsightsMessage;
                                                                                        TextView tvInsightsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvInsightsMessage != null) {
                                                                                            id = R.id.tvPostLocation;
                                                                                            TextView tvPostLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvPostLocation != null) {
                                                                                                id = R.id.tvTDRInquiryTitle;
                                                                                                TextView tvTDRInquiryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTDRInquiryTitle != null) {
                                                                                                    id = R.id.txtError;
                                                                                                    TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (txtError != null) {
                                                                                                        // Snake-case IDs again; txt_fielder1 and
                                                                                                        // txt_fielder2 are the names to use in the layout
                                                                                                        // file.
                                                                                                        id = R.id.txt_fielder1;
                                                                                                        TextView txtFielder1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (txtFielder1 != null) {
                                                                                                            id = R.id.txt_fielder2;
                                                                                                            TextView txtFielder2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (txtFielder2 != null) {
                                                                                                                id = R.id.viewEmpty;
                                                                                                                // Fetched as a plain View because it is the root of
                                                                                                                // an included layout; it is wrapped only after the
                                                                                                                // null check passes.
                                                                                                                View viewEmpty = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (viewEmpty != null) {
                                                                                                                    // The nested bind runs partway through the walk,
                                                                                                                    // before viewLocation and viewSearch are looked up,
                                                                                                                    // so its result exists before those two are checked.
                                                                                                                    EmptyViewBinding bindEmpty = EmptyViewBinding.bind(viewEmpty);
                                                                                                                    id = R.id.viewLocation;
                                                                                                                    LinearLayout viewLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (viewLocation != null) {
                                                                                                                        id = R.id.viewSearch;
                                                                                                                        CardView viewSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (viewSearch != null) {
                                                                                                                            // Reached only after all lookups succeed; the cast
                                                                                                                            // requires the root to be a LinearLayout, or it
                                                                                                                            // throws ClassCastException instead of the
                                                                                                                            // missing-view error.
                                                                                                                            return new PlayerMatchesBinding((LinearLayout) rootView, btnAddTeam, btnCancel, btnCheckInsights, btnDone, btnTDRInquiry, cardCuratedInsights, cardTop, edtToolSearch, imgTDRInquiryIcon, imgToolBack, imgToolCross, layBottom, leaderPager, lnrTDRInquiry, lottieInsights, progressBar, rvMatches, spinnerFilter, spinnerFilterTeam, tvChangeLocation, tvInsightsMessage, tvPostLocation, tvTDRInquiryTitle, txtError, txtFielder1, txtFielder2, bindEmpty, viewLocation, viewSearch);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check first failed, because each null test skips every later
        // lookup. getResourceName converts the stored integer so the message names the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PlayerMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root. parent is
        // still passed so the root's layout attributes become layout params suited to it.
        View root = inflater.inflate(R.layout.fragment_player_matches, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it; the
        // one-argument overload passes null with false and so skips this.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after any attachment, so a missing view throws while the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static PlayerMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller must add the root itself and supply its layout
        // parameters.
        return inflate(inflater, null, false);
    }
}
