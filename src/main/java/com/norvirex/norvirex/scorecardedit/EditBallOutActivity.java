/*
 * An Android screen for editing one delivery on which a batsman was dismissed. It reads the ball,
 * its indexes and an edit flag from the launching intent, and fills the views from the shared
 * overBall field through refreshViews. Taps open picker screens for out type, bowler, fielders and
 * wagon wheel, each with its own request code. onActivityResult writes each picker's answer back
 * into overBall and mostly calls refreshViews again. Done sends the edited overBall and its
 * indexes back to the caller. The binding and overBall must be set before refreshViews runs,
 * because every view update reads both.
 */
package com.norvirex.norvirex.scorecardedit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDetail;
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt;

import app.database.MatchDataStore;

import app.binding.ActivityEditBallOutBinding;

import java.util.ArrayList;

import utils.AppUtils;
import utils.ToastUtils;

/**
 * Holds one OverBall that is edited in place; every picker result and the runs field write into
 * that same object, which Done returns.
 */
public final class EditBallOutActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Match id passed on to the player and wagon-wheel pickers so they can offer the right squad.
    */
   public int match_id;
   /**
    * Index of the edited ball, echoed back on Done and passed on to pickers.
    */
   public int position;
   public int parentPosition;
   /**
    * The ball under edit; read from the intent extras and mutated by every handler.
    */
   public OverBall overBall;
   /**
    * Dismissal looked up from the local store on each refreshViews; its text fills both out-type
    * labels.
    */
   public DismissType dismissType;
   public Player bowler;
   public Player fielder1;
   public Player fielder2;
   /**
    * When false, the runs field and its checkboxes are disabled, and the wagon-wheel tap only
    * shows an error.
    */
   public boolean isEditMode;
   public ActivityEditBallOutBinding binding;
   /**
    * Request codes 1 to 5 tell onActivityResult which picker answered; each must stay distinct.
    */
   public final int outTypeRequest = 1;
   public final int bowlerRequest = 2;
   public final int fielder1Request = 3;
   public final int fielder2Request = 4;
   public final int wagonRequest = 5;

   /**
    * Read by the runs TextWatcher, which runs as an anonymous inner class.
    */
   public final OverBall getOverBall() {
      return this.overBall;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = ActivityEditBallOutBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      // Each extra falls back to 0, false or null when the intent carries no extras bundle.
      Bundle extras = this.getIntent().getExtras();
      this.match_id = extras != null ? extras.getInt("match_id") : 0;
      extras = this.getIntent().getExtras();
      this.position = extras != null ? extras.getInt("position") : 0;
      extras = this.getIntent().getExtras();
      this.parentPosition = extras != null ? extras.getInt("extra_parent_position") : 0;
      extras = this.getIntent().getExtras();
      this.overBall = extras != null ? (OverBall) extras.getParcelable("extra_ball_statistics") : null;
      extras = this.getIntent().getExtras();
      this.isEditMode = extras != null ? extras.getBoolean("is_edit_score") : false;
      ActionBar supportActionBar = this.getSupportActionBar();
      supportActionBar.setElevation(0.0F);
      supportActionBar = this.getSupportActionBar();
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      this.setTitle(this.getString(R.string.title_edit_ball));
      // The views are filled before the TextWatcher is attached, so the first setText on the runs
      // field does not rewrite run or extraRun.
      this.refreshViews();
      this.binding.tvChangeOutType.setOnClickListener(this);
      this.binding.cardFielder1.setOnClickListener(this);
      this.binding.cardFielder2.setOnClickListener(this);
      this.binding.cardBowler.setOnClickListener(this);
      this.binding.btnDone.setOnClickListener(this);
      this.binding.ivWagonWheel.setOnClickListener(this);
      // Only edit mode lets the user retype runs or change who the runs are credited to.
      this.binding.edtRun.setEnabled(this.isEditMode);
      this.binding.cbFromBat.setEnabled(this.isEditMode);
      this.binding.cbBye.setEnabled(this.isEditMode);
      this.binding.cbLegBye.setEnabled(this.isEditMode);
      this.binding.edtRun.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            ActivityEditBallOutBinding binding = EditBallOutActivity.this.binding;
            Editable text = binding.edtRun.getText();
            // An empty field clears no run values, but it hides the extra sections and unticks all
            // three checkboxes.
            if (!AppUtils.isEmptyString(text.toString())) {
               int runs = Integer.parseInt(binding.edtRun.getText().toString());
               OverBall ball = EditBallOutActivity.this.getOverBall();
               // Ids 0, 2 and 10 store the typed runs as bat runs and clear the extra runs; other
               // extra types do the reverse, so only one of the two holds runs.
               if (ball.getExtraTypeId() != 0 && ball.getExtraTypeId() != 2 && ball.getExtraTypeId() != 10) {
                  ball.setExtraRun(runs);
                  ball.setRun(0);
               } else {
                  ball.setRun(runs);
                  ball.setExtraRun(0);
               }

               // With runs, the bye section shows only for the six extra ids that isExtraDelivery
               // also accepts. For example, id 7 with 2 runs shows it, and id 0 hides it.
               if (runs != 0) {
                  int extraTypeId = ball.getExtraTypeId();
                  if (extraTypeId == 2 || extraTypeId == 6 || extraTypeId == 7
                        || extraTypeId == 10 || extraTypeId == 11 || extraTypeId == 12) {
                     binding.layBye.setVisibility(View.VISIBLE);
                  } else {
                     binding.layBye.setVisibility(View.GONE);
                  }

                  // Any total other than 4 or 6 clears the boundary flag. For example, typing 3
                  // sets boundary 0, while typing 4 leaves the stored flag unchanged.
                  if (runs != 4 && runs != 6) {
                     ball.setBoundry(0);
                     binding.layExtraAndRun.setVisibility(View.GONE);
                  } else {
                     binding.layExtraAndRun.setVisibility(View.GONE);
                  }
               } else {
                  // Zero runs hides both sections and unticks every checkbox, so no credit choice
                  // survives for a scoreless ball.
                  binding.layExtraAndRun.setVisibility(View.GONE);
                  binding.layBye.setVisibility(View.GONE);
                  binding.cbBye.setChecked(false);
                  binding.cbLegBye.setChecked(false);
                  binding.cbFromBat.setChecked(false);
               }
            } else {
               binding.layExtraAndRun.setVisibility(View.GONE);
               binding.layBye.setVisibility(View.GONE);
               binding.cbBye.setChecked(false);
               binding.cbLegBye.setChecked(false);
               binding.cbFromBat.setChecked(false);
            }
         }
      });
      // Ticks the checkbox that matches the stored extra id after the listeners are set. Ids 6 and
      // 11 mean leg bye, 7 and 12 mean bye, and any other extra id means from bat. A ball with no
      // runs keeps all boxes clear.
      if (this.isExtraDelivery()) {
         if (this.overBall.getRun() <= 0 && this.overBall.getExtraRun() <= 0) {
            return;
         }

         switch (this.overBall.getExtraTypeId()) {
            case 6:
            case 11:
               this.binding.cbLegBye.setChecked(true);
               break;
            case 7:
            case 12:
               this.binding.cbBye.setChecked(true);
               break;
            default:
               this.binding.cbFromBat.setChecked(true);
         }
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar up arrow just closes the screen, without setting a result.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.btnDone: {
            // When the fielder section is showing, at least one fielder must be picked before the
            // ball can be saved.
            if (this.binding.layFielder.getVisibility() == View.VISIBLE && this.fielder1 == null && this.fielder2 == null) {
               ToastUtils.showError(this, this.getString(R.string.please_select_fielde));
               break;
            }

            Integer dismissTypeId = this.overBall.getDismissTypeId();
            // Only dismissal ids 6 and 18 show the runs section, so only they can have changed the
            // checkboxes that decide the extra type.
            boolean isNoBallOut = (dismissTypeId != null && dismissTypeId == 6)
                  || (dismissTypeId != null && dismissTypeId == 18);
            // Rebuilds the extra code and id from the ticked checkbox. For example, with bye
            // ticked and isCountBall 1, the code becomes "NB-B-L" and the id becomes 12.
            if (isNoBallOut && this.isExtraDelivery()) {
               this.overBall.setExtraTypeCode(this.buildExtraTypeCode(this.overBall));
               this.overBall.setExtraTypeId(this.computeExtraTypeId(this.overBall));
            }

            Intent intent = new Intent();
            intent.putExtra("extra_ball_statistics", this.overBall);
            intent.putExtra("position", this.position);
            intent.putExtra("extra_parent_position", this.parentPosition);
            // Position and parent position are echoed so the caller can find which ball in which
            // over was edited.
            this.setResult(RESULT_OK, intent);
            this.finish();
            break;
         }
         case R.id.cardBowler: {
            // Marking the ball as edited before opening a picker stops refreshViews from hiding
            // the fielder section when no first fielder is set yet.
            this.overBall.setEdit(true);
            // The current bowler is handed over so the picker can show who is being replaced. The
            // list comes from the opposite team.
            PlayerDetail detail = new PlayerDetail(this.bowler.getName(), this.bowler.getPkPlayerId());
            Intent intent = new Intent(this, ChangesPlayerActivityKt.class);
            intent.putExtra("extra_player", detail);
            intent.putExtra("teamId", this.overBall.getOppositeTeamId());
            intent.putExtra("match_id", this.match_id);
            intent.putExtra("extra_is_bowler_change", true);
            intent.putExtra("position", this.position);
            this.startActivityForResult(intent, this.bowlerRequest);
            break;
         }
         case R.id.cardFielder1: {
            this.overBall.setEdit(true);
            PlayerDetail detail;
            if (this.fielder1 != null) {
               detail = new PlayerDetail(this.fielder1.getName(), this.fielder1.getPkPlayerId());
            } else {
               // With no fielder chosen yet, the picker gets a blank detail with id 0.
               detail = new PlayerDetail("", 0);
            }

            Intent intent = new Intent(this, ChangesPlayerActivityKt.class);
            intent.putExtra("extra_player", detail);
            intent.putExtra("teamId", this.overBall.getOppositeTeamId());
            intent.putExtra("match_id", this.match_id);
            intent.putExtra("extra_is_bowler_change", false);
            intent.putExtra("extra_fielder_change", true);
            intent.putExtra("position", this.position);
            this.startActivityForResult(intent, this.fielder1Request);
            break;
         }
         case R.id.cardFielder2: {
            this.overBall.setEdit(true);
            PlayerDetail detail;
            if (this.fielder2 != null) {
               detail = new PlayerDetail(this.fielder2.getName(), this.fielder2.getPkPlayerId());
            } else {
               detail = new PlayerDetail("", 0);
            }

            Intent intent = new Intent(this, ChangesPlayerActivityKt.class);
            intent.putExtra("extra_player", detail);
            intent.putExtra("teamId", this.overBall.getOppositeTeamId());
            intent.putExtra("match_id", this.match_id);
            intent.putExtra("extra_is_bowler_change", false);
            intent.putExtra("extra_fielder_change", true);
            intent.putExtra("position", this.position);
            this.startActivityForResult(intent, this.fielder2Request);
            break;
         }
         case R.id.ivWagonWheel: {
            // The wagon-wheel picker is only reachable in edit mode; otherwise the edit-rights
            // error is shown.
            if (this.isEditMode) {
               Integer dcPlayerId = this.overBall.getDcPlayerId();
               PlayerDetail detail;
               // A stored fielder id above 0 is looked up by name in the local store. Otherwise a
               // blank detail with id 0 is sent.
               if (dcPlayerId > 0) {
                  MatchDataStore store = NorviRex.getInstance().getLocalStore();
                  String name = store.getUserName(this.overBall.getDcPlayerId());
                  int playerId = this.overBall.getDcPlayerId();
                  detail = new PlayerDetail(name, playerId);
               } else {
                  detail = new PlayerDetail("", 0);
               }

               Intent intent = new Intent(this, WagonWheelActivityKt.class);
               intent.putExtra("match_id", this.match_id);
               MatchDataStore store = NorviRex.getInstance().getLocalStore();
               Integer sbPlayerID = this.overBall.getSbPlayerID();
               // The striker is loaded from the local store so the wheel knows whose shot is being
               // placed.
               intent.putExtra("striker", store.getPlayer(sbPlayerID.intValue()));
               int wagonRun;
               // Extra runs win when positive, otherwise bat runs are used. For example, run 0
               // with extraRun 2 sends "2", and run 4 with extraRun 0 sends "4".
               if (this.overBall.getExtraRun() > 0) {
                  wagonRun = this.overBall.getExtraRun();
               } else {
                  wagonRun = this.overBall.getRun();
               }

               intent.putExtra("extra_wagon_run", String.valueOf(wagonRun));
               Integer boundry = this.overBall.isBoundry();
               // The stored boundary value becomes a boolean that is true only when it equals 1;
               // null or any other value sends false.
               intent.putExtra("wagon_is_boundary", boundry != null && boundry == 1);
               intent.putExtra("extra_ball_statistics", this.overBall);
               intent.putExtra("extra_player", detail);
               intent.putExtra("teamId", this.overBall.getOppositeTeamId());
               intent.putExtra("extra_is_bowler_change", false);
               intent.putExtra("extra_fielder_change", true);
               intent.putExtra("position", this.position);
               this.startActivityForResult(intent, this.wagonRequest);
               break;
            }

            ToastUtils.showError(this, this.getString(R.string.error_edit_rights));
            break;
         }
         case R.id.tvChangeOutType: {
            Integer dismissTypeId = this.overBall.getDismissTypeId();
            // A null dismissal id becomes -1, which isDismissTypeNotEditable does not block, so
            // the out-type picker still opens.
            if (this.isDismissTypeNotEditable(dismissTypeId != null ? dismissTypeId : -1)) {
               ToastUtils.showError(this, this.getString(R.string.out_type_change_not_apply));
               break;
            }

            this.overBall.setEdit(true);
            Intent intent = new Intent(this, SelectOutTypeActivity.class);
            intent.putExtra("out_type", this.overBall.getDismissTypeId());
            intent.putExtra("extra_type_ID", this.overBall.getExtraTypeId());
            intent.putExtra("ball_type", this.overBall.getBallType());
            // The picker gets the combined runs. For example, run 0 plus extraRun 1 sends 1.
            intent.putExtra("run", this.overBall.getRun() + this.overBall.getExtraRun());
            this.startActivityForResult(intent, this.outTypeRequest);
            break;
         }
         default:
            break;
      }
   }

   public final void refreshViews() {
      TextView ballView = this.binding.tvBall;
      ballView.setText(this.overBall.getBall());
      // Only the names that are not null go into the highlight list, though both are still passed
      // as format arguments.
      ArrayList<String> names = new ArrayList<>();
      String bowlerName = this.overBall.getBowlerName();
      if (bowlerName != null) {
         names.add(bowlerName);
      }

      String batsmanName = this.overBall.getBatsmanName();
      if (batsmanName != null) {
         names.add(batsmanName);
      }

      Object[] formatArgs = new Object[]{this.overBall.getBowlerName(), this.overBall.getBatsmanName()};
      this.binding.tvBallDetail.setText(AppUtils.getHighlightedText(this, this.getString(R.string.ball_detail, formatArgs), names));
      Integer dismissTypeId = this.overBall.getDismissTypeId();
      DismissType type;
      if (dismissTypeId != null) {
         type = NorviRex.getInstance().getLocalStore().getDismissType(dismissTypeId.intValue());
      } else {
         type = null;
      }

      this.dismissType = type;
      // Both out-type labels show the same dismissal text.
      this.binding.tvOutType.setText(this.dismissType.getType());
      this.binding.tvOutTypeName.setText(this.dismissType.getType());
      Integer bowlerPlayerID = this.overBall.getBowlerPlayerID();
      Player player;
      if (bowlerPlayerID != null) {
         player = NorviRex.getInstance().getLocalStore().getPlayer(bowlerPlayerID.intValue());
      } else {
         player = null;
      }

      this.bowler = player;
      this.binding.tvBowlerName.setText(this.bowler != null ? this.bowler.getName() : null);
      // A bowler without a photo gets the placeholder drawable; otherwise the photo is loaded from
      // the user_profile path.
      if ((this.bowler != null ? this.bowler.getPhoto() : null) == null) {
         this.binding.ivBowler.setImageResource(R.drawable.ic_placeholder_player);
      } else {
         String photo = this.bowler != null ? this.bowler.getPhoto() : null;
         AppUtils.loadImage(this, photo, this.binding.ivBowler, true, true, -1, false, null, "m", "user_profile/");
      }

      // The first fielder is loaded only when its id is positive. With no fielder, the section is
      // hidden unless the ball was already marked as edited.
      if (this.overBall.getDAP1Player() > 0) {
         MatchDataStore store = NorviRex.getInstance().getLocalStore();
         this.fielder1 = store.getPlayer(this.overBall.getDAP1Player());
         this.binding.tvFielder1.setText(this.fielder1 != null ? this.fielder1.getName() : null);
         if ((this.fielder1 != null ? this.fielder1.getPhoto() : null) == null) {
            this.binding.ivFielder1.setImageResource(R.drawable.ic_placeholder_player);
         } else {
            String photo = this.fielder1 != null ? this.fielder1.getPhoto() : null;
            AppUtils.loadImage(this, photo, this.binding.ivFielder1, true, true, -1, false, null, "m", "user_profile/");
         }
      } else if (!this.overBall.isEdit()) {
         this.binding.layFielder.setVisibility(View.GONE);
      }

      // The second fielder row shows when a second fielder id exists, or when the dismissal id is
      // 6, so one can be picked.
      if (this.overBall.getDAP2Player() > 0) {
         this.binding.layFielder2.setVisibility(View.VISIBLE);
         MatchDataStore store = NorviRex.getInstance().getLocalStore();
         this.fielder2 = store.getPlayer(this.overBall.getDAP2Player());
         this.binding.tvFielder2.setText(this.fielder2 != null ? this.fielder2.getName() : null);
         if ((this.fielder2 != null ? this.fielder2.getPhoto() : null) == null) {
            this.binding.ivFielder2.setImageResource(R.drawable.ic_placeholder_player);
         } else {
            String photo = this.fielder2 != null ? this.fielder2.getPhoto() : null;
            AppUtils.loadImage(this, photo, this.binding.ivFielder2, true, true, -1, false, null, "m", "user_profile/");
         }
      } else {
         Integer currentDismissTypeId = this.overBall.getDismissTypeId();
         if (currentDismissTypeId == null || currentDismissTypeId != 6) {
            this.binding.layFielder2.setVisibility(View.GONE);
         } else {
            this.binding.layFielder2.setVisibility(View.VISIBLE);
         }
      }

      // The runs section belongs only to dismissal ids 6 and 18. For every other id it is hidden
      // and the method stops, leaving the bye section as it was.
      Integer currentDismissTypeId = this.overBall.getDismissTypeId();
      if ((currentDismissTypeId == null || currentDismissTypeId != 6)
            && (currentDismissTypeId == null || currentDismissTypeId != 18)) {
         this.binding.layRuns.setVisibility(View.GONE);
         return;
      }

      this.binding.layRuns.setVisibility(View.VISIBLE);
      int extraTypeId = this.overBall.getExtraTypeId();
      TextView runsView = this.binding.edtRun;
      // Uses the same split as the TextWatcher: ids 0, 2 and 10 show bat runs, and all others show
      // extra runs. Once the watcher is attached, this setText fires it and writes back the same
      // number.
      if (extraTypeId == 0 || extraTypeId == 2 || extraTypeId == 10) {
         runsView.setText(String.valueOf(this.overBall.getRun()));
      } else {
         runsView.setText(String.valueOf(this.overBall.getExtraRun()));
      }

      // An extra delivery with any runs shows the bye section and ticks the matching box; each
      // case returns so the hide at the end is skipped.
      if (this.isExtraDelivery() && (this.overBall.getRun() > 0 || this.overBall.getExtraRun() > 0)) {
         this.binding.layBye.setVisibility(View.VISIBLE);
         switch (this.overBall.getExtraTypeId()) {
            case 6:
            case 11:
               this.binding.cbLegBye.setChecked(true);
               return;
            case 7:
            case 12:
               this.binding.cbBye.setChecked(true);
               return;
            default:
               this.binding.cbFromBat.setChecked(true);
               return;
         }
      }

      this.binding.layBye.setVisibility(View.GONE);
   }

   /**
    * True for exactly six extra ids: 2, 6, 7, 10, 11 and 12. These are the ids the TextWatcher,
    * onCreate and refreshViews treat as having a bye, leg bye or from-bat choice, and the same ids
    * computeExtraTypeId can return.
    */
   public final boolean isExtraDelivery() {
      int extraTypeId = this.overBall.getExtraTypeId();
      switch (extraTypeId) {
         case 2:
         case 6:
         case 7:
         case 10:
         case 11:
         case 12:
            return true;
         default:
            return false;
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Cancelled pickers, or results without data, leave the ball unchanged.
      if (resultCode == RESULT_OK && data != null) {
         Player player = null;
         if (requestCode == this.outTypeRequest) {
            Bundle extras = data.getExtras();
            // A missing extras bundle stores dismissal id 0.
            this.overBall.setDismissTypeId(extras != null ? extras.getInt("extra_dismiss_type_id") : 0);
            Integer dismissTypeId = this.overBall.getDismissTypeId();
            // Dismissal ids 2, 3, 6 and 10 need a fielder, and only id 6 keeps a second one. For
            // example, changing to id 3 keeps fielder 1 but clears fielder 2.
            boolean needsFielder = dismissTypeId != null
                  && (dismissTypeId == 2 || dismissTypeId == 3 || dismissTypeId == 6 || dismissTypeId == 10);
            if (needsFielder) {
               this.binding.layFielder.setVisibility(View.VISIBLE);
               if (dismissTypeId != 6) {
                  this.overBall.setDAP2Player(0);
                  this.fielder2 = null;
                  this.binding.tvFielder2.setText(null);
               }
            } else {
               // Any other dismissal drops both fielder ids and their labels, so none are saved
               // with the ball.
               this.overBall.setDAP1Player(0);
               this.overBall.setDAP2Player(0);
               this.fielder1 = null;
               this.fielder2 = null;
               this.binding.tvFielder1.setText(null);
               this.binding.tvFielder2.setText(null);
               this.binding.layFielder.setVisibility(View.GONE);
            }

            this.refreshViews();
         } else if (requestCode == this.bowlerRequest) {
            Bundle extras = data.getExtras();
            if (extras != null) {
               // Every player picker returns its choice under the "Selected Player" key. With no
               // choice, the ball keeps its old bowler or fielder.
               player = (Player) extras.getParcelable("Selected Player");
            }

            if (player != null) {
               // Both the id and the name are stored, because refreshViews reads the bowler by id
               // but builds the detail text from the stored name.
               this.overBall.setBowlerPlayerID(player.getPkPlayerId());
               this.overBall.setBowlerName(player.getName());
            }

            this.refreshViews();
         } else if (requestCode == this.fielder1Request) {
            Bundle extras = data.getExtras();
            if (extras != null) {
               player = (Player) extras.getParcelable("Selected Player");
            }

            if (player != null) {
               this.overBall.setDAP1Player(player.getPkPlayerId());
            }

            this.refreshViews();
         } else if (requestCode == this.fielder2Request) {
            Bundle extras = data.getExtras();
            if (extras != null) {
               player = (Player) extras.getParcelable("Selected Player");
            }

            if (player != null) {
               this.overBall.setDAP2Player(player.getPkPlayerId());
            }

            this.refreshViews();
         } else if (requestCode == this.wagonRequest) {
            Bundle extras = data.getExtras();
            Double angle = extras != null ? extras.getDouble("extra_wagon_angle") : null;
            extras = data.getExtras();
            Double percentage = extras != null ? extras.getDouble("extra_wagon_percentage") : null;
            extras = data.getExtras();
            // Bundle.getInt returns 0 for a missing key, so whenever extras exist, fielderId is
            // non-null and can set the stored fielder id to 0.
            Integer fielderId = extras != null ? extras.getInt("playerId") : null;
            // The wheel is split into eight 45-degree parts, numbered from 1
            int wagonPart;
            // A positive angle maps to a numbered sector. For example, 100 degrees gives 100/45+1
            // = 3.22, truncated to 3. An angle of 0 or less gives part 0, and 360 gives 9, which
            // is clamped to 8.
            if (angle > 0.0) {
               wagonPart = (int) (angle / 45 + 1);
            } else {
               wagonPart = 0;
            }

            if (wagonPart > 8) {
               wagonPart = 8;
            }

            // Percentage and degrees are stored truncated to whole numbers. For example, 37.9
            // becomes 37. No refreshViews call follows, since the wheel data is not shown on this
            // screen.
            this.overBall.setWagonPercentage(percentage != null ? (int) percentage.doubleValue() : 0);
            this.overBall.setWagonDegrees((int) angle.doubleValue());
            this.overBall.setWagonPart(wagonPart);
            if (fielderId != null) {
               this.overBall.setDcPlayerId(fielderId);
            }
         }
      }
   }

   /**
    * Dismissal ids 12, 13, 15, 20 and 21 lock the out type, and tapping change out type then only
    * shows an error.
    */
   public final boolean isDismissTypeNotEditable(int dismissTypeId) {
      switch (dismissTypeId) {
         case 12:
         case 13:
         case 15:
         case 20:
         case 21:
            return true;
         default:
            return false;
      }
   }

   /**
    * Bye takes priority over leg bye when both are ticked. isCountBall 1 adds the "-L" suffix, and
    * with no box ticked the code is "NB" or "NB-L".
    */
   public final String buildExtraTypeCode(OverBall ball) {
      String code;
      if (this.binding.cbBye.isChecked()) {
         if (ball.isCountBall() == 1) {
            code = "NB-B-L";
         } else {
            code = "NB-B";
         }
      } else if (this.binding.cbLegBye.isChecked()) {
         if (ball.isCountBall() == 1) {
            code = "NB-LB-L";
         } else {
            code = "NB-LB";
         }
      } else if (ball.isCountBall() == 1) {
         code = "NB-L";
      } else {
         code = "NB";
      }

      return code;
   }

   /**
    * Must stay in step with buildExtraTypeCode, branch for branch. The pairs are 12 with "NB-B-L",
    * 7 with "NB-B", 11 with "NB-LB-L", 6 with "NB-LB", 10 with "NB-L" and 2 with "NB". These ids
    * are also the ones refreshViews maps back to checkboxes.
    */
   public final int computeExtraTypeId(OverBall ball) {
      int extraTypeId;
      if (this.binding.cbBye.isChecked()) {
         if (ball.isCountBall() == 1) {
            extraTypeId = 12;
         } else {
            extraTypeId = 7;
         }
      } else if (this.binding.cbLegBye.isChecked()) {
         if (ball.isCountBall() == 1) {
            extraTypeId = 11;
         } else {
            extraTypeId = 6;
         }
      } else if (ball.isCountBall() == 1) {
         extraTypeId = 10;
      } else {
         extraTypeId = 2;
      }

      return extraTypeId;
   }
}
