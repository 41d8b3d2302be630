/*
 * Lets a user see and change the officials assigned to one match: four umpire slots, two scorers,
 * a commentator, a match referee, a groundsman and a live streamer, each built from a shared slot
 * layout. On start it reads the match, ground, optional tournament and live-streaming flag from
 * the launching intent, fetches the current assignments and places each one into a slot by its
 * match service id, keeping the slot's assignment id as the tag of its name view. Tapping a slot
 * opens a picker for a result; the returned official is either shown at once or saved through a
 * remove-then-create request pair, and each slot's remove link deletes the assignment and restores
 * the slot's default look. Two numbering schemes meet here: the screen's own types (1 umpire, 2
 * scorer, 3 commentator, 4 referee, 7 live streamer) plus a position, and the server types that
 * mapOfficialType derives from them. Requests carry tags so onStop can cancel them, and onRestart
 * reloads the list if the first load never completed.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.search.SearchLiveStreamerActivity;
import com.norvirex.norvirex.search.SearchMatchOfficialsActivity;
import com.norvirex.norvirex.tournament.TournamentOfficialsActivityKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import com.norvirex.android.util.CustomTypefaceSpan;
import utils.AppUtils;
import utils.ToastUtils;

public class MatchOfficialSelectionActivity extends BaseActivity {

    /**
     * Views found inside each slot layout. A name view's tag holds that slot's current match
     * official id as an Integer, or null when the slot is empty, and the remove handlers and
     * pickers read it back. Only umpires and scorers have number labels, and a scorer number
     * label's tag also holds the official's service id.
     */
    TextView scorer1Name, scorer1Remove, scorer2Name,
            scorer2Remove, commentatorName, commentatorRemove, refereeName,
            refereeRemove, groundsmanName, groundsmanRemove, liveStreamerName,
            liveStreamerRemove, umpire4Name, umpire4Remove, umpire3Remove, umpire2Remove, umpire1Remove, umpire3Name, umpire2Name, umpire1Name,
            umpire1Number, umpire2Number, umpire3Number, umpire4Number, scorer1Number, scorer2Number;
    /**
     * Slot pictures: each starts with its role icon and switches to the official's photo, or to a
     * generic placeholder when the official has no photo.
     */
    CircleImageView umpire1Image, umpire2Image, umpire3Image, umpire4Image,
            scorer1Image, scorer2Image, commentatorImage, refereeImage, groundsmanImage,
            liveStreamerImage;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.viewLiveStreamer)
    View viewLiveStreamer;
    @BindView(R.id.viewMatchReferee)
    View viewMatchReferee;
    @BindView(R.id.viewGroundMan)
    View viewGroundMan;
    @BindView(R.id.viewUmpire1)
    View viewUmpire1;
    @BindView(R.id.viewUmpire2)
    View viewUmpire2;
    @BindView(R.id.viewUmpire3)
    View viewUmpire3;
    @BindView(R.id.viewUmpire4)
    View viewUmpire4;
    @BindView(R.id.viewScorer1)
    View viewScorer1;
    @BindView(R.id.viewScorer2)
    View viewScorer2;
    @BindView(R.id.viewCommentator)
    View viewCommentator;
    /**
     * Read from the launching intent; when true, the live streamer picker opens as soon as setup
     * finishes.
     */
    boolean isLiveStreaming = false;
    /**
     * Set once the get_official request answers, with or without an error; onRestart reloads only
     * while this is still false.
     */
    boolean officialsLoaded = false;
    /**
     * Spinner of the latest officials load, kept so onRestart can dismiss it before starting a new
     * load.
     */
    Dialog officialsDialog;
    int matchId;
    int groundId;
    /**
     * Stays 0 when the intent has no tournament; a positive id sends umpire, commentator and live
     * streamer picks to the tournament officials list instead of the general search.
     */
    int tournamentId = 0;
    /**
     * Officials from the latest load; it is cleared and refilled on each answer and read only by
     * populateOfficials.
     */
    private ArrayList<MatchOfficials> officialsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife binds the slot views, and
        // initViews then looks up children of those bound views and starts the first request.
        super.onCreate(savedInstanceState);
        AppUtils.initActivity();
        setContentView(R.layout.activity_match_official_selection);
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_match_official));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Without an action bar the platform title is used unchanged. With one, the whole title is
        // wrapped in a span that applies the typeface named by font_roboto_slab_regular, set on
        // the bar, and its plain text is also passed to AppUtils.setActionBarTitle.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Initialize views
     */
    private void initViews() {
        // match_id and extra_ground_id are read through getExtras(), so the launching intent must
        // carry extras; a missing key reads as 0. The tournament id and live-streaming flag are
        // optional and keep their field defaults when absent.
        matchId = getIntent().getExtras().getInt("match_id");
        groundId = getIntent().getExtras().getInt("extra_ground_id");
        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
        }
        if (getIntent().hasExtra("extra_is_live_streaming")) {
            isLiveStreaming = getIntent().getExtras().getBoolean("extra_is_live_streaming", false);
        }
        // Every slot layout uses the same child ids, so each lookup is scoped to that slot's root
        // view.
        umpire1Image = viewUmpire1.findViewById(R.id.imgPlayer);
        umpire2Image = viewUmpire2.findViewById(R.id.imgPlayer);
        umpire3Image = viewUmpire3.findViewById(R.id.imgPlayer);
        umpire4Image = viewUmpire4.findViewById(R.id.imgPlayer);
        scorer1Image = viewScorer1.findViewById(R.id.imgPlayer);
        scorer2Image = viewScorer2.findViewById(R.id.imgPlayer);
        commentatorImage = viewCommentator.findViewById(R.id.imgPlayer);
        refereeImage = viewMatchReferee.findViewById(R.id.imgPlayer);
        groundsmanImage = viewGroundMan.findViewById(R.id.imgPlayer);
        liveStreamerImage = viewLiveStreamer.findViewById(R.id.imgPlayer);
        //remove
        umpire1Remove = viewUmpire1.findViewById(R.id.tvRemove);
        umpire2Remove = viewUmpire2.findViewById(R.id.tvRemove);
        umpire3Remove = viewUmpire3.findViewById(R.id.tvRemove);
        umpire4Remove = viewUmpire4.findViewById(R.id.tvRemove);
        scorer1Remove = viewScorer1.findViewById(R.id.tvRemove);
        scorer2Remove = viewScorer2.findViewById(R.id.tvRemove);
        commentatorRemove = viewCommentator.findViewById(R.id.tvRemove);
        refereeRemove = viewMatchReferee.findViewById(R.id.tvRemove);
        groundsmanRemove = viewGroundMan.findViewById(R.id.tvRemove);
        liveStreamerRemove = viewLiveStreamer.findViewById(R.id.tvRemove);
        //underline remove
        umpire1Remove.setPaintFlags(umpire1Remove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        umpire2Remove.setPaintFlags(umpire2Remove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        umpire3Remove.setPaintFlags(umpire3Remove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        umpire4Remove.setPaintFlags(umpire4Remove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        scorer1Remove.setPaintFlags(scorer1Remove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        scorer2Remove.setPaintFlags(scorer2Remove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        commentatorRemove.setPaintFlags(commentatorRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        refereeRemove.setPaintFlags(refereeRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        groundsmanRemove.setPaintFlags(groundsmanRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        liveStreamerRemove.setPaintFlags(liveStreamerRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //names
        umpire1Name = viewUmpire1.findViewById(R.id.tvName);
        umpire2Name = viewUmpire2.findViewById(R.id.tvName);
        umpire3Name = viewUmpire3.findViewById(R.id.tvName);
        umpire4Name = viewUmpire4.findViewById(R.id.tvName);
        scorer1Name = viewScorer1.findViewById(R.id.tvName);
        scorer2Name = viewScorer2.findViewById(R.id.tvName);
        //numbers
        umpire1Number = viewUmpire1.findViewById(R.id.tvNumber);
        umpire2Number = viewUmpire2.findViewById(R.id.tvNumber);
        umpire3Number = viewUmpire3.findViewById(R.id.tvNumber);
        umpire4Number = viewUmpire4.findViewById(R.id.tvNumber);
        scorer1Number = viewScorer1.findViewById(R.id.tvNumber);
        scorer2Number = viewScorer2.findViewById(R.id.tvNumber);

        commentatorName = viewCommentator.findViewById(R.id.tvName);
        refereeName = viewMatchReferee.findViewById(R.id.tvName);
        groundsmanName = viewGroundMan.findViewById(R.id.tvName);
        liveStreamerName = viewLiveStreamer.findViewById(R.id.tvName);
        //set default images
        umpire1Image.setImageResource(R.drawable.umpire_icon);
        umpire2Image.setImageResource(R.drawable.umpire_icon);
        umpire3Image.setImageResource(R.drawable.umpire_icon);
        umpire4Image.setImageResource(R.drawable.umpire_icon);
        scorer1Image.setImageResource(R.drawable.scorer_icon);
        scorer2Image.setImageResource(R.drawable.scorer_icon);
        commentatorImage.setImageResource(R.drawable.commentator_icon);
        refereeImage.setImageResource(R.drawable.referee_icon);
        groundsmanImage.setImageResource(R.drawable.groundsman_icon);
        liveStreamerImage.setImageResource(R.drawable.live_streamers_icon);
        //set default names
        umpire1Name.setText(getString(R.string.umpire1));
        umpire2Name.setText(getString(R.string.umpire2));
        umpire3Name.setText(getString(R.string.umpire3));
        umpire4Name.setText(getString(R.string.umpire4));
        scorer1Name.setText(getString(R.string.scorer1));
        scorer2Name.setText(getString(R.string.scorer2));
        commentatorName.setText(getString(R.string.commentator));
        refereeName.setText(getString(R.string.match_referee));
        groundsmanName.setText(getString(R.string.ground_man));
        liveStreamerName.setText(getString(R.string.live_streamers));
        //load assigned officials and set remove actions
        loadOfficials();
        setRemoveClickListeners();
    }

    /**
     * Set remove officials click
     */
    private void setRemoveClickListeners() {

        // Each remove handler reads the slot's assignment id from its name tag and calls
        // removeOfficial with no replacement, the screen's type and the slot position, so a
        // successful answer resets only that slot. A null tag means an empty slot and sends
        // nothing.
        umpire1Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (umpire1Name.getTag() != null) {
                    removeOfficialId = (int) (umpire1Name.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 1, 1);
                }
            }
        });
        // Umpire slot 2: screen type 1, position 2, reset through resetUmpireView.
        umpire2Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (umpire2Name.getTag() != null) {
                    removeOfficialId = (int) (umpire2Name.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 1, 2);
                }
            }
        });

        umpire3Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (umpire3Name.getTag() != null) {
                    removeOfficialId = (int) (umpire3Name.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 1, 3);
                }
            }
        });
        umpire4Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (umpire4Name.getTag() != null) {
                    removeOfficialId = (int) (umpire4Name.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 1, 4);
                }
            }
        });


        // Scorer slots use screen type 2 and reset through resetScorerView.
        scorer1Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (scorer1Name.getTag() != null) {
                    removeOfficialId = (int) (scorer1Name.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 2, 1);
                }
            }
        });

        scorer2Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (scorer2Name.getTag() != null) {
                    removeOfficialId = (int) (scorer2Name.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 2, 2);
                }
            }
        });

        // The commentator is screen type 3; its reset takes no position.
        commentatorRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (commentatorName.getTag() != null) {
                    removeOfficialId = (int) (commentatorName.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 3, 1);
                }
            }
        });

        // The referee is screen type 4 on this screen; resetRefereeView takes no position, so the
        // 2 passed here does not change what is reset.
        refereeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (refereeName.getTag() != null) {
                    removeOfficialId = (int) (refereeName.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 4, 2);
                }
            }
        });

        // The live streamer is screen type 7, the same number the server type uses.
        liveStreamerRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int removeOfficialId = 0;
                if (liveStreamerName.getTag() != null) {
                    removeOfficialId = (int) (liveStreamerName.getTag());
                }
                if (removeOfficialId != 0) {
                    removeOfficial(removeOfficialId, null, 7, 1);
                }
            }
        });

        // open live streamer selection right away when requested by the caller
        if (isLiveStreaming) {
            // callOnClick runs the ButterKnife-bound viewLiveStreamer handler, so the picker gets
            // the same extras as after a tap.
            viewLiveStreamer.callOnClick();
        }
    }

    /**
     * Open search surface for set official
     *
     * @param serviceId
     * @param removeOfficialId
     * @param position
     */
    private void openScorerSearch(int serviceId, int removeOfficialId, int position) {
        // Scorer picks first ask the server, through check_user_can_set_scorer, whether a scorer
        // may be set for this match. An error answer shows its message as a toast and no picker
        // opens.
        final Dialog dialog = AppUtils.showProgressDialog(MatchOfficialSelectionActivity.this, true);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {

                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showToast(MatchOfficialSelectionActivity.this, err.getMessage());
                    return;
                }
                try {
                    // The parsed object is only logged; it acts as a gate, since a JSONException
                    // here skips opening the picker.
                    JSONObject jsonObject = new JSONObject(resp.getData().toString());
                    Logger.log("check_user_can_set_scorer " + jsonObject);
                    Intent intent = new Intent(MatchOfficialSelectionActivity.this, SearchMatchOfficialsActivity.class);
                    // official_type 2 is the screen's scorer type, passed back into saveOfficial
                    // on return.
                    intent.putExtra("official_type", 2);
                    intent.putExtra("position", position);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("extra_ground_id", groundId);
                    intent.putExtra("match_official_id", removeOfficialId);
                    // Scorer results come back under request code 3.
                    startActivityForResult(intent, 3);
                    AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // An empty slot's 0 is sent to the check as -1; a filled slot sends its current assignment
        // id.
        ApiClient.enqueue("check_user_can_set_scorer", NorviRex.apiService.checkUserCanSetScorer(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId,
                (removeOfficialId == 0) ? -1 : removeOfficialId), apiCallback);
    }

    /**
     * Load official details
     */
    private void loadOfficials() {
        // The spinner is stored in officialsDialog as well as the local variable so onRestart can
        // dismiss it if this request gets cancelled.
        final Dialog dialog = officialsDialog = AppUtils.showProgressDialog(MatchOfficialSelectionActivity.this, true);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {

                AppUtils.dismissDialog(dialog);
                // Marked loaded before the error check, so an error answer also stops onRestart
                // from reloading.
                officialsLoaded = true;
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }
                // The data is expected to be a Gson JsonArray; it is re-parsed as an org.json
                // JSONArray because MatchOfficials is built from JSONObject entries.
                JsonArray data = (JsonArray) resp.getData();
                Logger.log("JSON " + data);
                try {
                    // Clearing first keeps a reload from duplicating entries. populateOfficials
                    // runs only for a non-empty list, so an empty answer leaves every slot at its
                    // default, and a JSONException partway leaves the list partly filled with no
                    // slot updated.
                    officialsList.clear();
                    JSONArray jsonArray = new JSONArray(data.toString());
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MatchOfficials officials = new MatchOfficials(jsonArray.getJSONObject(i));
                            officialsList.add(officials);
                        }
                        populateOfficials();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        ApiClient.enqueue("get_official", NorviRex.apiService.getMatchOfficial(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId), apiCallback);
    }

    /**
     * Places each loaded official by getMatchServiceId: 1 fills umpire slot 1, or slot 2 once slot
     * 1's number label is visible, which setUmpireOfficial makes it when filling slot 1; 2 does
     * the same for the scorer slots; 3 is the commentator, 4 and 5 are umpire slots 3 and 4, 6 is
     * the referee and 7 the live streamer. Other ids are skipped. For example, entries with ids 1,
     * 1, 6 fill umpire slot 1, umpire slot 2 and the referee; a third id-1 entry would overwrite
     * slot 2. Each call passes 0, so nothing is removed.
     */
    private void populateOfficials() {
        for (int i = 0; i < officialsList.size(); i++) {
            if (officialsList.get(i).getMatchServiceId() == 1) {
                if(umpire1Number.getVisibility() == View.VISIBLE){
                    setUmpireOfficial(officialsList.get(i), 2,0);
                }else{
                    setUmpireOfficial(officialsList.get(i), 1,0);
                }
            } else if (officialsList.get(i).getMatchServiceId() == 2) {
                if(scorer1Number.getVisibility() == View.VISIBLE){
                    setScorerOfficial(officialsList.get(i), 2,0);
                }else{
                    setScorerOfficial(officialsList.get(i), 1,0);
                }
            } else if (officialsList.get(i).getMatchServiceId() == 3) {
                setCommentatorOfficial(officialsList.get(i), 1,0);
            } else if (officialsList.get(i).getMatchServiceId() == 4) {
                setUmpireOfficial(officialsList.get(i), 3,0);
            } else if (officialsList.get(i).getMatchServiceId() == 5) {
                setUmpireOfficial(officialsList.get(i), 4,0);
            } else if (officialsList.get(i).getMatchServiceId() == 6) {
                setRefereeOfficial(officialsList.get(i), 1,0);
            } else if (officialsList.get(i).getMatchServiceId() == 7) {
                setLiveStreamerOfficial(officialsList.get(i), 1,0);
            }
        }
    }

    /**
     * Set umpire official name and photo
     *
     * @param official
     * @param position         position to set official
     * @param removeOfficialId
     */
    private void setUmpireOfficial(MatchOfficials official, int position, int removeOfficialId) {
        // Fills umpire slot 1 to 4; any other position changes no view. A non-zero
        // removeOfficialId then deletes the previous assignment with type and position -1, which
        // match no reset branch in removeOfficial, so the slot keeps the new official after that
        // answer. For example, showing a new official in slot 2 with removeOfficialId 15 sets the
        // 2nd label at once and then removes assignment 15 without touching the view.
        switch (position) {
            case 1:
                if (official.getProfilePhoto() != null) {
                    AppUtils.loadImage(this, official.getProfilePhoto(), umpire1Image, false, false, -1, false, null, "m", "services_media/");
                }else{
                    umpire1Image.setImageResource(R.drawable.ic_placeholder_player);
                }
                umpire1Name.setText(official.getName());
                // The tag holds the assignment id, not the person's service id; remove requests
                // and the picker's match_official_id both use it.
                umpire1Name.setTag(official.getMatchOfficialId());
                umpire1Number.setText("1st");
                umpire1Number.setVisibility(View.VISIBLE);
                umpire1Remove.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (official.getProfilePhoto() != null) {
                    AppUtils.loadImage(this, official.getProfilePhoto(), umpire2Image, false, false, -1, false, null, "m", "services_media/");
                }else{
                    umpire2Image.setImageResource(R.drawable.ic_placeholder_player);
                }
                umpire2Name.setText(official.getName());
                umpire2Name.setTag(official.getMatchOfficialId());
                umpire2Number.setText("2nd");
                umpire2Number.setVisibility(View.VISIBLE);
                umpire2Remove.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (official.getProfilePhoto() != null) {
                    AppUtils.loadImage(this, official.getProfilePhoto(), umpire3Image, false, false, -1, false, null, "m", "services_media/");
                }else{
                    umpire3Image.setImageResource(R.drawable.ic_placeholder_player);
                }
                umpire3Name.setText(official.getName());
                umpire3Name.setTag(official.getMatchOfficialId());
                umpire3Number.setText("3rd");
                umpire3Number.setVisibility(View.VISIBLE);
                umpire3Remove.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (official.getProfilePhoto() != null) {
                    AppUtils.loadImage(this, official.getProfilePhoto(), umpire4Image, false, false, -1, false, null, "m", "services_media/");
                }else{
                    umpire4Image.setImageResource(R.drawable.ic_placeholder_player);
                }
                umpire4Name.setText(official.getName());
                umpire4Name.setTag(official.getMatchOfficialId());
                umpire4Number.setText("4th");
                umpire4Number.setVisibility(View.VISIBLE);
                umpire4Remove.setVisibility(View.VISIBLE);
                break;
        }
        if (removeOfficialId != 0) {
            removeOfficial(removeOfficialId, null, -1, -1);
        }
    }

    /**
     * Reset umpire to default selection
     *
     * @param position umpire position index
     */
    private void resetUmpireView(int position) {
        // Clearing the name tag is what makes the remove link do nothing and sends 0 as
        // match_official_id to the next picker; hiding the number label also frees slot 1 for the
        // first id-1 entry in populateOfficials.
        switch (position) {
            case 1:
                umpire1Image.setImageResource(R.drawable.umpire_icon);
                umpire1Name.setText(getString(R.string.umpire1));
                umpire1Name.setTag(null);
                umpire1Number.setVisibility(View.GONE);
                umpire1Remove.setVisibility(View.GONE);
                break;
            case 2:
                umpire2Image.setImageResource(R.drawable.umpire_icon);
                umpire2Name.setText(getString(R.string.umpire2));
                umpire2Name.setTag(null);
                umpire2Number.setVisibility(View.GONE);
                umpire2Remove.setVisibility(View.GONE);
                break;
            case 3:
                umpire3Image.setImageResource(R.drawable.umpire_icon);
                umpire3Name.setText(getString(R.string.umpire3));
                umpire3Name.setTag(null);
                umpire3Number.setVisibility(View.GONE);
                umpire3Remove.setVisibility(View.GONE);
                break;
            case 4:
                umpire4Image.setImageResource(R.drawable.umpire_icon);
                umpire4Name.setText(getString(R.string.umpire4));
                umpire4Name.setTag(null);
                umpire4Number.setVisibility(View.GONE);
                umpire4Remove.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reset scorer view to default
     *
     * @param position position index
     */
    private void resetScorerView(int position) {
        // Resets a scorer slot the same way as resetUmpireView; only the name tag is cleared, and
        // the number label's tag keeps the last service id.
        switch (position) {
            case 1:
                scorer1Image.setImageResource(R.drawable.scorer_icon);
                scorer1Name.setText(getString(R.string.scorer1));
                scorer1Name.setTag(null);
                scorer1Number.setVisibility(View.GONE);
                scorer1Remove.setVisibility(View.GONE);
                break;
            case 2:
                scorer2Image.setImageResource(R.drawable.scorer_icon);
                scorer2Name.setText(getString(R.string.scorer2));
                scorer2Name.setTag(null);
                scorer2Number.setVisibility(View.GONE);
                scorer2Remove.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reset commentator view to default
     */
    private void resetCommentatorView() {
        // Single-slot roles have no position; clearing the tag disables the remove link and makes
        // the commentator picker receive 0 as match_official_id.
        commentatorImage.setImageResource(R.drawable.commentator_icon);
        commentatorName.setText(getString(R.string.commentator));
        commentatorName.setTag(null);
        commentatorRemove.setVisibility(View.GONE);
    }

    /**
     * Reset live streamer view
     */
    private void resetLiveStreamerView() {
        // With the tag cleared, the next live streamer pick replaces nothing and only adds.
        liveStreamerImage.setImageResource(R.drawable.live_streamers_icon);
        liveStreamerName.setText(getString(R.string.live_streamers));
        liveStreamerName.setTag(null);
        liveStreamerRemove.setVisibility(View.GONE);
    }

    /**
     * Reset ref view
     */
    private void resetRefereeView() {
        // Same single-slot reset as the commentator, for the referee.
        refereeImage.setImageResource(R.drawable.referee_icon);
        refereeName.setText(getString(R.string.match_referee));
        refereeName.setTag(null);
        refereeRemove.setVisibility(View.GONE);
    }

    /**
     * Remove official form match
     *
     * @param removeOfficialId match official id
     */
    private void removeOfficial(int removeOfficialId, MatchOfficials officials, int officialType, int position) {
        // Deletes one match assignment by id and then either chains into saving a replacement or
        // resets a slot. With officials set, saveOfficial runs after success and after an error
        // alike, passing 0 so it creates straight away; an error with no replacement only logs and
        // leaves the slot filled. Without officials, officialType picks the reset: 1 umpire, 2
        // scorer, 3 commentator, 4 referee, 7 live streamer; -1, used after a slot was already
        // filled locally, resets nothing.
        final Dialog dialog = AppUtils.showProgressDialog(MatchOfficialSelectionActivity.this, true);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {

                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("err " + err);
                    if (officials != null) {
                        saveOfficial(officials, officialType, position, 0);
                    }
                    return;
                }
                if (officials != null) {
                    saveOfficial(officials, officialType, position, 0);
                } else {
                    if (officialType == 1) {
                        resetUmpireView(position);
                    }else if (officialType == 2) {
                        resetScorerView(position);
                    }else if (officialType == 3) {
                        resetCommentatorView();
                    }else if (officialType == 4) {
                        resetRefereeView();
                    }else if (officialType == 7) {
                        resetLiveStreamerView();
                    }
                }
                // The data is read only for logging, after the views are updated; the cast expects
                // a Gson JsonObject.
                JsonObject data = (JsonObject) resp.getData();
                Logger.log("JSON REMOVE OFFICIAL " + data);
            }
        };
        ApiClient.enqueue("remove_official", NorviRex.apiService.removeMatchOfficial(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),
                matchId, removeOfficialId), apiCallback);
    }

    /**
     * Save official
     *
     * @param position match position index
     */
    private void saveOfficial(MatchOfficials officials, int serviceId, int position, int removeOfficialId) {
        // Here serviceId carries the screen's type (1 umpire, 2 scorer, 3 commentator, 4 referee,
        // 7 live streamer). A non-zero removeOfficialId first deletes the old assignment;
        // removeOfficial calls back here with 0, so the create request is sent only after the
        // delete has answered. Example: replacing assignment 15 in umpire slot 2 sends remove 15,
        // then a create with type mapOfficialType(1, 2) = 1.
        if (removeOfficialId != 0) {
            removeOfficial(removeOfficialId, officials, serviceId, position);
            return;
        }

        // The request pairs the server type with the picked official's service id; nothing on
        // screen changes until the server answers.
        SetMatchOfficialRequest request = new SetMatchOfficialRequest(matchId, mapOfficialType(serviceId, position), officials.getServiceId());
        final Dialog dialog = AppUtils.showProgressDialog(MatchOfficialSelectionActivity.this, true);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {

                // An error answer shows its message as a toast and changes no view.
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showToast(MatchOfficialSelectionActivity.this, err.getMessage());
                    return;
                }
                JsonObject data = (JsonObject) resp.getData();
                Logger.log("JSON SET OFFICIAL " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    MatchOfficials newOfficials = new MatchOfficials(jsonObject);
                    // The branch follows the server type, while position is still the slot the
                    // user picked. For example, umpire slot 4 maps to type 5 and reaches
                    // setUmpireOfficial with position 4; the screen's referee type 4 maps to 6 and
                    // reaches setRefereeOfficial with position 1.
                    switch (request.type) {
                        case 1:
                        case 4:
                        case 5:
                            setUmpireOfficial(newOfficials, position, 0);
                            break;
                        case 2:
                            setScorerOfficial(newOfficials, position, 0);
                            break;
                        case 3:
                            setCommentatorOfficial(newOfficials, position, 0);
                            break;
                        case 6:
                            setRefereeOfficial(newOfficials, position, 0);
                            break;
                        case 7:
                            setLiveStreamerOfficial(newOfficials, position, 0);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        ApiClient.enqueue("create_official", NorviRex.apiService.setMatchOfficial(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request),
                apiCallback);
    }

    /**
     * Map official type to server side type
     *
     * @param type     selected type
     * @param position selected position
     * @return actual server side official type
     */
    private int mapOfficialType(int type, int position) {
        // Converts the screen's type and position to the server type. Umpire positions 1 and 2
        // share server type 1, positions 3 and 4 become 4 and 5, and the screen's referee type 4
        // becomes 6; scorer 2, commentator 3 and live streamer 7 pass through unchanged. Worked:
        // (1, 3) gives 4, (4, 1) gives 6, (2, 2) gives 2. populateOfficials applies the reverse
        // mapping when it places loaded entries.
        if (type == 1 && (position == 1 || position == 2)) {
            return 1;
        } else if (type == 1 && position == 3) {
            return 4;
        } else if (type == 1 && position == 4) {
            return 5;
        } else if (type == 4) {
            return 6;
        } else {
            return type;
        }

    }

    /**
     * Set scorer official name, photo
     *
     * @param official
     * @param position
     * @param removeOfficialId
     */
    private void setScorerOfficial(MatchOfficials official, int position, int removeOfficialId) {
        // Works like setUmpireOfficial for the two scorer slots, but also stores the official's
        // service id on the number label's tag, which viewScorer1 and viewScorer2 read back and
        // pass to openScorerSearch. A position other than 1 or 2 changes no view, though a
        // non-zero removeOfficialId is still removed.
        switch (position) {
            case 1:
                if (official.getProfilePhoto() != null) {
                    AppUtils.loadImage(this, official.getProfilePhoto(), scorer1Image, false, false, -1, false, null, "m", "services_media/");
                }else{
                    scorer1Image.setImageResource(R.drawable.ic_placeholder_player);
                }
                scorer1Name.setText(official.getName());
                scorer1Name.setTag(official.getMatchOfficialId());
                scorer1Number.setTag(official.getServiceId());
                scorer1Number.setText("1st");
                scorer1Number.setVisibility(View.VISIBLE);
                scorer1Remove.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (official.getProfilePhoto() != null) {
                    AppUtils.loadImage(this, official.getProfilePhoto(), scorer2Image, false, false, -1, false, null, "m", "services_media/");
                }else{
                    scorer2Image.setImageResource(R.drawable.ic_placeholder_player);
                }
                scorer2Name.setText(official.getName());
                scorer2Name.setTag(official.getMatchOfficialId());
                scorer2Number.setTag(official.getServiceId());
                scorer2Number.setText("2nd");
                scorer2Number.setVisibility(View.VISIBLE);
                scorer2Remove.setVisibility(View.VISIBLE);
                break;
        }
        if (removeOfficialId != 0) {
            removeOfficial(removeOfficialId,null, -1, -1);
        }
    }

    /**
     * Set commentator official name, photo
     *
     * @param official
     * @param removeOfficialId
     */

    private void setCommentatorOfficial(MatchOfficials official, int position, int removeOfficialId) {
        // Commentator, referee and live streamer have a single slot, so only position 1 updates
        // the views; the old assignment is still removed for any position when removeOfficialId is
        // non-zero.
        if (position == 1) {
            if (official.getProfilePhoto() != null) {
                AppUtils.loadImage(this, official.getProfilePhoto(), commentatorImage, false, false, -1, false, null, "m", "services_media/");
            }else{
                commentatorImage.setImageResource(R.drawable.ic_placeholder_player);
            }
            commentatorName.setText(official.getName());
            commentatorName.setTag(official.getMatchOfficialId());
            commentatorRemove.setVisibility(View.VISIBLE);
        }
        if (removeOfficialId != 0) {
            removeOfficial(removeOfficialId, null, -1, -1);
        }
    }

    /**
     * Set referee view
     *
     * @param official
     * @param removeOfficialId
     */
    private void setRefereeOfficial(MatchOfficials official, int position, int removeOfficialId) {
        // Same single-slot rule as setCommentatorOfficial, applied to the referee views.
        if (position == 1) {
            if (official.getProfilePhoto() != null) {
                AppUtils.loadImage(this, official.getProfilePhoto(), refereeImage, false, false, -1, false, null, "m", "services_media/");
            }else{
                refereeImage.setImageResource(R.drawable.ic_placeholder_player);
            }
            refereeName.setText(official.getName());
            refereeName.setTag(official.getMatchOfficialId());
            refereeRemove.setVisibility(View.VISIBLE);
        }
        if (removeOfficialId != 0) {
            removeOfficial(removeOfficialId, null, -1, -1);
        }
    }

    /**
     * Show live streamer
     *
     * @param official
     * @param position
     * @param removeOfficialId
     */
    private void setLiveStreamerOfficial(MatchOfficials official, int position, int removeOfficialId) {
        // Same single-slot rule, applied to the live streamer views.
        if (position == 1) {
            if (official.getProfilePhoto() != null) {
                AppUtils.loadImage(this, official.getProfilePhoto(), liveStreamerImage, false, false, -1, false, null, "m", "services_media/");
            }else{
                liveStreamerImage.setImageResource(R.drawable.ic_placeholder_player);
            }
            liveStreamerName.setText(official.getName());
            liveStreamerName.setTag(official.getMatchOfficialId());
            liveStreamerRemove.setVisibility(View.VISIBLE);
        }
        if (removeOfficialId != 0) {
            removeOfficial(removeOfficialId, null, -1, -1);
        }
    }

    /**
     * Umpire slots pick from the tournament's officials when a tournament id is set, and otherwise
     * from the general search. The current assignment id, or 0 when empty, goes out as
     * match_official_id, which onActivityResult reads from the result to know which assignment to
     * replace. All four umpire handlers use request code 2 and differ only in position and the tag
     * they read.
     */
    @OnClick(R.id.viewUmpire1)
    public void viewUmpire1(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(MatchOfficialSelectionActivity.this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(MatchOfficialSelectionActivity.this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("position", 1);
        intent.putExtra("match_official_id", umpire1Name.getTag() != null ? (int) umpire1Name.getTag() : 0);
        startActivityForResult(intent, 2);
        AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, true);
    }

    @OnClick(R.id.viewUmpire2)
    public void viewUmpire2(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(MatchOfficialSelectionActivity.this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(MatchOfficialSelectionActivity.this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 1);
        intent.putExtra("position", 2);
        intent.putExtra("match_official_id", umpire2Name.getTag() != null ? (int) umpire2Name.getTag() : 0);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        startActivityForResult(intent, 2);
        AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, true);
    }

    @OnClick(R.id.viewUmpire3)
    public void viewUmpire3(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(MatchOfficialSelectionActivity.this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(MatchOfficialSelectionActivity.this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 1);//1- umpire, 2- scorer, 3- commentator, 4- match referee, 7- live streamer
        intent.putExtra("position", 3);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", umpire3Name.getTag() != null ? (int) umpire3Name.getTag() : 0);
        startActivityForResult(intent, 2);
        AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, true);
    }

    @OnClick(R.id.viewUmpire4)
    public void viewUmpire4(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(MatchOfficialSelectionActivity.this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(MatchOfficialSelectionActivity.this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 1);
        intent.putExtra("position", 4);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", umpire4Name.getTag() != null ? (int) umpire4Name.getTag() : 0);
        startActivityForResult(intent, 2);
        AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, true);
    }

    /**
     * Scorer taps go through openScorerSearch, which asks the server first; an empty slot sends
     * removeId 0 and serviceId -1.
     */
    @OnClick(R.id.viewScorer1)
    public void viewScorer1(View view) {
        int removeId = scorer1Name.getTag() != null ? (int) (scorer1Name.getTag()) : 0;
        int serviceId = scorer1Number.getTag() != null ? (int) scorer1Number.getTag() : -1;
        openScorerSearch(serviceId, removeId, 1);
    }

    @OnClick(R.id.viewScorer2)
    public void viewScorer2(View view) {
        int removeId = scorer2Name.getTag() != null ? (int) (scorer2Name.getTag()) : 0;
        int serviceId = scorer2Number.getTag() != null ? (int) scorer2Number.getTag() : -1;
        openScorerSearch(serviceId, removeId, 2);
    }

    @OnClick(R.id.viewGroundMan)
    public void viewGroundMan(View view) {
        ToastUtils.showToast(this, getString(R.string.msg_under_development));
    }

    /**
     * Live streamers use request code 6 and send no position extra, since onActivityResult fixes
     * position 1 and type 7 for that code. Outside a tournament they come from
     * SearchLiveStreamerActivity.
     */
    @OnClick(R.id.viewLiveStreamer)
    public void viewLiveStreamer(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(MatchOfficialSelectionActivity.this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(MatchOfficialSelectionActivity.this, SearchLiveStreamerActivity.class);
        }
        intent.putExtra("official_type", 7);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", liveStreamerName.getTag() != null ? (int) liveStreamerName.getTag() : 0);
        startActivityForResult(intent, 6);
        AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, true);
    }

    /**
     * Commentator picks return with request code 4, always for position 1.
     */
    @OnClick(R.id.viewCommentator)
    public void viewCommentator(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(MatchOfficialSelectionActivity.this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(MatchOfficialSelectionActivity.this, SearchMatchOfficialsActivity.class);
        }

        intent.putExtra("official_type", 3);
        intent.putExtra("position", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", commentatorName.getTag() != null ? (int) commentatorName.getTag() : 0);
        startActivityForResult(intent, 4);
        AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, true);
    }

    /**
     * The referee always comes from the general search, even inside a tournament, and returns with
     * request code 5; official_type 4 is the screen's referee type, which mapOfficialType turns
     * into 6 when saving.
     */
    @OnClick(R.id.viewMatchReferee)
    public void viewMatchReferee(View view) {
        Intent intent = new Intent(MatchOfficialSelectionActivity.this, SearchMatchOfficialsActivity.class);
        intent.putExtra("official_type", 4);
        intent.putExtra("position", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", refereeName.getTag() != null ? (int) refereeName.getTag() : 0);
        startActivityForResult(intent, 5);
        AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, true);
    }

    @OnClick(R.id.btnDone)
    public void btnDone(View view) {
        // Reports RESULT_OK whether or not anything changed, since each change is sent to the
        // server as it is made rather than on Done.
        setResult(RESULT_OK);
        finish();
        AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow finishes the same way as Done, with RESULT_OK; the item is still passed to
        // the superclass afterwards.
        if (id == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            AppUtils.applyActivityTransition(MatchOfficialSelectionActivity.this, false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // onStop runs whenever this screen is hidden, including behind a picker it has just
        // opened, so pending load, remove and create requests under these tags are cancelled then.
        // check_user_can_set_scorer is not among them.
        ApiClient.cancel("get_official");
        ApiClient.cancel("remove_official");
        ApiClient.cancel("create_official");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A get_official load cancelled by onStop before it answered (e.g. when the live streamer
        // picker opens at once) starts again here, in place of its spinner.
        if (!officialsLoaded) {
            // Dismissing the stored spinner first keeps the cancelled load's spinner from staying
            // on screen next to the new one.
            AppUtils.dismissDialog(officialsDialog);
            loadOfficials();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results that carry selected_official do anything. Request codes map to
        // roles: 2 umpire, 3 scorer, 4 commentator, 5 referee, 6 live streamer. When from_add is
        // true the slot is filled straight from the returned official with no create request, and
        // only a non-zero match_official_id is removed; otherwise saveOfficial removes that id, if
        // any, and creates the new assignment.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials officials = data.getExtras().getParcelable("selected_official");
                        // position and official_type default to 1 when the result omits them;
                        // match_official_id defaults to 0, meaning nothing to replace.
                        int position = data.getIntExtra("position", 1);
                        int removeID = data.getIntExtra("match_official_id", 0);
                        int type = data.getIntExtra("official_type", 1);
                        if (data.getBooleanExtra("from_add", false)) {
                            setUmpireOfficial(officials, position, removeID);
                        } else {
                            // For example, a pick for umpire slot 3 that replaces assignment 40
                            // calls saveOfficial(official, 1, 3, 40): remove 40, then create with
                            // server type 4, then setUmpireOfficial at position 3.
                            saveOfficial(officials, type, position, removeID);
                        }
                    }
                    break;
                case 3:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials officials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int removeID = data.getIntExtra("match_official_id", 0);
                        int type = data.getIntExtra("official_type", 1);
                        if (data.getBooleanExtra("from_add", false)) {
                            setScorerOfficial(officials, position, removeID);
                        } else {
                            saveOfficial(officials, type, position, removeID);
                        }
                    }
                    break;
                case 4:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials officials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int removeID = data.getIntExtra("match_official_id", 0);
                        int type = data.getIntExtra("official_type", 1);
                        if (data.getBooleanExtra("from_add", false)) {
                            setCommentatorOfficial(officials, position, removeID);
                        } else {
                            saveOfficial(officials, type, position, removeID);
                        }
                    }
                    break;
                case 5:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials officials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int removeID = data.getIntExtra("match_official_id", 0);
                        int type = data.getIntExtra("official_type", 1);
                        if (data.getBooleanExtra("from_add", false)) {
                            setRefereeOfficial(officials, position, removeID);
                        } else {
                            saveOfficial(officials, type, position, removeID);
                        }
                    }
                    break;
                case 6:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials officials = data.getExtras().getParcelable("selected_official");
                        // The live streamer picker gets no position or type, so both are fixed
                        // here to the single slot and screen type 7.
                        int position = 1;
                        int removeID = data.getIntExtra("match_official_id", 0);
                        int type = 7;
                        if (data.getBooleanExtra("from_add", false)) {
                            setLiveStreamerOfficial(officials, position, removeID);
                        } else {
                            saveOfficial(officials, type, position, removeID);
                        }
                    }
                    break;
            }
        }
    }
}
