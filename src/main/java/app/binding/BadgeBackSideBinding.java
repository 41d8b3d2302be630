/*
 * Wraps the inflated badge back-side view tree in one object holding typed references to its frame
 * and circular image, so callers skip repeated ID lookups. The inflate overloads build the tree
 * from the layout resource and hand its root to bind. bind finds each required child by ID, casts
 * it, and either builds the binding or throws an error naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the badge_back_side layout.
 */
public final class BadgeBackSideBinding {
    @NonNull
    public final SquaredFrameLayout frmMain;
    @NonNull
    public final CircleImageView imgBadgeBackSide;
    @NonNull
    public final SquaredFrameLayout root;

    /**
     * frmMain is the frame inside the root (badge_back_side.xml), not the root itself.
     */
    public BadgeBackSideBinding(@NonNull SquaredFrameLayout rootView, @NonNull SquaredFrameLayout frmMain,
                                @NonNull CircleImageView imgBadgeBackSide) {
        this.root = rootView;
        this.frmMain = frmMain;
        this.imgBadgeBackSide = imgBadgeBackSide;
    }

    @NonNull
    public SquaredFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadgeBackSideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeBackSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than parent,
        // which bind needs. A non-null parent still supplies layout params, and attaching is then
        // done by hand.
        View root = inflater.inflate(R.layout.badge_back_side, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeBackSideBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // view not found. The search covers descendants only, never rootView itself.
        missingId:
        {
            id = R.id.frmMain;
            SquaredFrameLayout frmMain = (SquaredFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frmMain == null) {
                break missingId;
            }

            id = R.id.imgBadgeBackSide;
            CircleImageView imgBadgeBackSide = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBadgeBackSide == null) {
                break missingId;
            }

            return new BadgeBackSideBinding((SquaredFrameLayout) rootView, frmMain, imgBadgeBackSide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
