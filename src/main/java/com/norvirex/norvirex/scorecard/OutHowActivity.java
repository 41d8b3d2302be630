package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import butterknife.ButterKnife;

/**
 * How the batter got out. The out type goes back as "out_type" with the dismissed batter
 * ("dismissed_batsman", the striker unless the fielder screen picks the other end) and, for
 * catches, stumpings and run outs, the fielder ("fielder1"), together with the extras this screen
 * was started with.
 */
public class OutHowActivity extends BaseActivity {
    public static final int REQUEST_FIELDER = 1;

    ImageView btnBowled;
    ImageView btnCaught;
    ImageView btnCaughtBehind;
    ImageView btnCaughtAndBowled;
    ImageView btnStumped;
    ImageView btnRunOut;
    ImageView btnLBW;
    ImageView btnHitWicket;
    ImageView btnHitTheBallTwice;
    ImageView btnObstrTheField;
    ImageView btnTimedOut;
    ImageView btnRetiredHurt;
    ImageView btnRetiredOut;
    ImageView btnMankad;
    ImageView btnOther;
    ImageView btnAbsent;

    public Player striker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_how);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra("team_name")) {
            setTitle(getIntent().getStringExtra("team_name"));
        }
        striker = getIntent().getParcelableExtra("striker");

        btnBowled.setOnClickListener(v -> finishWithOut("bowled"));
        btnCaught.setOnClickListener(v -> selectFielder("caught_out"));
        btnCaughtBehind.setOnClickListener(v -> selectFielder("caught_behind"));
        btnCaughtAndBowled.setOnClickListener(v -> finishWithOut("caught_and_bowled"));
        btnStumped.setOnClickListener(v -> selectFielder("stumped"));
        btnRunOut.setOnClickListener(v -> selectFielder("run_out"));
        btnLBW.setOnClickListener(v -> finishWithOut("lbw"));
        btnHitWicket.setOnClickListener(v -> finishWithOut("hit_wicket"));
        btnHitTheBallTwice.setOnClickListener(v -> finishWithOut("hit_the_ball_twice"));
        btnObstrTheField.setOnClickListener(v -> finishWithOut("obstructing_the_field"));
        btnTimedOut.setOnClickListener(v -> finishWithOut("time_out"));
        btnRetiredHurt.setOnClickListener(v -> finishWithOut("retired_hurt"));
        btnRetiredOut.setOnClickListener(v -> finishWithOut("retired_out"));
        btnMankad.setOnClickListener(v -> finishWithOut("mankaded"));
        btnOther.setOnClickListener(v -> finishWithOut("retired"));
        btnAbsent.setOnClickListener(v -> finishWithOut("absent_hurt"));
    }

    /**
     * Catches, stumpings and run outs need the fielder; a run out also needs the end.
     */
    public final void selectFielder(String outType) {
        Intent intent = new Intent(this, CaughtOutActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("out_type", outType);
        startActivityForResult(intent, REQUEST_FIELDER);
    }

    public final void finishWithOut(String outType) {
        Intent intent = new Intent();
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("out_type", outType);
        intent.putExtra("dismissed_batsman", striker);
        if (outType.equals("retired_hurt") || outType.equals("retired")) {
            intent.putExtra("extra_out_text", outType.equals("retired_hurt") ? "RTH" : "RT");
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FIELDER && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
