/*
 * Shows a list of Player objects as editable rows for adding new players or scorers, built on
 * BaseQuickAdapter. When a row is created, onCreateDefViewHolder attaches text watchers once.
 * These copy the typed name and phone text back into the Player at the row's current position. If
 * a country without email login is set, it also limits the phone field to that country's maximum
 * length and to numeric input. On every bind, convert fills the row: phoneMode and the player's
 * stored mobile decide whether the phone or email field is shown, and isScorer picks the captions.
 */
package com.norvirex.norvirex.matches;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import utils.AppUtils;

public final class AddNewPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * Read on each convert, so a change shows only on rows that are bound again.
     */
    public boolean phoneMode;
    public final boolean isScorer;
    /**
     * Read only in onCreateDefViewHolder; while null, the phone field keeps the filters and input
     * type its layout defines.
     */
    public Country country;

    public AddNewPlayerAdapter(int layoutResId, List<? extends Player> list, boolean isScorer) {
        // The wildcard list is cast so it can be passed to the base constructor as List<Player>.
        super(layoutResId, (List<Player>) list);
        this.isScorer = isScorer;
    }

    @Override
    public void convert(BaseViewHolder holder, Player player) {
        holder.setText(R.id.tvCountryCodePicker, player.getCountryCode());
        holder.setText(R.id.etPlayerName, player.getName());
        holder.setGone(R.id.lnrPlayerProfile, false);
        holder.setGone(R.id.btnAdd, false);

        // There are three cases: phone mode keeps the phone field editable; otherwise a stored
        // mobile is shown read-only in the phone layout; with no mobile, the stored email is shown
        // read-only, and the phone layout and country code get the opposite visibility to the
        // email layout.
        if (phoneMode) {
            holder.setEnabled(R.id.etPhoneNumber, true);
            holder.setText(R.id.etPhoneNumber, player.getMobile());
            holder.setGone(R.id.ilPhoneNumber, true);
            holder.setGone(R.id.ilEmailAddress, false);
            holder.setGone(R.id.tvCountryCodePicker, true);
        } else {
            if (!AppUtils.isEmptyString(player.getMobile())) {
                holder.setText(R.id.etPhoneNumber, player.getMobile());
                holder.setEnabled(R.id.etPhoneNumber, false);
                holder.setGone(R.id.ilPhoneNumber, true);
                holder.setGone(R.id.ilEmailAddress, false);
                holder.setGone(R.id.tvCountryCodePicker, true);
            } else {
                holder.setText(R.id.etEmailAddress, player.getEmail());
                holder.setEnabled(R.id.etEmailAddress, false);
                holder.setGone(R.id.ilPhoneNumber, false);
                holder.setGone(R.id.ilEmailAddress, true);
                holder.setGone(R.id.tvCountryCodePicker, false);
            }
        }

        // Rows are recycled, so the default picture must be set explicitly or the previous
        // player's image would stay.
        if (player.getImageUri() != null) {
            AppUtils.loadImageFromUri(mContext, player.getImageUri(), (ImageView) holder.getView(R.id.imgVPlayerProfilePicture), true, true);
        } else {
            holder.setImageResource(R.id.imgVPlayerProfilePicture, R.drawable.default_player);
        }
        TextInputLayout view = holder.getView(R.id.ilName);
        // Clears any error text on the name layout so it does not carry over to a rebound row.
        view.setError("");

        // Taps on these three views go to the adapter's child-click listener along with the row
        // position.
        holder.addOnClickListener(R.id.imgVPlayerProfilePicture);
        holder.addOnClickListener(R.id.btnAdd);
        holder.addOnClickListener(R.id.btnClose);

        TextView view1 = (com.norvirex.android.view.TextView) holder.getView(R.id.btnAdd);

        if (isScorer) {
            holder.setText(R.id.tvAddTeamLogoText, mContext.getString(R.string.player_scorer_photo));
            view.setHint(mContext.getString(R.string.scorer_name));
            view1.setText(mContext.getString(R.string.btn_add_as_new_scorer));
        } else {
            holder.setText(R.id.tvAddTeamLogoText, mContext.getString(R.string.player_photo));
            view.setHint(mContext.getString(R.string.player_name));
            view1.setText(mContext.getString(R.string.btn_add_as_new_player));
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(viewGroup, viewType);

        // Watchers are added here, not in convert, so each row gets exactly one pair; adding them
        // in convert would stack another watcher on every rebind.
        EditText nameView = holder.getView(R.id.etPlayerName);
        EditText phoneView = holder.getView(R.id.etPhoneNumber);

        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the holder's current position because the row is rebound to other players.
                // A position of NO_POSITION (-1), which a row gets while it is being removed,
                // is skipped.
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                // For example, typing "Al" into the row at position 2 stores "Al" as the name of
                // getData().get(2).
                getData().get(position).setName(String.valueOf(nameView.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        phoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                // The raw text replaces the stored mobile, so clearing the field stores an empty
                // string.
                getData().get(position).setMobile(String.valueOf(phoneView.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // With a country whose mobile max length is 10, the single length filter allows at most 10
        // characters, and the number input type limits entry to digits.
        InputFilter[] FilterArray = new InputFilter[1];
        if (country != null && country.getIsEmailLoginEnabled() == 0) {

            Country country1 = country;
            if (country1 != null)
                FilterArray[0] = new InputFilter.LengthFilter(country1.getMobileMaxLength());
            phoneView.setFilters(FilterArray);
            phoneView.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        return holder;
    }

    /**
     * Rows already on screen keep their current layout until they are bound again.
     */
    public final void setPhoneMode(boolean phoneMode) {
        this.phoneMode = phoneMode;
    }

    /**
     * Only holders created after this call get the phone limits, because those limits are set in
     * onCreateDefViewHolder.
     */
    public final void setCountry(Country country) {
        this.country = country;
    }
}
