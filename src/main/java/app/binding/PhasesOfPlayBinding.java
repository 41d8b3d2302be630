/*
 * Gives callers typed, final references to the views of the match batting insights layout, so none
 * of them has to be searched for again. inflate creates the layout from
 * R.layout.fragment_match_batting_insights and passes its root to bind. A caller that already
 * holds an inflated root calls bind directly. bind looks up each child id in a fixed order and
 * turns the first absent one into a NullPointerException naming that id; otherwise it hands every
 * view to the constructor, which only stores them. The views found for the lock and empty areas
 * are wrapped by FaceOffLockView.bind or EmptyBinding.bind before they are stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Instances hold nothing beyond final view references set once by the constructor, so a binding
 * stays tied to the one view tree it was built from, and inflating again needs a new instance.
 * Both shown factories end in bind. The public constructor trusts its arguments, so code that
 * calls it directly must supply views of the right type, in the right positions, and must wrap the
 * lock and empty areas itself.
 */
public final class PhasesOfPlayBinding {
    /**
     * Top of the bound tree, typed NestedScrollView because bind casts the root to that class.
     * When the binding comes from bind, this is the very object also stored in scrollView. The two
     * fields then always refer to one instance, and a change to the declared type of one has to be
     * matched in the other and in both casts in bind.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull public final Button btnSave;
    @NonNull public final Button btnShare;
    /**
     * The card, icon, container, title and lock fields below repeat the same eight suffixes:
     * BestBatsman, BestPartnership, FaceOff, GameChangingOvers, HighestRunOver, MaidenOver,
     * PhasesOfPlay and RunComparision. Nothing in this class groups them, and each is looked up by
     * its own id. Adding a section therefore means adding a field, a constructor parameter, an
     * assignment, a lookup in bind and an argument in the constructor call at the end of bind, all
     * in matching positions.
     */
    @NonNull public final CardView cardBestBatsman;
    @NonNull public final CardView cardBestPartnership;
    @NonNull public final CardView cardFaceOff;
    @NonNull public final CardView cardGameChangingOvers;
    @NonNull public final CardView cardHighestRunOver;
    @NonNull public final CardView cardMaidenOver;
    /**
     * Like every other view field, this card is required. Removing it from the layout makes bind
     * throw instead of leaving the field empty. Hiding it at run time with a visibility change
     * does not affect binding, because bind only checks that the view exists and has the right
     * class.
     */
    @NonNull public final CardView cardMatchScore;
    /**
     * PhasesOfPlay is one of the eight sections even though the class carries that name. bind
     * finds, checks and stores its views exactly as it does those of every other section, with no
     * extra step for them.
     */
    @NonNull public final CardView cardPhasesOfPlay;
    @NonNull public final CardView cardRunComparision;
    /**
     * Team A and team B versions of the same view share a type. Mixing them up anywhere along the
     * chain of field, parameter, assignment, lookup and argument still compiles. It only shows up
     * at run time, when one team's data is drawn in the other team's view.
     */
    @NonNull public final CardView cardTeamABestPartnership;
    @NonNull public final CardView cardTeamAMaidenOver;
    @NonNull public final CardView cardTeamAOver;
    @NonNull public final CardView cardTeamBBestPartnership;
    @NonNull public final CardView cardTeamBMaidenOver;
    @NonNull public final CardView cardTeamBOver;
    /**
     * bind finds this chart by R.id.chartRunComparision, the BarChart class from the imported
     * charting library. Field names and ids are written independently in bind, so renaming this
     * field does not change which view it receives. Renaming the id in the layout needs that R.id
     * reference edited too, which otherwise stops compiling once no resource declares the old id.
     */
    @NonNull public final BarChart chartRunComparision;
    /**
     * The declared type is what the implicit cast in bind checks. If the layout uses, for this id,
     * a class outside AppCompatImageView's hierarchy, the field, the constructor parameter and the
     * local variable in bind all need the new type, because the three are declared separately.
     */
    @NonNull public final AppCompatImageView imgDividerTwo;
    /**
     * CircleImageView and the SquaredImageView fields below come from com.norvirex.android.view.
     * Each field type fixes the class the layout must use for that id.
     */
    @NonNull public final CircleImageView imgHeadToHeadTeamALogo;
    @NonNull public final CircleImageView imgHeadToHeadTeamBLogo;
    /**
     * The filter, info, share and video icons of the eight sections form four parallel groups,
     * listed in the same section order. Each icon is a separate required view, so deleting one
     * from the layout makes bind throw, even when the remaining icons of that section are present.
     */
    @NonNull public final SquaredImageView ivFilterBestBatsman;
    @NonNull public final SquaredImageView ivFilterBestPartnership;
    @NonNull public final SquaredImageView ivFilterFaceOff;
    @NonNull public final SquaredImageView ivFilterGameChangingOvers;
    @NonNull public final SquaredImageView ivFilterHighestRunOver;
    @NonNull public final SquaredImageView ivFilterMaidenOver;
    @NonNull public final SquaredImageView ivFilterPhasesOfPlay;
    @NonNull public final SquaredImageView ivFilterRunComparision;
    @NonNull public final SquaredImageView ivInfoBestBatsman;
    @NonNull public final SquaredImageView ivInfoBestPartnership;
    @NonNull public final SquaredImageView ivInfoFaceOff;
    @NonNull public final SquaredImageView ivInfoGameChangingOvers;
    @NonNull public final SquaredImageView ivInfoHighestRunOver;
    @NonNull public final SquaredImageView ivInfoMaidenOver;
    @NonNull public final SquaredImageView ivInfoPhasesOfPlay;
    @NonNull public final SquaredImageView ivInfoRunComparision;
    /**
     * These four player fields are plain android.widget.ImageView, a looser type than the
     * SquaredImageView photo fields beside them. bind accepts any ImageView subclass for these ids
     * and rejects anything else with a ClassCastException.
     */
    @NonNull public final ImageView ivProTeamAPlayerA;
    @NonNull public final ImageView ivProTeamAPlayerB;
    @NonNull public final ImageView ivProTeamBPlayerA;
    @NonNull public final ImageView ivProTeamBPlayerB;
    @NonNull public final SquaredImageView ivRunComparisonA;
    @NonNull public final SquaredImageView ivRunComparisonB;
    /**
     * Icons are looked up in one block per icon kind rather than one block per section, so all
     * filter icons come before any info icon. If a whole section's icons are missing, the message
     * names its filter id, because that lookup fails first.
     */
    @NonNull public final SquaredImageView ivShareBestBatsman;
    @NonNull public final SquaredImageView ivShareBestPartnership;
    @NonNull public final SquaredImageView ivShareFaceOff;
    @NonNull public final SquaredImageView ivShareGameChangingOvers;
    @NonNull public final SquaredImageView ivShareHighestRunOver;
    @NonNull public final SquaredImageView ivShareMaidenOver;
    @NonNull public final SquaredImageView ivSharePhasesOfPlay;
    @NonNull public final SquaredImageView ivShareRunComparision;
    @NonNull public final SquaredImageView ivTeamAPlayerAPhoto;
    @NonNull public final SquaredImageView ivTeamAPlayerBPhoto;
    @NonNull public final SquaredImageView ivTeamBPlayerAPhoto;
    @NonNull public final SquaredImageView ivTeamBPlayerBPhoto;
    @NonNull public final SquaredImageView ivVideoBestBatsman;
    @NonNull public final SquaredImageView ivVideoBestPartnership;
    @NonNull public final SquaredImageView ivVideoFaceOff;
    @NonNull public final SquaredImageView ivVideoGameChangingOvers;
    @NonNull public final SquaredImageView ivVideoHighestRunOver;
    @NonNull public final SquaredImageView ivVideoMaidenOver;
    @NonNull public final SquaredImageView ivVideoPhasesOfPlay;
    @NonNull public final SquaredImageView ivVideoRunComparision;
    /**
     * The LinearLayout fields split into lay containers and lnr...Data containers. All are
     * required, and the declared type is android.widget.LinearLayout. Swapping either kind for
     * another ViewGroup class in the layout needs matching type changes here, in the constructor
     * and in bind.
     */
    @NonNull public final LinearLayout layBestBatsman;
    @NonNull public final LinearLayout layBestPartnership;
    @NonNull public final LinearLayout layBottom;
    @NonNull public final LinearLayout layFaceOff;
    @NonNull public final LinearLayout layGameChangingOvers;
    @NonNull public final LinearLayout layHighestRunOver;
    @NonNull public final LinearLayout layMaidenOver;
    @NonNull public final LinearLayout layPhasesOfPlay;
    @NonNull public final LinearLayout layRunComparision;
    @NonNull public final LinearLayout layTeamAMaidenOverheader;
    @NonNull public final LinearLayout layTeamBMaidenOverheader;
    /**
     * bind never inspects the children of these containers. Views inside them are reachable
     * through this class only if they have their own field and their own lookup.
     */
    @NonNull public final LinearLayout lnrBestBatsmanData;
    @NonNull public final LinearLayout lnrBestPartnershipData;
    @NonNull public final LinearLayout lnrFaceOffData;
    @NonNull public final LinearLayout lnrGameChangingOversData;
    @NonNull public final LinearLayout lnrHighestRunOverData;
    /**
     * lnrInsightData and lnrTeamData have no section suffix, but bind checks them like the others.
     * lnrTeamData is the last id looked up before the root cast.
     */
    @NonNull public final LinearLayout lnrInsightData;
    @NonNull public final LinearLayout lnrMaidenOverData;
    @NonNull public final LinearLayout lnrPhasesOfPlayData;
    @NonNull public final LinearLayout lnrRunComparisionData;
    @NonNull public final LinearLayout lnrTeamData;
    /**
     * Not found by id at all: bind fills it by casting rootView, so it is the same object as
     * rootView. No R.id.scrollView lookup exists whose failure could be reported.
     */
    @NonNull public final NestedScrollView scrollView;
    /**
     * An android.widget.ProgressBar, and the only field whose id bind takes from com.razorpay.R
     * instead of the app's R class. The lookup still succeeds only if the layout contains a view
     * whose id equals that constant.
     */
    @NonNull public final ProgressBar progressBar;
    /**
     * The radio buttons and their groups are found by separate lookups. bind does not check that a
     * button sits inside the group of the same name. If a button is moved out of its group in the
     * layout, binding still succeeds, but the group no longer makes that button mutually exclusive
     * with the others, because a RadioGroup only manages its direct children.
     */
    @NonNull public final RadioButton radioFaceOffTeamA;
    @NonNull public final RadioButton radioFaceOffTeamB;
    @NonNull public final RadioButton radioGameChangingOversTeamA;
    @NonNull public final RadioButton radioGameChangingOversTeamB;
    @NonNull public final RadioGroup radioGroupFaceOff;
    @NonNull public final RadioGroup radioGroupGameChangingOvers;
    /**
     * This class only stores the RecyclerView references and attaches no adapter, layout manager
     * or data. Whatever the lists show comes from code outside this class that works on these
     * fields.
     */
    @NonNull public final RecyclerView recycleBestBatters;
    @NonNull public final RecyclerView recycleStatementBestBatsman;
    @NonNull public final RecyclerView recycleStatementGameChangingOvers;
    @NonNull public final RecyclerView recycleStatementHighestRun;
    @NonNull public final RecyclerView recycleStatementMaidenOver;
    @NonNull public final RecyclerView recycleStatementPartnerShip;
    @NonNull public final RecyclerView recycleStatementPhasesOfPlay;
    @NonNull public final RecyclerView recycleStatementRunComparision;
    @NonNull public final RecyclerView recycleTeamA;
    @NonNull public final RecyclerView recycleTeamABatsman;
    @NonNull public final RecyclerView recycleTeamABowler;
    @NonNull public final RecyclerView recycleTeamAMaidenOver;
    @NonNull public final RecyclerView recycleTeamB;
    @NonNull public final RecyclerView recycleTeamBBatsman;
    @NonNull public final RecyclerView recycleTeamBBowler;
    @NonNull public final RecyclerView recycleTeamBMaidenOver;
    @NonNull public final RecyclerView recycleViewGameChangingOvers;
    @NonNull public final RecyclerView recycleViewPhasesOfPlayWon;
    @NonNull public final RecyclerView recyclerViewFaceOffPlayers;
    @NonNull public final RecyclerView recyclerViewPhases;
    @NonNull public final RecyclerView rvPerformanceAgainstBowler;
    /**
     * TextView here is the com.norvirex.android.view class. Every tv field and txtError use it
     * except tvRunComparisionYaxis, which is a VerticalTextView. This class never sets text or
     * visibility on any of them.
     */
    @NonNull public final TextView tvBestBatsmanTitle;
    @NonNull public final TextView tvBestPartnershipTitle;
    @NonNull public final TextView tvFaceOffTitle;
    @NonNull public final TextView tvGameChangingOversTitle;
    @NonNull public final TextView tvHeadToHeadTeamAName;
    @NonNull public final TextView tvHeadToHeadTeamBName;
    @NonNull public final TextView tvHighestRunOverTitle;
    @NonNull public final TextView tvMaidenOverTitle;
    @NonNull public final TextView tvMatchSummary;
    @NonNull public final TextView tvNoDataTeamAMaidenOver;
    @NonNull public final TextView tvNoDataTeamBMaidenOver;
    @NonNull public final TextView tvOverNumberTeamA;
    @NonNull public final TextView tvOverNumberTeamB;
    @NonNull public final TextView tvPhasesOfPlayTitle;
    @NonNull public final TextView tvPhasesOfPlayWonTitle;
    @NonNull public final TextView tvRunComparisionTitle;
    @NonNull public final TextView tvRunComparisionXaxis;
    /**
     * This is the only VerticalTextView. If the layout moves this id to another text class, this
     * field, its constructor parameter and the local variable in bind must change together,
     * because the three declarations are separate.
     */
    @NonNull public final VerticalTextView tvRunComparisionYaxis;
    @NonNull public final TextView tvRunComparisonA;
    @NonNull public final TextView tvRunComparisonB;
    @NonNull public final TextView tvTeamABestPartnershipTitle;
    @NonNull public final TextView tvTeamAMaidenOverTitle;
    @NonNull public final TextView tvTeamAName;
    @NonNull public final TextView tvTeamAOvers;
    /**
     * Each team has nine partnership text views, which are distinct fields: balls, end over, end
     * run, for wicket, the two player scores, runs, start over and start run. bind does not relate
     * their values, so any agreement between, for example, the runs and the two player scores
     * depends entirely on the code that sets their text.
     */
    @NonNull public final TextView tvTeamAPartnershipBalls;
    @NonNull public final TextView tvTeamAPartnershipEndOver;
    @NonNull public final TextView tvTeamAPartnershipEndRun;
    @NonNull public final TextView tvTeamAPartnershipForWicket;
    @NonNull public final TextView tvTeamAPartnershipPlayerAScore;
    @NonNull public final TextView tvTeamAPartnershipPlayerBScore;
    @NonNull public final TextView tvTeamAPartnershipRuns;
    @NonNull public final TextView tvTeamAPartnershipStartOver;
    @NonNull public final TextView tvTeamAPartnershipStartRun;
    @NonNull public final TextView tvTeamAPlayerAName;
    @NonNull public final TextView tvTeamAPlayerBName;
    @NonNull public final TextView tvTeamARunOverTitle;
    @NonNull public final TextView tvTeamAScore;
    @NonNull public final TextView tvTeamBBestPartnershipTitle;
    @NonNull public final TextView tvTeamBMaidenOverTitle;
    @NonNull public final TextView tvTeamBName;
    @NonNull public final TextView tvTeamBOvers;
    @NonNull public final TextView tvTeamBPartnershipBalls;
    @NonNull public final TextView tvTeamBPartnershipEndOver;
    @NonNull public final TextView tvTeamBPartnershipEndRun;
    @NonNull public final TextView tvTeamBPartnershipForWicket;
    @NonNull public final TextView tvTeamBPartnershipPlayerAScore;
    @NonNull public final TextView tvTeamBPartnershipPlayerBScore;
    @NonNull public final TextView tvTeamBPartnershipRuns;
    @NonNull public final TextView tvTeamBPartnershipStartOver;
    @NonNull public final TextView tvTeamBPartnershipStartRun;
    @NonNull public final TextView tvTeamBPlayerAName;
    @NonNull public final TextView tvTeamBPlayerBName;
    @NonNull public final TextView tvTeamBRunOverTitle;
    @NonNull public final TextView tvTeamBScore;
    @NonNull public final TextView tvTotalRunTeamA;
    @NonNull public final TextView tvTotalRunTeamB;
    /**
     * txtError is the last field that holds a view found directly. The fields after it hold
     * objects that wrap nested parts of the layout.
     */
    @NonNull public final TextView txtError;
    /**
     * Holds the object that FaceOffLockView.bind returns for the view found under
     * R.id.viewBestBatsmanLock, not that view itself. The other seven lock fields work the same
     * way. Reaching anything inside a lock area goes through whatever that object exposes.
     */
    @NonNull public final FaceOffLockView viewBestBatsmanLock;
    @NonNull public final FaceOffLockView viewBestPartnershipLock;
    /**
     * Typed EmptyBinding and filled with the result of EmptyBinding.bind for the view with id
     * viewEmpty. It sits among the lock fields, and its constructor parameter and its argument in
     * bind sit in the same relative position.
     */
    @NonNull public final EmptyBinding viewEmpty;
    @NonNull public final FaceOffLockView viewFaceOffLock;
    @NonNull public final FaceOffLockView viewGameChangingOversLock;
    @NonNull public final FaceOffLockView viewHighestRunOverLock;
    @NonNull public final FaceOffLockView viewMaidenOverLock;
    @NonNull public final FaceOffLockView viewPhasesOfPlayLock;
    @NonNull public final FaceOffLockView viewRunComparisionLock;

    /**
     * Stores each argument in the matching field and does nothing else: no null checks, no
     * lookups, no listeners. Parameters are positional and many share a type. An argument list
     * that swaps two TextViews, for example tvTeamAScore and tvTeamBScore, still compiles and
     * silently puts team A's data in team B's view. The call at the end of bind must list its
     * arguments in exactly this parameter order.
     */
    public PhasesOfPlayBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
            @NonNull Button btnShare, @NonNull CardView cardBestBatsman,
            @NonNull CardView cardBestPartnership, @NonNull CardView cardFaceOff,
            @NonNull CardView cardGameChangingOvers, @NonNull CardView cardHighestRunOver,
            @NonNull CardView cardMaidenOver, @NonNull CardView cardMatchScore,
            @NonNull CardView cardPhasesOfPlay, @NonNull CardView cardRunComparision,
            @NonNull CardView cardTeamABestPartnership, @NonNull CardView cardTeamAMaidenOver,
            @NonNull CardView cardTeamAOver, @NonNull CardView cardTeamBBestPartnership,
            @NonNull CardView cardTeamBMaidenOver, @NonNull CardView cardTeamBOver,
            @NonNull BarChart chartRunComparision, @NonNull AppCompatImageView imgDividerTwo,
            @NonNull CircleImageView imgHeadToHeadTeamALogo,
            @NonNull CircleImageView imgHeadToHeadTeamBLogo,
            @NonNull SquaredImageView ivFilterBestBatsman,
            @NonNull SquaredImageView ivFilterBestPartnership,
            @NonNull SquaredImageView ivFilterFaceOff,
            @NonNull SquaredImageView ivFilterGameChangingOvers,
            @NonNull SquaredImageView ivFilterHighestRunOver,
            @NonNull SquaredImageView ivFilterMaidenOver,
            @NonNull SquaredImageView ivFilterPhasesOfPlay,
            @NonNull SquaredImageView ivFilterRunComparision,
            @NonNull SquaredImageView ivInfoBestBatsman,
            @NonNull SquaredImageView ivInfoBestPartnership,
            @NonNull SquaredImageView ivInfoFaceOff,
            @NonNull SquaredImageView ivInfoGameChangingOvers,
            @NonNull SquaredImageView ivInfoHighestRunOver,
            @NonNull SquaredImageView ivInfoMaidenOver,
            @NonNull SquaredImageView ivInfoPhasesOfPlay,
            @NonNull SquaredImageView ivInfoRunComparision, @NonNull ImageView ivProTeamAPlayerA,
            @NonNull ImageView ivProTeamAPlayerB, @NonNull ImageView ivProTeamBPlayerA,
            @NonNull ImageView ivProTeamBPlayerB, @NonNull SquaredImageView ivRunComparisonA,
            @NonNull SquaredImageView ivRunComparisonB,
            @NonNull SquaredImageView ivShareBestBatsman,
            @NonNull SquaredImageView ivShareBestPartnership,
            @NonNull SquaredImageView ivShareFaceOff,
            @NonNull SquaredImageView ivShareGameChangingOvers,
            @NonNull SquaredImageView ivShareHighestRunOver,
            @NonNull SquaredImageView ivShareMaidenOver,
            @NonNull SquaredImageView ivSharePhasesOfPlay,
            @NonNull SquaredImageView ivShareRunComparision,
            @NonNull SquaredImageView ivTeamAPlayerAPhoto,
            @NonNull SquaredImageView ivTeamAPlayerBPhoto,
            @NonNull SquaredImageView ivTeamBPlayerAPhoto,
            @NonNull SquaredImageView ivTeamBPlayerBPhoto,
            @NonNull SquaredImageView ivVideoBestBatsman,
            @NonNull SquaredImageView ivVideoBestPartnership,
            @NonNull SquaredImageView ivVideoFaceOff,
            @NonNull SquaredImageView ivVideoGameChangingOvers,
            @NonNull SquaredImageView ivVideoHighestRunOver,
            @NonNull SquaredImageView ivVideoMaidenOver,
            @NonNull SquaredImageView ivVideoPhasesOfPlay,
            @NonNull SquaredImageView ivVideoRunComparision, @NonNull LinearLayout layBestBatsman,
            @NonNull LinearLayout layBestPartnership, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout layFaceOff, @NonNull LinearLayout layGameChangingOvers,
            @NonNull LinearLayout layHighestRunOver, @NonNull LinearLayout layMaidenOver,
            @NonNull LinearLayout layPhasesOfPlay, @NonNull LinearLayout layRunComparision,
            @NonNull LinearLayout layTeamAMaidenOverheader,
            @NonNull LinearLayout layTeamBMaidenOverheader, @NonNull LinearLayout lnrBestBatsmanData,
            @NonNull LinearLayout lnrBestPartnershipData, @NonNull LinearLayout lnrFaceOffData,
            @NonNull LinearLayout lnrGameChangingOversData,
            @NonNull LinearLayout lnrHighestRunOverData, @NonNull LinearLayout lnrInsightData,
            @NonNull LinearLayout lnrMaidenOverData, @NonNull LinearLayout lnrPhasesOfPlayData,
            @NonNull LinearLayout lnrRunComparisionData, @NonNull LinearLayout lnrTeamData,
            @NonNull NestedScrollView scrollView, @NonNull ProgressBar progressBar,
            @NonNull RadioButton radioFaceOffTeamA, @NonNull RadioButton radioFaceOffTeamB,
            @NonNull RadioButton radioGameChangingOversTeamA,
            @NonNull RadioButton radioGameChangingOversTeamB, @NonNull RadioGroup radioGroupFaceOff,
            @NonNull RadioGroup radioGroupGameChangingOvers,
            @NonNull RecyclerView recycleBestBatters,
            @NonNull RecyclerView recycleStatementBestBatsman,
            @NonNull RecyclerView recycleStatementGameChangingOvers,
            @NonNull RecyclerView recycleStatementHighestRun,
            @NonNull RecyclerView recycleStatementMaidenOver,
            @NonNull RecyclerView recycleStatementPartnerShip,
            @NonNull RecyclerView recycleStatementPhasesOfPlay,
            @NonNull RecyclerView recycleStatementRunComparision,
            @NonNull RecyclerView recycleTeamA, @NonNull RecyclerView recycleTeamABatsman,
            @NonNull RecyclerView recycleTeamABowler, @NonNull RecyclerView recycleTeamAMaidenOver,
            @NonNull RecyclerView recycleTeamB, @NonNull RecyclerView recycleTeamBBatsman,
            @NonNull RecyclerView recycleTeamBBowler, @NonNull RecyclerView recycleTeamBMaidenOver,
            @NonNull RecyclerView recycleViewGameChangingOvers,
            @NonNull RecyclerView recycleViewPhasesOfPlayWon,
            @NonNull RecyclerView recyclerViewFaceOffPlayers,
            @NonNull RecyclerView recyclerViewPhases,
            @NonNull RecyclerView rvPerformanceAgainstBowler,
            @NonNull TextView tvBestBatsmanTitle, @NonNull TextView tvBestPartnershipTitle,
            @NonNull TextView tvFaceOffTitle, @NonNull TextView tvGameChangingOversTitle,
            @NonNull TextView tvHeadToHeadTeamAName, @NonNull TextView tvHeadToHeadTeamBName,
            @NonNull TextView tvHighestRunOverTitle, @NonNull TextView tvMaidenOverTitle,
            @NonNull TextView tvMatchSummary, @NonNull TextView tvNoDataTeamAMaidenOver,
            @NonNull TextView tvNoDataTeamBMaidenOver, @NonNull TextView tvOverNumberTeamA,
            @NonNull TextView tvOverNumberTeamB, @NonNull TextView tvPhasesOfPlayTitle,
            @NonNull TextView tvPhasesOfPlayWonTitle, @NonNull TextView tvRunComparisionTitle,
            @NonNull TextView tvRunComparisionXaxis, @NonNull VerticalTextView tvRunComparisionYaxis,
            @NonNull TextView tvRunComparisonA, @NonNull TextView tvRunComparisonB,
            @NonNull TextView tvTeamABestPartnershipTitle,
            @NonNull TextView tvTeamAMaidenOverTitle, @NonNull TextView tvTeamAName,
            @NonNull TextView tvTeamAOvers, @NonNull TextView tvTeamAPartnershipBalls,
            @NonNull TextView tvTeamAPartnershipEndOver,
            @NonNull TextView tvTeamAPartnershipEndRun,
            @NonNull TextView tvTeamAPartnershipForWicket,
            @NonNull TextView tvTeamAPartnershipPlayerAScore,
            @NonNull TextView tvTeamAPartnershipPlayerBScore,
            @NonNull TextView tvTeamAPartnershipRuns,
            @NonNull TextView tvTeamAPartnershipStartOver,
            @NonNull TextView tvTeamAPartnershipStartRun, @NonNull TextView tvTeamAPlayerAName,
            @NonNull TextView tvTeamAPlayerBName, @NonNull TextView tvTeamARunOverTitle,
            @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamBBestPartnershipTitle,
            @NonNull TextView tvTeamBMaidenOverTitle, @NonNull TextView tvTeamBName,
            @NonNull TextView tvTeamBOvers, @NonNull TextView tvTeamBPartnershipBalls,
            @NonNull TextView tvTeamBPartnershipEndOver,
            @NonNull TextView tvTeamBPartnershipEndRun,
            @NonNull TextView tvTeamBPartnershipForWicket,
            @NonNull TextView tvTeamBPartnershipPlayerAScore,
            @NonNull TextView tvTeamBPartnershipPlayerBScore,
            @NonNull TextView tvTeamBPartnershipRuns,
            @NonNull TextView tvTeamBPartnershipStartOver,
            @NonNull TextView tvTeamBPartnershipStartRun, @NonNull TextView tvTeamBPlayerAName,
            @NonNull TextView tvTeamBPlayerBName, @NonNull TextView tvTeamBRunOverTitle,
            @NonNull TextView tvTeamBScore, @NonNull TextView tvTotalRunTeamA,
            @NonNull TextView tvTotalRunTeamB, @NonNull TextView txtError,
            @NonNull FaceOffLockView viewBestBatsmanLock,
            @NonNull FaceOffLockView viewBestPartnershipLock, @NonNull EmptyBinding viewEmpty,
            @NonNull FaceOffLockView viewFaceOffLock,
            @NonNull FaceOffLockView viewGameChangingOversLock,
            @NonNull FaceOffLockView viewHighestRunOverLock,
            @NonNull FaceOffLockView viewMaidenOverLock,
            @NonNull FaceOffLockView viewPhasesOfPlayLock,
            @NonNull FaceOffLockView viewRunComparisionLock) {
        // The order of these assignments has no effect on behaviour. Java requires every final
        // field to be assigned exactly once in this constructor, so dropping a line here, or
        // adding a field without an assignment, is a compile error rather than a silent null.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.cardBestBatsman = cardBestBatsman;
        this.cardBestPartnership = cardBestPartnership;
        this.cardFaceOff = cardFaceOff;
        this.cardGameChangingOvers = cardGameChangingOvers;
        this.cardHighestRunOver = cardHighestRunOver;
        this.cardMaidenOver = cardMaidenOver;
        this.cardMatchScore = cardMatchScore;
        this.cardPhasesOfPlay = cardPhasesOfPlay;
        this.cardRunComparision = cardRunComparision;
        this.cardTeamABestPartnership = cardTeamABestPartnership;
        this.cardTeamAMaidenOver = cardTeamAMaidenOver;
        this.cardTeamAOver = cardTeamAOver;
        this.cardTeamBBestPartnership = cardTeamBBestPartnership;
        this.cardTeamBMaidenOver = cardTeamBMaidenOver;
        this.cardTeamBOver = cardTeamBOver;
        // Field and parameter share a name, so the this. prefix is what stores the parameter.
        // Without it, the line would assign the parameter to itself and the final field would stay
        // unassigned, which fails to compile.
        this.chartRunComparision = chartRunComparision;
        this.imgDividerTwo = imgDividerTwo;
        this.imgHeadToHeadTeamALogo = imgHeadToHeadTeamALogo;
        this.imgHeadToHeadTeamBLogo = imgHeadToHeadTeamBLogo;
        this.ivFilterBestBatsman = ivFilterBestBatsman;
        this.ivFilterBestPartnership = ivFilterBestPartnership;
        this.ivFilterFaceOff = ivFilterFaceOff;
        this.ivFilterGameChangingOvers = ivFilterGameChangingOvers;
        this.ivFilterHighestRunOver = ivFilterHighestRunOver;
        this.ivFilterMaidenOver = ivFilterMaidenOver;
        this.ivFilterPhasesOfPlay = ivFilterPhasesOfPlay;
        this.ivFilterRunComparision = ivFilterRunComparision;
        this.ivInfoBestBatsman = ivInfoBestBatsman;
        this.ivInfoBestPartnership = ivInfoBestPartnership;
        this.ivInfoFaceOff = ivInfoFaceOff;
        this.ivInfoGameChangingOvers = ivInfoGameChangingOvers;
        this.ivInfoHighestRunOver = ivInfoHighestRunOver;
        this.ivInfoMaidenOver = ivInfoMaidenOver;
        this.ivInfoPhasesOfPlay = ivInfoPhasesOfPlay;
        this.ivInfoRunComparision = ivInfoRunComparision;
        this.ivProTeamAPlayerA = ivProTeamAPlayerA;
        this.ivProTeamAPlayerB = ivProTeamAPlayerB;
        this.ivProTeamBPlayerA = ivProTeamBPlayerA;
        this.ivProTeamBPlayerB = ivProTeamBPlayerB;
        this.ivRunComparisonA = ivRunComparisonA;
        this.ivRunComparisonB = ivRunComparisonB;
        this.ivShareBestBatsman = ivShareBestBatsman;
        this.ivShareBestPartnership = ivShareBestPartnership;
        this.ivShareFaceOff = ivShareFaceOff;
        this.ivShareGameChangingOvers = ivShareGameChangingOvers;
        this.ivShareHighestRunOver = ivShareHighestRunOver;
        this.ivShareMaidenOver = ivShareMaidenOver;
        this.ivSharePhasesOfPlay = ivSharePhasesOfPlay;
        this.ivShareRunComparision = ivShareRunComparision;
        this.ivTeamAPlayerAPhoto = ivTeamAPlayerAPhoto;
        this.ivTeamAPlayerBPhoto = ivTeamAPlayerBPhoto;
        this.ivTeamBPlayerAPhoto = ivTeamBPlayerAPhoto;
        this.ivTeamBPlayerBPhoto = ivTeamBPlayerBPhoto;
        this.ivVideoBestBatsman = ivVideoBestBatsman;
        this.ivVideoBestPartnership = ivVideoBestPartnership;
        this.ivVideoFaceOff = ivVideoFaceOff;
        this.ivVideoGameChangingOvers = ivVideoGameChangingOvers;
        this.ivVideoHighestRunOver = ivVideoHighestRunOver;
        this.ivVideoMaidenOver = ivVideoMaidenOver;
        this.ivVideoPhasesOfPlay = ivVideoPhasesOfPlay;
        this.ivVideoRunComparision = ivVideoRunComparision;
        this.layBestBatsman = layBestBatsman;
        this.layBestPartnership = layBestPartnership;
        this.layBottom = layBottom;
        this.layFaceOff = layFaceOff;
        this.layGameChangingOvers = layGameChangingOvers;
        this.layHighestRunOver = layHighestRunOver;
        this.layMaidenOver = layMaidenOver;
        this.layPhasesOfPlay = layPhasesOfPlay;
        this.layRunComparision = layRunComparision;
        this.layTeamAMaidenOverheader = layTeamAMaidenOverheader;
        this.layTeamBMaidenOverheader = layTeamBMaidenOverheader;
        this.lnrBestBatsmanData = lnrBestBatsmanData;
        this.lnrBestPartnershipData = lnrBestPartnershipData;
        this.lnrFaceOffData = lnrFaceOffData;
        this.lnrGameChangingOversData = lnrGameChangingOversData;
        this.lnrHighestRunOverData = lnrHighestRunOverData;
        this.lnrInsightData = lnrInsightData;
        this.lnrMaidenOverData = lnrMaidenOverData;
        this.lnrPhasesOfPlayData = lnrPhasesOfPlayData;
        this.lnrRunComparisionData = lnrRunComparisionData;
        this.lnrTeamData = lnrTeamData;
        // When called from bind, this receives the same reference as rootView on the first
        // assignment line, so the binding holds one object under two names.
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.radioFaceOffTeamA = radioFaceOffTeamA;
        this.radioFaceOffTeamB = radioFaceOffTeamB;
        this.radioGameChangingOversTeamA = radioGameChangingOversTeamA;
        this.radioGameChangingOversTeamB = radioGameChangingOversTeamB;
        this.radioGroupFaceOff = radioGroupFaceOff;
        this.radioGroupGameChangingOvers = radioGroupGameChangingOvers;
        this.recycleBestBatters = recycleBestBatters;
        this.recycleStatementBestBatsman = recycleStatementBestBatsman;
        this.recycleStatementGameChangingOvers = recycleStatementGameChangingOvers;
        this.recycleStatementHighestRun = recycleStatementHighestRun;
        this.recycleStatementMaidenOver = recycleStatementMaidenOver;
        this.recycleStatementPartnerShip = recycleStatementPartnerShip;
        this.recycleStatementPhasesOfPlay = recycleStatementPhasesOfPlay;
        this.recycleStatementRunComparision = recycleStatementRunComparision;
        this.recycleTeamA = recycleTeamA;
        this.recycleTeamABatsman = recycleTeamABatsman;
        this.recycleTeamABowler = recycleTeamABowler;
        this.recycleTeamAMaidenOver = recycleTeamAMaidenOver;
        this.recycleTeamB = recycleTeamB;
        this.recycleTeamBBatsman = recycleTeamBBatsman;
        this.recycleTeamBBowler = recycleTeamBBowler;
        this.recycleTeamBMaidenOver = recycleTeamBMaidenOver;
        this.recycleViewGameChangingOvers = recycleViewGameChangingOvers;
        this.recycleViewPhasesOfPlayWon = recycleViewPhasesOfPlayWon;
        this.recyclerViewFaceOffPlayers = recyclerViewFaceOffPlayers;
        this.recyclerViewPhases = recyclerViewPhases;
        this.rvPerformanceAgainstBowler = rvPerformanceAgainstBowler;
        this.tvBestBatsmanTitle = tvBestBatsmanTitle;
        this.tvBestPartnershipTitle = tvBestPartnershipTitle;
        this.tvFaceOffTitle = tvFaceOffTitle;
        this.tvGameChangingOversTitle = tvGameChangingOversTitle;
        this.tvHeadToHeadTeamAName = tvHeadToHeadTeamAName;
        this.tvHeadToHeadTeamBName = tvHeadToHeadTeamBName;
        this.tvHighestRunOverTitle = tvHighestRunOverTitle;
        this.tvMaidenOverTitle = tvMaidenOverTitle;
        this.tvMatchSummary = tvMatchSummary;
        this.tvNoDataTeamAMaidenOver = tvNoDataTeamAMaidenOver;
        this.tvNoDataTeamBMaidenOver = tvNoDataTeamBMaidenOver;
        this.tvOverNumberTeamA = tvOverNumberTeamA;
        this.tvOverNumberTeamB = tvOverNumberTeamB;
        this.tvPhasesOfPlayTitle = tvPhasesOfPlayTitle;
        this.tvPhasesOfPlayWonTitle = tvPhasesOfPlayWonTitle;
        this.tvRunComparisionTitle = tvRunComparisionTitle;
        this.tvRunComparisionXaxis = tvRunComparisionXaxis;
        // Assigned from a VerticalTextView parameter, so the declared types of field and parameter
        // must stay identical; a subclass parameter would also be accepted.
        this.tvRunComparisionYaxis = tvRunComparisionYaxis;
        this.tvRunComparisonA = tvRunComparisonA;
        this.tvRunComparisonB = tvRunComparisonB;
        this.tvTeamABestPartnershipTitle = tvTeamABestPartnershipTitle;
        this.tvTeamAMaidenOverTitle = tvTeamAMaidenOverTitle;
        this.tvTeamAName = tvTeamAName;
        this.tvTeamAOvers = tvTeamAOvers;
        this.tvTeamAPartnershipBalls = tvTeamAPartnershipBalls;
        this.tvTeamAPartnershipEndOver = tvTeamAPartnershipEndOver;
        this.tvTeamAPartnershipEndRun = tvTeamAPartnershipEndRun;
        this.tvTeamAPartnershipForWicket = tvTeamAPartnershipForWicket;
        this.tvTeamAPartnershipPlayerAScore = tvTeamAPartnershipPlayerAScore;
        this.tvTeamAPartnershipPlayerBScore = tvTeamAPartnershipPlayerBScore;
        this.tvTeamAPartnershipRuns = tvTeamAPartnershipRuns;
        this.tvTeamAPartnershipStartOver = tvTeamAPartnershipStartOver;
        this.tvTeamAPartnershipStartRun = tvTeamAPartnershipStartRun;
        this.tvTeamAPlayerAName = tvTeamAPlayerAName;
        this.tvTeamAPlayerBName = tvTeamAPlayerBName;
        this.tvTeamARunOverTitle = tvTeamARunOverTitle;
        this.tvTeamAScore = tvTeamAScore;
        this.tvTeamBBestPartnershipTitle = tvTeamBBestPartnershipTitle;
        this.tvTeamBMaidenOverTitle = tvTeamBMaidenOverTitle;
        this.tvTeamBName = tvTeamBName;
        this.tvTeamBOvers = tvTeamBOvers;
        this.tvTeamBPartnershipBalls = tvTeamBPartnershipBalls;
        this.tvTeamBPartnershipEndOver = tvTeamBPartnershipEndOver;
        this.tvTeamBPartnershipEndRun = tvTeamBPartnershipEndRun;
        this.tvTeamBPartnershipForWicket = tvTeamBPartnershipForWicket;
        this.tvTeamBPartnershipPlayerAScore = tvTeamBPartnershipPlayerAScore;
        this.tvTeamBPartnershipPlayerBScore = tvTeamBPartnershipPlayerBScore;
        this.tvTeamBPartnershipRuns = tvTeamBPartnershipRuns;
        this.tvTeamBPartnershipStartOver = tvTeamBPartnershipStartOver;
        this.tvTeamBPartnershipStartRun = tvTeamBPartnershipStartRun;
        this.tvTeamBPlayerAName = tvTeamBPlayerAName;
        this.tvTeamBPlayerBName = tvTeamBPlayerBName;
        this.tvTeamBRunOverTitle = tvTeamBRunOverTitle;
        this.tvTeamBScore = tvTeamBScore;
        this.tvTotalRunTeamA = tvTotalRunTeamA;
        this.tvTotalRunTeamB = tvTotalRunTeamB;
        this.txtError = txtError;
        // The lock and empty arguments arrive already wrapped. The constructor does not call
        // FaceOffLockView.bind or EmptyBinding.bind itself, so a direct caller must do that before
        // passing them in.
        this.viewBestBatsmanLock = viewBestBatsmanLock;
        this.viewBestPartnershipLock = viewBestPartnershipLock;
        this.viewEmpty = viewEmpty;
        this.viewFaceOffLock = viewFaceOffLock;
        this.viewGameChangingOversLock = viewGameChangingOversLock;
        this.viewHighestRunOverLock = viewHighestRunOverLock;
        this.viewMaidenOverLock = viewMaidenOverLock;
        this.viewPhasesOfPlayLock = viewPhasesOfPlayLock;
        this.viewRunComparisionLock = viewRunComparisionLock;
    }

    /**
     * Returns the stored root without any lookup, and the same reference on every call. For a
     * binding made by inflate, this is the inflated layout's top view. If attachToParent was true,
     * that view is already a child of the given parent.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the fragment_match_batting_insights layout and binds it. The inflater always
     * receives false for attaching, so it returns the layout's own root, which bind must cast to
     * NestedScrollView. With true and a parent, LayoutInflater would return the parent instead.
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static PhasesOfPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent even though the inflater does not attach lets it build layout params of
        // the parent's type for the root view. When parent is null, the root's layout attributes
        // have no parent type to be read against.
        View root = inflater.inflate(R.layout.fragment_match_batting_insights, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs. If bind then throws for a missing or mistyped
            // id, the root has already been added to parent and stays there.
            parent.addView(root);
        }
        // Any missing or wrongly typed child makes bind throw. inflate therefore either returns a
        // binding with every field filled or ends with that exception.
        return bind(root);
    }

    /**
     * Builds the binding from an existing root without inflating anything. Each child is found
     * with ViewBindings.findChildViewById, which searches the views under rootView and returns
     * null when none has the id. rootView must be a NestedScrollView; otherwise the cast further
     * down throws a ClassCastException, but only once every lookup before that cast has succeeded.
     */
    @NonNull
    public static PhasesOfPlayBinding bind(@NonNull View rootView) {
        // Every lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The label gives one exit for all failures. A break jumps to the code after the block,
        // with id still holding the id that was not found. Success leaves only through the return
        // inside the block, so reaching the code after it always means a lookup returned null. id
        // is declared without a value, and Java accepts its use after the block because every
        // break follows an assignment to it.
        missingId: {
            id = R.id.btnSave;
            // The generic return type lets the result land in a Button local with no visible cast.
            // The compiler still inserts one, so a view with this id but of another class throws a
            // ClassCastException here. That exception escapes bind directly instead of being
            // reported through the missing-id message.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Worked case: if the layout lacked both btnShare and txtError, btnSave is found, the
            // lookup here returns null, the block is left with id set to R.id.btnShare, and the
            // message names btnShare. txtError is never checked, so fixing one missing view can
            // reveal the next one on the following run.
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // Each lookup searches the tree again from rootView, and nothing is cached between
            // lookups or between bind calls. Binding the same root twice yields two objects that
            // refer to the same views.
            id = R.id.cardBestBatsman;
            CardView cardBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (cardBestBatsman == null) {
                break missingId;
            }

            id = R.id.cardBestPartnership;
            CardView cardBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (cardBestPartnership == null) {
                break missingId;
            }

            id = R.id.cardFaceOff;
            CardView cardFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (cardFaceOff == null) {
                break missingId;
            }

            id = R.id.cardGameChangingOvers;
            CardView cardGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (cardGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.cardHighestRunOver;
            CardView cardHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (cardHighestRunOver == null) {
                break missingId;
            }

            id = R.id.cardMaidenOver;
            CardView cardMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (cardMaidenOver == null) {
                break missingId;
            }

            id = R.id.cardMatchScore;
            CardView cardMatchScore = ViewBindings.findChildViewById(rootView, id);
            if (cardMatchScore == null) {
                break missingId;
            }

            id = R.id.cardPhasesOfPlay;
            CardView cardPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (cardPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.cardRunComparision;
            CardView cardRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (cardRunComparision == null) {
                break missingId;
            }

            id = R.id.cardTeamABestPartnership;
            CardView cardTeamABestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamABestPartnership == null) {
                break missingId;
            }

            id = R.id.cardTeamAMaidenOver;
            CardView cardTeamAMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamAMaidenOver == null) {
                break missingId;
            }

            id = R.id.cardTeamAOver;
            CardView cardTeamAOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamAOver == null) {
                break missingId;
            }

            id = R.id.cardTeamBBestPartnership;
            CardView cardTeamBBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBBestPartnership == null) {
                break missingId;
            }

            id = R.id.cardTeamBMaidenOver;
            CardView cardTeamBMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBMaidenOver == null) {
                break missingId;
            }

            id = R.id.cardTeamBOver;
            CardView cardTeamBOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBOver == null) {
                break missingId;
            }

            // If the layout held two views with this id, only the first one the search reaches is
            // bound. The other gets no field and is never checked, so duplicate ids inside nested
            // parts of the layout can bind a different view than expected.
            id = R.id.chartRunComparision;
            BarChart chartRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (chartRunComparision == null) {
                break missingId;
            }

            // Only existence and class are checked. A view that is present but set to GONE still
            // passes, so bind succeeds for layouts that hide sections, as long as their views
            // remain in the tree.
            id = R.id.imgDividerTwo;
            AppCompatImageView imgDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgDividerTwo == null) {
                break missingId;
            }

            // Ids resolve through the imported com.norvirex.norvirex.R. Deleting this view from
            // the layout while the id is still declared elsewhere still compiles, and the problem
            // then appears at run time as the exception thrown after this block.
            id = R.id.imgHeadToHeadTeamALogo;
            CircleImageView imgHeadToHeadTeamALogo = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadToHeadTeamALogo == null) {
                break missingId;
            }

            id = R.id.imgHeadToHeadTeamBLogo;
            CircleImageView imgHeadToHeadTeamBLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadToHeadTeamBLogo == null) {
                break missingId;
            }

            // The filter icon lookups follow the section order of the fields. If several are
            // missing, the message names only the first in that order; for example, with both
            // BestBatsman and BestPartnership filters absent, it names ivFilterBestBatsman.
            id = R.id.ivFilterBestBatsman;
            SquaredImageView ivFilterBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivFilterBestPartnership;
            SquaredImageView ivFilterBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBestPartnership == null) {
                break missingId;
            }

            id = R.id.ivFilterFaceOff;
            SquaredImageView ivFilterFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterFaceOff == null) {
                break missingId;
            }

            id = R.id.ivFilterGameChangingOvers;
            SquaredImageView ivFilterGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.ivFilterHighestRunOver;
            SquaredImageView ivFilterHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterHighestRunOver == null) {
                break missingId;
            }

            id = R.id.ivFilterMaidenOver;
            SquaredImageView ivFilterMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterMaidenOver == null) {
                break missingId;
            }

            id = R.id.ivFilterPhasesOfPlay;
            SquaredImageView ivFilterPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivFilterRunComparision;
            SquaredImageView ivFilterRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterRunComparision == null) {
                break missingId;
            }

            id = R.id.ivInfoBestBatsman;
            SquaredImageView ivInfoBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivInfoBestPartnership;
            SquaredImageView ivInfoBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBestPartnership == null) {
                break missingId;
            }

            id = R.id.ivInfoFaceOff;
            SquaredImageView ivInfoFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoFaceOff == null) {
                break missingId;
            }

            id = R.id.ivInfoGameChangingOvers;
            SquaredImageView ivInfoGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.ivInfoHighestRunOver;
            SquaredImageView ivInfoHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoHighestRunOver == null) {
                break missingId;
            }

            id = R.id.ivInfoMaidenOver;
            SquaredImageView ivInfoMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoMaidenOver == null) {
                break missingId;
            }

            id = R.id.ivInfoPhasesOfPlay;
            SquaredImageView ivInfoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivInfoRunComparision;
            SquaredImageView ivInfoRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoRunComparision == null) {
                break missingId;
            }

            // These lookups assign to ImageView locals, so any ImageView subclass passes. A view
            // of a class outside that hierarchy with this id still throws a ClassCastException
            // instead of the missing-id exception.
            id = R.id.ivProTeamAPlayerA;
            ImageView ivProTeamAPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivProTeamAPlayerA == null) {
                break missingId;
            }

            id = R.id.ivProTeamAPlayerB;
            ImageView ivProTeamAPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivProTeamAPlayerB == null) {
                break missingId;
            }

            id = R.id.ivProTeamBPlayerA;
            ImageView ivProTeamBPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivProTeamBPlayerA == null) {
                break missingId;
            }

            id = R.id.ivProTeamBPlayerB;
            ImageView ivProTeamBPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivProTeamBPlayerB == null) {
                break missingId;
            }

            id = R.id.ivRunComparisonA;
            SquaredImageView ivRunComparisonA = ViewBindings.findChildViewById(rootView, id);
            if (ivRunComparisonA == null) {
                break missingId;
            }

            id = R.id.ivRunComparisonB;
            SquaredImageView ivRunComparisonB = ViewBindings.findChildViewById(rootView, id);
            if (ivRunComparisonB == null) {
                break missingId;
            }

            id = R.id.ivShareBestBatsman;
            SquaredImageView ivShareBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivShareBestPartnership;
            SquaredImageView ivShareBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBestPartnership == null) {
                break missingId;
            }

            id = R.id.ivShareFaceOff;
            SquaredImageView ivShareFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (ivShareFaceOff == null) {
                break missingId;
            }

            id = R.id.ivShareGameChangingOvers;
            SquaredImageView ivShareGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (ivShareGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.ivShareHighestRunOver;
            SquaredImageView ivShareHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (ivShareHighestRunOver == null) {
                break missingId;
            }

            id = R.id.ivShareMaidenOver;
            SquaredImageView ivShareMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (ivShareMaidenOver == null) {
                break missingId;
            }

            id = R.id.ivSharePhasesOfPlay;
            SquaredImageView ivSharePhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivShareRunComparision;
            SquaredImageView ivShareRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (ivShareRunComparision == null) {
                break missingId;
            }

            id = R.id.ivTeamAPlayerAPhoto;
            SquaredImageView ivTeamAPlayerAPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamAPlayerAPhoto == null) {
                break missingId;
            }

            id = R.id.ivTeamAPlayerBPhoto;
            SquaredImageView ivTeamAPlayerBPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamAPlayerBPhoto == null) {
                break missingId;
            }

            id = R.id.ivTeamBPlayerAPhoto;
            SquaredImageView ivTeamBPlayerAPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamBPlayerAPhoto == null) {
                break missingId;
            }

            id = R.id.ivTeamBPlayerBPhoto;
            SquaredImageView ivTeamBPlayerBPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamBPlayerBPhoto == null) {
                break missingId;
            }

            id = R.id.ivVideoBestBatsman;
            SquaredImageView ivVideoBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivVideoBestPartnership;
            SquaredImageView ivVideoBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBestPartnership == null) {
                break missingId;
            }

            id = R.id.ivVideoFaceOff;
            SquaredImageView ivVideoFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoFaceOff == null) {
                break missingId;
            }

            id = R.id.ivVideoGameChangingOvers;
            SquaredImageView ivVideoGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.ivVideoHighestRunOver;
            SquaredImageView ivVideoHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoHighestRunOver == null) {
                break missingId;
            }

            id = R.id.ivVideoMaidenOver;
            SquaredImageView ivVideoMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoMaidenOver == null) {
                break missingId;
            }

            id = R.id.ivVideoPhasesOfPlay;
            SquaredImageView ivVideoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivVideoRunComparision;
            SquaredImageView ivVideoRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoRunComparision == null) {
                break missingId;
            }

            // LinearLayout locals reject every other ViewGroup class with a ClassCastException
            // that leaves bind at once. The labeled block only handles null results, never a type
            // mismatch.
            id = R.id.layBestBatsman;
            LinearLayout layBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (layBestBatsman == null) {
                break missingId;
            }

            id = R.id.layBestPartnership;
            LinearLayout layBestPartnership = ViewBindings.findChildViewById(rootView, id);
            if (layBestPartnership == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layFaceOff;
            LinearLayout layFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (layFaceOff == null) {
                break missingId;
            }

            id = R.id.layGameChangingOvers;
            LinearLayout layGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (layGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.layHighestRunOver;
            LinearLayout layHighestRunOver = ViewBindings.findChildViewById(rootView, id);
            if (layHighestRunOver == null) {
                break missingId;
            }

            id = R.id.layMaidenOver;
            LinearLayout layMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (layMaidenOver == null) {
                break missingId;
            }

            id = R.id.layPhasesOfPlay;
            LinearLayout layPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (layPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.layRunComparision;
            LinearLayout layRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (layRunComparision == null) {
                break missingId;
            }

            id = R.id.layTeamAMaidenOverheader;
            LinearLayout layTeamAMaidenOverheader = ViewBindings.findChildViewById(rootView, id);
            if (layTeamAMaidenOverheader == null) {
                break missingId;
            }

            id = R.id.layTeamBMaidenOverheader;
            LinearLayout layTeamBMaidenOverheader = ViewBindings.findChildViewById(rootView, id);
            if (layTeamBMaidenOverheader == null) {
                break missingId;
            }

            id = R.id.lnrBestBatsmanData;
            LinearLayout lnrBestBatsmanData = ViewBindings.findChildViewById(rootView, id);
            if (lnrBestBatsmanData == null) {
                break missingId;
            }

            id = R.id.lnrBestPartnershipData;
            LinearLayout lnrBestPartnershipData = ViewBindings.findChildViewById(rootView, id);
            if (lnrBestPartnershipData == null) {
                break missingId;
            }

            id = R.id.lnrFaceOffData;
            LinearLayout lnrFaceOffData = ViewBindings.findChildViewById(rootView, id);
            if (lnrFaceOffData == null) {
                break missingId;
            }

            id = R.id.lnrGameChangingOversData;
            LinearLayout lnrGameChangingOversData = ViewBindings.findChildViewById(rootView, id);
            if (lnrGameChangingOversData == null) {
                break missingId;
            }

            id = R.id.lnrHighestRunOverData;
            LinearLayout lnrHighestRunOverData = ViewBindings.findChildViewById(rootView, id);
            if (lnrHighestRunOverData == null) {
                break missingId;
            }

            id = R.id.lnrInsightData;
            LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
            if (lnrInsightData == null) {
                break missingId;
            }

            id = R.id.lnrMaidenOverData;
            LinearLayout lnrMaidenOverData = ViewBindings.findChildViewById(rootView, id);
            if (lnrMaidenOverData == null) {
                break missingId;
            }

            id = R.id.lnrPhasesOfPlayData;
            LinearLayout lnrPhasesOfPlayData = ViewBindings.findChildViewById(rootView, id);
            if (lnrPhasesOfPlayData == null) {
                break missingId;
            }

            id = R.id.lnrRunComparisionData;
            LinearLayout lnrRunComparisionData = ViewBindings.findChildViewById(rootView, id);
            if (lnrRunComparisionData == null) {
                break missingId;
            }

            // This is the last lookup before the root cast. Up to here, a failure produces a
            // message naming an id; a root of the wrong class instead fails on the next line with
            // a ClassCastException.
            id = R.id.lnrTeamData;
            LinearLayout lnrTeamData = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamData == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById only searches
            // beneath rootView and would never return the root itself. Because the cast runs after
            // the earlier lookups, a root of the wrong class that also lacks one of those ids
            // reports the missing id first.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // Unlike the other ids, this constant comes from the com.razorpay R class rather than
            // the app's R. The null check and the failure report work the same way as for the
            // app's ids, and getResourceName below turns the id into a name through rootView's
            // resources.
            id = com.razorpay.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // A view with this id that is a plain android.widget.RadioButton, rather than the
            // com.norvirex.android.view class, fails the implicit cast with a ClassCastException.
            id = R.id.radioFaceOffTeamA;
            RadioButton radioFaceOffTeamA = ViewBindings.findChildViewById(rootView, id);
            if (radioFaceOffTeamA == null) {
                break missingId;
            }

            id = R.id.radioFaceOffTeamB;
            RadioButton radioFaceOffTeamB = ViewBindings.findChildViewById(rootView, id);
            if (radioFaceOffTeamB == null) {
                break missingId;
            }

            id = R.id.radioGameChangingOversTeamA;
            RadioButton radioGameChangingOversTeamA = ViewBindings.findChildViewById(rootView, id);
            if (radioGameChangingOversTeamA == null) {
                break missingId;
            }

            id = R.id.radioGameChangingOversTeamB;
            RadioButton radioGameChangingOversTeamB = ViewBindings.findChildViewById(rootView, id);
            if (radioGameChangingOversTeamB == null) {
                break missingId;
            }

            // RadioGroup here is android.widget.RadioGroup. bind neither reads nor changes which
            // button is checked, so the selection right after binding is whatever the layout's own
            // attributes give.
            id = R.id.radioGroupFaceOff;
            RadioGroup radioGroupFaceOff = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupFaceOff == null) {
                break missingId;
            }

            id = R.id.radioGroupGameChangingOvers;
            RadioGroup radioGroupGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.recycleBestBatters;
            RecyclerView recycleBestBatters = ViewBindings.findChildViewById(rootView, id);
            if (recycleBestBatters == null) {
                break missingId;
            }

            id = R.id.recycleStatementBestBatsman;
            RecyclerView recycleStatementBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementBestBatsman == null) {
                break missingId;
            }

            id = R.id.recycleStatementGameChangingOvers;
            RecyclerView recycleStatementGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.recycleStatementHighestRun;
            RecyclerView recycleStatementHighestRun = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementHighestRun == null) {
                break missingId;
            }

            id = R.id.recycleStatementMaidenOver;
            RecyclerView recycleStatementMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementMaidenOver == null) {
                break missingId;
            }

            id = R.id.recycleStatementPartnerShip;
            RecyclerView recycleStatementPartnerShip = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementPartnerShip == null) {
                break missingId;
            }

            id = R.id.recycleStatementPhasesOfPlay;
            RecyclerView recycleStatementPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.recycleStatementRunComparision;
            RecyclerView recycleStatementRunComparision = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementRunComparision == null) {
                break missingId;
            }

            // The team recyclers are looked up in two blocks of four, team A first. A missing team
            // B recycler is reported only when all four team A recyclers exist.
            id = R.id.recycleTeamA;
            RecyclerView recycleTeamA = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamA == null) {
                break missingId;
            }

            id = R.id.recycleTeamABatsman;
            RecyclerView recycleTeamABatsman = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamABatsman == null) {
                break missingId;
            }

            id = R.id.recycleTeamABowler;
            RecyclerView recycleTeamABowler = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamABowler == null) {
                break missingId;
            }

            id = R.id.recycleTeamAMaidenOver;
            RecyclerView recycleTeamAMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamAMaidenOver == null) {
                break missingId;
            }

            id = R.id.recycleTeamB;
            RecyclerView recycleTeamB = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamB == null) {
                break missingId;
            }

            id = R.id.recycleTeamBBatsman;
            RecyclerView recycleTeamBBatsman = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBBatsman == null) {
                break missingId;
            }

            id = R.id.recycleTeamBBowler;
            RecyclerView recycleTeamBBowler = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBBowler == null) {
                break missingId;
            }

            id = R.id.recycleTeamBMaidenOver;
            RecyclerView recycleTeamBMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBMaidenOver == null) {
                break missingId;
            }

            id = R.id.recycleViewGameChangingOvers;
            RecyclerView recycleViewGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.recycleViewPhasesOfPlayWon;
            RecyclerView recycleViewPhasesOfPlayWon = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewPhasesOfPlayWon == null) {
                break missingId;
            }

            id = R.id.recyclerViewFaceOffPlayers;
            RecyclerView recyclerViewFaceOffPlayers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFaceOffPlayers == null) {
                break missingId;
            }

            id = R.id.recyclerViewPhases;
            RecyclerView recyclerViewPhases = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPhases == null) {
                break missingId;
            }

            id = R.id.rvPerformanceAgainstBowler;
            RecyclerView rvPerformanceAgainstBowler = ViewBindings.findChildViewById(rootView, id);
            if (rvPerformanceAgainstBowler == null) {
                break missingId;
            }

            // TextView locals use the com.norvirex.android.view.TextView type. A standard TextView
            // declared in the layout for any of these ids fails the cast, so every such text view
            // must use the custom class.
            id = R.id.tvBestBatsmanTitle;
            TextView tvBestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBestBatsmanTitle == null) {
                break missingId;
            }

            id = R.id.tvBestPartnershipTitle;
            TextView tvBestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBestPartnershipTitle == null) {
                break missingId;
            }

            id = R.id.tvFaceOffTitle;
            TextView tvFaceOffTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceOffTitle == null) {
                break missingId;
            }

            id = R.id.tvGameChangingOversTitle;
            TextView tvGameChangingOversTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGameChangingOversTitle == null) {
                break missingId;
            }

            id = R.id.tvHeadToHeadTeamAName;
            TextView tvHeadToHeadTeamAName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadToHeadTeamAName == null) {
                break missingId;
            }

            id = R.id.tvHeadToHeadTeamBName;
            TextView tvHeadToHeadTeamBName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadToHeadTeamBName == null) {
                break missingId;
            }

            id = R.id.tvHighestRunOverTitle;
            TextView tvHighestRunOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestRunOverTitle == null) {
                break missingId;
            }

            id = R.id.tvMaidenOverTitle;
            TextView tvMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaidenOverTitle == null) {
                break missingId;
            }

            id = R.id.tvMatchSummary;
            TextView tvMatchSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchSummary == null) {
                break missingId;
            }

            id = R.id.tvNoDataTeamAMaidenOver;
            TextView tvNoDataTeamAMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataTeamAMaidenOver == null) {
                break missingId;
            }

            id = R.id.tvNoDataTeamBMaidenOver;
            TextView tvNoDataTeamBMaidenOver = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataTeamBMaidenOver == null) {
                break missingId;
            }

            id = R.id.tvOverNumberTeamA;
            TextView tvOverNumberTeamA = ViewBindings.findChildViewById(rootView, id);
            if (tvOverNumberTeamA == null) {
                break missingId;
            }

            id = R.id.tvOverNumberTeamB;
            TextView tvOverNumberTeamB = ViewBindings.findChildViewById(rootView, id);
            if (tvOverNumberTeamB == null) {
                break missingId;
            }

            id = R.id.tvPhasesOfPlayTitle;
            TextView tvPhasesOfPlayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhasesOfPlayTitle == null) {
                break missingId;
            }

            id = R.id.tvPhasesOfPlayWonTitle;
            TextView tvPhasesOfPlayWonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhasesOfPlayWonTitle == null) {
                break missingId;
            }

            id = R.id.tvRunComparisionTitle;
            TextView tvRunComparisionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisionTitle == null) {
                break missingId;
            }

            id = R.id.tvRunComparisionXaxis;
            TextView tvRunComparisionXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisionXaxis == null) {
                break missingId;
            }

            // The one lookup into a VerticalTextView local. The X axis label looked up just before
            // it uses the custom TextView class, so the two axis labels cannot swap view classes
            // in the layout without type changes here.
            id = R.id.tvRunComparisionYaxis;
            VerticalTextView tvRunComparisionYaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisionYaxis == null) {
                break missingId;
            }

            id = R.id.tvRunComparisonA;
            TextView tvRunComparisonA = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisonA == null) {
                break missingId;
            }

            id = R.id.tvRunComparisonB;
            TextView tvRunComparisonB = ViewBindings.findChildViewById(rootView, id);
            if (tvRunComparisonB == null) {
                break missingId;
            }

            id = R.id.tvTeamABestPartnershipTitle;
            TextView tvTeamABestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamABestPartnershipTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamAMaidenOverTitle;
            TextView tvTeamAMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAMaidenOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamAName;
            TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAName == null) {
                break missingId;
            }

            id = R.id.tvTeamAOvers;
            TextView tvTeamAOvers = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAOvers == null) {
                break missingId;
            }

            // Team A's partnership views are looked up in field order, which is alphabetical by
            // name. With both EndRun and StartRun missing, the message names
            // tvTeamAPartnershipEndRun, because that lookup comes first.
            id = R.id.tvTeamAPartnershipBalls;
            TextView tvTeamAPartnershipBalls = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipBalls == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipEndOver;
            TextView tvTeamAPartnershipEndOver = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipEndOver == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipEndRun;
            TextView tvTeamAPartnershipEndRun = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipEndRun == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipForWicket;
            TextView tvTeamAPartnershipForWicket = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipForWicket == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipPlayerAScore;
            TextView tvTeamAPartnershipPlayerAScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipPlayerAScore == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipPlayerBScore;
            TextView tvTeamAPartnershipPlayerBScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipPlayerBScore == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipRuns;
            TextView tvTeamAPartnershipRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipRuns == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipStartOver;
            TextView tvTeamAPartnershipStartOver = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipStartOver == null) {
                break missingId;
            }

            id = R.id.tvTeamAPartnershipStartRun;
            TextView tvTeamAPartnershipStartRun = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPartnershipStartRun == null) {
                break missingId;
            }

            id = R.id.tvTeamAPlayerAName;
            TextView tvTeamAPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvTeamAPlayerBName;
            TextView tvTeamAPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvTeamARunOverTitle;
            TextView tvTeamARunOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamARunOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamAScore;
            TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAScore == null) {
                break missingId;
            }

            id = R.id.tvTeamBBestPartnershipTitle;
            TextView tvTeamBBestPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBBestPartnershipTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBMaidenOverTitle;
            TextView tvTeamBMaidenOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBMaidenOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBName;
            TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBName == null) {
                break missingId;
            }

            id = R.id.tvTeamBOvers;
            TextView tvTeamBOvers = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBOvers == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipBalls;
            TextView tvTeamBPartnershipBalls = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipBalls == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipEndOver;
            TextView tvTeamBPartnershipEndOver = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipEndOver == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipEndRun;
            TextView tvTeamBPartnershipEndRun = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipEndRun == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipForWicket;
            TextView tvTeamBPartnershipForWicket = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipForWicket == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipPlayerAScore;
            TextView tvTeamBPartnershipPlayerAScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipPlayerAScore == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipPlayerBScore;
            TextView tvTeamBPartnershipPlayerBScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipPlayerBScore == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipRuns;
            TextView tvTeamBPartnershipRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipRuns == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipStartOver;
            TextView tvTeamBPartnershipStartOver = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipStartOver == null) {
                break missingId;
            }

            id = R.id.tvTeamBPartnershipStartRun;
            TextView tvTeamBPartnershipStartRun = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPartnershipStartRun == null) {
                break missingId;
            }

            id = R.id.tvTeamBPlayerAName;
            TextView tvTeamBPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvTeamBPlayerBName;
            TextView tvTeamBPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvTeamBRunOverTitle;
            TextView tvTeamBRunOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBRunOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBScore;
            TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBScore == null) {
                break missingId;
            }

            id = R.id.tvTotalRunTeamA;
            TextView tvTotalRunTeamA = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRunTeamA == null) {
                break missingId;
            }

            id = R.id.tvTotalRunTeamB;
            TextView tvTotalRunTeamB = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRunTeamB == null) {
                break missingId;
            }

            // The last required view with a specific class. After it, the lookups use locals typed
            // View, for the nested areas that get wrapped.
            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // Found as a plain View, so this lookup can fail only by returning null, never by
            // class. The null check comes before the call on the next line, so
            // FaceOffLockView.bind only ever receives a found view.
            id = R.id.viewBestBatsmanLock;
            View viewBestBatsmanLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBestBatsmanLock == null) {
                break missingId;
            }
            // The raw View is not kept. Only the result of FaceOffLockView.bind goes into the
            // binding, through the local whose name ends in Binding.
            FaceOffLockView viewBestBatsmanLockBinding = FaceOffLockView.bind(viewBestBatsmanLock);

            id = R.id.viewBestPartnershipLock;
            View viewBestPartnershipLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBestPartnershipLock == null) {
                break missingId;
            }
            FaceOffLockView viewBestPartnershipLockBinding = FaceOffLockView.bind(viewBestPartnershipLock);

            // The empty area follows the same find-then-wrap steps, but with EmptyBinding.bind. It
            // sits between two lock lookups, so a missing viewEmpty is reported only when
            // viewBestBatsmanLock and viewBestPartnershipLock are both present.
            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            EmptyBinding viewEmptyBinding = EmptyBinding.bind(viewEmpty);

            id = R.id.viewFaceOffLock;
            View viewFaceOffLock = ViewBindings.findChildViewById(rootView, id);
            if (viewFaceOffLock == null) {
                break missingId;
            }
            FaceOffLockView viewFaceOffLockBinding = FaceOffLockView.bind(viewFaceOffLock);

            id = R.id.viewGameChangingOversLock;
            View viewGameChangingOversLock = ViewBindings.findChildViewById(rootView, id);
            if (viewGameChangingOversLock == null) {
                break missingId;
            }
            FaceOffLockView viewGameChangingOversLockBinding = FaceOffLockView.bind(viewGameChangingOversLock);

            id = R.id.viewHighestRunOverLock;
            View viewHighestRunOverLock = ViewBindings.findChildViewById(rootView, id);
            if (viewHighestRunOverLock == null) {
                break missingId;
            }
            FaceOffLockView viewHighestRunOverLockBinding = FaceOffLockView.bind(viewHighestRunOverLock);

            id = R.id.viewMaidenOverLock;
            View viewMaidenOverLock = ViewBindings.findChildViewById(rootView, id);
            if (viewMaidenOverLock == null) {
                break missingId;
            }
            FaceOffLockView viewMaidenOverLockBinding = FaceOffLockView.bind(viewMaidenOverLock);

            id = R.id.viewPhasesOfPlayLock;
            View viewPhasesOfPlayLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPhasesOfPlayLock == null) {
                break missingId;
            }
            FaceOffLockView viewPhasesOfPlayLockBinding = FaceOffLockView.bind(viewPhasesOfPlayLock);

            // This is the final lookup. Once it succeeds, every required id has been found, so the
            // constructor call below cannot receive a null view.
            id = R.id.viewRunComparisionLock;
            View viewRunComparisionLock = ViewBindings.findChildViewById(rootView, id);
            if (viewRunComparisionLock == null) {
                break missingId;
            }
            FaceOffLockView viewRunComparisionLockBinding = FaceOffLockView.bind(viewRunComparisionLock);

            // rootView is cast again for the first argument; the same cast already succeeded
            // above, so it cannot fail here. The argument list mirrors the constructor's parameter
            // order exactly. For the lock and empty areas it passes the wrapper locals, not the
            // raw views found by id.
            return new PhasesOfPlayBinding((NestedScrollView) rootView, btnSave, btnShare,
                    cardBestBatsman, cardBestPartnership, cardFaceOff, cardGameChangingOvers,
                    cardHighestRunOver, cardMaidenOver, cardMatchScore, cardPhasesOfPlay,
                    cardRunComparision, cardTeamABestPartnership, cardTeamAMaidenOver,
                    cardTeamAOver, cardTeamBBestPartnership, cardTeamBMaidenOver, cardTeamBOver,
                    chartRunComparision, imgDividerTwo, imgHeadToHeadTeamALogo,
                    imgHeadToHeadTeamBLogo, ivFilterBestBatsman, ivFilterBestPartnership,
                    ivFilterFaceOff, ivFilterGameChangingOvers, ivFilterHighestRunOver,
                    ivFilterMaidenOver, ivFilterPhasesOfPlay, ivFilterRunComparision,
                    ivInfoBestBatsman, ivInfoBestPartnership, ivInfoFaceOff,
                    ivInfoGameChangingOvers, ivInfoHighestRunOver, ivInfoMaidenOver,
                    ivInfoPhasesOfPlay, ivInfoRunComparision, ivProTeamAPlayerA, ivProTeamAPlayerB,
                    ivProTeamBPlayerA, ivProTeamBPlayerB, ivRunComparisonA, ivRunComparisonB,
                    ivShareBestBatsman, ivShareBestPartnership, ivShareFaceOff,
                    ivShareGameChangingOvers, ivShareHighestRunOver, ivShareMaidenOver,
                    ivSharePhasesOfPlay, ivShareRunComparision, ivTeamAPlayerAPhoto,
                    ivTeamAPlayerBPhoto, ivTeamBPlayerAPhoto, ivTeamBPlayerBPhoto,
                    ivVideoBestBatsman, ivVideoBestPartnership, ivVideoFaceOff,
                    ivVideoGameChangingOvers, ivVideoHighestRunOver, ivVideoMaidenOver,
                    ivVideoPhasesOfPlay, ivVideoRunComparision, layBestBatsman, layBestPartnership,
                    layBottom, layFaceOff, layGameChangingOvers, layHighestRunOver, layMaidenOver,
                    layPhasesOfPlay, layRunComparision, layTeamAMaidenOverheader,
                    layTeamBMaidenOverheader, lnrBestBatsmanData, lnrBestPartnershipData,
                    lnrFaceOffData, lnrGameChangingOversData, lnrHighestRunOverData, lnrInsightData,
                    lnrMaidenOverData, lnrPhasesOfPlayData, lnrRunComparisionData, lnrTeamData,
                    scrollView, progressBar, radioFaceOffTeamA, radioFaceOffTeamB,
                    radioGameChangingOversTeamA, radioGameChangingOversTeamB, radioGroupFaceOff,
                    radioGroupGameChangingOvers, recycleBestBatters, recycleStatementBestBatsman,
                    recycleStatementGameChangingOvers, recycleStatementHighestRun,
                    recycleStatementMaidenOver, recycleStatementPartnerShip,
                    recycleStatementPhasesOfPlay, recycleStatementRunComparision, recycleTeamA,
                    recycleTeamABatsman, recycleTeamABowler, recycleTeamAMaidenOver, recycleTeamB,
                    recycleTeamBBatsman, recycleTeamBBowler, recycleTeamBMaidenOver,
                    recycleViewGameChangingOvers, recycleViewPhasesOfPlayWon,
                    recyclerViewFaceOffPlayers, recyclerViewPhases, rvPerformanceAgainstBowler,
                    tvBestBatsmanTitle, tvBestPartnershipTitle, tvFaceOffTitle,
                    tvGameChangingOversTitle, tvHeadToHeadTeamAName, tvHeadToHeadTeamBName,
                    tvHighestRunOverTitle, tvMaidenOverTitle, tvMatchSummary,
                    tvNoDataTeamAMaidenOver, tvNoDataTeamBMaidenOver, tvOverNumberTeamA,
                    tvOverNumberTeamB, tvPhasesOfPlayTitle, tvPhasesOfPlayWonTitle,
                    tvRunComparisionTitle, tvRunComparisionXaxis, tvRunComparisionYaxis,
                    tvRunComparisonA, tvRunComparisonB, tvTeamABestPartnershipTitle,
                    tvTeamAMaidenOverTitle, tvTeamAName, tvTeamAOvers, tvTeamAPartnershipBalls,
                    tvTeamAPartnershipEndOver, tvTeamAPartnershipEndRun,
                    tvTeamAPartnershipForWicket, tvTeamAPartnershipPlayerAScore,
                    tvTeamAPartnershipPlayerBScore, tvTeamAPartnershipRuns,
                    tvTeamAPartnershipStartOver, tvTeamAPartnershipStartRun, tvTeamAPlayerAName,
                    tvTeamAPlayerBName, tvTeamARunOverTitle, tvTeamAScore,
                    tvTeamBBestPartnershipTitle, tvTeamBMaidenOverTitle, tvTeamBName, tvTeamBOvers,
                    tvTeamBPartnershipBalls, tvTeamBPartnershipEndOver, tvTeamBPartnershipEndRun,
                    tvTeamBPartnershipForWicket, tvTeamBPartnershipPlayerAScore,
                    tvTeamBPartnershipPlayerBScore, tvTeamBPartnershipRuns,
                    tvTeamBPartnershipStartOver, tvTeamBPartnershipStartRun, tvTeamBPlayerAName,
                    tvTeamBPlayerBName, tvTeamBRunOverTitle, tvTeamBScore, tvTotalRunTeamA,
                    tvTotalRunTeamB, txtError, viewBestBatsmanLockBinding,
                    viewBestPartnershipLockBinding, viewEmptyBinding, viewFaceOffLockBinding,
                    viewGameChangingOversLockBinding, viewHighestRunOverLockBinding,
                    viewMaidenOverLockBinding, viewPhasesOfPlayLockBinding,
                    viewRunComparisionLockBinding);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null.
        // getResourceName gives the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/btnShare". If rootView's resources do not know the
        // id at all, getResourceName itself throws Resources.NotFoundException, and the line below
        // never runs.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers of bind and inflate never receive a binding with an empty
        // field. Nothing in this class catches the exception, so it reaches whoever called bind or
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
