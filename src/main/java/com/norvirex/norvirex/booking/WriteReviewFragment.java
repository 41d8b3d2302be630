/*
 * Shows a modal dialog for rating and reviewing an entity, replying to a review, or editing an
 * existing tournament review, with the mode and target read from the fragment's arguments in
 * onCreateDialog. OK validates input, then sends either a new rating or an update to the API. On
 * success the dialog closes and the listener resolved in onCreate is told of a review or a reply.
 * Each request shows a progress dialog that its callback dismisses, and onStop cancels pending
 * calls by tag.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ReviewListener;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.RatingReviewModel;
import com.google.gson.JsonObject;

import com.norvirex.android.flashbar.Flashbar;

import logging.Logger;

import org.json.JSONObject;

import utils.AppUtils;

import app.api.ApiCallback;
import app.api.ApiClient;

public class WriteReviewFragment extends DialogFragment implements View.OnClickListener {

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
    @BindView(R.id.tvMatchNote)
    TextView tvMatchNote;
    /**
     * Filled from arguments in onCreateDialog and sent with the rating API requests.
     */
    public int ecosystemId;
    public String ecosystemType = "";
    public int dialogWidth;
    public ReviewListener listener;
    public boolean isTournamentEdit = false;
    public boolean isReply = false;
    public RatingReviewModel reviewModel;
    public int ratingId;
    /**
     * Static, so every instance shares it; each newInstance call overwrites it with the latest
     * source.
     */
    public static String sourceTag;

    /**
     * Sets no arguments, so callers must attach a Bundle before showing, because onCreateDialog
     * reads getArguments() without a null check.
     */
    public static WriteReviewFragment newInstance(String source) {
        WriteReviewFragment fragment = new WriteReviewFragment();
        sourceTag = source;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder changePlayingRoleDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_rate_review, null);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        ecosystemId = bundle.getInt("ecosystemId", 0);
        ecosystemType = bundle.getString("ecosystemType", "");
        tvTitle.setText(bundle.getString("dialog_title"));
        tvReviewTitle.setText(bundle.getString("categoryName"));
        if (bundle.containsKey("is_reply")) {
            isReply = bundle.getBoolean("is_reply", false);
        }
        // ratingId keeps its default 0 when the key is absent; -1 applies only when the key is
        // present but holds no int value.
        if (bundle.containsKey("ratingId")) {
            ratingId = bundle.getInt("ratingId", -1);
        }

        // The match is case-insensitive, so the match note shows for umpire, scorer, commentator
        // and ground reviews; for example, "Ground" qualifies.
        if (ecosystemType.toUpperCase().equalsIgnoreCase("UMPIRE") || ecosystemType.toUpperCase().equalsIgnoreCase("SCORER") || ecosystemType.toUpperCase().equalsIgnoreCase("COMMENTATOR") || ecosystemType.toUpperCase().equalsIgnoreCase("GROUND")) {
            tvMatchNote.setVisibility(View.VISIBLE);
        } else {
            tvMatchNote.setVisibility(View.GONE);
        }

        // Reply mode hides every rating view, so validateInput then requires text instead of a
        // rating.
        if (isReply) {
            tvMatchNote.setVisibility(View.GONE);
            tvReviewTitle.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            edtReviewMessage.setHint(R.string.write_your_reply);
            btnOk.setText(R.string.btn_submit_reply);
        }

        // isTournamentEdit is set before the try block, so even if restoring the parcel fails, OK
        // still routes to updateReview with whatever the form holds.
        if (bundle.getBoolean("is_tournament_edit", false)) {
            tvMatchNote.setVisibility(View.GONE);
            isTournamentEdit = true;
            try {
                reviewModel = bundle.getParcelable("extra_popup_data");
                ratingBar.setRating(reviewModel.getRating());
                edtReviewMessage.setText(reviewModel.getComment());
                // Moves the cursor to the end of the restored comment.
                edtReviewMessage.setSelection(edtReviewMessage.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Takes 30% of the screen width in pixels, multiplying before dividing so integer division
        // loses less; for example, 1080 px gives 324.
        dialogWidth = (getActivity().getResources().getDisplayMetrics().widthPixels * 30) / 100;

        changePlayingRoleDialog.setView(view);
        // Clamps the rating to at least 1; the nested setRating fires this listener again with 1,
        // which ends the recursion.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (ratingBar.getRating() < 1) {
                ratingBar.setRating(1);
            }

        });
        return changePlayingRoleDialog.create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // The listener is looked up in order: target fragment, then parent fragment, then
        // activity. Whichever is found must implement ReviewListener, or creation fails with
        // a ClassCastException.
        try {
            if (getTargetFragment() != null)
                listener = (ReviewListener) getTargetFragment();
            else if (getParentFragment() != null)
                listener = (ReviewListener) getParentFragment();
            else
                listener = (ReviewListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement InsightsFilter");
        }

    }

    /**
     * A reply needs non-empty text; a review needs a rating above 0, but its comment may be empty.
     */
    public final boolean validateInput() {
        if (isReply && !AppUtils.isNotEmpty(edtReviewMessage)) {
            AppUtils.showToast(getActivity(), "Please write comment", 1, true);
            return false;
        }
        if (!isReply && ratingBar.getRating() <= 0) {
            AppUtils.showToast(getActivity(), "Please give rating", 1, true);
            return false;
        }
        return true;
    }

    public final void submitReview() {
        Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        // The comment is trimmed before it is sent.
        GiveRating giveRating = new GiveRating(ratingBar.getRating(), ecosystemType, ecosystemId, ratingId, edtReviewMessage.getText().toString().trim(), -1);
        Logger.log("request " + giveRating.toString());

        ApiClient.enqueue("giveRate", NorviRex.apiService.giveRating(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), giveRating), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Drops the result if the fragment was detached in the meantime, since
                // getActivity() and dismiss() need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                AppUtils.dismissDialog(progressDialog);
                if (errorResponse != null) {
                    Logger.log("err" + " " + errorResponse);
                    // On failure the dialog closes and the error message shows in a bottom bar for
                    // 5000 ms.
                    dismiss();
                    AppUtils.showBottomBar(getActivity(), Flashbar.Gravity.BOTTOM, 5000, "", errorResponse.getMessage(), 1, true, "", null, "", null);
                } else {
                    Logger.log("giveRate" + " " + baseResponse);
                    try {
                        if (getDialog() != null)
                            getDialog().dismiss();
                        // The data is parsed before the listener call, so a null or non-object
                        // payload throws, is caught, and no listener method runs.
                        JsonObject job = (JsonObject) baseResponse.getData();
                        JSONObject jsonObject = new JSONObject(job.toString());
                        if (null != listener)
                            if (isReply) {
                                listener.onSuccessfulReply();
                            } else {
                                listener.onSuccessfulReview();
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Edits the rating identified by ratingId and ecosystemType; unlike submitReview, the comment
     * is sent untrimmed, and an error only shows a toast, leaving the dialog open for another try.
     */
    public final void updateReview() {
        Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        JsonObject jobReq = new JsonObject();
        jobReq.addProperty("rating", ratingBar.getRating());
        jobReq.addProperty("comment", edtReviewMessage.getText().toString());
        ApiClient.enqueue("updateRating", NorviRex.apiService.updateRating(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), ratingId, ecosystemType, jobReq), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(progressDialog);
                if (errorResponse != null) {
                    Logger.log("err" + " " + errorResponse);
                    AppUtils.showToast(getActivity(), errorResponse.getMessage(), 1, true);
                } else {
                    Logger.log("updateRating" + " " + baseResponse);
                    try {
                        if (getDialog() != null)
                            getDialog().dismiss();
                        JsonObject job = (JsonObject) baseResponse.getData();
                        JSONObject jsonObject = new JSONObject(job.toString());
                        if (null != listener) {
                            if (isReply) {
                                listener.onSuccessfulReply();
                            } else {
                                listener.onSuccessfulReview();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before acting on either button.
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity(), edtReviewMessage);
        }
        switch (v.getId()) {
            case R.id.btnOk:
                if (validateInput()) {
                    if (isTournamentEdit) {
                        updateReview();
                    } else {
                        submitReview();
                    }
                }
                break;
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where commit would throw; the fragment may then be lost on restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStop() {
        // These tags must match the ones passed to enqueue, so that in-flight requests started
        // here are cancelled.
        ApiClient.cancel("giveRate");
        ApiClient.cancel("updateRating");
        super.onStop();
    }
}
