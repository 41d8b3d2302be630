/*
 * Builds a looking-for post form whose fields come from server-defined post types. onCreate hides
 * the optional sections and calls loadTypes, whose response fills the parallel lists types and
 * typeModels and the horizontal type chooser. selectType then labels and fills the form for the
 * chosen type. Choosing the team radio requests the user's teams only while that list is empty and
 * otherwise offers their names. Done runs isValid and then savePost, which builds a JSON body from
 * the fields, sends it and returns the result to the caller.
 */
package com.norvirex.norvirex.lookingfor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.SlotsTimeFilterAdapterKt;
import com.norvirex.norvirex.lookingfor.model.LookingForTypeData;
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Team;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.ActivityLookingForPostBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * New looking-for post (or, with "looking_for_id", the edit of one): the user picks a post type
 * from looking/get-looking-for-type-list, fills the fields that type labels (what, where, ground,
 * when, how, ball type, comment) and posts it to looking/add-looking-for (looking/edit-looking-for
 * when editing). The server's pop-up data goes back to the caller as "extra_post_add_response".
 */
public class LookingForPostActivity extends BaseActivity {
    public ActivityLookingForPostBinding binding;
    /**
     * Empty until teams are loaded; the who radio checks emptiness to decide whether to request
     * them.
     */
    public final ArrayList<Team> teams = new ArrayList<>();
    /**
     * types and typeModels are filled together in loadTypes, so index i of one matches index i of
     * the other; the chooser's click and selectType rely on this.
     */
    public final ArrayList<LookingForTypeData> types = new ArrayList<>();
    public final ArrayList<FilterModel> typeModels = new ArrayList<>();
    public SlotsTimeFilterAdapterKt typeAdapter;
    /**
     * Null until a type is picked; isValid blocks saving while it is null.
     */
    public LookingForTypeData selectedType;
    /**
     * Null for a new post; when set, it switches loading and saving to the edit calls and adds
     * "id" to the body.
     */
    public String lookingForId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLookingForPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.looking_post));
        lookingForId = getIntent().getStringExtra("looking_for_id");

        // The optional sections start hidden; selectType and the who radio show the parts a type
        // uses.
        binding.layMain.setVisibility(View.GONE);
        binding.layWhich2Type.setVisibility(View.GONE);
        binding.ilNumberOfOvers.setVisibility(View.GONE);
        binding.lnrNotify.setVisibility(View.GONE);
        binding.rvCity.setVisibility(View.GONE);
        binding.tvCityLimit.setVisibility(View.GONE);
        binding.edtPostDescriptionHtml.setVisibility(View.GONE);
        binding.ilWhich.setVisibility(View.GONE);

        binding.recycleLookingOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recycleLookingOptions.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes types because the adapter shows typeModels in the same order.
                selectType(types.get(position));
            }
        });
        binding.radioGroupWho.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioTeam) {
                // Teams are requested only while none are loaded; once the list has entries, the
                // names are offered straight away.
                if (teams.isEmpty()) {
                    loadTeams();
                } else {
                    showTeamInput();
                }
            } else {
                // Any other choice hides the team field, so savePost then sends no team_id.
                binding.ilWhich.setVisibility(View.GONE);
            }
        });
        // A tap opens the suggestions even before the user types.
        binding.atWhat.setOnClickListener(v -> binding.atWhat.showDropDown());
        binding.atHow.setOnClickListener(v -> binding.atHow.showDropDown());
        binding.atWhich.setOnClickListener(v -> binding.atWhich.showDropDown());
        binding.btnDone.setOnClickListener(v -> {
            AppUtils.hideKeyboard(this);
            // The keyboard closes first; an invalid form shows its error and sends nothing.
            if (isValid()) {
                savePost();
            }
        });
        loadTypes();
    }

    /**
     * Type list for a new post; for an edit, the post's own type with its selected values.
     */
    public final void loadTypes() {
        Dialog dialog = AppUtils.showProgressDialog(this, getString(R.string.please_wait), false);
        String udid = AppUtils.getDeviceId(this);
        String token = NorviRex.getInstance().getAccessToken2();
        // New posts get the type list in the current language; edits fetch the post's own type by
        // id.
        retrofit2.Call<JsonObject> call = lookingForId == null
                ? NorviRex.apiService.getLookingForTypeList(udid, token, AppUtils.getCurrentLanguageCode(this))
                : NorviRex.apiService.getLookingForTypeById(udid, token, lookingForId);
        ApiClient.enqueue("get_looking_for_types", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    Logger.log("get_looking_for_types err " + err);
                    AppUtils.showToast(LookingForPostActivity.this, err.getMessage());
                    return;
                }
                Gson gson = new Gson();
                // Both lists are cleared before parsing, so a repeat load never appends
                // duplicates.
                types.clear();
                typeModels.clear();
                try {
                    // Three response shapes are accepted: a data array, an object holding a "type"
                    // array, or a single type object, which is wrapped into a one-element array.
                    // For example, an edit that returns one type object becomes a list of one.
                    JSONArray data = response.getData() instanceof JsonArray ? response.getJsonArray() : null;
                    if (data == null && response.getJsonObject() != null) {
                        JSONObject object = response.getJsonObject();
                        data = object.optJSONArray("type");
                        if (data == null) {
                            data = new JSONArray().put(object);
                        }
                    }
                    // The data != null test ends the loop at once when no shape matched.
                    for (int i = 0; data != null && i < data.length(); i++) {
                        LookingForTypeData type = gson.fromJson(data.getJSONObject(i).toString(), LookingForTypeData.class);
                        types.add(type);
                        FilterModel model = new FilterModel();
                        // Each FilterModel mirrors its type: the id comes from the type id, and
                        // the name and label from the type text.
                        model.setId(String.valueOf(type.getTypeId()));
                        model.setName(type.getType());
                        model.setLabelValue(type.getType());
                        typeModels.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                typeAdapter = new SlotsTimeFilterAdapterKt(R.layout.raw_slots_time_filter, typeModels);
                binding.recycleLookingOptions.setAdapter(typeAdapter);
                // Selects automatically when there is only one type or when editing; && binds
                // tighter than ||, so the edit case also needs a non-empty list.
                if (types.size() == 1 || lookingForId != null && !types.isEmpty()) {
                    selectType(types.get(0));
                }
            }
        });
    }

    /**
     * Shows the fields of the chosen type, labelled by it, with its values (the post's own values
     * when editing).
     */
    public final void selectType(LookingForTypeData type) {
        selectedType = type;
        for (int i = 0; i < typeModels.size(); i++) {
            // Identity comparison: only the very object passed in is checked, and both callers
            // pass elements of types.
            typeModels.get(i).setCheck(types.get(i) == type);
        }
        typeAdapter.notifyDataSetChanged();
        binding.layMain.setVisibility(View.VISIBLE);

        setField(binding.ilWhat, type.getWhatLabelText());
        binding.atWhat.setAdapter(listAdapter(type.getWhatValueList()));
        binding.atWhat.setText(type.getWhatSelectedSalue());
        setField(binding.ilWhere, type.getWhereLabelText());
        // The where row follows its input's visibility, so a type without a where label hides the
        // whole row.
        binding.layWhere.setVisibility(binding.ilWhere.getVisibility());
        // List values are shown comma-joined, and savePost splits them back with valueArray.
        binding.atWhere.setText(joinValues(type.getWhereSelectedSalue()));
        setField(binding.ilGround, type.getGroundLabelText());
        binding.atGround.setText(joinValues(type.getGroundSelectedSalue()));
        setField(binding.ilWhen, type.getWhenLabelText());
        binding.etDateOrTime.setText(type.getWhenSelectedSalue());
        setField(binding.ilHow, type.getHowLabelText());
        binding.atHow.setAdapter(listAdapter(type.getHowValueList()));
        binding.atHow.setText(type.getHowSelectedSalue());
        // An empty comment label falls back to the generic description hint.
        binding.edtPostDescription.setHint(AppUtils.isEmptyString(type.getCommentLabelText()) ? getString(R.string.enter_description) : type.getCommentLabelText());
        binding.edtPostDescription.setText(type.getCommentSelectedValue());

        binding.layWhoType.setVisibility(AppUtils.isEmptyString(type.getIAmLabelText()) ? View.GONE : View.VISIBLE);
        binding.tvWhoTypeLabel.setText(type.getIAmLabelText());

        boolean hasBallType = !AppUtils.isEmptyString(type.getBallTypeLabelText());
        binding.layBallType.setVisibility(hasBallType ? View.VISIBLE : View.GONE);
        binding.tvBallTypeLabel.setText(type.getBallTypeLabelText());
        // Ball types are numeric codes (1 tennis, 2 leather, 3 other); a null list leaves all
        // three unchecked.
        List<Integer> ballTypes = type.getBallTyepSelectedValue() != null ? type.getBallTyepSelectedValue() : new ArrayList<>();
        binding.cbTennis.setChecked(ballTypes.contains(1));
        binding.cbLeather.setChecked(ballTypes.contains(2));
        binding.cbOther.setChecked(ballTypes.contains(3));
    }

    private void setField(com.google.android.material.textfield.TextInputLayout layout, String label) {
        // Clearing the error keeps a previous type's validation message from carrying over; an
        // empty label hides the field.
        layout.setError(null);
        layout.setHint(label);
        layout.setVisibility(AppUtils.isEmptyString(label) ? View.GONE : View.VISIBLE);
    }

    private ArrayAdapter<String> listAdapter(List<String> values) {
        // A null list gives an empty dropdown instead of failing.
        return new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                values != null ? values : new ArrayList<>());
    }

    private String joinValues(List<String> values) {
        // ["Pune", "Nashik"] becomes "Pune, Nashik", and null becomes an empty string.
        return values == null ? "" : android.text.TextUtils.join(", ", values);
    }

    public final void loadTeams() {
        Dialog dialog = AppUtils.showProgressDialog(this, getString(R.string.please_wait), false);
        // The progress dialog and this activity go to TeamListCallback, which handles the
        // response.
        ApiClient.enqueue("get_my_teams", NorviRex.apiService.getMyTeam(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), null, null, null, 100), new TeamListCallback(dialog, this));
    }

    /**
     * Lets the user name the team the post is for, from the teams TeamListCallback loaded.
     */
    public final void showTeamInput() {
        ArrayList<String> names = new ArrayList<>();
        for (Team team : teams) {
            names.add(team.getName());
        }
        binding.atWhich.setAdapter(listAdapter(names));
        // The team field becomes visible only after its suggestions are set.
        binding.ilWhich.setVisibility(View.VISIBLE);
    }

    public final boolean isValid() {
        if (selectedType == null) {
            AppUtils.showToast(this, getString(R.string.what_are_you_looking_for));
            return false;
        }
        // Only the what and where fields are required, and only while they are visible; the error
        // text is the type's own label.
        if (binding.ilWhat.getVisibility() == View.VISIBLE && AppUtils.isEmptyString(binding.atWhat.getText().toString().trim())) {
            binding.ilWhat.setError(selectedType.getWhatLabelText());
            binding.atWhat.requestFocus();
            return false;
        }
        if (binding.ilWhere.getVisibility() == View.VISIBLE && AppUtils.isEmptyString(binding.atWhere.getText().toString().trim())) {
            binding.ilWhere.setError(selectedType.getWhereLabelText());
            binding.atWhere.requestFocus();
            return false;
        }
        return true;
    }

    public final void savePost() {
        JsonObject body = new JsonObject();
        // The id is present only for edits, matching the call chosen below.
        if (lookingForId != null) {
            body.addProperty("id", lookingForId);
        }
        body.addProperty("type_id", selectedType.getTypeId());
        body.addProperty("what_selected_value", binding.atWhat.getText().toString().trim());
        body.add("where_selected_value", valueArray(binding.atWhere.getText().toString()));
        body.add("ground_selected_value", valueArray(binding.atGround.getText().toString()));
        body.addProperty("when_selected_value", binding.etDateOrTime.getText().toString().trim());
        body.addProperty("how_selected_value", binding.atHow.getText().toString().trim());
        body.addProperty("comment_selected_value", binding.edtPostDescription.getText().toString().trim());
        JsonArray ballTypes = new JsonArray();
        // Ball types are sent only while their section is visible; otherwise an empty array is
        // sent rather than leaving the key out.
        if (binding.layBallType.getVisibility() == View.VISIBLE) {
            if (binding.cbTennis.isChecked()) ballTypes.add(1);
            if (binding.cbLeather.isChecked()) ballTypes.add(2);
            if (binding.cbOther.isChecked()) ballTypes.add(3);
        }
        body.add("ball_type_selected_value", ballTypes);
        // team_id is set only when the typed name matches a loaded team's name, ignoring case; an
        // unknown name sends no team_id, and if several teams share the name the last one in the
        // list wins.
        if (binding.ilWhich.getVisibility() == View.VISIBLE) {
            String teamName = binding.atWhich.getText().toString().trim();
            for (Team team : teams) {
                if (team.getName() != null && team.getName().equalsIgnoreCase(teamName)) {
                    body.addProperty("team_id", team.getPk_teamID());
                }
            }
        }

        Dialog dialog = AppUtils.showProgressDialog(this, getString(R.string.please_wait), false);
        String udid = AppUtils.getDeviceId(this);
        String token = NorviRex.getInstance().getAccessToken2();
        retrofit2.Call<JsonObject> call = lookingForId == null
                ? NorviRex.apiService.addLookingFor(udid, token, body)
                : NorviRex.apiService.updateLookingForPost(udid, token, body);
        // Add and edit share one tag, so the single cancel in onDestroy covers both.
        ApiClient.enqueue("add_looking_for", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (err != null) {
                    AppUtils.showToast(LookingForPostActivity.this, err.getMessage());
                    return;
                }
                Intent intent = new Intent();
                try {
                    JSONObject data = response.getJsonObject();
                    // The pop-up extra is attached only when the response holds an object that
                    // parses; RESULT_OK is returned either way.
                    if (data != null) {
                        intent.putExtra("extra_post_add_response", new Gson().fromJson(data.toString(), LookingPostAddPopUp.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK, intent);
                finish();
                AppUtils.applyActivityTransition(LookingForPostActivity.this, false);
            }
        });
    }

    private JsonArray valueArray(String text) {
        JsonArray array = new JsonArray();
        // Parts are trimmed and blank ones dropped: "Pune, , Mumbai " gives ["Pune", "Mumbai"].
        for (String value : text.split(",")) {
            if (!AppUtils.isEmptyString(value.trim())) {
                array.add(value.trim());
            }
        }
        return array;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true marks the up arrow as handled here, after the back behaviour runs.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Each tag passed to enqueue in this class is cancelled.
        ApiClient.cancel("get_looking_for_types");
        ApiClient.cancel("get_my_teams");
        ApiClient.cancel("add_looking_for");
        super.onDestroy();
    }
}
