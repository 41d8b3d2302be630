/*
 * Fills the ground-booking details screen from the booking-details API response. The response is
 * parsed into the booking for team A and, if the JSON has a "team_b_booking_data" object, a
 * booking for team B. Both are stored on the activity. Every later step reads them back through
 * the activity's getters and sets text, colours and visibility on its view binding. The slot line,
 * the contact line and the full or half status card are built for every viewer. Then the role
 * stored on team A's booking picks one of two layouts: a player view that switches on the booking
 * status, or a ground-owner view with side-by-side team A and team B sections.
 */
package com.norvirex.norvirex.groundbooking;

import org.json.JSONException;
import kotlin.text.StringsKt;
import java.util.Objects;
import android.app.Dialog;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;

import app.api.ApiCallback;
import app.binding.ReviewBookGroundDetailsBinding;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookingDetails;
import com.google.gson.Gson;

import androidx.core.content.ContextCompat;


import java.util.Date;

import logging.Logger;

import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.ToastUtils;

/**
 * Receives the loading dialog and the activity it must update. All results go back into the
 * activity's booking fields and binding; the callback keeps no state of its own beyond these two
 * references.
 */
public final class BookingDetailsCallback extends ApiCallback {

    /**
     * The loading dialog. It is dismissed as soon as any response arrives, whether success or
     * error.
     */
    public final Dialog dialog;
    /**
     * The screen being filled. Its team A and team B setters are called before any getter is read,
     * so the values read later come from this response.
     */
    public final ReviewBookGroundDetailsActivity activity;

    public BookingDetailsCallback(Dialog dialog, ReviewBookGroundDetailsActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Either reports the error and stops, or parses the JSON and lays out the whole screen in one
     * pass. Later steps depend on earlier ones: the team bookings must be set before the slot,
     * status and role sections read them back.
     */
    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
        // Dismissing before the error check means the dialog closes on the error path as well as
        // the success path.
        AppUtils.dismissDialog(dialog);
        // On an error only a toast is shown. The binding is not touched, so the screen keeps
        // whatever it showed before the call.
        if (err != null) {
            Logger.log("getBookingAppDetailsDataByBookingId err " + err);
            ToastUtils.showToast(activity, err.getMessage());
            return;
        }
        try {
        Logger.log("getBookingAppDetailsDataByBookingId " + (baseResponse != null ? baseResponse.getJsonObject() : null));
        Gson gson = new Gson();

        // The booking is in: no spinner.
        ReviewBookGroundDetailsActivity.getBinding(activity).progressBar.setVisibility(View.GONE);
        // With no JSON body, String.valueOf yields the text "null", and Gson returns null for it.
        // Team A is then null, and every later null-guarded read falls back to null or to the
        // hidden/default branch.
        activity.setBookingTeamA(gson.fromJson(String.valueOf(baseResponse != null ? baseResponse.getJsonObject() : null), BookingDetails.class));
        // Team B is set only when the key is present. Otherwise the activity keeps its previous
        // team B value, which is null on a first load.
        if ((baseResponse != null ? baseResponse.getJsonObject() : null) != null) {
            if (baseResponse.getJsonObject().has("team_b_booking_data")) {
                // optJSONObject gives null when the value is not an object. It then becomes "null"
                // and a null team B, the same as a missing key.
                JSONObject jsonObject = (baseResponse.getJsonObject()) != null ? baseResponse.getJsonObject().optJSONObject("team_b_booking_data") : null;
                activity.setBookingTeamB(gson.fromJson(String.valueOf(jsonObject), BookingDetails.class));
            }
        }


        // slot details
        ReviewBookGroundDetailsBinding binding = ReviewBookGroundDetailsActivity.getBinding(activity);
        binding.tvGroundName.setText(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getGroundName() : null);
        // The slot date is expected in "yyyy-MM-dd'T'HH:mm:ss" form. The parsed date is reused
        // later for the player's start-time check.
        Date date = AppUtils.parseDate(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getSlotDate() : null, "yyyy-MM-dd'T'HH:mm:ss");
        // Builds an HTML string of the form weekday | dd-MM-yyyy | start, with coloured
        // separators. The last part is the entire-day string only when isBookedAllDay equals 1;
        // otherwise it is the raw slot start time, or "null" when team A is missing.
        String formattedSlot = DateFormat.format("EEEE", date) + " " + "<font color='#A1A6AA'>&#160|&#160</font>" + " " + DateFormat.format("dd-MM-yyyy", date) + " " + "<font color='#A1A6AA'>&#160|&#160</font>" + " " + (((activity.getBookingTeamA() != null && activity.getBookingTeamA().isBookedAllDay() != null && activity.getBookingTeamA().isBookedAllDay() == 1)) ? activity.getString(R.string.entire_day) : activity.getBookingTeamA() != null ? activity.getBookingTeamA().getSlotStartTime() : null);
        // Each known ball type adds one trailing separator and sets its own drawable on the slot
        // text. Any other value, including null, adds neither.
        if ("TENNIS".equals((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBallType() : null))) {
            formattedSlot = formattedSlot + " " + "<font color='#A1A6AA'>&#160|&#160</font>";
            ToastUtils.setDrawable(binding.tvSlotDetails, R.drawable.tennis_ball_stats);

        } else if ("LEATHER".equals((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBallType() : null))) {
            formattedSlot = formattedSlot + " " + "<font color='#A1A6AA'>&#160|&#160</font>";
            ToastUtils.setDrawable(binding.tvSlotDetails, R.drawable.leather_ball_stats);

        } else if ("OTHER".equals((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBallType() : null))) {
            formattedSlot = formattedSlot + " " + "<font color='#A1A6AA'>&#160|&#160</font>";
            ToastUtils.setDrawable(binding.tvSlotDetails, R.drawable.other_ball_stats);

        }

        // Html.fromHtml turns the font tags into coloured spans, so the separators show as styled
        // text and not as markup.
        binding.tvSlotDetails.setText(Html.fromHtml(formattedSlot));
        // Contact name and mobile joined by the same separator. A null part prints as the text
        // "null".
        binding.tvContactInfo.setText(Html.fromHtml((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getContactName() : null) + " " + "<font color='#A1A6AA'>&#160|&#160</font>" + " " + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getMobile() : null)));


        // Made visible here for every viewer. The player REJECTED and CANCELLED cases hide it
        // again further down.
        binding.cardStatus.setVisibility(View.VISIBLE);

        // A name is coloured win_team only when the booking carries a positive user id. A null,
        // zero or negative id, or a missing team, gives dark_gray.
        binding.tvContactNameA.setTextColor((activity.getBookingTeamA() != null && activity.getBookingTeamA().getUserId() != null && activity.getBookingTeamA().getUserId() > 0) ? ContextCompat.getColor(activity, R.color.win_team) : ContextCompat.getColor(activity, R.color.dark_gray));
        binding.tvContactNameB.setTextColor((activity.getBookingTeamB() != null && activity.getBookingTeamB().getUserId() != null && activity.getBookingTeamB().getUserId() > 0) ? ContextCompat.getColor(activity, R.color.win_team) : ContextCompat.getColor(activity, R.color.dark_gray));

        // Each team's team-name views hide when the name is null or empty. Team B's views also
        // hide when there is no team B.
        binding.layoutTeamNameA.setVisibility(((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamName() : null) == null || (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamName() : null).isEmpty()) ? View.GONE : View.VISIBLE);
        binding.viewTeamNameA.setVisibility(((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamName() : null) == null || (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamName() : null).isEmpty()) ? View.GONE : View.VISIBLE);
        binding.viewTeamNameB.setVisibility(((activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamName() : null) == null || (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamName() : null).isEmpty()) ? View.GONE : View.VISIBLE);
        binding.viewTeamNameBDetail.setVisibility(((activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamName() : null) == null || (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamName() : null).isEmpty()) ? View.GONE : View.VISIBLE);

        // Contact-name views follow the same null-or-empty rule, per team.
        binding.viewContactNameA.setVisibility(((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getContactName() : null) == null || (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getContactName() : null).isEmpty()) ? View.GONE : View.VISIBLE);
        binding.viewContactNameB.setVisibility(((activity.getBookingTeamB() != null ? activity.getBookingTeamB().getContactName() : null) == null || (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getContactName() : null).isEmpty()) ? View.GONE : View.VISIBLE);

        // shown only when the booking has neither a team name nor a contact name
        binding.viewTeamInfoA.setVisibility(((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamName() : null) == null || (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamName() : null).isEmpty()) && ((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getContactName() : null) == null || (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getContactName() : null).isEmpty()) ? View.VISIBLE : View.GONE);
        binding.viewTeamInfoB.setVisibility(((activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamName() : null) == null || (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamName() : null).isEmpty()) && ((activity.getBookingTeamB() != null ? activity.getBookingTeamB().getContactName() : null) == null || (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getContactName() : null).isEmpty()) ? View.VISIBLE : View.GONE);

        // Sets the status card colour and label. Team A's isFullSlotBook of 1 means full. If it is
        // 0, the slot counts as full only when team B also has 0, since two half bookings fill it.
        if (activity.getBookingTeamA() != null && activity.getBookingTeamA().isFullSlotBook() != null && activity.getBookingTeamA().isFullSlotBook() == 1) {
            binding.cardStatus.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.win_team));
            binding.tvBookingStatusLabel.setText(activity.getString(R.string.full_booked));
        } else if (activity.getBookingTeamA() != null && activity.getBookingTeamA().isFullSlotBook() != null && activity.getBookingTeamA().isFullSlotBook() == 0) {
            // For example, A=0 and B=0 gives full_booked in win_team. A=0 with no team B, or with
            // B's flag null or 1, gives half_booked in orange_dark.
            if (activity.getBookingTeamB() != null && activity.getBookingTeamB().isFullSlotBook() != null && activity.getBookingTeamB().isFullSlotBook() == 0) {
                binding.cardStatus.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.win_team));
                binding.tvBookingStatusLabel.setText(activity.getString(R.string.full_booked));
            } else {
                binding.tvBookingStatusLabel.setText(activity.getString(R.string.half_booked));
                binding.cardStatus.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.orange_dark));
            }
        } else {
            // A null or unexpected team A flag, or a missing team A, falls through to the
            // half-booked look.
            binding.tvBookingStatusLabel.setText(activity.getString(R.string.half_booked));
            binding.cardStatus.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.orange_dark));

        }

        activity.setTitle(activity.getString(R.string.booking_details));

        // The payment, cancel-info and policy sections start hidden. Only the branches below
        // reopen any of them, so a response that matches no role leaves them hidden.
        binding.layoutPaymentInfo.setVisibility(View.GONE);
        binding.layoutCancelInfo.setVisibility(View.GONE);
        binding.layoutCancellationPolicy.setVisibility(View.GONE);

        // The role comes from team A's booking only. A value that is neither the player nor the
        // ground-owner key skips both branches, leaving only the shared sections above.
        if (Objects.equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getIAmRole() : null, PrefKeys.ROLE_PLAYER)) {

            binding.layoutActionsA.setVisibility(View.VISIBLE);
            binding.layoutDetailsSection.setVisibility(View.VISIBLE);
            binding.layoutActionsOwner.setVisibility(View.VISIBLE);

            // Status and deposit are set before the null check below, so they show the text "null"
            // when there is no status.
            binding.tvStatusA.setText("STATUS - " + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null));
            binding.tvDepositAmount.setText(activity.getString(R.string.rupees) + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getDepositAmount() : null));

            // A switch on a null String throws NullPointerException, so this return guards it. It
            // leaves the rest of the player layout as set so far.
            if (activity.getBookingTeamA() == null || activity.getBookingTeamA().getBookingStatus() == null)
                return;

            // Statuses other than the three handled here change nothing further.
            switch (activity.getBookingTeamA().getBookingStatus()) {
                case "PENDING":
                case "APPROVED":
                    Double dueAmount = activity.getBookingTeamA() != null && activity.getBookingTeamA().getDueAmount() != null ? StringsKt.toDoubleOrNull(activity.getBookingTeamA().getDueAmount()) : null;
                    // For example, "250" parses to 250.0 and shows the pending-fee row with the
                    // rupee sign and "250". "0", "abc" or null show nothing.
                    if ((dueAmount != null ? dueAmount : 0.0) > 0) {
                        binding.layoutRefund.setVisibility(View.VISIBLE);
                        binding.tvPendingFee.setVisibility(View.VISIBLE);
                        binding.tvAmount.setText(activity.getString(R.string.rupees) + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getDueAmount() : null));
                        binding.tvPendingFee.setText(String.valueOf(activity.getString(R.string.pay_pending_fee, activity.getString(R.string.rupees) + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getDueAmount() : null))));
                    }
                    // Current time in the same "dd-MM-yyyy hh:mm a" pattern as the slot start
                    // built next, so AppUtils.isDateBefore can parse both with one format.
                    String dateString = AppUtils.getCurrentDate("dd-MM-yyyy hh:mm a");
                    // Joins the slot's date with its raw start time. The comparison only parses if
                    // the start time is in "hh:mm a" form.
                    String gstartArr = DateFormat.format("dd-MM-yyyy", date) + " " + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getSlotStartTime() : null);
                    Logger.log("date ---- " + dateString + " " + gstartArr);
                    // Edit, cancel and the policy section share one condition. It needs the
                    // AppUtils.isDateBefore result for slot start against now, and a booking not
                    // made by the ground owner (flag exactly 0).
                    binding.layoutEditA.setVisibility(AppUtils.isDateBefore(gstartArr, dateString, "dd-MM-yyyy hh:mm a") && (activity.getBookingTeamA() != null && activity.getBookingTeamA().isBookedByGroundOwner() != null && activity.getBookingTeamA().isBookedByGroundOwner() == 0) ? View.VISIBLE : View.GONE);
                    binding.layoutCancelA.setVisibility(AppUtils.isDateBefore(gstartArr, dateString, "dd-MM-yyyy hh:mm a") && (activity.getBookingTeamA() != null && activity.getBookingTeamA().isBookedByGroundOwner() != null && activity.getBookingTeamA().isBookedByGroundOwner() == 0) ? View.VISIBLE : View.GONE);
                    binding.layoutCancellationPolicy.setVisibility(AppUtils.isDateBefore(gstartArr, dateString, "dd-MM-yyyy hh:mm a") && (activity.getBookingTeamA() != null && activity.getBookingTeamA().isBookedByGroundOwner() != null && activity.getBookingTeamA().isBookedByGroundOwner() == 0) ? View.VISIBLE : View.GONE);


                    binding.tvCancellationLabel.setText(activity.getString(R.string.cancellation_policy));
                    // optString returns a string even when the key is missing, so the
                    // null-or-empty check mainly guards a missing booking JSON. When there is no
                    // text, the policy view keeps its earlier content.
                    String cancellationPolicy = activity.getBookingJson() != null ? activity.getBookingJson().optString("cancellation_terms_condition_text") : null;
                    if (cancellationPolicy != null && !cancellationPolicy.isEmpty()) {
                        binding.tvCancellationPolicy.setText(Html.fromHtml(activity.getBookingJson() != null ? activity.getBookingJson().optString("cancellation_terms_condition_text") : null));
                    }

                    break;
                // Rejected bookings swap the status card for the cancelled block and show the
                // reject note as the reason.
                case "REJECTED":
                    binding.layoutCancelled.setVisibility(View.VISIBLE);
                    binding.cardStatus.setVisibility(View.GONE);
                    binding.tvReason.setVisibility(View.VISIBLE);
                    binding.layoutReason.setVisibility(View.VISIBLE);

                    binding.tvReason.setText(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getRejectNote() : null);

                    // The refund row shows only for a refund that parses to a number above 0. The
                    // amount text below is set either way.
                    binding.layoutRefund.setVisibility((activity.getBookingTeamA() != null && activity.getBookingTeamA().getRefundAmount() != null && StringsKt.toDoubleOrNull(activity.getBookingTeamA().getRefundAmount()) != null && StringsKt.toDoubleOrNull(activity.getBookingTeamA().getRefundAmount()) > 0) ? View.VISIBLE : View.GONE);
                    binding.tvRefundLabel.setText(activity.getString(R.string.refund_amount));
                    binding.tvAmount.setText(activity.getString(R.string.rupees) + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getRefundAmount() : null));
                    break;
                // Same layout as REJECTED, but the reason shown is the cancel reason.
                case "CANCELLED":
                    binding.layoutCancelled.setVisibility(View.VISIBLE);
                    binding.cardStatus.setVisibility(View.GONE);
                    binding.tvReason.setVisibility(View.VISIBLE);
                    binding.layoutReason.setVisibility(View.VISIBLE);

                    binding.tvReason.setText(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getCancelReason() : null);

                    binding.layoutRefund.setVisibility((activity.getBookingTeamA() != null && activity.getBookingTeamA().getRefundAmount() != null && StringsKt.toDoubleOrNull(activity.getBookingTeamA().getRefundAmount()) != null && StringsKt.toDoubleOrNull(activity.getBookingTeamA().getRefundAmount()) > 0) ? View.VISIBLE : View.GONE);

                    binding.tvRefundLabel.setText(activity.getString(R.string.refund_amount));
                    binding.tvAmount.setText(activity.getString(R.string.rupees) + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getRefundAmount() : null));


                    break;
            }


        } else if (Objects.equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getIAmRole() : null, PrefKeys.ROLE_GROUND_OWNER)) {

            // The owner gets an action row per team for any status except PENDING. Pending
            // bookings get the separate pending layout set further down instead.
            binding.layoutActionsA.setVisibility(activity.getBookingTeamA() != null && !"PENDING".equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            binding.tvStatusA.setText("STATUS - " + (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null));
            binding.layoutActionsB.setVisibility(activity.getBookingTeamB() != null && !"PENDING".equals(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            binding.tvStatusB.setText("STATUS - " + (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getBookingStatus() : null));


            // The cancellation policy is never shown to the owner, even though the player path can
            // reopen it.
            binding.layoutCancellationPolicy.setVisibility(View.GONE);
            binding.viewCancellationPolicy.setVisibility(View.GONE);

            binding.layoutTeamA.setVisibility(View.VISIBLE);
            binding.layoutDetailsSection.setVisibility(View.VISIBLE);
            // Team B's section and details appear only when the response carried team B data.
            binding.layoutTeamB.setVisibility(activity.getBookingTeamB() != null ? View.VISIBLE : View.GONE);
            binding.layoutDetailsSectionB.setVisibility(activity.getBookingTeamB() != null ? View.VISIBLE : View.GONE);

            binding.tvRequestSentA.setText(activity.getString(R.string.request_sent_by_colon));
            binding.tvRequestSentB.setText(activity.getString(R.string.request_sent_by_colon));

            // Pending, cancel and edit rows are each tied to a single exact status string. A null
            // status matches none, so all of them hide.
            binding.layoutPendingA.setVisibility("PENDING".equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            binding.layoutPendingB.setVisibility("PENDING".equals(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getBookingStatus() : null) ? View.VISIBLE : View.GONE);

            binding.layoutCancelA.setVisibility("APPROVED".equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            binding.layoutEditA.setVisibility("APPROVED".equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            // Owner-edit appears only for approved bookings that the ground owner made (flag
            // exactly 1).
            binding.layoutEditOwnerA.setVisibility("APPROVED".equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null) && (activity.getBookingTeamA() != null && activity.getBookingTeamA().isBookedByGroundOwner() != null && activity.getBookingTeamA().isBookedByGroundOwner() == 1) ? View.VISIBLE : View.GONE);


            binding.layoutCancelB.setVisibility("APPROVED".equals(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            binding.layoutEditB.setVisibility("APPROVED".equals(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            binding.layoutEditOwnerB.setVisibility("APPROVED".equals(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getBookingStatus() : null) && (activity.getBookingTeamB() != null && activity.getBookingTeamB().isBookedByGroundOwner() != null && activity.getBookingTeamB().isBookedByGroundOwner() == 1) ? View.VISIBLE : View.GONE);


            binding.tvContactNameA.setText(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getContactName() : null);
            binding.tvTeamNameA.setText(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamName() : null);

            binding.tvContactNameB.setText(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getContactName() : null);
            binding.tvTeamNameB.setText(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamName() : null);


            // Payment info shows for approved or pending bookings. With no team B the status is
            // null, so tvPayInfoB stays hidden even though its text is still set below.
            binding.tvPayInfoA.setVisibility("APPROVED".equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null) || "PENDING".equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            binding.tvPayInfoB.setVisibility("APPROVED".equals(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getBookingStatus() : null) || "PENDING".equals(activity.getBookingTeamB() != null ? activity.getBookingTeamB().getBookingStatus() : null) ? View.VISIBLE : View.GONE);
            // The default-booking view needs the activity's slot data to be loaded and team A to
            // be an approved half booking with no team B. It also needs
            // isEnableForDefaultFullBooking to be exactly 0; a null flag hides it.
            binding.viewDefaultBooking.setVisibility((activity.getAllSlotData() != null) && (activity.getBookingTeamA() != null && activity.getBookingTeamA().isFullSlotBook() != null && activity.getBookingTeamA().isFullSlotBook() == 0 && activity.getBookingTeamB() == null && "APPROVED".equals(activity.getBookingTeamA() != null ? activity.getBookingTeamA().getBookingStatus() : null) && (activity.getBookingTeamA() != null && activity.getBookingTeamA().isEnableForDefaultFullBooking() != null) && activity.getBookingTeamA().isEnableForDefaultFullBooking() == 0) ? View.VISIBLE : View.GONE);

            // Bookings not made by the owner (flag 0) show full-amount or token-amount text,
            // depending on whether isFullPaymentReceived equals 1. Any other flag value, or a
            // missing team, uses the booked_by_you text.
            if (activity.getBookingTeamA() != null && activity.getBookingTeamA().isBookedByGroundOwner() != null && activity.getBookingTeamA().isBookedByGroundOwner() == 0) {
                if (activity.getBookingTeamA() != null && activity.getBookingTeamA().isFullPaymentReceived() != null && activity.getBookingTeamA().isFullPaymentReceived() == 1) {
                    binding.tvPayInfoA.setText(Html.fromHtml(activity.getString(R.string.norvirex_receive_full_amount_for_ground_booking, (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getDepositAmount() : null))));
                } else {
                    binding.tvPayInfoA.setText(Html.fromHtml(activity.getString(R.string.norvirex_receive_token_amount_for_ground_booking, (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getDepositAmount() : null))));
                }


            } else {
                // The deposit amount is passed as the format argument in all three texts. A
                // missing team passes null.
                binding.tvPayInfoA.setText(Html.fromHtml(activity.getString(R.string.booked_by_you, (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getDepositAmount() : null))));
            }

            if (activity.getBookingTeamB() != null && activity.getBookingTeamB().isBookedByGroundOwner() != null && activity.getBookingTeamB().isBookedByGroundOwner() == 0) {
                if (activity.getBookingTeamB() != null && activity.getBookingTeamB().isFullPaymentReceived() != null && activity.getBookingTeamB().isFullPaymentReceived() == 1) {
                    binding.tvPayInfoB.setText(Html.fromHtml(activity.getString(R.string.norvirex_receive_full_amount_for_ground_booking, (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getDepositAmount() : null))));
                } else {
                    binding.tvPayInfoB.setText(Html.fromHtml(activity.getString(R.string.norvirex_receive_token_amount_for_ground_booking, (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getDepositAmount() : null))));
                }


            } else {
                binding.tvPayInfoB.setText(Html.fromHtml(activity.getString(R.string.booked_by_you, (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getDepositAmount() : null))));
            }

            // Images load only for a non-empty path. Otherwise the image view keeps whatever it
            // already showed.
            if (!((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getProfilePhoto() : null) == null || (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getProfilePhoto() : null).isEmpty())) {
                AppUtils.loadImage(activity, activity.getBookingTeamA() != null ? activity.getBookingTeamA().getProfilePhoto() : null, binding.imageUserA, true, true, 0, false, null, "s", "user_profile/");
            }
            if (!((activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamLogo() : null) == null || (activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamLogo() : null).isEmpty())) {
                AppUtils.loadImage(activity, activity.getBookingTeamA() != null ? activity.getBookingTeamA().getTeamLogo() : null, binding.imageTeamA, true, true, 0, false, null, "s", "team_logo/");
            }

            if (!((activity.getBookingTeamB() != null ? activity.getBookingTeamB().getProfilePhoto() : null) == null || (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getProfilePhoto() : null).isEmpty())) {
                AppUtils.loadImage(activity, activity.getBookingTeamB() != null ? activity.getBookingTeamB().getProfilePhoto() : null, binding.imageUserB, true, true, 0, false, null, "s", "user_profile/");
            }
            if (!((activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamLogo() : null) == null || (activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamLogo() : null).isEmpty())) {
                AppUtils.loadImage(activity, activity.getBookingTeamB() != null ? activity.getBookingTeamB().getTeamLogo() : null, binding.imageTeamB, true, true, 0, false, null, "s", "team_logo/");
            }
        }
        } catch (JSONException e) {
            // Only JSONException is caught here. Views set before the failure keep their new
            // values, and any later ones stay as they were.
            e.printStackTrace();
        }
    }


}
