/*
 * Hosts a score commentary child fragment and two spinners that choose which innings and which
 * commentary type it shows. updateInnings/setupPager build the innings spinner from the innings
 * list; buildTeamSpinner sets the shared teamId and currentInning, and then loadCommentary asks
 * the child to refresh. Selections on either spinner update the shared state: the team spinner
 * reloads the child directly, and the type spinner goes through loadCommentary. The first
 * selection callback from each spinner is skipped, because it comes from setting up the spinner in
 * code rather than from the user.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchInning;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import logging.Logger;
import app.api.ApiClient;
import utils.AppUtils;
import utils.ToastUtils;

public class CommentaryFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.layNoInternet)
    LinearLayout layNoInternet;

    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;
    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.rel_error)
    RelativeLayout relError;
    @BindView(R.id.spinnerTeamName)
    Spinner spinnerTeamName;

    @BindView(R.id.spinnerCommentaryType)
    Spinner spinnerCommentaryType;

    public FragmentManager childFragmentManager;
    public int matchId;
    /**
     * Child fragment that loads and shows the commentary; it is created once, placed by
     * replaceFragment and reused, and it is a different class from this one.
     */
    public com.norvirex.norvirex.CommentaryFragment scoreFragment;
    public int currentInning;
    public int teamId;
    public ArrayList<MatchInning> inningList = new ArrayList<>();
    public int selectedInningNumber;
    public int inningCount;
    /**
     * False until the team spinner's first callback has been skipped; buildTeamSpinner resets it
     * each time it replaces the adapter.
     */
    public boolean teamSelectionReady = false;
    /**
     * Skips the first callback from the commentary-type spinner, which setupViews triggers through
     * populateSpinner.
     */
    public boolean ignoreNextSelection = true;

    //Filters
    public String firstInningFilter;
    /**
     * Each filter is either null or "1". Position 2 sets the first filter, position 3 sets the
     * second, and position 0 clears both.
     */
    public String secondInningFilter;

    /**
     * Must run after ButterKnife.bind, since it uses the bound views.
     */
    public final void setupViews() {
        childFragmentManager = getChildFragmentManager();

        relError.setVisibility(View.GONE);
        btnTryAgain.setOnClickListener(this);
        spinnerCommentaryType.setOnItemSelectedListener(this);

        commentaryTypeNames = Arrays.asList(getResources().getStringArray(R.array.arrayCommentaryTypes));
        populateSpinner(spinnerCommentaryType, commentaryTypeNames, 0);

    }

    /**
     * The arguments snapshot the current match, team and inning. The transaction is added to the
     * back stack and committed asynchronously, so the child is not attached when this method
     * returns.
     */
    public final void replaceFragment(Fragment childFragment) {
        Bundle argument = new Bundle();
        argument.putInt("match_id", matchId);
        argument.putInt("teamId", teamId);
        argument.putInt("current_inning", currentInning);
        childFragment.setArguments(argument);

        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.layContainer, childFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Sorts the caller's list in place by inning number, drops repeated team/inning pairs, labels
     * each remaining inning in the spinner and preselects inning i. Spinner positions match
     * validInnings indexes, so a selection maps straight back to an inning.
     */
    public final void buildTeamSpinner(ArrayList<MatchInning> innings, int inningCount, int i, int matchType) {
        List<String> spinnerList = new ArrayList<>();
        List<String> spinnerNameList = new ArrayList<>();
        ArrayList<MatchInning> validInnings = new ArrayList<>();
        Collections.sort(innings, new Comparator<MatchInning>() {
            @Override
            public int compare(MatchInning o1, MatchInning o2) {
                return o1.getInning() - o2.getInning();
            }
        });

        int superOver = 1;
        // For super-over matches (matchType 1), the target starts at 2 and is raised below to the
        // highest inning number, so the latest super-over innings is preselected.
        if (matchType == 1) {
            i = 2;
        }

        // Drop duplicate team/inning entries
        for (MatchInning matchInning : innings) {
            boolean isFound = false;
            for (MatchInning inning1 : validInnings) {
                if ((inning1.getTeamId() == matchInning.getTeamId()) && (inning1.getInning() == matchInning.getInning())) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound)
                validInnings.add(matchInning);
        }

        for (MatchInning inning : validInnings) {
            spinnerNameList.add(inning.getTeamName());
            Logger.log("inning number " + inning.getInning() + " team " + inning.getTeamName());

            if (matchType == 1 && i < inning.getInning()) {
                i = inning.getInning();
            }
        }
        
        // If no inning equals i, position 0 is preselected and teamId and currentInning keep their
        // earlier values.
        int inningPosition = 0;
        try {
            for (int k = 0; k < validInnings.size(); k++) {
                if (validInnings.get(k).getInning() == i) {
                    teamId = validInnings.get(k).getTeamId();
                    currentInning = validInnings.get(k).getInning();
                    inningPosition = k;
                    break;

                }
            }

            if (validInnings.size() > 0) {
                // Exactly two labels are built here; with fewer than two innings, get(1) throws,
                // the catch below swallows it, and the spinner is left as it was.
                if (inningCount == 1) {
                    spinnerList.add(spinnerNameList.get(0));
                    spinnerList.add(spinnerNameList.get(1));
                } else if (matchType == 1) {
                    // show super over
                    for (int index = 0; index < spinnerNameList.size(); index++) {
                        if (index < 2) {
                            spinnerList.add(spinnerNameList.get(index));
                            continue;
                        }

                        // The first two innings keep the plain team name, and later ones are
                        // tagged in pairs. Names A, B, A, B, B, A become A, B, "A SO 1", "B SO 1",
                        // "B SO 2", "A SO 2".
                        if (index % 2 == 0) {
                            spinnerList.add(spinnerNameList.get(index) + " SO " + superOver);
                            continue;
                        }

                        spinnerList.add(spinnerNameList.get(index) + " SO " + superOver);
                        superOver++;
                    }
                } else {
                    spinnerList.add(spinnerNameList.get(0) + " 1st innings");
                    spinnerList.add(spinnerNameList.get(1) + " 1st innings");

                    if (spinnerNameList.size() > 2) {
                        spinnerList.add(spinnerNameList.get(2) + " 2nd innings");
                    }

                    if (spinnerNameList.size() > 3) {
                        spinnerList.add(spinnerNameList.get(3) + " 2nd innings");
                    }
                }


                Logger.log("inning position .. " + inningPosition);
                populateSpinner(spinnerTeamName, spinnerList, inningPosition);
                // Reset after setSelection so the listener set next skips the callback that this
                // programmatic selection produces.
                teamSelectionReady = false;

                spinnerTeamName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        // The first callback comes from the initial selection
                        if (!teamSelectionReady) {
                            teamSelectionReady = true;
                        } else {
                            MatchInning matchInning = validInnings.get(pos);
                            teamId = matchInning.getTeamId();
                            currentInning = matchInning.getInning();
                            Logger.log("onItemSelected team id " + teamId);
                            Logger.log("onItemSelected team bane " + matchInning.getTeamName());
                            Logger.log("onItemSelected inning " + currentInning);
                            if (scoreFragment != null) {
                                // Commentary-type positions: 0 is all ball commentary, 1 is over
                                // commentary, 2 applies the first filter and 3 applies the second.
                                if (spinnerCommentaryType.getSelectedItemPosition() == 0) {
                                    firstInningFilter = null;
                                    secondInningFilter = null;
                                    scoreFragment.loadCommentary(matchId, teamId, currentInning, firstInningFilter, secondInningFilter, false);
                                } else if (spinnerCommentaryType.getSelectedItemPosition() == 1) {
                                    scoreFragment.loadOverCommentary(matchId, teamId, currentInning);
                                } else if (spinnerCommentaryType.getSelectedItemPosition() == 2) {
                                    firstInningFilter = "1";
                                    secondInningFilter = null;
                                    scoreFragment.loadCommentary(matchId, teamId, currentInning, firstInningFilter, secondInningFilter, false);
                                } else if (spinnerCommentaryType.getSelectedItemPosition() == 3) {
                                    firstInningFilter = null;
                                    secondInningFilter = "1";
                                    scoreFragment.loadCommentary(matchId, teamId, currentInning, firstInningFilter, secondInningFilter, false);
                                }

                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                Logger.log("pos selection " + inningPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mode is the commentary-type position: 1 refreshes over commentary, and any other value
     * refreshes ball commentary with the current filters. When commentaryChanged is true, the
     * refresh is posted 1000 ms later on the current thread's looper, after the child transaction
     * has had time to run; otherwise it runs at once.
     */
    public final void loadCommentary(int mode, boolean commentaryChanged, boolean isDelay) {
        if (scoreFragment == null) {
            scoreFragment = new com.norvirex.norvirex.CommentaryFragment();
            replaceFragment(scoreFragment);
        }

        if (mode == 1) {
            //over commentary
            if (commentaryChanged) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (scoreFragment != null) {
                            scoreFragment.refreshOverCommentary(teamId, currentInning);
                        }
                    }
                }, 1000);

            } else {
                if (scoreFragment != null) {
                    scoreFragment.refreshOverCommentary(teamId, currentInning);
                }
            }

        } else {
            Logger.log("isDelay " + commentaryChanged);
            if (commentaryChanged) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (scoreFragment != null) {
                            scoreFragment.refreshCommentary(teamId, currentInning, firstInningFilter, secondInningFilter, isDelay);
                        }
                    }
                }, 1000);

            } else {
                if (scoreFragment != null) {
                    scoreFragment.refreshCommentary(teamId, currentInning, firstInningFilter, secondInningFilter, isDelay);
                }
            }
        }


    }

    /**
     * Order matters: buildTeamSpinner must run first, because it sets the teamId and currentInning
     * that go into the child's arguments and the refresh. On the first call the child is created
     * and the refresh is delayed; on later calls it refreshes right away.
     */
    public final void setupPager(ArrayList<MatchInning> matchInning, int inningCount, int i, boolean isDelay, int matchType) {
        Logger.log("setPagerAdapter " + i);
        Logger.log("setPagerAdapter set spinner" + i);
        selectedInningNumber = i;
        inningList = matchInning;
        this.inningCount = inningCount;

        buildTeamSpinner(matchInning, inningCount, i, matchType);

        if (scoreFragment == null) {
            Bundle argument = new Bundle();
            argument.putInt("match_id", matchId);
            argument.putInt("teamId", teamId);
            argument.putInt("current_inning", currentInning);
            scoreFragment = new com.norvirex.norvirex.CommentaryFragment();
            scoreFragment.setArguments(argument);
            replaceFragment(scoreFragment);
            loadCommentary(selectedCommentaryType, true, isDelay);
        } else {
            loadCommentary(selectedCommentaryType, false, isDelay);
        }

    }

    /**
     * Does nothing for a null or empty list or when the fragment is detached from its activity.
     * Position i must be within the list; any exception is printed and ignored.
     */
    public final void populateSpinner(Spinner spinner, List<String> list, int i) {
        if (list != null && list.size() > 0) {
            try {
                if (getActivity() != null) {
                    spinner.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> commentAdapter = new ArrayAdapter<>(getActivity(), R.layout.raw_spinner_item_chart,
                            list);

                    commentAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
                    spinner.setAdapter(commentAdapter);
                    spinner.setSelection(i);
                    Logger.log("inning position " + i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * With no network, shows a toast and the no-internet layout and returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTryAgain:
                if (!AppUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast(getActivity(), getString(R.string.alert_no_internet_found));
                    layNoInternet.setVisibility(View.VISIBLE);
                    return;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_commentary, container, false);
        ButterKnife.bind(this, rootView);
        // The match id is read from the host activity's intent and defaults to 0 when absent.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        setupViews();
        return rootView;
    }

    public void updateInnings(ArrayList<MatchInning> matchInning, int inningCount, int i, boolean isDelay, int matchType) {
        setupPager(matchInning, inningCount, i, isDelay, matchType);
    }

    /**
     * Only the commentary-type spinner reaches this branch, because the team spinner has its own
     * listener. Position 1 leaves the filters unchanged, since over commentary ignores them.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Logger.log("PositiononItemSelected: " + position);

        // The first callback comes from the initial selection
        if (ignoreNextSelection) {
            ignoreNextSelection = false;
        } else if (parent.getId() != R.id.spinnerTeamName && parent.getId() == R.id.spinnerCommentaryType) {
            selectedCommentaryType = position;
            if (position == 0) {
                firstInningFilter = null;
                secondInningFilter = null;
            } else if (position == 2) {
                firstInningFilter = "1";
                secondInningFilter = null;
            } else if (position == 3) {
                firstInningFilter = null;
                secondInningFilter = "1";
            }
            loadCommentary(position, false, false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onStop() {
        // Cancels pending API calls tagged "get_mini_score_" before the fragment stops.
        ApiClient.cancel("get_mini_score_");
        super.onStop();
    }

    /**
     * The current commentary-type position, passed to loadCommentary as its mode; it starts at 0,
     * meaning unfiltered ball commentary.
     */
    public int selectedCommentaryType = 0;
    public List<String> commentaryTypeNames = new ArrayList<>();
}
