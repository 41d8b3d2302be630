/*
 * Records the fielder of a dismissal and, for a run out, the batter who is out, then returns them
 * to the caller. onCreate reads the out type and both batters from the intent. It shows the batter
 * choice only for "run_out" and the keeper note only for "caught_behind" or "stumped". It loads
 * the bowling team's squad for this match as the fielder list. Taps on a batter view or a fielder
 * row update dismissedBatsman and fielder, and finishWithOut won't finish until a fielder is
 * chosen.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

import butterknife.ButterKnife;
import utils.AppUtils;

/**
 * The fielder of a catch, stumping or run out, picked from the fielding side's squad; for a run
 * out also the batter who is out (striker or non-striker). Returns "fielder1" and
 * "dismissed_batsman" with the extras it was started with.
 */
public class CaughtOutActivity extends BaseActivity {
    CheckBox chkForOutBall;
    RelativeLayout fielderLayout;
    TextView tvFielderTitle;
    View viewBatsman1;
    View viewBatsman2;
    View viewFielder1;
    RecyclerView recyclePlayer;
    Button btnOut;
    TextView tvNoteForWK;

    public String outType;
    public Player striker, nonStriker, dismissedBatsman, fielder;
    public BaseQuickAdapter<Player, BaseViewHolder> fielderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caught_out);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        outType = getIntent().getStringExtra("out_type");
        striker = getIntent().getParcelableExtra("striker");
        nonStriker = getIntent().getParcelableExtra("non_striker");
        // Defaults to the striker, so a catch or stumping, where no batter choice is shown,
        // dismisses the striker without any tap.
        dismissedBatsman = striker;
        boolean isRunOut = "run_out".equals(outType);
        boolean isKeeper = "caught_behind".equals(outType) || "stumped".equals(outType);
        viewBatsman1.setVisibility(isRunOut ? View.VISIBLE : View.GONE);
        viewBatsman2.setVisibility(isRunOut ? View.VISIBLE : View.GONE);
        chkForOutBall.setVisibility(isRunOut ? View.VISIBLE : View.GONE);
        tvNoteForWK.setVisibility(isKeeper ? View.VISIBLE : View.GONE);
        tvFielderTitle.setText(getString(R.string.title_change_fielder));
        viewBatsman1.setOnClickListener(v -> selectBatsman(striker, v));
        viewBatsman2.setOnClickListener(v -> selectBatsman(nonStriker, v));

        Match match = getIntent().getParcelableExtra("match");
        MatchScore bowlMatchDetail = getIntent().getParcelableExtra("bowl_match_detail");
        ArrayList<Player> fielders = new ArrayList<>();
        // Without both extras the list stays empty, and no fielder row can be picked.
        if (match != null && bowlMatchDetail != null) {
            fielders = NorviRex.localStore.getSquadPlayers(bowlMatchDetail.getFkTeamId(), match.getPkMatchId(), "");
        }
        fielderAdapter = new BaseQuickAdapter<Player, BaseViewHolder>(R.layout.raw_team_player, fielders) {
            @Override
            public void convert(BaseViewHolder helper, Player item) {
                helper.setText(R.id.tvPlayerName, item.getName());
                // Selection is matched by player id, not object identity, so a row stays marked
                // when it is rebound.
                helper.itemView.setSelected(fielder != null && fielder.getPkPlayerId() == item.getPkPlayerId());
            }
        };
        recyclePlayer.setLayoutManager(new LinearLayoutManager(this));
        recyclePlayer.setAdapter(fielderAdapter);
        recyclePlayer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Records the tapped player and redraws all rows, so the previous choice loses its
                // highlight.
                fielder = fielderAdapter.getData().get(position);
                fielderAdapter.notifyDataSetChanged();
            }
        });
        btnOut.setOnClickListener(v -> finishWithOut());
    }

    /**
     * Called with the striker or the non-striker and the view that was tapped. The tapped batter
     * view is marked selected and the other is cleared.
     */
    public final void selectBatsman(Player batsman, View view) {
        dismissedBatsman = batsman;
        viewBatsman1.setSelected(view == viewBatsman1);
        viewBatsman2.setSelected(view == viewBatsman2);
    }

    /**
     * The fielder list is the part to fill in; the fielder view only brings it into sight.
     */
    public void viewFielder1(View view) {
        fielderLayout.setVisibility(View.VISIBLE);
        recyclePlayer.setVisibility(View.VISIBLE);
    }

    public final void finishWithOut() {
        // A fielder is required for every out type, so the screen stays open with a toast until
        // one is tapped.
        if (fielder == null) {
            AppUtils.showToast(this, getString(R.string.error_msg_please_select_any_player), 1, false);
            return;
        }
        Intent intent = new Intent();
        // The caller's extras travel back unchanged, and the three keys below then add to them or
        // overwrite them.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("out_type", outType);
        intent.putExtra("dismissed_batsman", dismissedBatsman);
        intent.putExtra("fielder1", fielder);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back button and leaves without a result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
