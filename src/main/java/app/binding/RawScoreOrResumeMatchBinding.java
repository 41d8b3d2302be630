/*
 * Binds the raw_score_or_resume_match layout, a RelativeLayout offering choices through a radio
 * group plus cancel, done, resume and scorecard buttons. inflate produces the view tree and
 * delegates to bind, which checks the sixteen required children one by one and builds the binding
 * only when all of them exist. The first absent id ends the search with a NullPointerException
 * naming it. The group and its three radio buttons are separate fields, each located independently
 * by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code raw_score_or_resume_match} layout,
 * providing direct references to UI components within the layout.
 */
public final class RawScoreOrResumeMatchBinding {
    /**
     * Root of the layout as handed to bind, typed as RelativeLayout and returned unchanged by
     * getRootView.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnResume;

    @NonNull
    public final Button btnScoreCard;

    @NonNull
    public final ImageView imgDivider;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout lnrResumeScoring;

    /**
     * Found independently of the three RadioButton fields; bind does not check that those buttons
     * sit inside this group.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbResumeScoring;

    @NonNull
    public final RadioButton rbStartStreaming;

    @NonNull
    public final RadioButton rbViewScoreCard;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInfoMsg;

    @NonNull
    public final TextView tvMatchOver;

    @NonNull
    public final TextView tvResumeScoringTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Plain field assignment with no validation; bind is what guarantees every argument is
     * non-null.
     */
    public RawScoreOrResumeMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnDone, @NonNull Button btnResume, @NonNull Button btnScoreCard,
            @NonNull ImageView imgDivider, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout lnrResumeScoring, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rbResumeScoring, @NonNull RadioButton rbStartStreaming,
            @NonNull RadioButton rbViewScoreCard, @NonNull TextView tvDesc,
            @NonNull TextView tvInfoMsg, @NonNull TextView tvMatchOver,
            @NonNull TextView tvResumeScoringTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.btnResume = btnResume;
        this.btnScoreCard = btnScoreCard;
        this.imgDivider = imgDivider;
        this.layBottom = layBottom;
        this.lnrResumeScoring = lnrResumeScoring;
        this.radioGroup = radioGroup;
        this.rbResumeScoring = rbResumeScoring;
        this.rbStartStreaming = rbStartStreaming;
        this.rbViewScoreCard = rbViewScoreCard;
        this.tvDesc = tvDesc;
        this.tvInfoMsg = tvInfoMsg;
        this.tvMatchOver = tvMatchOver;
        this.tvResumeScoringTitle = tvResumeScoringTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RawScoreOrResumeMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root, which is what bind
        // expects, while a non-null parent still provides its layout params.
        View root = inflater.inflate(R.layout.raw_score_or_resume_match, parent, false);
        // Manual attach after inflation; parent must be non-null whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required children of rootView by id, skipping rootView itself, and stops at the
     * first one absent. Because of that order, a tree lacking both btnDone and tvTitle reports
     * btnDone, and tvTitle is never looked up.
     */
    @NonNull
    public static RawScoreOrResumeMatchBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Labelled so that any of the sixteen null checks can jump straight to the single error
        // path below.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnResume;
            Button btnResume = ViewBindings.findChildViewById(rootView, id);
            if (btnResume == null) {
                break missingId;
            }

            id = R.id.btnScoreCard;
            Button btnScoreCard = ViewBindings.findChildViewById(rootView, id);
            if (btnScoreCard == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lnrResumeScoring;
            LinearLayout lnrResumeScoring = ViewBindings.findChildViewById(rootView, id);
            if (lnrResumeScoring == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Each option button is required; removing any one of the three from the layout makes
            // bind throw, even if the group still holds the others.
            id = R.id.rbResumeScoring;
            RadioButton rbResumeScoring = ViewBindings.findChildViewById(rootView, id);
            if (rbResumeScoring == null) {
                break missingId;
            }

            id = R.id.rbStartStreaming;
            RadioButton rbStartStreaming = ViewBindings.findChildViewById(rootView, id);
            if (rbStartStreaming == null) {
                break missingId;
            }

            id = R.id.rbViewScoreCard;
            RadioButton rbViewScoreCard = ViewBindings.findChildViewById(rootView, id);
            if (rbViewScoreCard == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvInfoMsg;
            TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoMsg == null) {
                break missingId;
            }

            id = R.id.tvMatchOver;
            TextView tvMatchOver = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchOver == null) {
                break missingId;
            }

            id = R.id.tvResumeScoringTitle;
            TextView tvResumeScoringTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeScoringTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The constructor arguments follow its parameter order; four Button and five TextView
            // parameters sit side by side, so a swap would compile yet bind the wrong widgets. A
            // root that is not a RelativeLayout fails this cast with ClassCastException.
            return new RawScoreOrResumeMatchBinding((RelativeLayout) rootView, btnCancel, btnDone,
                    btnResume, btnScoreCard, imgDivider, layBottom, lnrResumeScoring, radioGroup,
                    rbResumeScoring, rbStartStreaming, rbViewScoreCard, tvDesc, tvInfoMsg,
                    tvMatchOver, tvResumeScoringTitle, tvTitle);
        }
        // This runs only after a break, so id always holds a real resource id taken from
        // R.id.
        String missingId = rootView.getResources().getResourceName(id);
        // The name from getResourceName, such as <package>:id/btnDone, is appended to a fixed
        // prefix and thrown as an unchecked exception, so a layout without a required view fails
        // as soon as it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
