/*
 * Shows a profile summary for either a player or a team in one shared layout, and lets a team's QR
 * code be opened full screen or shared as an image. onCreateView inflates the layout and binds the
 * annotated view fields. This must happen before bindPlayerData or bindTeamData, since both write
 * to those views directly. bindPlayerData fills player stats and styles, using "--" for empty
 * values, then reads the year-story array. bindTeamData hides the player-only sections, relabels
 * the date row, renders a QR bitmap and sets click handlers. Sharing draws cardQrCode into a
 * bitmap and hands it to a ShareBottomSheetFragment.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.PlayerData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

import net.glxn.qrgen.android.QRCode;

public class PlayerInfoFragment extends Fragment {

    @BindView(R.id.tvMatches)
    TextView tvMatches;
    @BindView(R.id.tvRun)
    TextView tvRun;
    @BindView(R.id.tvWicket)
    TextView tvWicket;
    @BindView(R.id.tvCatches)
    TextView tvCatches;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvBowlingStyle)
    TextView tvBowlingStyle;
    @BindView(R.id.tvBattingStyle)
    TextView tvBattingStyle;
    @BindView(R.id.tvPlayingRole)
    TextView tvPlayingRole;
    @BindView(R.id.tvTitleRun)
    TextView tvRunTitle;
    @BindView(R.id.tvTitleWicket)
    TextView tvWicketTitle;
    @BindView(R.id.tvTitleDOB)
    TextView tvTitleDOBTitle;
    @BindView(R.id.card_Catches)
    CardView cardCatch;
    @BindView(R.id.layoutBowlingStyle)
    LinearLayout layoutBowlingStyle;
    @BindView(R.id.layoutBattingStyle)
    LinearLayout layoutBattingStyle;
    @BindView(R.id.layoutPlayingRole)
    LinearLayout layoutPlayingRole;
    @BindView(R.id.lnr_top_match)
    LinearLayout lnrTopMatch;
    @BindView(R.id.rltInningsOf)
    RelativeLayout rltInningsOf;
    @BindView(R.id.rvInningsOf)
    RecyclerView rvInningsOf;
    @BindView(R.id.main_linear)
    LinearLayout mainLinear;
    @BindView(R.id.cardQrCode)
    CardView cardQrCode;
    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;
    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    /**
     * Set by the first bindPlayerData call and used as its guard: once non-null, later calls
     * change nothing.
     */
    public PlayerData playerData;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.raw_player_profile_info, container, false);
        // Fills every @BindView field from view; a layout lacking any bound id throws here.
        ButterKnife.bind(this, view);

        return view;
    }

    public void bindPlayerData(PlayerData userData, JSONObject yearStory) {
        // Player data is applied at most once. playerData is assigned even when userData is null,
        // so a call with null leaves it null and the next call still binds. After a non-null call,
        // every later call returns without touching the views.
        if (playerData == null) {
            playerData = userData;
            if (userData != null) {

                mainLinear.setVisibility(View.VISIBLE);
                // The top-match row is hidden for player profiles.
                lnrTopMatch.setVisibility(View.GONE);
                tvMatches.setText(playerData.getMatches());
                tvRun.setText(playerData.getRuns());
                tvWicket.setText(playerData.getWickets());
                tvCatches.setText(playerData.getCatches());
                tvLocation.setText(playerData.getCityName());

                // Each optional text falls back to "--" when AppUtils.isEmptyString reports the
                // value empty, so the row keeps a placeholder rather than going blank.
                if (!AppUtils.isEmptyString(playerData.getDob())) {
                    tvDOB.setText(playerData.getDob());
                } else {
                    tvDOB.setText("--");
                }

                if (!AppUtils.isEmptyString(playerData.getBowlingStyle())) {
                    tvBowlingStyle.setText(playerData.getBowlingStyle());
                } else {
                    tvBowlingStyle.setText("--");
                }

                if (!AppUtils.isEmptyString(playerData.getBattingHand())) {
                    tvBattingStyle.setText(playerData.getBattingHand());
                } else {
                    tvBattingStyle.setText("--");
                }

                if (!AppUtils.isEmptyString(playerData.getPlayingRole())) {
                    tvPlayingRole.setText(playerData.getPlayingRole());
                } else {
                    tvPlayingRole.setText("--");
                }

                // Runs only on the binding call that sets the views, after the text fields are
                // filled; yearStory is read for its player_year_story array.
                parseYearStory(yearStory);


            }

        }
    }

    public void bindTeamData(TeamData teamData, Team team, boolean isAdmin) {
        // Unlike bindPlayerData, this has no once-only guard, so each call reapplies the layout
        // changes and replaces both click listeners.
        if (teamData != null) {
            mainLinear.setVisibility(View.VISIBLE);
            // The QR card is only made visible for admins. It is never hidden here, so a non-admin
            // call leaves whatever visibility the layout or an earlier call set.
            if (isAdmin) {
                cardQrCode.setVisibility(View.VISIBLE);
            }

            // Hides the catches card and the three style and role rows, leaving the date and
            // location rows for the team.
            cardCatch.setVisibility(View.GONE);
            layoutBowlingStyle.setVisibility(View.GONE);
            layoutBattingStyle.setVisibility(View.GONE);
            layoutPlayingRole.setVisibility(View.GONE);

            // The DOB row is reused for the team's date: its title becomes SINCE, and the value is
            // reformatted from the full timestamp pattern to day, short month and year.
            tvTitleDOBTitle.setText("SINCE");
            tvDOB.setText(AppUtils.formatDate(teamData.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            tvLocation.setText(teamData.getCity());

            // teamId is held as a string but must parse as an int; a non-numeric id throws
            // NumberFormatException, which nothing here catches. The QR content is whatever
            // AppUtils.getQrCodeUrl builds from the type "team", the id and the name.
            Bitmap bitmap = QRCode.from(AppUtils.getQrCodeUrl("team", Integer.parseInt(teamData.getTeamId()), teamData.getTeamName())).bitmap();
            // A null bitmap leaves ivQrCode's current image in place.
            if (bitmap != null) {
                ivQrCode.setImageBitmap(bitmap);
            }

            ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the team argument, so the full-screen screen receives
                    // the Team passed to the latest bindTeamData call under the "Selected Team"
                    // extra.
                    Intent intent = new Intent(getActivity(), ViewQRActivityKt.class);
                    intent.putExtra("barcodeScanType", "team");
                    intent.putExtra("Selected Team", team);
                    startActivity(intent);
                    // overridePendingTransition follows startActivity so the zoom animations apply
                    // to that transition.
                    getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);

                }
            });

            ivShare.setOnClickListener(v -> shareQrCode());


        }
    }

    public final void parseYearStory(JSONObject yearStory) {

        // Each element of player_year_story is turned back into a JSON string and mapped onto
        // TitleValueModel by Gson, so the JSON keys must match the model's serialized names.
        Gson gson = new Gson();
        ArrayList<TitleValueModel> titleValueModels = new ArrayList<>();
        try {
            // getJSONArray throws JSONException when the key is missing or is not an array; the
            // catch below only prints the trace, and no models are collected.
            JSONArray arrYearStory = yearStory.getJSONArray("player_year_story");
            if (arrYearStory != null && arrYearStory.length() > 0) {
                for (int i = 0; i < arrYearStory.length(); i++) {
                    JSONObject joYearStory = arrYearStory.getJSONObject(i);
                    TitleValueModel titleValue = gson.fromJson(joYearStory.toString(), TitleValueModel.class);
                    titleValueModels.add(titleValue);
                }
            }

            if (titleValueModels.size() > 0) {
                rltInningsOf.setVisibility(View.GONE);
            } else {
                rltInningsOf.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void shareQrCode() {
        // Handler for the share icon; all the work is done in showShareDialog.
        showShareDialog();
    }

    public final void showShareDialog() {
        // Any exception during capture, argument setup or show is caught and printed, so a failure
        // simply shows no sheet.
        try {
            // Capture the QR code bitmap
            Bitmap sharedQrCodeBitmap = captureQrCodeBitmap();

            // Create a new instance of ShareBottomSheetFragment
            ShareBottomSheetFragment sharebottomSheet = ShareBottomSheetFragment.newInstance(sharedQrCodeBitmap);

            // Create a Bundle to pass additional data
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");  // Share type as image
            bundle.putString("dialog_title", "Share via");  // Title of the bottom sheet
            // Share text is added only when the host is TeamDetailProfileActivity. optString gives
            // an empty string if share_message_qr is absent from its insightVideos, and other
            // hosts send no text key at all.
            if (getActivity() instanceof TeamDetailProfileActivity) {
                TeamDetailProfileActivity activity = (TeamDetailProfileActivity) getActivity();
                bundle.putString("extra_share_text", activity.insightVideos.optString("share_message_qr")); // Share text from activity
            }
            bundle.putBoolean("extra_is_share", true);  // Enable share functionality

            // Add content type and name
            bundle.putString("extra_share_content_type", "Player Scan Tag");
            bundle.putString("extra_share_content_name", "");

            // Arguments must be set before show, because a Fragment rejects setArguments once it
            // has been added and its state saved.
            sharebottomSheet.setArguments(bundle);  // Set the arguments to the fragment

            // Show the bottom sheet
            sharebottomSheet.show(getChildFragmentManager(), sharebottomSheet.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Function to capture the QR Code as a bitmap
    public final Bitmap captureQrCodeBitmap() {
        // Captures what cardQrCode currently draws, at its laid-out size. If the card has not been
        // laid out, its width or height is 0, Bitmap.createBitmap throws IllegalArgumentException,
        // and the catch makes this method return null. For example, a 600 by 400 card gives an
        // ARGB_8888 bitmap of 600 × 400 × 4 = 960,000 bytes.
        try {
            // Size of the cardQrCode
            int visibleWidth = cardQrCode.getWidth();
            int visibleHeight = cardQrCode.getHeight();

            // Create a bitmap with these dimensions
            Bitmap bitmap = Bitmap.createBitmap(visibleWidth, visibleHeight, Bitmap.Config.ARGB_8888);

            // Create a canvas to draw the view's content onto the bitmap
            Canvas canvas = new Canvas(bitmap);

            // Draw the cardQrCode onto the canvas
            cardQrCode.draw(canvas);

            // showShareDialog passes this bitmap to the share sheet; a null from the catch path is
            // passed on as is.
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
