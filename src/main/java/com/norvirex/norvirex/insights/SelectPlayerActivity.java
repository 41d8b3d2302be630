package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * The player picker of the comparisons and face-off (and, with "isSelectTeam", the team picker):
 * searches by name and returns the chosen "Selected Player" (a Player) or "Selected Team" (a Team).
 * "playerId" is the player being compared, who is left out of the results.
 */
public class SelectPlayerActivity extends BaseActivity {

    public static final int MIN_SEARCH_LENGTH = 2;

    public RelativeLayout layoutTeamData;
    public View viewEmpty;
    public TextView tvTitle;
    public TextView tvDetail;
    public ImageView ivImage;
    public Button btnDone;
    public Button btnAction;
    public SwipeRefreshLayout swipeLayout;
    public RecyclerView mRecyclerView;
    public ImageView ivback;
    public ImageView ivCross;
    public EditText edtSearch;
    public CardView cardView;
    public View laySearch;
    public View lnrDivider;
    public TextView tvNote;
    public TextView tvSelectTeamNote;
    public ProgressBar progressBar;

    public boolean isSelectTeam;
    public int playerId;
    public int teamId;
    public final ArrayList<Object> items = new ArrayList<>();
    public int selectedPosition = -1;
    public ResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_player);
        ButterKnife.bind(this);

        isSelectTeam = getIntent().getBooleanExtra("isSelectTeam", false);
        playerId = getIntent().getIntExtra("playerId", 0);
        teamId = getIntent().getIntExtra("teamId", 0);

        tvSelectTeamNote.setVisibility(isSelectTeam ? View.VISIBLE : View.GONE);
        btnDone.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        showEmptyView(false, "");

        adapter = new ResultAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        swipeLayout.setEnabled(false);

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (text.length() >= MIN_SEARCH_LENGTH) {
                    search(text);
                } else {
                    items.clear();
                    selectedPosition = -1;
                    adapter.notifyDataSetChanged();
                    btnDone.setVisibility(View.GONE);
                }
            }
        });
    }

    public void search(final String text) {
        ApiClient.cancel("search_select_player");
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("search_select_player", isSelectTeam
                ? NorviRex.apiService.searchTeam(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), text, null, null, 20)
                : NorviRex.apiService.searchPlayer(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), text, null, null, 20), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                items.clear();
                selectedPosition = -1;
                btnDone.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("err " + err);
                    adapter.notifyDataSetChanged();
                    showEmptyView(true, err.getMessage());
                    return;
                }
                try {
                    JSONArray array = response.getJsonArray();
                    for (int i = 0; i < array.length(); i++) {
                        if (isSelectTeam) {
                            Team team = new Team(array.getJSONObject(i));
                            if (team.getPk_teamID() != teamId) {
                                items.add(team);
                            }
                        } else {
                            Player player = new Player(array.getJSONObject(i));
                            if (player.getPkPlayerId() != playerId) {
                                items.add(player);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                showEmptyView(items.isEmpty(), getString(R.string.no_data));
            }
        });
    }

    public void showEmptyView(boolean show, String message) {
        viewEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        tvTitle.setText(message);
        tvDetail.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
    }

    /** Returns the chosen player or team to the caller. */
    public void playerSelected() {
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return;
        }
        Object item = items.get(selectedPosition);
        Intent intent = new Intent();
        if (item instanceof Team) {
            intent.putExtra("Selected Team", (Team) item);
        } else {
            intent.putExtra("Selected Player", (Player) item);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    public void clearText() {
        edtSearch.setText("");
    }

    @Override
    public void onStop() {
        ApiClient.cancel("search_select_player");
        super.onStop();
    }

    /** One row a result; a tap selects it and shows the done button. */
    public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_activated_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            android.widget.TextView text = holder.itemView.findViewById(android.R.id.text1);
            text.setText(item instanceof Team ? ((Team) item).getName() : ((Player) item).getName());
            holder.itemView.setActivated(position == selectedPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = holder.getAdapterPosition();
                    btnDone.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
