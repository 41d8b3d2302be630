/*
 * A dialog fragment that lists one player's teams. newInstance stores the player and the team list
 * as arguments, and onCreate reads them back. onCreateDialog then inflates a layout that also
 * holds code-entry and verify controls, binds it with ButterKnife, hides the description and
 * verify button, and fills the RecyclerView with a TeamsAdapter. Tapping the close icon dismisses
 * the dialog. onCreate must have set player before onCreateDialog builds the title.
 */
package com.norvirex.norvirex.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.TeamData;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import logging.Logger;

public class TeamListFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclePlayers)
    RecyclerView recyclePlayers;

    public Context context;
    public View rootView;
    public Player player;
    public ArrayList<TeamData>teams=new ArrayList<>();
    public TeamsAdapter teamsAdapter;


    /**
     * The "Selected Player" and "teams" keys must match the ones onCreate reads back.
     */
    public static TeamListFragment newInstance(Player player,ArrayList<TeamData>teams) {
        TeamListFragment fragment = new TeamListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Selected Player", player);
        bundle.putParcelableArrayList("teams",teams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host's state is saved, where
     * a plain commit would throw, at the risk of the dialog not being restored. Any exception is
     * only printed, so the caller gets no sign that showing failed.
     */
    @Override
    public void show(FragmentManager manager, String TAG) {

        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, TAG);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick(View view) {
        // Only the close icon is handled here; clicks from any other view that uses this listener
        // are ignored.
        switch (view.getId()) {
            case R.id.ivClose:
                getDialog().dismiss();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);

        // Without arguments, player stays null and teams keeps its empty list. The title line in
        // onCreateDialog would then throw a NullPointerException.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            teams = getArguments().getParcelableArrayList("teams");

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //  Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // A null parent is passed because the AlertDialog supplies the container once setView is
        // called.
        View view = inflater.inflate(R.layout.raw_dialog_fragment_add_team_verify, null);
        Logger.debug("onCreateDialog ");
        // Binding must happen before any bound field is used below; until then recyclePlayers,
        // tvTitle and the rest are null.
        ButterKnife.bind(this, view);
        teamsAdapter=new TeamsAdapter(getActivity(),R.layout.raw_players_teams,teams);

        recyclePlayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclePlayers.setAdapter(teamsAdapter);

        ivClose.setOnClickListener(this);

        // The title is built as the player's name followed by "'s Teams".
        tvTitle.setText(player.getName()+"'s Teams");
        tvDesc.setVisibility(View.GONE);
        btnVerify.setVisibility(View.GONE);
        tvNote.setVisibility(View.VISIBLE);

        rootView = view;
        builder.setView(view);
        // Create the AlertDialog object and return it

        return builder.create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
