/*
 * Binds a list of StatesModel items to grid rows, writing each item's title and value into the two
 * text views of a row. The constructor also keeps the list it was given in statesList, alongside
 * the base adapter's own data.
 */
package com.norvirex.norvirex.login;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;

import java.util.List;

public class StatesAdapter extends BaseQuickAdapter<StatesModel, BaseViewHolder> {
    public List<StatesModel> statesList;
    public boolean enabled = false;

    public StatesAdapter(Context ctx, int layout, List<StatesModel> data) {
        super(layout, data);

        this.statesList = data;
    }


    @Override
    public void convert(BaseViewHolder helper, StatesModel item) {

        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvValue, item.getValue());

    }


}
