/*
 * Dialog for rating a match official, or for replying to a rating, opened from the scorecard. Its
 * arguments carry the title, the official, a reply flag, a rating id, a match id and a
 * tournament-edit flag, and onCreateDialog shapes the layout from them. OK runs validateInput and
 * then either sends a new rating or updates an existing one depending on isEditingRating; success
 * closes the dialog and calls onSuccessfulReply or onSuccessfulReview on the listener resolved in
 * onCreate. Both requests are enqueued under fixed tags, which onStop cancels.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ReviewListener;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchOfficials;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import com.norvirex.android.flashbar.Flashbar;
import logging.Logger;
import utils.AppUtils;

public class WriteReviewFromScorecardFragment extends DialogFragment implements View.OnClickListener {
    // --- UI Components ---
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.edtReviewMessage)
    EditText edtReviewMessage;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReviewTitle)
    TextView tvReviewTitle;
    @BindView(R.id.tvNote)
    TextView tvNote;
    // --- Official Details UI ---
    @BindView(R.id.lnrOfficialDetails)
    LinearLayout lnrOfficialDetails;
    @BindView(R.id.imgOfficial)
    CircleImageView imgOfficial;
    @BindView(R.id.tvOfficialName)
    TextView tvOfficialName;
    @BindView(R.id.tvOfficialType)
    TextView tvOfficialType;

    @BindView(R.id.tvMatchNote)
    TextView tvMatchNote;
    // --- State & Data ---
    public MatchOfficials official; // The official being rated
    /**
     * -1 stands for "no rating"; it is overwritten only by a "ratingId" argument or, in edit mode,
     * by the official's stored rating id.
     */
    public int ratingId = -1;
    public int matchId = -1;
    public boolean isReply = false;
    public boolean isEditingRating = false; // To track if we are editing (like in Tournament Edit)
    public ReviewListener reviewListener;
    /**
     * Static, so it holds the last title given to newInstance across all instances; the dialog
     * itself takes its title from its arguments.
     */
    public static String pendingTitle;

    /**
     * Only the title is stored here; "extra_popup_data", "is_reply", "ratingId", "match_id" and
     * "is_tournament_edit" have to be put into the same bundle by the caller before the dialog is
     * created, and without an official both submit methods return early.
     */
    public static WriteReviewFromScorecardFragment newInstance(String title) {
        WriteReviewFromScorecardFragment dialog = new WriteReviewFromScorecardFragment();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        dialog.setArguments(args);
        pendingTitle = title;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);

        // Resolve the listener (target fragment, parent fragment or activity)
        try {
            // The listener is taken from the target fragment first, then the parent fragment, then
            // the activity; whichever is found must implement ReviewListener.
            if (getTargetFragment() != null) {
                reviewListener = (ReviewListener) getTargetFragment();
            } else if (getParentFragment() != null) {
                reviewListener = (ReviewListener) getParentFragment();
            } else {
                reviewListener = (ReviewListener) getActivity();
            }
        } catch (ClassCastException e) {
            // A host that does not implement ReviewListener fails with this message; a null host
            // leaves the listener null, which both callbacks check before use.
            throw new ClassCastException("Calling Fragment must implement ReviewListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_rate_review, null);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // The official may be absent; the details section is then shown without name or photo.
        official = args.getParcelable("extra_popup_data");
        // Parse arguments
        String passedTitle = args.getString("dialog_title");
        tvTitle.setText(passedTitle);

        // UI State for Official Rating
        tvReviewTitle.setVisibility(View.GONE);

        // --- SHOW OFFICIAL DETAILS ---
        lnrOfficialDetails.setVisibility(View.VISIBLE);

        if (official != null) {
            tvOfficialName.setText(official.getName());
            tvOfficialType.setText(official.getMatchServiceType());

            if (official.getProfilePhoto() != null) {
                AppUtils.loadImage(getActivity(), official.getProfilePhoto(), imgOfficial, false, false, -1, false, null, "s", "services_media/");
            } else {
                imgOfficial.setImageResource(R.drawable.ic_placeholder_player);
            }
        }

        tvMatchNote.setVisibility(View.GONE);

        // Absent keys leave the field defaults (false, -1, -1) in place.
        if (args.containsKey("is_reply")) {
            isReply = args.getBoolean("is_reply", false);
        }

        if (args.containsKey("ratingId"))
            ratingId = args.getInt("ratingId", -1);

        if (args.containsKey("match_id"))
            matchId = args.getInt("match_id", -1);


        // If Reply Mode
        if (isReply) {
            // In reply mode the rating bar is hidden, so validation and the request rely on the
            // text alone.
            tvReviewTitle.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            edtReviewMessage.setHint(R.string.write_your_reply);
            btnOk.setText(R.string.btn_submit_reply);
        }

        // Handle Edit Mode
        boolean isTournamentEdit = args.getBoolean("is_tournament_edit", false);
        if (isTournamentEdit) {
            // Edit mode switches OK to the update request and replaces any ratingId argument with
            // the official's stored rating id.
            isEditingRating = true;
            ratingId = official.getUserRatingId();
            try {
                ratingBar.setRating(official.getUserRating());
                edtReviewMessage.setText(official.getUserComment());
                // Puts the cursor after the prefilled comment so typing appends to it.
                edtReviewMessage.setSelection(edtReviewMessage.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        builder.setView(view);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // Any change that would leave the bar below one star snaps it back to 1, e.g.
                // dragging to 0 gives 1; a bar that was never touched can still be 0, which
                // validateInput rejects.
                if (ratingBar.getRating() < 1) {
                    ratingBar.setRating(1);
                }
            }
        });

        return builder.create();
    }




    /**
     * Sends the rating, service type, service id, ratingId (-1 when new), trimmed message and
     * matchId under the "giveRate" tag while a progress dialog is shown.
     */
    public final void submitNewRating() {
        if (official == null) return;

        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);

        // Build Request
        GiveRating giveRatingRequest = new GiveRating(ratingBar.getRating(), official.getMatchServiceType(),
                official.getServiceId(), ratingId, edtReviewMessage.getText().toString().trim(), matchId);

        Logger.log("request  -- " + giveRatingRequest.toString());

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // Safety check to prevent crashes if fragment is gone
                if (!isAdded()) return;

                AppUtils.dismissDialog(progressDialog);

                if (error != null) {
                    Logger.log("err " + error);
                    // On error the review dialog closes and the message is shown in a bottom bar
                    // for 5000 ms.
                    WriteReviewFromScorecardFragment.this.dismiss();
                    AppUtils.showBottomBar(getActivity(), Flashbar.Gravity.BOTTOM, 5000, "", error.getMessage(), 1, true, "", null, "", null);
                } else {
                    Logger.log("giveRate " + baseResponse);
                    try {
                        if (getDialog() != null)
                            getDialog().dismiss();

                        // The dialog is closed before the response data is parsed, so a parse
                        // failure still closes it but skips the listener call.
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        JSONObject object = new JSONObject(jsonObject.toString());

                        if (reviewListener != null) {
                            if (isReply)
                                reviewListener.onSuccessfulReply();
                            else
                                reviewListener.onSuccessfulReview();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("giveRate", NorviRex.apiService.giveRating(
                AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(),
                giveRatingRequest), apiCallback);
    }

    /**
     * Only rating and comment go in the body, with the comment untrimmed, unlike the new-rating
     * request; the target is chosen by ratingId and the official's service type.
     */
    public final void submitUpdatedRating() {
        if (official == null) return;

        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("rating", ratingBar.getRating());
        jsonObject.addProperty("comment", edtReviewMessage.getText().toString());

        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                AppUtils.dismissDialog(progressDialog);
                if (error != null) {
                    Logger.log("err " + error);
                    // Unlike a new rating, an update error keeps the review dialog open and only
                    // shows a toast, so the user can retry.
                    AppUtils.showToast(getActivity(), error.getMessage(), 1, true);
                } else {
                    Logger.log("updateRating " + baseResponse);
                    try {
                        if (getDialog() != null)
                            getDialog().dismiss();

                        JsonObject data = (JsonObject) baseResponse.getData();
                        JSONObject object = new JSONObject(data.toString());

                        // Notify listener to refresh list
                        if (reviewListener != null) {
                            if (isReply)
                                reviewListener.onSuccessfulReply();
                            else
                                reviewListener.onSuccessfulReview();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("updateRating", NorviRex.apiService.updateRating(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), ratingId, official.getMatchServiceType(), jsonObject), mApiCallback);
    }

    /**
     * A reply needs non-empty text and ignores the rating; a rating needs more than 0 stars and
     * allows an empty comment, e.g. 0 stars with text gives "Please give rating".
     */
    public final boolean validateInput() {
        if (isReply && !AppUtils.isNotEmpty(edtReviewMessage)) {
            AppUtils.showToast(getActivity(), "Please write comment", 1, true);
            return false;
        } else if (!isReply && ratingBar.getRating() <=0) {
            AppUtils.showToast(getActivity(), "Please give rating", 1, true);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if(getActivity() != null){
            // Hides the keyboard on every click, before either button is handled.
            AppUtils.hideKeyboard(getActivity(), edtReviewMessage);
        }
        switch (view.getId()) {
            case R.id.btnOk:
                if (validateInput()) {
                    if (isEditingRating) {
                        submitUpdatedRating();
                    } else {
                        submitNewRating();
                    }
                }
                break;

            case R.id.btnCancel:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onStop() {
        // Cancels pending requests under both tags whenever the dialog stops, whichever of them
        // was sent.
        ApiClient.cancel("giveRate");
        ApiClient.cancel("updateRating");
        super.onStop();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
