/*
 * Sets up an empty team search tab: the list, a hidden error text, a visible spinner and a
 * disabled swipe-to-refresh, with empty team and player lists ready to fill. The instance is kept
 * across configuration changes, while the view bindings belong to each view and are released when
 * that view is destroyed.
 */
package com.norvirex.norvirex.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.ArrayList;

public class GlobalSearchTeamFragment extends Fragment {
    @BindView(R.id.rvMatches) RecyclerView recyclerView;
    @BindView(R.id.txtError) TextView txt_error;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;
    public ArrayList<Team> teams;
    public ArrayList<TeamPlayers> teamPlayers;
    private Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, though onCreateView makes new lists on
        // every call.
        setRetainInstance(true);
    }
    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_matches_live,container,false);
        unbinder = ButterKnife.bind(this,view);
        recyclerView.setNestedScrollingEnabled(false);
        // Top padding of 15, in raw pixels, as setPadding takes.
        recyclerView.setPadding(0,15,0,0);
        // Pull-to-refresh is turned off.
        swipeLayout.setEnabled(false);
        txt_error.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        teams = new ArrayList<>();
        teamPlayers = new ArrayList<>();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields so the retained instance keeps no detached views;
        // the null check and reset prevent a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
