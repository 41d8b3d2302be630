package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import utils.ToastUtils;

/**
 * The umpires list: BookScorerFragment's list, sort and call flow for the umpire service
 * (contactType "1", ecosystem type "UMPIRE"), with the umpire register screen and the host's
 * umpire filter.
 */
public class BookUmpireFragment extends BookScorerFragment {

    public BookUmpireFragment() {
        contactType = "1";
        ecosystemType = "UMPIRE";
        serviceLabel = "Umpired";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        txtContactTitle.setText(getString(R.string.are_umpire));
        return view;
    }

    @Override
    public void filterClicked() {
        if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
            ((BookingActivity) getActivity()).umpireFilter = "";
            ((BookingActivity) getActivity()).updateFilterCount(0);
            fetchBookings(null, null, true, "-1");
        } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
            ((BookingFragmentHome) getParentFragment()).umpireFilter = "";
            ((BookingFragmentHome) getParentFragment()).updateChangeLocationText(0, 0);
            fetchBookings(null, null, true, "-1");
        }
    }

    @Override
    public void registerClicked() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {
            startActivity(new Intent(getActivity(), AddUmpireActivityKt.class));
        }
    }
}
