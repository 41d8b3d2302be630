package com.norvirex.norvirex.scorecardedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.DismissType;

/**
 * Picks the out type of a ball being edited after the match. "out_type" is the current dismiss
 * type id; the chosen one goes back as "extra_dismiss_type_id".
 */
public class SelectOutTypeActivity extends BaseActivity {
    public RecyclerView rvOutTypes;
    public int selectedDismissTypeId;
    public BaseQuickAdapter<DismissType, BaseViewHolder> outTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_out_type);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        selectedDismissTypeId = getIntent().getIntExtra("out_type", 0);
        rvOutTypes = findViewById(R.id.rvOutTypes);
        outTypeAdapter = new BaseQuickAdapter<DismissType, BaseViewHolder>(R.layout.raw_team_player, NorviRex.localStore.getDismissTypes()) {
            @Override
            public void convert(BaseViewHolder helper, DismissType item) {
                helper.setText(R.id.tvPlayerName, item.getType());
                helper.itemView.setSelected(item.getPkDismissTypeId() == selectedDismissTypeId);
            }
        };
        rvOutTypes.setLayoutManager(new LinearLayoutManager(this));
        rvOutTypes.setAdapter(outTypeAdapter);
        rvOutTypes.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("extra_dismiss_type_id", outTypeAdapter.getData().get(position).getPkDismissTypeId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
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
