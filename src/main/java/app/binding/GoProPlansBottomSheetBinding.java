/*
 * Wraps the views of one inflated bottom-sheet layout in final fields so callers reach them
 * without their own id lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child in a fixed order and either builds the binding from all of them or
 * throws, naming the first id it could not find. The instance holds only these view references,
 * set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding for {@code R.layout.go_pro_plans_bottom_sheet_dialog}.
 */
public final class GoProPlansBottomSheetBinding {
    /**
     * Root of the layout; bind casts the view it receives to RelativeLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView dividerImage;

    @NonNull
    public final LinearLayout upgradeLayout;

    @NonNull
    public final RecyclerView plansRecycler;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TextView headerTitleText;

    @NonNull
    public final TextView upgradeDescriptionText;

    @NonNull
    public final TextView upgradeNoteText;

    @NonNull
    public final TextView upgradeTitleText;

    /**
     * Only stores the references and checks nothing; bind is the path that confirms each argument
     * was found before calling it.
     */
    public GoProPlansBottomSheetBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView dividerImage,
            @NonNull LinearLayout upgradeLayout,
            @NonNull RecyclerView plansRecycler,
            @NonNull Button doneButton,
            @NonNull TextView headerTitleText,
            @NonNull TextView upgradeDescriptionText,
            @NonNull TextView upgradeNoteText,
            @NonNull TextView upgradeTitleText) {
        this.rootView = rootView;
        this.dividerImage = dividerImage;
        this.upgradeLayout = upgradeLayout;
        this.plansRecycler = plansRecycler;
        this.doneButton = doneButton;
        this.headerTitleText = headerTitleText;
        this.upgradeDescriptionText = upgradeDescriptionText;
        this.upgradeNoteText = upgradeNoteText;
        this.upgradeTitleText = upgradeTitleText;
    }

    @NonNull
    public RelativeLayout getRootView() { return rootView; }

    @NonNull
    public static GoProPlansBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching is
        // always deferred (false) and done by hand below; when attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.go_pro_plans_bottom_sheet_dialog, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static GoProPlansBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // missing, and the error below reports it.
        int id;
        // Any missing view breaks out to the error below with its id.
        missingId: {
        // Each lookup searches beneath rootView and leaves the block at the first null, so later
        // ids are not tried; for example, if imgDivider is found but lnrUpgradeUI is not, id
        // equals R.id.lnrUpgradeUI when control reaches the throw.
        id = R.id.imgDivider;
        AppCompatImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
        if (dividerImage == null) { break missingId; }

        id = R.id.lnrUpgradeUI;
        LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
        if (upgradeLayout == null) { break missingId; }

        id = R.id.recyclerViewPlans;
        RecyclerView plansRecycler = ViewBindings.findChildViewById(rootView, id);
        if (plansRecycler == null) { break missingId; }

        id = R.id.tvDone;
        Button doneButton = ViewBindings.findChildViewById(rootView, id);
        if (doneButton == null) { break missingId; }

        id = R.id.tvHeaderTitle;
        TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
        if (headerTitleText == null) { break missingId; }

        id = R.id.tvUpgradeDescription;
        TextView upgradeDescriptionText = ViewBindings.findChildViewById(rootView, id);
        if (upgradeDescriptionText == null) { break missingId; }

        id = R.id.tvUpgradeNote;
        TextView upgradeNoteText = ViewBindings.findChildViewById(rootView, id);
        if (upgradeNoteText == null) { break missingId; }

        id = R.id.tvUpgradeTitle;
        TextView upgradeTitleText = ViewBindings.findChildViewById(rootView, id);
        if (upgradeTitleText == null) { break missingId; }

        // Reached only when all eight lookups succeeded; argument order must match the
        // constructor, since the four TextViews share a type and a swap would still compile.
        return new GoProPlansBottomSheetBinding(
                (RelativeLayout) rootView, dividerImage, upgradeLayout,
                plansRecycler, doneButton, headerTitleText,
                upgradeDescriptionText, upgradeNoteText, upgradeTitleText);
        }
        // Turns the numeric id into its resource name, so the message shows the layout's id name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
