/*
 * Backs a RecyclerView of fee rows, one per AcademyFeesModel in a list shared with the caller.
 * Each row's view holder writes the typed price and months straight back into the model at its
 * current adapter position, so the list follows what is on screen and getUpdatedList hands it
 * back. The image button on the first row appends a default entry, and on every other row it
 * removes that row. Each add or remove rebinds the whole list, so icons and values follow the new
 * positions.
 */
package com.norvirex.norvirex.booking;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AcademyFeesModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AcademyFeesAdapter extends RecyclerView.Adapter<AcademyFeesAdapter.FeesViewHolder> {

    public LayoutInflater inflater;
    /**
     * Held by reference, not copied, so additions, removals and edits made here change the
     * caller's list too.
     */
    public ArrayList<AcademyFeesModel> feesList;

    public AcademyFeesAdapter(Context context, ArrayList<AcademyFeesModel> feesList) {
        inflater = LayoutInflater.from(context);
        this.feesList = feesList;
    }


    @Override
    public int getItemCount() {
        return feesList.size();
    }

    /**
     * Returns the same list object given to the constructor, carrying every edit, addition and
     * removal made through the rows.
     */
    @NotNull
    public ArrayList<AcademyFeesModel> getUpdatedList() {
        return feesList;
    }

    public class FeesViewHolder extends RecyclerView.ViewHolder {

        public EditText feesEdit, monthsEdit;
        public SquaredImageView addButton;

        /**
         * Listeners are attached once per holder, but holders are reused for different rows, so
         * each callback looks up its model through getAdapterPosition at call time instead of
         * keeping a fixed index.
         */
        public FeesViewHolder(View itemView) {
            super(itemView);
            addButton = (SquaredImageView) itemView.findViewById(R.id.ivAdd);
            feesEdit = itemView.findViewById(R.id.edtFees);
            monthsEdit = itemView.findViewById(com.norvirex.zimbabwecricket.R.id.edtMonths);
            feesEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // An empty field stores 0 and a numeric one stores its value, e.g. "250"
                        // sets price 250 and clearing the field sets 0.
                        if (!Utils.isEmptyString(feesEdit.getText().toString()))
                            feesList.get(getAdapterPosition()).setPrice(Integer.parseInt(feesEdit.getText().toString()));
                        else
                            feesList.get(getAdapterPosition()).setPrice(0);
                    } catch (NumberFormatException e) {
                        // Not a whole number that fits an int: keep the last stored price.
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            monthsEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    try {
                        // Same rule as the price field, applied to months.
                        if (!Utils.isEmptyString(monthsEdit.getText().toString()))
                            feesList.get(getAdapterPosition()).setMonths(Integer.parseInt(monthsEdit.getText().toString()));
                        else
                            feesList.get(getAdapterPosition()).setMonths(0);
                    } catch (NumberFormatException e) {
                        // Not a whole number that fits an int: keep the last stored months.
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 is the add row: it appends a model with price 1200 and 3 months at the
                    // end, and any other row deletes itself. A full rebind is used because
                    // removing row 2 of 4 moves the old row 3 into slot 2, and its text and icon
                    // must be redrawn for that slot.
                    if (getAdapterPosition() == 0) {
                        feesList.add(new AcademyFeesModel(1200, 3));
                        notifyDataSetChanged();
                    } else {
                        feesList.remove(getAdapterPosition());
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }


    @Override
    public void onBindViewHolder(FeesViewHolder viewHolder, int position) {

        // The icon follows the click rule above: only row 0 shows the add image.
        if (position == 0) {
            viewHolder.addButton.setImageResource(R.drawable.add_fees_button);
        } else {
            viewHolder.addButton.setImageResource(R.drawable.subtract_fees_button);
        }
        viewHolder.feesEdit.setText(feesList.get(position).getPrice() + "");
        viewHolder.monthsEdit.setText(feesList.get(position).getMonths() + "");
        Logger.d("print", "yes");

    }

    @Override
    public FeesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.raw_academy_fees, viewGroup, false);
        return new FeesViewHolder(view);
    }


}
