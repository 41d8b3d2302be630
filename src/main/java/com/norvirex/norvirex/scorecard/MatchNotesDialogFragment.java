/*
 * Shows a dialog where the scorer picks one of four option cards in a horizontal scroll and then
 * saves that choice as a match note. onCreateDialog inflates and binds the layout, reads the match
 * and both scores from the arguments, and sizes the cards. Each card's click handler highlights
 * its card, resets the other three and sets one of four selection flags. On Ok, the dialog calls
 * submitLostBallReason if the reason group is visible and submitNote otherwise. Each of these
 * builds a small JSON payload, hands it with a numeric type to the local store, and dismisses the
 * dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;

import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class MatchNotesDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.radioGroupOldBall)
    RadioGroup radioGroupOldBall;

    @BindView(R.id.rbNewBallChange)
    RadioButton rbNewBallChange;
    @BindView(R.id.rbOldBallChange)
    RadioButton rbOldBallChange;
    @BindView(R.id.rbLastHour)
    RadioButton rbLastHour;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rbLostBall)
    RadioButton rbLostBall;
    @BindView(R.id.rbDShaped)
    RadioButton rbDShaped;
    @BindView(R.id.rbDamagedCondition)
    RadioButton rbDamagedCondition;
    @BindView(R.id.rbWetCondition)
    RadioButton rbWetCondition;
    @BindView(R.id.tvTitle)
    TextView tvMatchDialogTitle;
    @BindView(R.id.edtMatchNote)
    EditText edtMatchNote;

    @BindView(R.id.viewNewBall)
    View viewNewBall;
    @BindView(R.id.viewOldBall)
    View viewOldBall;
    @BindView(R.id.viewLatHour)
    View viewLatHour;
    @BindView(R.id.viewOther)
    View viewOther;

    @BindView(R.id.tvHint)
    TextView tvHint;

    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;

    /**
     * Set by newInstance and read by onCreateDialog. Because the field is static, one value is
     * shared by every instance, so the latest newInstance call sets the title of any dialog built
     * after it.
     */
    public static String dialogTitle;
    /**
     * Filled from the fragment arguments in onCreateDialog. batScore supplies the overs count for
     * every payload, and bowlScore is used only for the fielding team name.
     */
    public MatchScore batScore;
    public MatchScore bowlScore;
    public Match match;
    /**
     * Computed once in onCreateDialog before setupOptionViews reads it. Until it is set it is 0,
     * which would give the cards zero width.
     */
    public int optionWidth;
    /**
     * At most one of these flags is true, since each card handler sets its own flag and clears the
     * other three. submitNote checks them in order and only dismisses when all are false, as they
     * are before any card is tapped.
     */
    public boolean isNewBallSelected;
    public boolean isOldBallSelected;
    public boolean isLastHourSelected;
    public boolean isOtherSelected;

    /**
     * Sets no arguments bundle, but onCreateDialog reads the match and scores from getArguments.
     * The caller must therefore supply them with setArguments before the dialog is shown.
     */
    public static MatchNotesDialogFragment newInstance(String dialogTitle_) {
        MatchNotesDialogFragment frag = new MatchNotesDialogFragment();
        dialogTitle = dialogTitle_;
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the framework title bar; the layout supplies its own title view,
        // filled in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.raw_scorer_note, null);
        // Binding must come before any bound field is touched, starting with the title on the next
        // line. It fills the fields through the generated binding class.
        ButterKnife.bind(this, dialogView);
        tvMatchDialogTitle.setText(dialogTitle);
        // The keys must match those the caller used. A missing key leaves the field null, and the
        // submit methods then fail when they read batScore.
        Bundle args = getArguments();
        batScore = args.getParcelable("bat_match_detail");
        bowlScore = args.getParcelable("bowl_match_detail");
        match = args.getParcelable("match");

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // each option card takes 30% of the screen width
        optionWidth = (getActivity().getResources().getDisplayMetrics().widthPixels * 30) / 100;
        // The scroll-change listener needs API 23, so on older devices scrolling never hides the
        // hint. Any scroll hides it for good, because nothing in this class makes it visible
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    tvHint.setVisibility(View.GONE);
                }
            });
        }
        // Runs after optionWidth is set and before the dialog is shown, so the new widths are
        // picked up on first layout.
        setupOptionViews();

        radioGroupOldBall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        builder.setView(dialogView);
        Dialog dialog = builder.create();


        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
            case R.id.btnOk:
                // Only the old-ball handler makes the reason group visible, so its visibility
                // decides the path. If it is visible with no reason checked, the id is -1, no case
                // matches, and the dialog closes without saving.
                if (radioGroupOldBall.getVisibility() == View.VISIBLE) {
                    submitLostBallReason(radioGroupOldBall.getCheckedRadioButtonId());
                } else {
                    submitNote();
                }


                break;
        }
    }

    /**
     * Builds a JSON object with the overs played plus one field for the chosen option. It stores
     * the object with type 5, 10 or 13 for the new-ball, last-hour and other flags respectively. A
     * JSONException is only printed, so a partly filled payload is still saved, and the dialog
     * closes even when nothing was saved.
     */
    public final void submitNote() {
        // the last argument of insertMatchNote is the note type
        if (isNewBallSelected) {
            JSONObject data = new JSONObject();
            try {
                data.put("over", batScore.getOversPlayed());
                // getTeamName receives the bowling side's score, so the recorded name belongs to
                // the team in the field.
                data.put("fieldingTeamName", AppUtils.getTeamName(match, bowlScore));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The returned instance is discarded; the store is reached through the static
            // localStore field.
            NorviRex.getInstance();
            NorviRex.localStore.insertMatchScore(match, batScore, data.toString(), 5);
        } else if (isLastHourSelected) {
            Logger.log("last-hour");
            JSONObject data = new JSONObject();
            try {
                data.put("over", batScore.getOversPlayed());
                data.put("time", AppUtils.getCurrentDateTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NorviRex.getInstance();
            NorviRex.localStore.insertMatchScore(match, batScore, data.toString(), 10);
        } else if (isOtherSelected) {
            Logger.log("other");
            JSONObject data = new JSONObject();
            try {
                data.put("over", batScore.getOversPlayed());
                // The typed text is prefixed with "other: ", so an empty note is still saved under
                // this key with just that prefix.
                data.put("other", "other: " + edtMatchNote.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NorviRex.getInstance();
            NorviRex.localStore.insertMatchScore(match, batScore, data.toString(), 13);
        }
        getDialog().dismiss();
    }

    /**
     * Every reason uses the same payload, holding only the overs played. The checked radio id
     * picks the type: 6 for rbLostBall, 7 for rbDShaped, 8 for rbDamagedCondition and 9 for
     * rbWetCondition. Any other id saves nothing, but the dialog still closes.
     */
    public final void submitLostBallReason(int checkedId) {
        Logger.log("lost");
        JSONObject data = new JSONObject();
        try {
            data.put("over", batScore.getOversPlayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch (checkedId) {
            case R.id.rbLostBall:
                NorviRex.getInstance();
                NorviRex.localStore.insertMatchScore(match, batScore, data.toString(), 6);
                break;
            case R.id.rbDShaped:
                Logger.log("d-shaped");
                NorviRex.getInstance();
                NorviRex.localStore.insertMatchScore(match, batScore, data.toString(), 7);
                break;
            case R.id.rbDamagedCondition:
                Logger.log("damaged");
                NorviRex.getInstance();
                NorviRex.localStore.insertMatchScore(match, batScore, data.toString(), 8);
                break;
            case R.id.rbWetCondition:
                Logger.log("wet");
                NorviRex.getInstance();
                NorviRex.localStore.insertMatchScore(match, batScore, data.toString(), 9);
                break;
        }
        getDialog().dismiss();
    }

    /**
     * The view must be a CardView containing imgSelected and cvSelectedBackground children, or the
     * cast or a lookup fails. resetOption undoes each of these changes, restoring elevation 4 in
     * place of 10.
     */
    public final void highlightOption(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    public final void setupOptionViews() {
        // Writing the width straight into the existing layout params is enough here because the
        // cards have not been laid out yet.
        viewNewBall.getLayoutParams().width = optionWidth;
        viewOldBall.getLayoutParams().width = optionWidth;
        viewLatHour.getLayoutParams().width = optionWidth;
        viewOther.getLayoutParams().width = optionWidth;

        // All four cards reuse the same inner ids, so each lookup is scoped to its own card to
        // reach the right child.
        ImageView imgNewBall = viewNewBall.findViewById(R.id.imgPlayer);
        ImageView imgOldBall = viewOldBall.findViewById(R.id.imgPlayer);
        ImageView imgLastHour = viewLatHour.findViewById(R.id.imgPlayer);
        ImageView imgOther = viewOther.findViewById(R.id.imgPlayer);

        TextView tvNewBall = viewNewBall.findViewById(R.id.tvPlayerName);
        TextView tvOldBall = viewOldBall.findViewById(R.id.tvPlayerName);
        TextView tvLastHour = viewLatHour.findViewById(R.id.tvPlayerName);
        TextView tvOther = viewOther.findViewById(R.id.tvPlayerName);

        tvNewBall.setText(getString(R.string.opt_new_ball_change));
        tvOldBall.setText(getString(R.string.opt_old_ball_change));
        tvLastHour.setText(getString(R.string.opt_last_hour));
        tvOther.setText(getString(R.string.opt_other_note));

        imgNewBall.setImageResource(R.drawable.new_ball);
        imgOldBall.setImageResource(R.drawable.old_ball);
        imgLastHour.setImageResource(R.drawable.last_hour);
        imgOther.setImageResource(R.drawable.other_notes);

    }

    /**
     * All four card handlers follow the same pattern. Each highlights the tapped card, resets the
     * other three, sets only its own flag, and shows only the inputs its choice needs; this one
     * shows none.
     */
    @OnClick(R.id.viewNewBall)
    public void viewNewBall(View view) {
        highlightOption(view);
        resetOption(viewOldBall);
        resetOption(viewLatHour);
        resetOption(viewOther);
        isNewBallSelected = true;
        isOldBallSelected = false;
        isLastHourSelected = false;
        isOtherSelected = false;

        radioGroupOldBall.setVisibility(View.GONE);
        edtMatchNote.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewOldBall)
    public void viewOldBall(View view) {
        highlightOption(view);
        resetOption(viewNewBall);
        resetOption(viewLatHour);
        resetOption(viewOther);
        // Making the reason group visible is what routes Ok to submitLostBallReason instead of
        // submitNote.
        radioGroupOldBall.setVisibility(View.VISIBLE);
        edtMatchNote.setVisibility(View.GONE);

        isNewBallSelected = false;
        isOldBallSelected = true;
        isLastHourSelected = false;
        isOtherSelected = false;
    }

    @OnClick(R.id.viewLatHour)
    public void viewLatHour(View view) {
        highlightOption(view);
        resetOption(viewOldBall);
        resetOption(viewNewBall);
        resetOption(viewOther);
        isNewBallSelected = false;
        isOldBallSelected = false;
        isLastHourSelected = true;
        isOtherSelected = false;
        radioGroupOldBall.setVisibility(View.GONE);
        edtMatchNote.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewOther)
    public void viewOther(View view) {
        highlightOption(view);
        resetOption(viewNewBall);
        resetOption(viewLatHour);
        resetOption(viewOldBall);
        // Only this choice shows the free-text field whose content submitNote stores.
        edtMatchNote.setVisibility(View.VISIBLE);
        isNewBallSelected = false;
        isOldBallSelected = false;
        isLastHourSelected = false;
        isOtherSelected = true;
        radioGroupOldBall.setVisibility(View.GONE);
    }

    public final void resetOption(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }


    /**
     * Adds the fragment in a transaction committed with commitAllowingStateLoss. Showing the
     * dialog after the activity has saved its state therefore does not throw, but the dialog may
     * be lost if that state is later restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
