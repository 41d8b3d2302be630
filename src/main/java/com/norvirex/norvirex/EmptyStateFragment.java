package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.tournament.TournamentMatchesFragment;
import com.norvirex.norvirex.tournament.TournamentTeamFragment;

import app.binding.BlankStatVideoBinding;

/**
 * The empty state a list shows to a user who can fill it: a note on what goes here and the
 * actions that add to it, for the "type" it was made for ("MATCHES", "UPCOMING_MATCHES",
 * "MY_TOURNAMENT_TEAMS"). The actions are the parent list's own (start or schedule a match, add
 * teams).
 */
public class EmptyStateFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public BlankStatVideoBinding binding;
    public String type = "";

    public static final class Companion {
        public EmptyStateFragment newInstance(String type) {
            EmptyStateFragment fragment = new EmptyStateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BlankStatVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    /**
     * Binds the note and actions again, for the type in the current arguments.
     */
    public void refresh() {
        if (binding == null) {
            return;
        }
        type = getArguments() != null ? getArguments().getString("type", "") : "";
        binding.cardPlayer.setVisibility(View.GONE);
        binding.layLang.setVisibility(View.GONE);
        binding.tvNote.setVisibility(View.GONE);
        if ("MY_TOURNAMENT_TEAMS".equalsIgnoreCase(type)) {
            binding.tvDetail.setText(R.string.teams_blank_stat_scorer);
            binding.btnActionPrimary.setText(R.string.add_teams);
            binding.btnActionSecondary.setVisibility(View.GONE);
            binding.btnActionPrimary.setOnClickListener(v -> {
                if (getParentFragment() instanceof TournamentTeamFragment) {
                    ((TournamentTeamFragment) getParentFragment()).addTeams();
                }
            });
        } else {
            binding.tvDetail.setText("UPCOMING_MATCHES".equalsIgnoreCase(type)
                    ? R.string.upcoming_matches_blank_stat_tournament : R.string.matches_blank_stat);
            binding.btnActionPrimary.setText(R.string.start_match);
            binding.btnActionSecondary.setText(R.string.schedule_match);
            binding.btnActionSecondary.setVisibility(View.VISIBLE);
            binding.btnActionPrimary.setOnClickListener(v -> {
                if (getParentFragment() instanceof TournamentMatchesFragment) {
                    ((TournamentMatchesFragment) getParentFragment()).addMatch();
                }
            });
            binding.btnActionSecondary.setOnClickListener(v -> {
                if (getParentFragment() instanceof TournamentMatchesFragment) {
                    ((TournamentMatchesFragment) getParentFragment()).scheduleMatch();
                }
            });
        }
    }

    /**
     * Hides the note a first-time user was guided with.
     */
    public void dismissGuide() {
        if (binding != null) {
            binding.tvNote.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
