/*
 * Holds typed references to the views of one inflated layout whose root is a NestedScrollView.
 * inflate builds the views from R.layout.fragment_match_bowling_insights, attaches the root to a
 * parent only when asked, and hands the root to bind. bind finds each required child by its ID and
 * wraps the lock and empty children with their own bind calls. It then passes every reference to
 * the constructor in one fixed order, so a caller gets either a complete binding or an exception.
 * If a child is absent, bind throws a NullPointerException naming the first ID it failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.github.mikephil.charting.charts.PieChart;

/**
 * Each field is public and final and is set exactly once by the constructor, so an instance is a
 * fixed set of view references taken at bind time. If the layout is inflated again, the old
 * instance still points at the old views, and a new binding is needed. The class keeps no other
 * state. It only inflates, looks up and stores views, so filling in data, listeners and visibility
 * is left to the code that holds the instance.
 */
public final class FaceOffLayoutBinding {
    /**
     * getRoot returns this field. When the binding comes from bind, this is the very object passed
     * to bind, cast to NestedScrollView. It is therefore the view to place in a hierarchy. The
     * children held in the other fields are its descendants, because bind searches only below it.
     */
    @NonNull
    public final NestedScrollView rootScroll;

    /**
     * btnSave uses the app's own Button class from com.norvirex.android.view, not
     * android.widget.Button. The layout element with this ID must be that class or a subclass.
     * Otherwise the typed assignment in bind throws a ClassCastException instead of producing the
     * missing-view message.
     */
    @NonNull
    public final Button btnSave;

    /**
     * bind looks this button up second, right after btnSave. If only this view is absent, the
     * thrown message names the btnShare ID. If btnSave is also absent, the message names btnSave,
     * because it is checked first.
     */
    @NonNull
    public final Button btnShare;

    /**
     * The androidx CardView fields begin here. Each is found by the R.id entry with the same name
     * as the field. bind looks them up in the order they are declared, and that order decides
     * which card is named when several are missing.
     */
    @NonNull
    public final CardView cardBallWiseBoundaryPercentage;

    @NonNull
    public final CardView cardBestBatsman;

    @NonNull
    public final CardView cardBoundariesInOver;

    @NonNull
    public final CardView cardCaptaincyGrid;

    @NonNull
    public final CardView cardExtraGiven;

    @NonNull
    public final CardView cardFaceOff;

    @NonNull
    public final CardView cardGameChangingOvers;

    @NonNull
    public final CardView cardMatchScore;

    @NonNull
    public final CardView cardPhasesOfPlay;

    /**
     * Cards with a TeamA or TeamB part in the name are separate views with separate IDs. Setting
     * visibility or content on one does not touch its partner. A layout that drops one of the pair
     * still fails bind, because both lookups are required.
     */
    @NonNull
    public final CardView cardTeamABallWiseBoundaryPercentage;

    @NonNull
    public final CardView cardTeamABestBatsman;

    @NonNull
    public final CardView cardTeamACaptaincyGrid;

    @NonNull
    public final CardView cardTeamAOver;

    @NonNull
    public final CardView cardTeamBBallWiseBoundaryPercentage;

    @NonNull
    public final CardView cardTeamBBestBatsman;

    @NonNull
    public final CardView cardTeamBCaptaincyGrid;

    @NonNull
    public final CardView cardTeamBOver;

    /**
     * This is the last CardView that bind checks before the chart lookups. A missing chart is
     * therefore reported only after every card above has been found.
     */
    @NonNull
    public final CardView cardTypeOfWickets;

    /**
     * This is a BarChart from the MPAndroidChart library (com.github.mikephil.charting). bind only
     * locates it. Its data, axes and styling must come from the layout attributes or from the code
     * using this binding.
     */
    @NonNull
    public final BarChart chartExtraRunGiven;

    /**
     * The two PieChart fields, one per team suffix, are distinct chart instances with their own
     * IDs. Data given to one is not shared with the other. Each is also a required lookup, so the
     * layout must contain both.
     */
    @NonNull
    public final PieChart chartTypeOfWicketsTeamA;

    @NonNull
    public final PieChart chartTypeOfWicketsTeamB;

    /**
     * Both HorizontalScrollView fields are stored apart from the RecyclerView and LinearLayout
     * fields with similar names. Scroll position is reached through these references, and content
     * through the others.
     */
    @NonNull
    public final HorizontalScrollView hsvTeamACaptaincyGrid;

    @NonNull
    public final HorizontalScrollView hsvTeamBCaptaincyGrid;

    /**
     * This one field uses androidx AppCompatImageView, while the other image fields use the app's
     * CircleImageView or SquaredImageView. The layout element for imgDividerTwo must be an
     * AppCompatImageView or a subclass for the assignment in bind to pass.
     */
    @NonNull
    public final AppCompatImageView imgDividerTwo;

    /**
     * The two logo fields are CircleImageView from com.norvirex.android.view. bind requires both,
     * so a layout that shows only one team's logo would still need the other ID present.
     */
    @NonNull
    public final CircleImageView imgHeadToHeadTeamALogo;

    @NonNull
    public final CircleImageView imgHeadToHeadTeamBLogo;

    /**
     * ivExtraGivenA and ivExtraGivenB are SquaredImageView instances paired with tvExtraGivenA and
     * tvExtraGivenB further down. Each of the four is looked up on its own, with no link between
     * them made here.
     */
    @NonNull
    public final SquaredImageView ivExtraGivenA;

    @NonNull
    public final SquaredImageView ivExtraGivenB;

    /**
     * The ivFilter, ivInfo, ivShare and ivVideo groups each hold one SquaredImageView per section,
     * named by the suffix. To make a new section reachable here, a field is needed in each group,
     * plus a constructor parameter, an assignment and a lookup with a null check in bind.
     */
    @NonNull
    public final SquaredImageView ivFilterBallWiseBoundaryPercentage;

    @NonNull
    public final SquaredImageView ivFilterBestBatsman;

    @NonNull
    public final SquaredImageView ivFilterBoundariesInOver;

    @NonNull
    public final SquaredImageView ivFilterCaptaincyGrid;

    @NonNull
    public final SquaredImageView ivFilterExtraGiven;

    @NonNull
    public final SquaredImageView ivFilterFaceOff;

    @NonNull
    public final SquaredImageView ivFilterGameChangingOvers;

    @NonNull
    public final SquaredImageView ivFilterPhasesOfPlay;

    @NonNull
    public final SquaredImageView ivFilterTypeOfWickets;

    /**
     * The ivInfo fields use the same suffixes, in the same order, as the ivFilter fields. bind
     * checks the groups in the order filter, info, share, video. So if a section's filter and info
     * icons are both missing, the filter icon's ID is the one reported.
     */
    @NonNull
    public final SquaredImageView ivInfoBallWiseBoundaryPercentage;

    @NonNull
    public final SquaredImageView ivInfoBestBatsman;

    @NonNull
    public final SquaredImageView ivInfoBoundariesInOver;

    @NonNull
    public final SquaredImageView ivInfoCaptaincyGrid;

    @NonNull
    public final SquaredImageView ivInfoExtraGiven;

    @NonNull
    public final SquaredImageView ivInfoFaceOff;

    @NonNull
    public final SquaredImageView ivInfoGameChangingOvers;

    @NonNull
    public final SquaredImageView ivInfoPhasesOfPlay;

    @NonNull
    public final SquaredImageView ivInfoTypeOfWickets;

    /**
     * The ivShare icons are separate from btnShare. Each is found by its own ID, and nothing in
     * this class ties a section's share icon to the button.
     */
    @NonNull
    public final SquaredImageView ivShareBallWiseBoundaryPercentage;

    @NonNull
    public final SquaredImageView ivShareBestBatsman;

    @NonNull
    public final SquaredImageView ivShareBoundariesInOver;

    @NonNull
    public final SquaredImageView ivShareCaptaincyGrid;

    @NonNull
    public final SquaredImageView ivShareExtraGiven;

    @NonNull
    public final SquaredImageView ivShareFaceOff;

    @NonNull
    public final SquaredImageView ivShareGameChangingOvers;

    @NonNull
    public final SquaredImageView ivSharePhasesOfPlay;

    @NonNull
    public final SquaredImageView ivShareTypeOfWickets;

    /**
     * The ivVideo fields are the last SquaredImageView group that bind checks. A missing
     * LinearLayout is reported only after every icon above has been found.
     */
    @NonNull
    public final SquaredImageView ivVideoBallWiseBoundaryPercentage;

    @NonNull
    public final SquaredImageView ivVideoBestBatsman;

    @NonNull
    public final SquaredImageView ivVideoBoundariesInOver;

    @NonNull
    public final SquaredImageView ivVideoCaptaincyGrid;

    @NonNull
    public final SquaredImageView ivVideoExtraGiven;

    @NonNull
    public final SquaredImageView ivVideoFaceOff;

    @NonNull
    public final SquaredImageView ivVideoGameChangingOvers;

    @NonNull
    public final SquaredImageView ivVideoPhasesOfPlay;

    @NonNull
    public final SquaredImageView ivVideoTypeOfWickets;

    /**
     * The lay fields are LinearLayout containers, mostly one per section suffix. bind finds each
     * by its own ID, so a container and any views inside it are held as independent references.
     */
    @NonNull
    public final LinearLayout layBallWiseBoundaryPercentage;

    @NonNull
    public final LinearLayout layBestBatsman;

    /**
     * layBottom has no section suffix. It is still required, and it is looked up in the place it
     * is declared, between layBestBatsman and layBoundariesInOver.
     */
    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout layBoundariesInOver;

    @NonNull
    public final LinearLayout layCaptaincyGrid;

    @NonNull
    public final LinearLayout layExtraGiven;

    @NonNull
    public final LinearLayout layFaceOff;

    @NonNull
    public final LinearLayout layGameChangingOvers;

    @NonNull
    public final LinearLayout layPhasesOfPlay;

    @NonNull
    public final LinearLayout layTypeOfWickets;

    /**
     * The lnr...Data fields are a second set of per-section LinearLayout references, separate from
     * the lay fields. bind checks every lay field before any lnr field.
     */
    @NonNull
    public final LinearLayout lnrBallWiseBoundaryPercentageData;

    @NonNull
    public final LinearLayout lnrBestBatsmanData;

    @NonNull
    public final LinearLayout lnrBoundariesInOverData;

    @NonNull
    public final LinearLayout lnrCaptaincyGridData;

    @NonNull
    public final LinearLayout lnrExtraGivenData;

    @NonNull
    public final LinearLayout lnrFaceOffData;

    @NonNull
    public final LinearLayout lnrGameChangingOversData;

    /**
     * lnrInsightData, lnrTeamData and the two CaptaincyGridBatsmen layouts do not follow the
     * one-per-section pattern of the lay fields. They are still required lookups with matching
     * R.id names.
     */
    @NonNull
    public final LinearLayout lnrInsightData;

    @NonNull
    public final LinearLayout lnrPhasesOfPlayData;

    @NonNull
    public final LinearLayout lnrTeamACaptaincyGridBatsmen;

    @NonNull
    public final LinearLayout lnrTeamBCaptaincyGridBatsmen;

    @NonNull
    public final LinearLayout lnrTeamData;

    @NonNull
    public final LinearLayout lnrTypeOfWicketsData;

    /**
     * When the binding comes from bind, this holds the same NestedScrollView object as rootScroll,
     * because bind passes its cast root for both parameters. A direct constructor caller may pass
     * a different view. getRoot reads rootScroll, not this field.
     */
    @NonNull
    public final NestedScrollView rootScrollCopy;

    /**
     * This is a plain android.widget.ProgressBar. Its ID in bind comes from another package's R
     * class, not the app's own R. The layout element must carry that exact resource ID, since
     * findChildViewById matches by the numeric value.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The RadioButton fields use the app's own RadioButton class. bind finds the buttons and the
     * RadioGroup fields separately and does not link them. Any grouping among them comes from the
     * layout, not from this class.
     */
    @NonNull
    public final RadioButton radioFaceOffTeamA;

    @NonNull
    public final RadioButton radioFaceOffTeamB;

    @NonNull
    public final RadioButton radioGameChangingOversTeamA;

    @NonNull
    public final RadioButton radioGameChangingOversTeamB;

    /**
     * The RadioGroup fields are android.widget.RadioGroup. Nothing here reads or sets the checked
     * button, so the initial selection comes from the layout unless code changes it after bind.
     */
    @NonNull
    public final RadioGroup radioGroupFaceOff;

    @NonNull
    public final RadioGroup radioGroupGameChangingOvers;

    /**
     * The RecyclerView fields are stored without adapters. bind does not set layout managers
     * either. Each list needs both, from the layout XML or from the code using the binding, before
     * it can show items.
     */
    @NonNull
    public final RecyclerView recycleBestBatters;

    @NonNull
    public final RecyclerView recycleStatementBestBowler;

    @NonNull
    public final RecyclerView recycleStatementBoundariesInOver;

    @NonNull
    public final RecyclerView recycleStatementExtraGiven;

    @NonNull
    public final RecyclerView recycleStatementGameChangingOvers;

    @NonNull
    public final RecyclerView recycleStatementPhasesOfPlay;

    @NonNull
    public final RecyclerView recycleStatementTypeOfWickets;

    /**
     * recycleTeamA and recycleTeamB are plain per-team lists. They are separate from the
     * section-specific team lists such as recycleTeamABallWiseBoundaryPercentage, and each has its
     * own required ID.
     */
    @NonNull
    public final RecyclerView recycleTeamA;

    @NonNull
    public final RecyclerView recycleTeamABallWiseBoundaryPercentage;

    @NonNull
    public final RecyclerView recycleTeamACaptaincyGrid;

    @NonNull
    public final RecyclerView recycleTeamACaptaincyGridLegend;

    @NonNull
    public final RecyclerView recycleTeamB;

    @NonNull
    public final RecyclerView recycleTeamBBallWiseBoundaryPercentage;

    /**
     * The list fields use three name prefixes: recycle, recyclerView and rv. Each field name is
     * spelled exactly like the R.id entry that bind uses for it, so renaming one means renaming
     * the other.
     */
    @NonNull
    public final RecyclerView recycleTeamBBestBatsman;

    @NonNull
    public final RecyclerView recycleTeamBCaptaincyGrid;

    @NonNull
    public final RecyclerView recycleTeamBCaptaincyGridLegend;

    @NonNull
    public final RecyclerView recycleTypeOfWicketLegend;

    @NonNull
    public final RecyclerView recycleViewGameChangingOvers;

    @NonNull
    public final RecyclerView recycleViewPhasesOfPlayWon;

    /**
     * recyclerViewFaceOffPlayers and recyclerViewPhases are required like the rest. Because bind
     * checks them near the end of the RecyclerView group, they are reported only after the
     * recycle... lists above are found.
     */
    @NonNull
    public final RecyclerView recyclerViewFaceOffPlayers;

    @NonNull
    public final RecyclerView recyclerViewPhases;

    /**
     * rvPerformanceAgainstBowler is the last RecyclerView lookup. Once it succeeds, bind moves on
     * to the text fields.
     */
    @NonNull
    public final RecyclerView rvPerformanceAgainstBowler;

    /**
     * Most text fields use the app's own TextView from com.norvirex.android.view, not
     * android.widget.TextView. A layout element of the platform class with one of these IDs would
     * make the typed assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final TextView tvBallWiseBoundaryPercentageTitle;

    @NonNull
    public final TextView tvBestBatsmanTitle;

    @NonNull
    public final TextView tvBoundariesInOverTitle;

    @NonNull
    public final TextView tvCaptaincyGridTitle;

    @NonNull
    public final TextView tvExtraGivenA;

    @NonNull
    public final TextView tvExtraGivenB;

    @NonNull
    public final TextView tvExtraGivenTitle;

    @NonNull
    public final TextView tvExtraRunGivenXaxis;

    /**
     * tvExtraRunGivenYaxis is declared as VerticalTextView, unlike its x-axis partner. Its layout
     * element must be that class for the cast in bind to pass.
     */
    @NonNull
    public final VerticalTextView tvExtraRunGivenYaxis;

    @NonNull
    public final TextView tvFaceOffTitle;

    @NonNull
    public final TextView tvGameChangingOversTitle;

    @NonNull
    public final TextView tvHeadToHeadTeamAName;

    @NonNull
    public final TextView tvHeadToHeadTeamBName;

    @NonNull
    public final TextView tvMatchSummary;

    /**
     * The spellings tvNoDataTeamABoundari and tvNoDataTeamBBoundari match R.id entries of the same
     * names in bind. Changing the spelling on either side alone breaks compilation or the lookup.
     */
    @NonNull
    public final TextView tvNoDataTeamABoundari;

    @NonNull
    public final TextView tvNoDataTeamBBoundari;

    @NonNull
    public final TextView tvPhasesOfPlayTitle;

    @NonNull
    public final TextView tvPhasesOfPlayWonTitle;

    @NonNull
    public final TextView tvTeamABallWiseBoundaryPercentageTitle;

    @NonNull
    public final TextView tvTeamABestBatsmanTitle;

    /**
     * The Boudaries spelling is the name the layout ID and the lookup in bind both use. It must
     * stay the same in the field, the constructor parameter and the R.id reference.
     */
    @NonNull
    public final TextView tvTeamABoudariesInOverTitle;

    @NonNull
    public final TextView tvTeamACaptainName;

    @NonNull
    public final TextView tvTeamACaptaincyGridTitle;

    @NonNull
    public final TextView tvTeamAName;

    @NonNull
    public final TextView tvTeamAOvers;

    @NonNull
    public final TextView tvTeamAScore;

    @NonNull
    public final TextView tvTeamBBallWiseBoundaryPercentageTitle;

    @NonNull
    public final TextView tvTeamBBestBatsmanTitle;

    @NonNull
    public final TextView tvTeamBBoudariesInOverTitle;

    @NonNull
    public final TextView tvTeamBCaptainName;

    @NonNull
    public final TextView tvTeamBCaptaincyGridTitle;

    @NonNull
    public final TextView tvTeamBName;

    @NonNull
    public final TextView tvTeamBOvers;

    @NonNull
    public final TextView tvTeamBScore;

    @NonNull
    public final TextView tvTypeOfWicketsTitle;

    /**
     * txtError is the last plain text field that bind checks before the lock and empty children.
     * If it is missing, the message names txtError, and the lock lookups never run.
     */
    @NonNull
    public final TextView txtError;

    /**
     * Unlike most fields, the FaceOffLockView fields hold whatever FaceOffLockView.bind returns
     * for the child with the matching ID, not that child view itself. The lookup in bind is typed
     * as View, so no class check is made on the child before it reaches FaceOffLockView.bind.
     */
    @NonNull
    public final FaceOffLockView viewBallWiseBoundaryPercentageLock;

    @NonNull
    public final FaceOffLockView viewBestBatsmanLock;

    @NonNull
    public final FaceOffLockView viewBoundariesInOverLock;

    @NonNull
    public final FaceOffLockView viewCaptaincyGridLock;

    /**
     * viewEmpty holds the object that EmptyBinding.bind returns for the child with ID viewEmpty.
     * Its type is EmptyBinding, so code reaches the empty-state views through that object, not
     * through a View here.
     */
    @NonNull
    public final EmptyBinding viewEmpty;

    @NonNull
    public final FaceOffLockView viewExtraGivenLock;

    @NonNull
    public final FaceOffLockView viewFaceOffLock;

    @NonNull
    public final FaceOffLockView viewGameChangingOversLock;

    @NonNull
    public final FaceOffLockView viewPhasesOfPlayLock;

    @NonNull
    public final FaceOffLockView viewTypeOfWicketsLock;

    public FaceOffLayoutBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
            @NonNull Button btnShare, @NonNull CardView cardBallWiseBoundaryPercentage,
            @NonNull CardView cardBestBatsman, @NonNull CardView cardBoundariesInOver,
            @NonNull CardView cardCaptaincyGrid, @NonNull CardView cardExtraGiven,
            @NonNull CardView cardFaceOff, @NonNull CardView cardGameChangingOvers,
            @NonNull CardView cardMatchScore, @NonNull CardView cardPhasesOfPlay,
            @NonNull CardView cardTeamABallWiseBoundaryPercentage,
            @NonNull CardView cardTeamABestBatsman, @NonNull CardView cardTeamACaptaincyGrid,
            @NonNull CardView cardTeamAOver, @NonNull CardView cardTeamBBallWiseBoundaryPercentage,
            @NonNull CardView cardTeamBBestBatsman, @NonNull CardView cardTeamBCaptaincyGrid,
            @NonNull CardView cardTeamBOver, @NonNull CardView cardTypeOfWickets,
            @NonNull BarChart chartExtraRunGiven, @NonNull PieChart chartTypeOfWicketsTeamA,
            @NonNull PieChart chartTypeOfWicketsTeamB,
            @NonNull HorizontalScrollView hsvTeamACaptaincyGrid,
            @NonNull HorizontalScrollView hsvTeamBCaptaincyGrid,
            @NonNull AppCompatImageView imgDividerTwo,
            @NonNull CircleImageView imgHeadToHeadTeamALogo,
            @NonNull CircleImageView imgHeadToHeadTeamBLogo, @NonNull SquaredImageView ivExtraGivenA,
            @NonNull SquaredImageView ivExtraGivenB,
            @NonNull SquaredImageView ivFilterBallWiseBoundaryPercentage,
            @NonNull SquaredImageView ivFilterBestBatsman,
            @NonNull SquaredImageView ivFilterBoundariesInOver,
            @NonNull SquaredImageView ivFilterCaptaincyGrid,
            @NonNull SquaredImageView ivFilterExtraGiven, @NonNull SquaredImageView ivFilterFaceOff,
            @NonNull SquaredImageView ivFilterGameChangingOvers,
            @NonNull SquaredImageView ivFilterPhasesOfPlay,
            @NonNull SquaredImageView ivFilterTypeOfWickets,
            @NonNull SquaredImageView ivInfoBallWiseBoundaryPercentage,
            @NonNull SquaredImageView ivInfoBestBatsman,
            @NonNull SquaredImageView ivInfoBoundariesInOver,
            @NonNull SquaredImageView ivInfoCaptaincyGrid, @NonNull SquaredImageView ivInfoExtraGiven,
            @NonNull SquaredImageView ivInfoFaceOff,
            @NonNull SquaredImageView ivInfoGameChangingOvers,
            @NonNull SquaredImageView ivInfoPhasesOfPlay,
            @NonNull SquaredImageView ivInfoTypeOfWickets,
            @NonNull SquaredImageView ivShareBallWiseBoundaryPercentage,
            @NonNull SquaredImageView ivShareBestBatsman,
            @NonNull SquaredImageView ivShareBoundariesInOver,
            @NonNull SquaredImageView ivShareCaptaincyGrid,
            @NonNull SquaredImageView ivShareExtraGiven, @NonNull SquaredImageView ivShareFaceOff,
            @NonNull SquaredImageView ivShareGameChangingOvers,
            @NonNull SquaredImageView ivSharePhasesOfPlay,
            @NonNull SquaredImageView ivShareTypeOfWickets,
            @NonNull SquaredImageView ivVideoBallWiseBoundaryPercentage,
            @NonNull SquaredImageView ivVideoBestBatsman,
            @NonNull SquaredImageView ivVideoBoundariesInOver,
            @NonNull SquaredImageView ivVideoCaptaincyGrid,
            @NonNull SquaredImageView ivVideoExtraGiven, @NonNull SquaredImageView ivVideoFaceOff,
            @NonNull SquaredImageView ivVideoGameChangingOvers,
            @NonNull SquaredImageView ivVideoPhasesOfPlay,
            @NonNull SquaredImageView ivVideoTypeOfWickets,
            @NonNull LinearLayout layBallWiseBoundaryPercentage,
            @NonNull LinearLayout layBestBatsman, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout layBoundariesInOver, @NonNull LinearLayout layCaptaincyGrid,
            @NonNull LinearLayout layExtraGiven, @NonNull LinearLayout layFaceOff,
            @NonNull LinearLayout layGameChangingOvers, @NonNull LinearLayout layPhasesOfPlay,
            @NonNull LinearLayout layTypeOfWickets,
            @NonNull LinearLayout lnrBallWiseBoundaryPercentageData,
            @NonNull LinearLayout lnrBestBatsmanData,
            @NonNull LinearLayout lnrBoundariesInOverData,
            @NonNull LinearLayout lnrCaptaincyGridData,
            @NonNull LinearLayout lnrExtraGivenData, @NonNull LinearLayout lnrFaceOffData,
            @NonNull LinearLayout lnrGameChangingOversData, @NonNull LinearLayout lnrInsightData,
            @NonNull LinearLayout lnrPhasesOfPlayData,
            @NonNull LinearLayout lnrTeamACaptaincyGridBatsmen,
            @NonNull LinearLayout lnrTeamBCaptaincyGridBatsmen, @NonNull LinearLayout lnrTeamData,
            @NonNull LinearLayout lnrTypeOfWicketsData,
            @NonNull NestedScrollView rootScrollCopy, @NonNull ProgressBar progressBar,
            @NonNull RadioButton radioFaceOffTeamA, @NonNull RadioButton radioFaceOffTeamB,
            @NonNull RadioButton radioGameChangingOversTeamA,
            @NonNull RadioButton radioGameChangingOversTeamB,
            @NonNull RadioGroup radioGroupFaceOff, @NonNull RadioGroup radioGroupGameChangingOvers,
            @NonNull RecyclerView recycleBestBatters,
            @NonNull RecyclerView recycleStatementBestBowler,
            @NonNull RecyclerView recycleStatementBoundariesInOver,
            @NonNull RecyclerView recycleStatementExtraGiven,
            @NonNull RecyclerView recycleStatementGameChangingOvers,
            @NonNull RecyclerView recycleStatementPhasesOfPlay,
            @NonNull RecyclerView recycleStatementTypeOfWickets, @NonNull RecyclerView recycleTeamA,
            @NonNull RecyclerView recycleTeamABallWiseBoundaryPercentage,
            @NonNull RecyclerView recycleTeamACaptaincyGrid,
            @NonNull RecyclerView recycleTeamACaptaincyGridLegend, @NonNull RecyclerView recycleTeamB,
            @NonNull RecyclerView recycleTeamBBallWiseBoundaryPercentage,
            @NonNull RecyclerView recycleTeamBBestBatsman,
            @NonNull RecyclerView recycleTeamBCaptaincyGrid,
            @NonNull RecyclerView recycleTeamBCaptaincyGridLegend,
            @NonNull RecyclerView recycleTypeOfWicketLegend,
            @NonNull RecyclerView recycleViewGameChangingOvers,
            @NonNull RecyclerView recycleViewPhasesOfPlayWon,
            @NonNull RecyclerView recyclerViewFaceOffPlayers,
            @NonNull RecyclerView recyclerViewPhases,
            @NonNull RecyclerView rvPerformanceAgainstBowler,
            @NonNull TextView tvBallWiseBoundaryPercentageTitle,
            @NonNull TextView tvBestBatsmanTitle, @NonNull TextView tvBoundariesInOverTitle,
            @NonNull TextView tvCaptaincyGridTitle, @NonNull TextView tvExtraGivenA,
            @NonNull TextView tvExtraGivenB, @NonNull TextView tvExtraGivenTitle,
            @NonNull TextView tvExtraRunGivenXaxis,
            @NonNull VerticalTextView tvExtraRunGivenYaxis, @NonNull TextView tvFaceOffTitle,
            @NonNull TextView tvGameChangingOversTitle,
            @NonNull TextView tvHeadToHeadTeamAName,
            @NonNull TextView tvHeadToHeadTeamBName, @NonNull TextView tvMatchSummary,
            @NonNull TextView tvNoDataTeamABoundari, @NonNull TextView tvNoDataTeamBBoundari,
            @NonNull TextView tvPhasesOfPlayTitle, @NonNull TextView tvPhasesOfPlayWonTitle,
            @NonNull TextView tvTeamABallWiseBoundaryPercentageTitle,
            @NonNull TextView tvTeamABestBatsmanTitle,
            @NonNull TextView tvTeamABoudariesInOverTitle,
            @NonNull TextView tvTeamACaptainName,
            @NonNull TextView tvTeamACaptaincyGridTitle, @NonNull TextView tvTeamAName,
            @NonNull TextView tvTeamAOvers, @NonNull TextView tvTeamAScore,
            @NonNull TextView tvTeamBBallWiseBoundaryPercentageTitle,
            @NonNull TextView tvTeamBBestBatsmanTitle,
            @NonNull TextView tvTeamBBoudariesInOverTitle,
            @NonNull TextView tvTeamBCaptainName,
            @NonNull TextView tvTeamBCaptaincyGridTitle, @NonNull TextView tvTeamBName,
            @NonNull TextView tvTeamBOvers, @NonNull TextView tvTeamBScore,
            @NonNull TextView tvTypeOfWicketsTitle, @NonNull TextView txtError,
            @NonNull FaceOffLockView viewBallWiseBoundaryPercentageLock,
            @NonNull FaceOffLockView viewBestBatsmanLock,
            @NonNull FaceOffLockView viewBoundariesInOverLock,
            @NonNull FaceOffLockView viewCaptaincyGridLock, @NonNull EmptyBinding viewEmpty,
            @NonNull FaceOffLockView viewExtraGivenLock, @NonNull FaceOffLockView viewFaceOffLock,
            @NonNull FaceOffLockView viewGameChangingOversLock,
            @NonNull FaceOffLockView viewPhasesOfPlayLock,
            @NonNull FaceOffLockView viewTypeOfWicketsLock) {
        // rootView is stored under the name rootScroll, and getRoot returns it.
        this.rootScroll = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.cardBallWiseBoundaryPercentage = cardBallWiseBoundaryPercentage;
        this.cardBestBatsman = cardBestBatsman;
        this.cardBoundariesInOver = cardBoundariesInOver;
        this.cardCaptaincyGrid = cardCaptaincyGrid;
        this.cardExtraGiven = cardExtraGiven;
        this.cardFaceOff = cardFaceOff;
        this.cardGameChangingOvers = cardGameChangingOvers;
        this.cardMatchScore = cardMatchScore;
        this.cardPhasesOfPlay = cardPhasesOfPlay;
        this.cardTeamABallWiseBoundaryPercentage = cardTeamABallWiseBoundaryPercentage;
        this.cardTeamABestBatsman = cardTeamABestBatsman;
        this.cardTeamACaptaincyGrid = cardTeamACaptaincyGrid;
        this.cardTeamAOver = cardTeamAOver;
        this.cardTeamBBallWiseBoundaryPercentage = cardTeamBBallWiseBoundaryPercentage;
        this.cardTeamBBestBatsman = cardTeamBBestBatsman;
        this.cardTeamBCaptaincyGrid = cardTeamBCaptaincyGrid;
        this.cardTeamBOver = cardTeamBOver;
        this.cardTypeOfWickets = cardTypeOfWickets;
        this.chartExtraRunGiven = chartExtraRunGiven;
        this.chartTypeOfWicketsTeamA = chartTypeOfWicketsTeamA;
        this.chartTypeOfWicketsTeamB = chartTypeOfWicketsTeamB;
        this.hsvTeamACaptaincyGrid = hsvTeamACaptaincyGrid;
        this.hsvTeamBCaptaincyGrid = hsvTeamBCaptaincyGrid;
        this.imgDividerTwo = imgDividerTwo;
        this.imgHeadToHeadTeamALogo = imgHeadToHeadTeamALogo;
        this.imgHeadToHeadTeamBLogo = imgHeadToHeadTeamBLogo;
        this.ivExtraGivenA = ivExtraGivenA;
        this.ivExtraGivenB = ivExtraGivenB;
        this.ivFilterBallWiseBoundaryPercentage = ivFilterBallWiseBoundaryPercentage;
        this.ivFilterBestBatsman = ivFilterBestBatsman;
        this.ivFilterBoundariesInOver = ivFilterBoundariesInOver;
        this.ivFilterCaptaincyGrid = ivFilterCaptaincyGrid;
        this.ivFilterExtraGiven = ivFilterExtraGiven;
        this.ivFilterFaceOff = ivFilterFaceOff;
        this.ivFilterGameChangingOvers = ivFilterGameChangingOvers;
        this.ivFilterPhasesOfPlay = ivFilterPhasesOfPlay;
        this.ivFilterTypeOfWickets = ivFilterTypeOfWickets;
        this.ivInfoBallWiseBoundaryPercentage = ivInfoBallWiseBoundaryPercentage;
        this.ivInfoBestBatsman = ivInfoBestBatsman;
        this.ivInfoBoundariesInOver = ivInfoBoundariesInOver;
        this.ivInfoCaptaincyGrid = ivInfoCaptaincyGrid;
        this.ivInfoExtraGiven = ivInfoExtraGiven;
        this.ivInfoFaceOff = ivInfoFaceOff;
        this.ivInfoGameChangingOvers = ivInfoGameChangingOvers;
        this.ivInfoPhasesOfPlay = ivInfoPhasesOfPlay;
        this.ivInfoTypeOfWickets = ivInfoTypeOfWickets;
        this.ivShareBallWiseBoundaryPercentage = ivShareBallWiseBoundaryPercentage;
        this.ivShareBestBatsman = ivShareBestBatsman;
        this.ivShareBoundariesInOver = ivShareBoundariesInOver;
        this.ivShareCaptaincyGrid = ivShareCaptaincyGrid;
        this.ivShareExtraGiven = ivShareExtraGiven;
        this.ivShareFaceOff = ivShareFaceOff;
        this.ivShareGameChangingOvers = ivShareGameChangingOvers;
        this.ivSharePhasesOfPlay = ivSharePhasesOfPlay;
        this.ivShareTypeOfWickets = ivShareTypeOfWickets;
        this.ivVideoBallWiseBoundaryPercentage = ivVideoBallWiseBoundaryPercentage;
        this.ivVideoBestBatsman = ivVideoBestBatsman;
        this.ivVideoBoundariesInOver = ivVideoBoundariesInOver;
        this.ivVideoCaptaincyGrid = ivVideoCaptaincyGrid;
        this.ivVideoExtraGiven = ivVideoExtraGiven;
        this.ivVideoFaceOff = ivVideoFaceOff;
        this.ivVideoGameChangingOvers = ivVideoGameChangingOvers;
        this.ivVideoPhasesOfPlay = ivVideoPhasesOfPlay;
        this.ivVideoTypeOfWickets = ivVideoTypeOfWickets;
        this.layBallWiseBoundaryPercentage = layBallWiseBoundaryPercentage;
        this.layBestBatsman = layBestBatsman;
        this.layBottom = layBottom;
        this.layBoundariesInOver = layBoundariesInOver;
        this.layCaptaincyGrid = layCaptaincyGrid;
        this.layExtraGiven = layExtraGiven;
        this.layFaceOff = layFaceOff;
        this.layGameChangingOvers = layGameChangingOvers;
        this.layPhasesOfPlay = layPhasesOfPlay;
        this.layTypeOfWickets = layTypeOfWickets;
        this.lnrBallWiseBoundaryPercentageData = lnrBallWiseBoundaryPercentageData;
        this.lnrBestBatsmanData = lnrBestBatsmanData;
        this.lnrBoundariesInOverData = lnrBoundariesInOverData;
        this.lnrCaptaincyGridData = lnrCaptaincyGridData;
        this.lnrExtraGivenData = lnrExtraGivenData;
        this.lnrFaceOffData = lnrFaceOffData;
        this.lnrGameChangingOversData = lnrGameChangingOversData;
        this.lnrInsightData = lnrInsightData;
        this.lnrPhasesOfPlayData = lnrPhasesOfPlayData;
        this.lnrTeamACaptaincyGridBatsmen = lnrTeamACaptaincyGridBatsmen;
        this.lnrTeamBCaptaincyGridBatsmen = lnrTeamBCaptaincyGridBatsmen;
        this.lnrTeamData = lnrTeamData;
        this.lnrTypeOfWicketsData = lnrTypeOfWicketsData;
        // rootScrollCopy is filled from its own parameter. bind passes the same root object here
        // as it does for rootView.
        this.rootScrollCopy = rootScrollCopy;
        this.progressBar = progressBar;
        this.radioFaceOffTeamA = radioFaceOffTeamA;
        this.radioFaceOffTeamB = radioFaceOffTeamB;
        this.radioGameChangingOversTeamA = radioGameChangingOversTeamA;
        this.radioGameChangingOversTeamB = radioGameChangingOversTeamB;
        this.radioGroupFaceOff = radioGroupFaceOff;
        this.radioGroupGameChangingOvers = radioGroupGameChangingOvers;
        this.recycleBestBatters = recycleBestBatters;
        this.recycleStatementBestBowler = recycleStatementBestBowler;
        this.recycleStatementBoundariesInOver = recycleStatementBoundariesInOver;
        this.recycleStatementExtraGiven = recycleStatementExtraGiven;
        this.recycleStatementGameChangingOvers = recycleStatementGameChangingOvers;
        this.recycleStatementPhasesOfPlay = recycleStatementPhasesOfPlay;
        this.recycleStatementTypeOfWickets = recycleStatementTypeOfWickets;
        this.recycleTeamA = recycleTeamA;
        this.recycleTeamABallWiseBoundaryPercentage = recycleTeamABallWiseBoundaryPercentage;
        this.recycleTeamACaptaincyGrid = recycleTeamACaptaincyGrid;
        this.recycleTeamACaptaincyGridLegend = recycleTeamACaptaincyGridLegend;
        this.recycleTeamB = recycleTeamB;
        this.recycleTeamBBallWiseBoundaryPercentage = recycleTeamBBallWiseBoundaryPercentage;
        this.recycleTeamBBestBatsman = recycleTeamBBestBatsman;
        this.recycleTeamBCaptaincyGrid = recycleTeamBCaptaincyGrid;
        this.recycleTeamBCaptaincyGridLegend = recycleTeamBCaptaincyGridLegend;
        this.recycleTypeOfWicketLegend = recycleTypeOfWicketLegend;
        this.recycleViewGameChangingOvers = recycleViewGameChangingOvers;
        this.recycleViewPhasesOfPlayWon = recycleViewPhasesOfPlayWon;
        this.recyclerViewFaceOffPlayers = recyclerViewFaceOffPlayers;
        this.recyclerViewPhases = recyclerViewPhases;
        this.rvPerformanceAgainstBowler = rvPerformanceAgainstBowler;
        this.tvBallWiseBoundaryPercentageTitle = tvBallWiseBoundaryPercentageTitle;
        this.tvBestBatsmanTitle = tvBestBatsmanTitle;
        this.tvBoundariesInOverTitle = tvBoundariesInOverTitle;
        this.tvCaptaincyGridTitle = tvCaptaincyGridTitle;
        this.tvExtraGivenA = tvExtraGivenA;
        this.tvExtraGivenB = tvExtraGivenB;
        this.tvExtraGivenTitle = tvExtraGivenTitle;
        this.tvExtraRunGivenXaxis = tvExtraRunGivenXaxis;
        this.tvExtraRunGivenYaxis = tvExtraRunGivenYaxis;
        this.tvFaceOffTitle = tvFaceOffTitle;
        this.tvGameChangingOversTitle = tvGameChangingOversTitle;
        this.tvHeadToHeadTeamAName = tvHeadToHeadTeamAName;
        this.tvHeadToHeadTeamBName = tvHeadToHeadTeamBName;
        this.tvMatchSummary = tvMatchSummary;
        this.tvNoDataTeamABoundari = tvNoDataTeamABoundari;
        this.tvNoDataTeamBBoundari = tvNoDataTeamBBoundari;
        this.tvPhasesOfPlayTitle = tvPhasesOfPlayTitle;
        this.tvPhasesOfPlayWonTitle = tvPhasesOfPlayWonTitle;
        this.tvTeamABallWiseBoundaryPercentageTitle = tvTeamABallWiseBoundaryPercentageTitle;
        this.tvTeamABestBatsmanTitle = tvTeamABestBatsmanTitle;
        this.tvTeamABoudariesInOverTitle = tvTeamABoudariesInOverTitle;
        this.tvTeamACaptainName = tvTeamACaptainName;
        this.tvTeamACaptaincyGridTitle = tvTeamACaptaincyGridTitle;
        this.tvTeamAName = tvTeamAName;
        this.tvTeamAOvers = tvTeamAOvers;
        this.tvTeamAScore = tvTeamAScore;
        this.tvTeamBBallWiseBoundaryPercentageTitle = tvTeamBBallWiseBoundaryPercentageTitle;
        this.tvTeamBBestBatsmanTitle = tvTeamBBestBatsmanTitle;
        this.tvTeamBBoudariesInOverTitle = tvTeamBBoudariesInOverTitle;
        this.tvTeamBCaptainName = tvTeamBCaptainName;
        this.tvTeamBCaptaincyGridTitle = tvTeamBCaptaincyGridTitle;
        this.tvTeamBName = tvTeamBName;
        this.tvTeamBOvers = tvTeamBOvers;
        this.tvTeamBScore = tvTeamBScore;
        this.tvTypeOfWicketsTitle = tvTypeOfWicketsTitle;
        this.txtError = txtError;
        // The lock fields get the objects built by FaceOffLockView.bind inside bind, not the raw
        // child views.
        this.viewBallWiseBoundaryPercentageLock = viewBallWiseBoundaryPercentageLock;
        this.viewBestBatsmanLock = viewBestBatsmanLock;
        this.viewBoundariesInOverLock = viewBoundariesInOverLock;
        this.viewCaptaincyGridLock = viewCaptaincyGridLock;
        // viewEmpty gets the EmptyBinding built from the viewEmpty child during bind.
        this.viewEmpty = viewEmpty;
        this.viewExtraGivenLock = viewExtraGivenLock;
        this.viewFaceOffLock = viewFaceOffLock;
        this.viewGameChangingOversLock = viewGameChangingOversLock;
        this.viewPhasesOfPlayLock = viewPhasesOfPlayLock;
        this.viewTypeOfWicketsLock = viewTypeOfWicketsLock;
    }

    /**
     * getRoot returns the stored rootScroll without a lookup, so repeated calls yield the same
     * object. A view can have only one parent, so adding the root to a second parent without first
     * removing it throws an IllegalStateException.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    /**
     * The layout is inflated without attaching it, then attached by hand only when attachToParent
     * is true, and the root goes to bind. Passing parent to inflate with attachToRoot false lets
     * the inflater build layout params for the root from parent, while the call still returns the
     * root itself. With attachToRoot true, LayoutInflater.inflate would return parent instead,
     * which bind could not treat as this layout's root.
     */
    @NonNull
    public static FaceOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root element of this layout resource must be a NestedScrollView, since bind casts
        // the view it receives to that type.
        View root = inflater.inflate(R.layout.fragment_match_bowling_insights, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        // When it is false, parent may be null, and then the inflater has no parent from which to
        // build layout params for the root.
        if (attachToParent) {
            // The root is attached before bind runs. If bind then throws for a missing child, the
            // root has already been added to parent.
            parent.addView(root);
        }
        // inflate returns bind's result directly, so it either returns a complete binding or
        // throws the same exceptions bind throws.
        return bind(root);
    }

    /**
     * bind looks up each required child with ViewBindings.findChildViewById, which searches the
     * descendants of rootView but not rootView itself. It stops at the first null result. Any
     * failed lookup uses the labeled block to jump past the constructor call to the error code
     * below. It never returns null: it either returns a full binding or throws.
     */
    @NonNull
    public static FaceOffLayoutBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so at any break it holds the ID that failed. A new
        // lookup added without first assigning id would cause the message to name the previous
        // view instead.
        int id;
        // The label missingId and the String declared after the block share a name. Java keeps
        // labels in a separate namespace, so they do not clash.
        missingId: {
            // For example, if the layout has no view with ID btnSave, findChildViewById returns
            // null. The break then leaves the block with id equal to R.id.btnSave, and the method
            // throws with that ID's resource name.
            id = R.id.btnSave;
            // The declared type of each local decides the cast applied to the lookup result. A
            // view of an unrelated class throws a ClassCastException on this line, so it never
            // reaches the null check or the missing-ID message.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The CardView lookups follow, one per ID, in field order. A card that exists in the
            // layout but sits outside rootView's subtree is not found and counts as missing.
            id = R.id.cardBallWiseBoundaryPercentage;
            CardView cardBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (cardBallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.cardBestBatsman;
            CardView cardBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (cardBestBatsman == null) {
                break missingId;
            }

            id = R.id.cardBoundariesInOver;
            CardView cardBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
            if (cardBoundariesInOver == null) {
                break missingId;
            }

            id = R.id.cardCaptaincyGrid;
            CardView cardCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (cardCaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.cardExtraGiven;
            CardView cardExtraGiven = ViewBindings.findChildViewById(rootView, id);
            if (cardExtraGiven == null) {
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

            id = R.id.cardTeamABallWiseBoundaryPercentage;
            CardView cardTeamABallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamABallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.cardTeamABestBatsman;
            CardView cardTeamABestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamABestBatsman == null) {
                break missingId;
            }

            id = R.id.cardTeamACaptaincyGrid;
            CardView cardTeamACaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamACaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.cardTeamAOver;
            CardView cardTeamAOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamAOver == null) {
                break missingId;
            }

            id = R.id.cardTeamBBallWiseBoundaryPercentage;
            CardView cardTeamBBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBBallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.cardTeamBBestBatsman;
            CardView cardTeamBBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBBestBatsman == null) {
                break missingId;
            }

            id = R.id.cardTeamBCaptaincyGrid;
            CardView cardTeamBCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBCaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.cardTeamBOver;
            CardView cardTeamBOver = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBOver == null) {
                break missingId;
            }

            id = R.id.cardTypeOfWickets;
            CardView cardTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeOfWickets == null) {
                break missingId;
            }

            // The chart lookups are typed to the MPAndroidChart classes. The layout must declare
            // these exact chart types, or the cast fails.
            id = R.id.chartExtraRunGiven;
            BarChart chartExtraRunGiven = ViewBindings.findChildViewById(rootView, id);
            if (chartExtraRunGiven == null) {
                break missingId;
            }

            id = R.id.chartTypeOfWicketsTeamA;
            PieChart chartTypeOfWicketsTeamA = ViewBindings.findChildViewById(rootView, id);
            if (chartTypeOfWicketsTeamA == null) {
                break missingId;
            }

            id = R.id.chartTypeOfWicketsTeamB;
            PieChart chartTypeOfWicketsTeamB = ViewBindings.findChildViewById(rootView, id);
            if (chartTypeOfWicketsTeamB == null) {
                break missingId;
            }

            // The two HorizontalScrollView lookups need the android.widget type or a subclass
            // under these IDs.
            id = R.id.hsvTeamACaptaincyGrid;
            HorizontalScrollView hsvTeamACaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (hsvTeamACaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.hsvTeamBCaptaincyGrid;
            HorizontalScrollView hsvTeamBCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (hsvTeamBCaptaincyGrid == null) {
                break missingId;
            }

            // imgDividerTwo is cast to AppCompatImageView. This is the only image lookup that does
            // not use an app-specific image class.
            id = R.id.imgDividerTwo;
            AppCompatImageView imgDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgDividerTwo == null) {
                break missingId;
            }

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

            // From here through the ivVideo group, every lookup is a SquaredImageView. A plain
            // ImageView placed under any of these IDs would fail the cast.
            id = R.id.ivExtraGivenA;
            SquaredImageView ivExtraGivenA = ViewBindings.findChildViewById(rootView, id);
            if (ivExtraGivenA == null) {
                break missingId;
            }

            id = R.id.ivExtraGivenB;
            SquaredImageView ivExtraGivenB = ViewBindings.findChildViewById(rootView, id);
            if (ivExtraGivenB == null) {
                break missingId;
            }

            // The ivFilter lookups run in the same suffix order as the fields. Each success only
            // moves control to the next check.
            id = R.id.ivFilterBallWiseBoundaryPercentage;
            SquaredImageView ivFilterBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.ivFilterBestBatsman;
            SquaredImageView ivFilterBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivFilterBoundariesInOver;
            SquaredImageView ivFilterBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBoundariesInOver == null) {
                break missingId;
            }

            id = R.id.ivFilterCaptaincyGrid;
            SquaredImageView ivFilterCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterCaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.ivFilterExtraGiven;
            SquaredImageView ivFilterExtraGiven = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterExtraGiven == null) {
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

            id = R.id.ivFilterPhasesOfPlay;
            SquaredImageView ivFilterPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivFilterTypeOfWickets;
            SquaredImageView ivFilterTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterTypeOfWickets == null) {
                break missingId;
            }

            // The ivInfo lookups follow the filter icons. This is the second of the four icon
            // groups that bind walks through.
            id = R.id.ivInfoBallWiseBoundaryPercentage;
            SquaredImageView ivInfoBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.ivInfoBestBatsman;
            SquaredImageView ivInfoBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivInfoBoundariesInOver;
            SquaredImageView ivInfoBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBoundariesInOver == null) {
                break missingId;
            }

            id = R.id.ivInfoCaptaincyGrid;
            SquaredImageView ivInfoCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoCaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.ivInfoExtraGiven;
            SquaredImageView ivInfoExtraGiven = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoExtraGiven == null) {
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

            id = R.id.ivInfoPhasesOfPlay;
            SquaredImageView ivInfoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivInfoTypeOfWickets;
            SquaredImageView ivInfoTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoTypeOfWickets == null) {
                break missingId;
            }

            // The ivShare lookups come third among the icon groups.
            id = R.id.ivShareBallWiseBoundaryPercentage;
            SquaredImageView ivShareBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.ivShareBestBatsman;
            SquaredImageView ivShareBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivShareBoundariesInOver;
            SquaredImageView ivShareBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBoundariesInOver == null) {
                break missingId;
            }

            id = R.id.ivShareCaptaincyGrid;
            SquaredImageView ivShareCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivShareCaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.ivShareExtraGiven;
            SquaredImageView ivShareExtraGiven = ViewBindings.findChildViewById(rootView, id);
            if (ivShareExtraGiven == null) {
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

            id = R.id.ivSharePhasesOfPlay;
            SquaredImageView ivSharePhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivShareTypeOfWickets;
            SquaredImageView ivShareTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTypeOfWickets == null) {
                break missingId;
            }

            // The ivVideo lookups close the icon groups. The LinearLayout lookups start right
            // after them.
            id = R.id.ivVideoBallWiseBoundaryPercentage;
            SquaredImageView ivVideoBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.ivVideoBestBatsman;
            SquaredImageView ivVideoBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBestBatsman == null) {
                break missingId;
            }

            id = R.id.ivVideoBoundariesInOver;
            SquaredImageView ivVideoBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBoundariesInOver == null) {
                break missingId;
            }

            id = R.id.ivVideoCaptaincyGrid;
            SquaredImageView ivVideoCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.ivVideoExtraGiven;
            SquaredImageView ivVideoExtraGiven = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoExtraGiven == null) {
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

            id = R.id.ivVideoPhasesOfPlay;
            SquaredImageView ivVideoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.ivVideoTypeOfWickets;
            SquaredImageView ivVideoTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTypeOfWickets == null) {
                break missingId;
            }

            // The lay containers are found as LinearLayout. A layout that changes one of them to
            // another ViewGroup type would fail the cast here.
            id = R.id.layBallWiseBoundaryPercentage;
            LinearLayout layBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (layBallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.layBestBatsman;
            LinearLayout layBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (layBestBatsman == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layBoundariesInOver;
            LinearLayout layBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
            if (layBoundariesInOver == null) {
                break missingId;
            }

            id = R.id.layCaptaincyGrid;
            LinearLayout layCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (layCaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.layExtraGiven;
            LinearLayout layExtraGiven = ViewBindings.findChildViewById(rootView, id);
            if (layExtraGiven == null) {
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

            id = R.id.layPhasesOfPlay;
            LinearLayout layPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (layPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.layTypeOfWickets;
            LinearLayout layTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (layTypeOfWickets == null) {
                break missingId;
            }

            // The lnr...Data lookups run after every lay container has been found.
            id = R.id.lnrBallWiseBoundaryPercentageData;
            LinearLayout lnrBallWiseBoundaryPercentageData = ViewBindings.findChildViewById(rootView, id);
            if (lnrBallWiseBoundaryPercentageData == null) {
                break missingId;
            }

            id = R.id.lnrBestBatsmanData;
            LinearLayout lnrBestBatsmanData = ViewBindings.findChildViewById(rootView, id);
            if (lnrBestBatsmanData == null) {
                break missingId;
            }

            id = R.id.lnrBoundariesInOverData;
            LinearLayout lnrBoundariesInOverData = ViewBindings.findChildViewById(rootView, id);
            if (lnrBoundariesInOverData == null) {
                break missingId;
            }

            id = R.id.lnrCaptaincyGridData;
            LinearLayout lnrCaptaincyGridData = ViewBindings.findChildViewById(rootView, id);
            if (lnrCaptaincyGridData == null) {
                break missingId;
            }

            id = R.id.lnrExtraGivenData;
            LinearLayout lnrExtraGivenData = ViewBindings.findChildViewById(rootView, id);
            if (lnrExtraGivenData == null) {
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

            id = R.id.lnrInsightData;
            LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
            if (lnrInsightData == null) {
                break missingId;
            }

            id = R.id.lnrPhasesOfPlayData;
            LinearLayout lnrPhasesOfPlayData = ViewBindings.findChildViewById(rootView, id);
            if (lnrPhasesOfPlayData == null) {
                break missingId;
            }

            id = R.id.lnrTeamACaptaincyGridBatsmen;
            LinearLayout lnrTeamACaptaincyGridBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamACaptaincyGridBatsmen == null) {
                break missingId;
            }

            id = R.id.lnrTeamBCaptaincyGridBatsmen;
            LinearLayout lnrTeamBCaptaincyGridBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamBCaptaincyGridBatsmen == null) {
                break missingId;
            }

            id = R.id.lnrTeamData;
            LinearLayout lnrTeamData = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamData == null) {
                break missingId;
            }

            id = R.id.lnrTypeOfWicketsData;
            LinearLayout lnrTypeOfWicketsData = ViewBindings.findChildViewById(rootView, id);
            if (lnrTypeOfWicketsData == null) {
                break missingId;
            }

            // The root is cast without a lookup or null check, after all the LinearLayout lookups.
            // If rootView is not a NestedScrollView, a ClassCastException is thrown here, but only
            // when every earlier child was found. An earlier missing child breaks out first.
            NestedScrollView rootScroll = (NestedScrollView) rootView;

            // Unlike every other lookup, this ID comes from the com.razorpay R class, not the
            // app's R. A layout whose progress bar uses an app-defined ID with a different value
            // would fail this lookup and be reported through the missing-ID path.
            id = com.razorpay.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The four RadioButton lookups use the app's RadioButton class. The two RadioGroup
            // lookups that follow use the platform class.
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

            // The RecyclerView lookups run in field order, from recycleBestBatters to
            // rvPerformanceAgainstBowler. None of them sets an adapter.
            id = R.id.recycleBestBatters;
            RecyclerView recycleBestBatters = ViewBindings.findChildViewById(rootView, id);
            if (recycleBestBatters == null) {
                break missingId;
            }

            id = R.id.recycleStatementBestBowler;
            RecyclerView recycleStatementBestBowler = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementBestBowler == null) {
                break missingId;
            }

            id = R.id.recycleStatementBoundariesInOver;
            RecyclerView recycleStatementBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementBoundariesInOver == null) {
                break missingId;
            }

            id = R.id.recycleStatementExtraGiven;
            RecyclerView recycleStatementExtraGiven = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementExtraGiven == null) {
                break missingId;
            }

            id = R.id.recycleStatementGameChangingOvers;
            RecyclerView recycleStatementGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementGameChangingOvers == null) {
                break missingId;
            }

            id = R.id.recycleStatementPhasesOfPlay;
            RecyclerView recycleStatementPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementPhasesOfPlay == null) {
                break missingId;
            }

            id = R.id.recycleStatementTypeOfWickets;
            RecyclerView recycleStatementTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (recycleStatementTypeOfWickets == null) {
                break missingId;
            }

            id = R.id.recycleTeamA;
            RecyclerView recycleTeamA = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamA == null) {
                break missingId;
            }

            id = R.id.recycleTeamABallWiseBoundaryPercentage;
            RecyclerView recycleTeamABallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamABallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.recycleTeamACaptaincyGrid;
            RecyclerView recycleTeamACaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamACaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.recycleTeamACaptaincyGridLegend;
            RecyclerView recycleTeamACaptaincyGridLegend = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamACaptaincyGridLegend == null) {
                break missingId;
            }

            id = R.id.recycleTeamB;
            RecyclerView recycleTeamB = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamB == null) {
                break missingId;
            }

            id = R.id.recycleTeamBBallWiseBoundaryPercentage;
            RecyclerView recycleTeamBBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBBallWiseBoundaryPercentage == null) {
                break missingId;
            }

            id = R.id.recycleTeamBBestBatsman;
            RecyclerView recycleTeamBBestBatsman = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBBestBatsman == null) {
                break missingId;
            }

            id = R.id.recycleTeamBCaptaincyGrid;
            RecyclerView recycleTeamBCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBCaptaincyGrid == null) {
                break missingId;
            }

            id = R.id.recycleTeamBCaptaincyGridLegend;
            RecyclerView recycleTeamBCaptaincyGridLegend = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBCaptaincyGridLegend == null) {
                break missingId;
            }

            id = R.id.recycleTypeOfWicketLegend;
            RecyclerView recycleTypeOfWicketLegend = ViewBindings.findChildViewById(rootView, id);
            if (recycleTypeOfWicketLegend == null) {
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

            // The text lookups start here. Apart from tvExtraRunGivenYaxis, they are typed to the
            // app's TextView.
            id = R.id.tvBallWiseBoundaryPercentageTitle;
            TextView tvBallWiseBoundaryPercentageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBallWiseBoundaryPercentageTitle == null) {
                break missingId;
            }

            id = R.id.tvBestBatsmanTitle;
            TextView tvBestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBestBatsmanTitle == null) {
                break missingId;
            }

            id = R.id.tvBoundariesInOverTitle;
            TextView tvBoundariesInOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBoundariesInOverTitle == null) {
                break missingId;
            }

            id = R.id.tvCaptaincyGridTitle;
            TextView tvCaptaincyGridTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptaincyGridTitle == null) {
                break missingId;
            }

            id = R.id.tvExtraGivenA;
            TextView tvExtraGivenA = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraGivenA == null) {
                break missingId;
            }

            id = R.id.tvExtraGivenB;
            TextView tvExtraGivenB = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraGivenB == null) {
                break missingId;
            }

            id = R.id.tvExtraGivenTitle;
            TextView tvExtraGivenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraGivenTitle == null) {
                break missingId;
            }

            id = R.id.tvExtraRunGivenXaxis;
            TextView tvExtraRunGivenXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraRunGivenXaxis == null) {
                break missingId;
            }

            // This is the only lookup typed as VerticalTextView. A plain TextView of either kind
            // under this ID fails the cast.
            id = R.id.tvExtraRunGivenYaxis;
            VerticalTextView tvExtraRunGivenYaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraRunGivenYaxis == null) {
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

            id = R.id.tvMatchSummary;
            TextView tvMatchSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchSummary == null) {
                break missingId;
            }

            // These IDs keep the Boundari spelling, which must match the layout exactly.
            id = R.id.tvNoDataTeamABoundari;
            TextView tvNoDataTeamABoundari = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataTeamABoundari == null) {
                break missingId;
            }

            id = R.id.tvNoDataTeamBBoundari;
            TextView tvNoDataTeamBBoundari = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataTeamBBoundari == null) {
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

            id = R.id.tvTeamABallWiseBoundaryPercentageTitle;
            TextView tvTeamABallWiseBoundaryPercentageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamABallWiseBoundaryPercentageTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamABestBatsmanTitle;
            TextView tvTeamABestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamABestBatsmanTitle == null) {
                break missingId;
            }

            // This lookup and its team B counterpart use the Boudaries spelling shared with their
            // fields.
            id = R.id.tvTeamABoudariesInOverTitle;
            TextView tvTeamABoudariesInOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamABoudariesInOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamACaptainName;
            TextView tvTeamACaptainName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamACaptainName == null) {
                break missingId;
            }

            id = R.id.tvTeamACaptaincyGridTitle;
            TextView tvTeamACaptaincyGridTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamACaptaincyGridTitle == null) {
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

            id = R.id.tvTeamAScore;
            TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAScore == null) {
                break missingId;
            }

            id = R.id.tvTeamBBallWiseBoundaryPercentageTitle;
            TextView tvTeamBBallWiseBoundaryPercentageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBBallWiseBoundaryPercentageTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBBestBatsmanTitle;
            TextView tvTeamBBestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBBestBatsmanTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBBoudariesInOverTitle;
            TextView tvTeamBBoudariesInOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBBoudariesInOverTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamBCaptainName;
            TextView tvTeamBCaptainName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBCaptainName == null) {
                break missingId;
            }

            id = R.id.tvTeamBCaptaincyGridTitle;
            TextView tvTeamBCaptaincyGridTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBCaptaincyGridTitle == null) {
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

            id = R.id.tvTeamBScore;
            TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBScore == null) {
                break missingId;
            }

            id = R.id.tvTypeOfWicketsTitle;
            TextView tvTypeOfWicketsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeOfWicketsTitle == null) {
                break missingId;
            }

            // txtError is the last plain view lookup. After it, bind moves on to the children that
            // are wrapped by other bind calls.
            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // The lock children are looked up as plain View and handed to FaceOffLockView.bind.
            // The null check covers only this lookup. An exception thrown inside
            // FaceOffLockView.bind propagates out of this method unchanged and is not turned into
            // the missing-ID message.
            id = R.id.viewBallWiseBoundaryPercentageLock;
            View viewBallWiseBoundaryPercentageLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBallWiseBoundaryPercentageLock == null) {
                break missingId;
            }
            // The wrapper is kept in a local named without the view prefix and passed to the
            // viewBallWiseBoundaryPercentageLock parameter. The raw child view is not stored.
            FaceOffLockView ballWiseBoundaryPercentageLock = FaceOffLockView.bind(viewBallWiseBoundaryPercentageLock);

            id = R.id.viewBestBatsmanLock;
            View viewBestBatsmanLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBestBatsmanLock == null) {
                break missingId;
            }
            FaceOffLockView bestBatsmanLock = FaceOffLockView.bind(viewBestBatsmanLock);

            id = R.id.viewBoundariesInOverLock;
            View viewBoundariesInOverLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBoundariesInOverLock == null) {
                break missingId;
            }
            FaceOffLockView boundariesInOverLock = FaceOffLockView.bind(viewBoundariesInOverLock);

            id = R.id.viewCaptaincyGridLock;
            View viewCaptaincyGridLock = ViewBindings.findChildViewById(rootView, id);
            if (viewCaptaincyGridLock == null) {
                break missingId;
            }
            FaceOffLockView captaincyGridLock = FaceOffLockView.bind(viewCaptaincyGridLock);

            // viewEmpty is looked up between the CaptaincyGrid and ExtraGiven locks, in the same
            // place it holds among the constructor parameters.
            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // EmptyBinding.bind receives the found child. Its result, not the child, becomes the
            // viewEmpty field.
            EmptyBinding emptyView = EmptyBinding.bind(viewEmpty);

            id = R.id.viewExtraGivenLock;
            View viewExtraGivenLock = ViewBindings.findChildViewById(rootView, id);
            if (viewExtraGivenLock == null) {
                break missingId;
            }
            FaceOffLockView extraGivenLock = FaceOffLockView.bind(viewExtraGivenLock);

            id = R.id.viewFaceOffLock;
            View viewFaceOffLock = ViewBindings.findChildViewById(rootView, id);
            if (viewFaceOffLock == null) {
                break missingId;
            }
            FaceOffLockView faceOffLock = FaceOffLockView.bind(viewFaceOffLock);

            id = R.id.viewGameChangingOversLock;
            View viewGameChangingOversLock = ViewBindings.findChildViewById(rootView, id);
            if (viewGameChangingOversLock == null) {
                break missingId;
            }
            FaceOffLockView gameChangingOversLock = FaceOffLockView.bind(viewGameChangingOversLock);

            id = R.id.viewPhasesOfPlayLock;
            View viewPhasesOfPlayLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPhasesOfPlayLock == null) {
                break missingId;
            }
            FaceOffLockView phasesOfPlayLock = FaceOffLockView.bind(viewPhasesOfPlayLock);

            // This is the final lookup. Once it succeeds, every local passed to the constructor
            // below is non-null.
            id = R.id.viewTypeOfWicketsLock;
            View viewTypeOfWicketsLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeOfWicketsLock == null) {
                break missingId;
            }
            FaceOffLockView typeOfWicketsLock = FaceOffLockView.bind(viewTypeOfWicketsLock);

            // The argument order must match the constructor's parameters. rootScroll is passed
            // twice, once for rootView and once for rootScrollCopy, so both fields hold the same
            // object. Many neighbouring arguments share a type, such as cardTeamABestBatsman and
            // cardTeamACaptaincyGrid. Swapping two of them would compile and silently bind the
            // wrong views.
            return new FaceOffLayoutBinding(rootScroll, btnSave, btnShare,
                    cardBallWiseBoundaryPercentage, cardBestBatsman, cardBoundariesInOver,
                    cardCaptaincyGrid, cardExtraGiven, cardFaceOff, cardGameChangingOvers,
                    cardMatchScore, cardPhasesOfPlay, cardTeamABallWiseBoundaryPercentage,
                    cardTeamABestBatsman, cardTeamACaptaincyGrid, cardTeamAOver,
                    cardTeamBBallWiseBoundaryPercentage, cardTeamBBestBatsman,
                    cardTeamBCaptaincyGrid, cardTeamBOver, cardTypeOfWickets, chartExtraRunGiven,
                    chartTypeOfWicketsTeamA, chartTypeOfWicketsTeamB, hsvTeamACaptaincyGrid,
                    hsvTeamBCaptaincyGrid, imgDividerTwo, imgHeadToHeadTeamALogo,
                    imgHeadToHeadTeamBLogo, ivExtraGivenA, ivExtraGivenB,
                    ivFilterBallWiseBoundaryPercentage, ivFilterBestBatsman, ivFilterBoundariesInOver,
                    ivFilterCaptaincyGrid, ivFilterExtraGiven, ivFilterFaceOff,
                    ivFilterGameChangingOvers, ivFilterPhasesOfPlay, ivFilterTypeOfWickets,
                    ivInfoBallWiseBoundaryPercentage, ivInfoBestBatsman, ivInfoBoundariesInOver,
                    ivInfoCaptaincyGrid, ivInfoExtraGiven, ivInfoFaceOff, ivInfoGameChangingOvers,
                    ivInfoPhasesOfPlay, ivInfoTypeOfWickets, ivShareBallWiseBoundaryPercentage,
                    ivShareBestBatsman, ivShareBoundariesInOver, ivShareCaptaincyGrid,
                    ivShareExtraGiven, ivShareFaceOff, ivShareGameChangingOvers,
                    ivSharePhasesOfPlay, ivShareTypeOfWickets, ivVideoBallWiseBoundaryPercentage,
                    ivVideoBestBatsman, ivVideoBoundariesInOver, ivVideoCaptaincyGrid,
                    ivVideoExtraGiven, ivVideoFaceOff, ivVideoGameChangingOvers, ivVideoPhasesOfPlay,
                    ivVideoTypeOfWickets, layBallWiseBoundaryPercentage, layBestBatsman, layBottom,
                    layBoundariesInOver, layCaptaincyGrid, layExtraGiven, layFaceOff,
                    layGameChangingOvers, layPhasesOfPlay, layTypeOfWickets,
                    lnrBallWiseBoundaryPercentageData, lnrBestBatsmanData, lnrBoundariesInOverData,
                    lnrCaptaincyGridData, lnrExtraGivenData, lnrFaceOffData,
                    lnrGameChangingOversData, lnrInsightData, lnrPhasesOfPlayData,
                    lnrTeamACaptaincyGridBatsmen, lnrTeamBCaptaincyGridBatsmen, lnrTeamData,
                    lnrTypeOfWicketsData, rootScroll, progressBar, radioFaceOffTeamA, radioFaceOffTeamB,
                    radioGameChangingOversTeamA, radioGameChangingOversTeamB, radioGroupFaceOff,
                    radioGroupGameChangingOvers, recycleBestBatters, recycleStatementBestBowler,
                    recycleStatementBoundariesInOver, recycleStatementExtraGiven,
                    recycleStatementGameChangingOvers, recycleStatementPhasesOfPlay,
                    recycleStatementTypeOfWickets, recycleTeamA, recycleTeamABallWiseBoundaryPercentage,
                    recycleTeamACaptaincyGrid, recycleTeamACaptaincyGridLegend, recycleTeamB,
                    recycleTeamBBallWiseBoundaryPercentage, recycleTeamBBestBatsman,
                    recycleTeamBCaptaincyGrid, recycleTeamBCaptaincyGridLegend,
                    recycleTypeOfWicketLegend, recycleViewGameChangingOvers, recycleViewPhasesOfPlayWon,
                    recyclerViewFaceOffPlayers, recyclerViewPhases, rvPerformanceAgainstBowler,
                    tvBallWiseBoundaryPercentageTitle, tvBestBatsmanTitle, tvBoundariesInOverTitle,
                    tvCaptaincyGridTitle, tvExtraGivenA, tvExtraGivenB, tvExtraGivenTitle,
                    tvExtraRunGivenXaxis, tvExtraRunGivenYaxis, tvFaceOffTitle,
                    tvGameChangingOversTitle, tvHeadToHeadTeamAName, tvHeadToHeadTeamBName,
                    tvMatchSummary, tvNoDataTeamABoundari, tvNoDataTeamBBoundari, tvPhasesOfPlayTitle,
                    tvPhasesOfPlayWonTitle, tvTeamABallWiseBoundaryPercentageTitle,
                    tvTeamABestBatsmanTitle, tvTeamABoudariesInOverTitle, tvTeamACaptainName,
                    tvTeamACaptaincyGridTitle, tvTeamAName, tvTeamAOvers, tvTeamAScore,
                    tvTeamBBallWiseBoundaryPercentageTitle, tvTeamBBestBatsmanTitle,
                    tvTeamBBoudariesInOverTitle, tvTeamBCaptainName, tvTeamBCaptaincyGridTitle,
                    tvTeamBName, tvTeamBOvers, tvTeamBScore, tvTypeOfWicketsTitle, txtError,
                    ballWiseBoundaryPercentageLock, bestBatsmanLock, boundariesInOverLock,
                    captaincyGridLock, emptyView, extraGivenLock, faceOffLock,
                    gameChangingOversLock, phasesOfPlayLock, typeOfWicketsLock);
        }
        // This code is reached only through a break, with id holding the failed ID.
        // getResourceName turns it into a name of the form package:id/entry. If the ID has no
        // resource entry, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The resulting message reads, for example, "Missing required view with ID:
        // <package>:id/txtError" when txtError is absent. Only the first missing ID in lookup
        // order is reported, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
