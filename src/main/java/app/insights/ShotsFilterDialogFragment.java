/*
 * Builds three spinners (innings, batsman, bowler) from the arguments' WagonWheelData and the
 * saved selections, then applies the choice on the target fragment. The innings list is "All
 * innings" followed by the two team names. The players list starts with an "All players" entry
 * with id -1, and both player spinners share that one list. Apply sends the innings position and
 * the two chosen player ids as strings to an AnalysisFilterPlayer target, then dismisses.
 */
package app.insights;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.fragment.PlayerDataSpinnerAdapter;

import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchInfo;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.WagonWheelData;

import java.util.ArrayList;

/**
 * Filter of the shots analysis chart: innings (both, team A, team B), batsman and bowler, from the
 * chart's data ("filter_data_list"); the choice goes back to the target fragment.
 */
public class ShotsFilterDialogFragment extends DialogFragment {
    /**
     * A single shared factory object, used as ShotsFilterDialogFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ShotsFilterDialogFragment newInstance() {
            return new ShotsFilterDialogFragment();
        }
    }

    public Spinner spinnerInnings;
    public Spinner spinnerBatsmen;
    public Spinner spinnerBowler;
    public ArrayList<PlayerDataItem> players = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shots_filter, container, false);
        // requireArguments throws if the dialog was created without arguments, so callers must
        // always set them.
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(arguments.getString("dialog_title"));
        final String filterType = arguments.getString("filterType");
        WagonWheelData data = arguments.getParcelable("filter_data_list");
        spinnerInnings = view.findViewById(R.id.spinnerInnings);
        spinnerBatsmen = view.findViewById(R.id.spinnerBatsmen);
        spinnerBowler = view.findViewById(R.id.spinnerBowler);

        ArrayList<String> innings = new ArrayList<>();
        innings.add("All innings");
        MatchInfo info = data == null ? null : data.getMatchInfo();
        // Without match info only "All innings" is offered, so only position 0 can be chosen.
        if (info != null) {
            innings.add(info.getTeamAName());
            innings.add(info.getTeamBName());
        }
        spinnerInnings.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, innings));
        int selected = arguments.getInt("selectedFilter");
        // An out-of-range saved position falls back to "All innings": a saved 2 with only one
        // entry in the list selects 0.
        spinnerInnings.setSelection(selected < innings.size() ? selected : 0);

        // This entry's id -1 stands for no player filter, and it matches the -1 default of the
        // saved ids below.
        players.add(new PlayerDataItem(-1, -1, "All players"));
        if (data != null && data.getPlayerData() != null) {
            players.addAll(data.getPlayerData());
        }
        spinnerBatsmen.setAdapter(new PlayerDataSpinnerAdapter(requireContext(), R.layout.raw_spinner_item_chart, players));
        // Both spinners share the players list, so one position lookup serves either choice on
        // apply.
        spinnerBowler.setAdapter(new PlayerDataSpinnerAdapter(requireContext(), R.layout.raw_spinner_item_chart, players));
        // With no saved id the default -1 finds the "All players" entry at index 0.
        spinnerBatsmen.setSelection(indexOf(arguments.getInt("selectedFilterBatId", -1)));
        spinnerBowler.setSelection(indexOf(arguments.getInt("selectedFilterBowlId", -1)));

        view.findViewById(R.id.btnApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an AnalysisFilterPlayer target receives the filter, and the "All players"
                // choice is sent as "-1".
                if (getTargetFragment() instanceof AnalysisFilterPlayer) {
                    ((AnalysisFilterPlayer) getTargetFragment()).onApplyFilter(spinnerInnings.getSelectedItemPosition(),
                            String.valueOf(players.get(spinnerBatsmen.getSelectedItemPosition()).getPlayerId()),
                            String.valueOf(players.get(spinnerBowler.getSelectedItemPosition()).getPlayerId()), filterType, null);
                }
                // Dismisses even when there is no suitable target, so the filter is then dropped.
                dismiss();
            }
        });
        return view;
    }

    /**
     * Returns the first position whose player id matches, or 0, the "All players" entry, when none
     * does.
     */
    public final int indexOf(int playerId) {
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getPlayerId() == playerId) {
                return i;
            }
        }
        return 0;
    }
}
