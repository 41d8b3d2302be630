/*
 * Shows a vertical list of either a suggested batting order or a suggested bowling order, and
 * opens detail screens when parts of a row are tapped. onCreateView inflates the binding, and
 * onViewCreated then calls setupRecyclerView, which sets the layout manager and registers one
 * child-click listener. populateBattingOrder turns eleven batting positions into header and player
 * rows and attaches a batting adapter. showBowlingOrder attaches a bowling adapter from sections
 * built elsewhere. The binding exists only between onCreateView and onDestroyView, and every
 * method that reaches the list checks it for null first.
 */
package app.insights;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt;
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt;
import com.norvirex.norvirex.insights.adapter.SuggestedBattingOrderAdaperKt;
import com.norvirex.norvirex.insights.adapter.SuggestedBowlingOrderAdaperKt;
import com.norvirex.norvirex.model.SuggestedBattingSection;
import com.norvirex.norvirex.model.SuggestedBowlingOrderData;
import com.norvirex.norvirex.model.SuggestedBowlingSection;
import com.norvirex.norvirex.model.SuggestedPlayerData;
import com.norvirex.norvirex.model.TeamSuggestedBattingOrder;
import com.norvirex.norvirex.model.TitleBattingOrder;
import com.norvirex.norvirex.model.UpcomingMatchDetail;

import app.binding.SuggestedBattingOrderBinding;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import utils.AppUtils;

/**
 * Suggested order fragment
 */
public final class SuggestedOrderFragment extends Fragment {

    /**
     * Non-null only from onCreateView until onDestroyView, so code that runs outside that window
     * finds no list and skips attaching adapters.
     */
    public SuggestedBattingOrderBinding binding;
    /**
     * Built anew by each populateBattingOrder call and compared by identity in the click listener
     * to pick the batting branch.
     */
    public SuggestedBattingOrderAdaperKt battingAdapter;
    /**
     * Built anew by each showBowlingOrder call and compared by identity in the click listener to
     * pick the bowling branch.
     */
    public SuggestedBowlingOrderAdaperKt bowlingAdapter;
    /**
     * Rows passed to the batting adapter, in display order: for each position, a header row
     * followed by that position's player rows or one placeholder.
     */
    public ArrayList<SuggestedBattingSection> battingSections;
    /**
     * Kept from the last populateBattingOrder call; the shown code does not read it.
     */
    public int inning;
    /**
     * Kept from the last populateBattingOrder call so the wagon wheel screen can be given its ball
     * type and match inning; null gives null extras.
     */
    public UpcomingMatchDetail matchDetail;

    /**
     * Run once per created view from onViewCreated. addOnItemTouchListener adds to the listener
     * list rather than replacing it, so a second call would make each tap fire twice.
     */
    public final void setupRecyclerView() {
        // Vertical and not reversed, so row 0, the first header, sits at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        SuggestedBattingOrderBinding suggestedBattingOrderBinding = binding;
        if (suggestedBattingOrderBinding != null) {
            RecyclerView recyclePlayer = suggestedBattingOrderBinding.recyclePlayer;
            if (recyclePlayer != null)
                recyclePlayer.setLayoutManager(linearLayoutManager);
        }
        SuggestedBattingOrderBinding binding2 = binding;
        RecyclerView recyclePlayer = null;
        if (binding2 != null) recyclePlayer = binding2.recyclePlayer;
        // Stops the list from taking part in nested scrolling with a scrolling parent.
        if (recyclePlayer != null) recyclePlayer.setNestedScrollingEnabled(false);
        getResources().getDimensionPixelSize(R.dimen.dp_3);
        SuggestedBattingOrderBinding binding2a = binding;
        if (binding2a != null) {
            recyclePlayer = binding2a.recyclePlayer;
            if (recyclePlayer != null) {
                // Only child clicks act; the simple row click further down is left empty, so
                // tapping a row outside the listed child views does nothing.
                recyclePlayer.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        // The branch follows the adapter the list currently holds, so rows shown
                        // by showBowlingOrder take the bowling branch.
                        if (battingAdapter != null && adapter == battingAdapter) {
                            // The image and the label of the wagon wheel entry both lead to the
                            // same screen.
                            if (view.getId() == R.id.ivTopPlayerWagonWheel || view.getId() == R.id.tvTopPlayerWagonWheel) {
                                Intent intent = new Intent(getActivity(), PlayerWagonWheelActivityKt.class);
                                // The player is read from the adapter's data at the tapped
                                // position, so position must index the list the adapter currently
                                // holds.
                                intent.putExtra("playerId", battingAdapter.getData().get(position).t.getPlayerId());
                                intent.putExtra("playerName", battingAdapter.getData().get(position).t.getPlayerName());
                                // Both detail screens are given -1 as the team id, and the
                                // isBatsman flag tells them which role to show.
                                intent.putExtra("teamId", -1);
                                intent.putExtra("isBatsman", true);
                                // Only the wagon wheel screen gets the ball type and match inning;
                                // with no match detail stored, both extras are null.
                                intent.putExtra("ball_type", matchDetail != null ? matchDetail.getBallType() : null);
                                intent.putExtra("match_inning", matchDetail != null ? matchDetail.getMatchInning() : null);
                                startActivity(intent);
                            } else if (view.getId() == R.id.ivPlayer || view.getId() == R.id.tvPlayerName) {
                                // The host activity must be an AppCompatActivity, or this cast
                                // throws ClassCastException.
                                AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), battingAdapter.getData().get(position).t.getPlayerId(), null, null);
                            }
                        } else if (bowlingAdapter != null && adapter == bowlingAdapter) {
                            // The image and the label of the types-of-wickets entry both lead to
                            // the same screen.
                            if (view.getId() == R.id.ivTopPlayerTypesOfWickets || view.getId() == R.id.tvTopPlayerTypesOfWickets) {
                                Intent intent = new Intent(getActivity(), PlayerTypesOfWicketsActivityKt.class);
                                // The row's item is cast to SuggestedBowlingOrderData to get the
                                // list passed as filter_data_list, so every row in the bowling
                                // adapter that has this view must hold that type.
                                intent.putParcelableArrayListExtra("filter_data_list", ((SuggestedBowlingOrderData) bowlingAdapter.getData().get(position).t).getWk());
                                intent.putExtra("playerName", bowlingAdapter.getData().get(position).t.getPlayerName());
                                intent.putExtra("playerId", bowlingAdapter.getData().get(position).t.getPlayerId());
                                intent.putExtra("teamId", -1);
                                intent.putExtra("isBatsman", false);
                                startActivity(intent);
                            } else if (view.getId() == R.id.ivPlayer || view.getId() == R.id.tvPlayerName) {
                                AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), bowlingAdapter.getData().get(position).t.getPlayerId(), null, null);
                            }
                        }
                    }

                    // Deliberately empty: a plain tap on a row starts nothing.
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    }
                });
            }
        }
    }

    /**
     * Populate batting order
     */
    public final void populateBattingOrder(TeamSuggestedBattingOrder battingOrder, List<TitleBattingOrder> titles, int inning, UpcomingMatchDetail matchDetail, boolean isEnglishType) {
        // Both values are stored before any rows are built, so a click on the new rows reads this
        // call's match detail.
        this.inning = inning;
        this.matchDetail = matchDetail;

        // A fresh list each call, so rows from an earlier call are dropped, never appended to.
        battingSections = new ArrayList<>();

        // If titles is non-null, it must hold at least eleven entries, because indexes 0 to 10 are
        // read below; fewer throws IndexOutOfBoundsException. A null list, or a null entry, gives
        // an empty header text.
        TitleBattingOrder title = titles != null ? titles.get(0) : null;
        String titleText = title != null ? title.getFirst() : null;
        // Only the first header text is logged, with "" in place of null.
        Logger.log(titleText == null ? "" : titleText);
        // Header rows are built with the flag true and the title text; player rows use the
        // one-argument constructor.
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        // Without players for a position, a placeholder row with id -1 is shown
        if (battingOrder == null || battingOrder.getFirst().isEmpty()) {
            // isEnglishType only chooses the placeholder text: true gives
            // no_actual_player_for_position, false gives no_suggested_player_for_position.
            String strPosition = "";
            if (isEnglishType)
                strPosition = getString(R.string.no_actual_player_for_position);
            else
                strPosition = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strPosition);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            // Players keep the order of battingOrder's first list. Each position adds one header
            // plus max(1, n) rows, so first = [A, B] gives header, A, B.
            for (int i = 0; i < battingOrder.getFirst().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getFirst().get(i)));
            }
        }


        // Each index pairs with the getter of the same ordinal (entry 1 with getSecond, entry 2
        // with getThird, and so on), so entry i supplies only position i + 1's title.
        title = titles != null ? titles.get(1) : null;
        titleText = title != null ? title.getSecond() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        // The empty check runs per position, so a null battingOrder gives all eleven positions a
        // placeholder: 22 rows in total, 11 headers and 11 placeholders.
        if (battingOrder == null || battingOrder.getSecond().isEmpty()) {
            String strSecond = "";
            if (isEnglishType)
                strSecond = getString(R.string.no_actual_player_for_position);
            else
                strSecond = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strSecond);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getSecond().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getSecond().get(i)));
            }
        }


        title = titles != null ? titles.get(2) : null;
        titleText = title != null ? title.getThird() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getThird().isEmpty()) {
            String strThird = "";
            if (isEnglishType)
                strThird = getString(R.string.no_actual_player_for_position);
            else
                strThird = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strThird);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getThird().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getThird().get(i)));
            }
        }


        // Positions four to eleven repeat the same header-then-rows pattern with their own getter
        // pair.
        title = titles != null ? titles.get(3) : null;
        titleText = title != null ? title.getFourth() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getFourth().isEmpty()) {
            String strFourth = "";
            if (isEnglishType)
                strFourth = getString(R.string.no_actual_player_for_position);
            else
                strFourth = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strFourth);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getFourth().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getFourth().get(i)));
            }
        }

        title = titles != null ? titles.get(4) : null;
        titleText = title != null ? title.getFifth() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getFifth().isEmpty()) {
            String strFifth = "";
            if (isEnglishType)
                strFifth = getString(R.string.no_actual_player_for_position);
            else
                strFifth = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strFifth);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getFifth().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getFifth().get(i)));
            }
        }


        title = titles != null ? titles.get(5) : null;
        titleText = title != null ? title.getSixth() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getSixth().isEmpty()) {
            String strSixth = "";
            if (isEnglishType)
                strSixth = getString(R.string.no_actual_player_for_position);
            else
                strSixth = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strSixth);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getSixth().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getSixth().get(i)));
            }
        }


        title = titles != null ? titles.get(6) : null;
        titleText = title != null ? title.getSeventh() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getSeventh().isEmpty()) {
            String strSeventh = "";
            if (isEnglishType)
                strSeventh = getString(R.string.no_actual_player_for_position);
            else
                strSeventh = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strSeventh);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getSeventh().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getSeventh().get(i)));
            }
        }


        // With a non-null battingOrder, each position's list is dereferenced directly, so a null
        // list for any position would throw NullPointerException.
        title = titles != null ? titles.get(7) : null;
        titleText = title != null ? title.getEighth() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getEighth().isEmpty()) {
            String strEight = "";
            if (isEnglishType)
                strEight = getString(R.string.no_actual_player_for_position);
            else
                strEight = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strEight);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getEighth().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getEighth().get(i)));
            }
        }


        title = titles != null ? titles.get(8) : null;
        titleText = title != null ? title.getNinth() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getNinth().isEmpty()) {
            String strNinth = "";
            if (isEnglishType)
                strNinth = getString(R.string.no_actual_player_for_position);
            else
                strNinth = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strNinth);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getNinth().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getNinth().get(i)));
            }
        }


        title = titles != null ? titles.get(9) : null;
        titleText = title != null ? title.getTenth() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getTenth().isEmpty()) {
            String strTenth = "";
            if (isEnglishType)
                strTenth = getString(R.string.no_actual_player_for_position);
            else
                strTenth = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strTenth);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getTenth().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getTenth().get(i)));
            }
        }


        // The eleventh position is the last; nothing follows it in the list.
        title = titles != null ? titles.get(10) : null;
        titleText = title != null ? title.getEleventh() : null;
        battingSections.add(new SuggestedBattingSection(true, titleText == null ? "" : titleText));
        if (battingOrder == null || battingOrder.getEleventh().isEmpty()) {
            String strEleventh = "";
            if (isEnglishType)
                strEleventh = getString(R.string.no_actual_player_for_position);
            else
                strEleventh = getString(R.string.no_suggested_player_for_position);
            SuggestedPlayerData actualTopPlayerData = new SuggestedPlayerData(-1, strEleventh);
            battingSections.add(new SuggestedBattingSection(actualTopPlayerData));
        } else {
            for (int i = 0; i < battingOrder.getEleventh().size(); i++) {
                battingSections.add(new SuggestedBattingSection(battingOrder.getEleventh().get(i)));
            }
        }

        // requireActivity throws IllegalStateException when the fragment is not attached. The same
        // item and header layouts are used by the bowling adapter.
        battingAdapter = new SuggestedBattingOrderAdaperKt(battingSections, requireActivity(), R.layout.raw_top_player, R.layout.raw_suggested_batting_order_header);
        SuggestedBattingOrderBinding binding2 = binding;
        RecyclerView recyclePlayer = null;
        if (binding2 != null) recyclePlayer = binding2.recyclePlayer;
        // If the view is gone (binding null), the adapter is still built and stored but not shown,
        // and a later call is needed to display it.
        if (recyclePlayer != null) recyclePlayer.setAdapter(battingAdapter);
    }

    /**
     * The sections are handed to the adapter as given, so headers, rows and their order are the
     * caller's to set.
     */
    public final void showBowlingOrder(ArrayList<SuggestedBowlingSection> bowlingSections) {
        // This replaces whatever adapter the list holds. The item listener added in
        // setupRecyclerView stays in place and picks its branch by the adapter the list holds.
        bowlingAdapter = new SuggestedBowlingOrderAdaperKt(bowlingSections, requireActivity(), R.layout.raw_top_player, R.layout.raw_suggested_batting_order_header);
        // As with batting, a missing view leaves bowlingAdapter stored but not attached.
        RecyclerView recyclePlayer = null;
        SuggestedBattingOrderBinding binding2 = binding;
        if (binding2 != null) recyclePlayer = binding2.recyclePlayer;
        if (recyclePlayer != null) recyclePlayer.setAdapter(bowlingAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false: the fragment manager adds the returned root to container.
        binding = SuggestedBattingOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared after super so that no view references are held once the view is
        // destroyed.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView, once the binding and its list exist.
        setupRecyclerView();
    }

    /**
     * Null until the first populateBattingOrder call.
     */
    public final SuggestedBattingOrderAdaperKt getBattingAdapter() {
        return battingAdapter;
    }

    /**
     * Null until the first showBowlingOrder call.
     */
    public final SuggestedBowlingOrderAdaperKt getBowlingAdapter() {
        return bowlingAdapter;
    }
}
