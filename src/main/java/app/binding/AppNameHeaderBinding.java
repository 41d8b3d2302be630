/*
 * Looks up the four child views of a header layout rooted in a RelativeLayout and keeps them in
 * final fields, so callers can reach each widget without searching again. The static bind finds
 * each child by id in a fixed order. When all four are found, it passes them with the root to the
 * constructor. The first id that cannot be found ends the bind with an exception that names it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AppNameHeaderBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBall;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout lnrName;

    @NonNull
    public final TextView tvAppName;

    public AppNameHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBall,
            @NonNull ImageView ivBack, @NonNull LinearLayout lnrName, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.imgBall = imgBall;
        this.ivBack = ivBack;
        this.lnrName = lnrName;
        this.tvAppName = tvAppName;
    }

    @NonNull
    public static AppNameHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labelled block gives every failed lookup one exit: a break skips the return, and id
        // still holds the id that failed.
        missingId: {
            id = R.id.img_ball;
            ImageView imgBall = ViewBindings.findChildViewById(rootView, id);
            if (imgBall == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lnr_name;
            LinearLayout lnrName = ViewBindings.findChildViewById(rootView, id);
            if (lnrName == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            return new AppNameHeaderBinding((RelativeLayout) rootView, imgBall, ivBack, lnrName,
                    tvAppName);
        }
        // For example, if only tvAppName is absent, id equals R.id.tvAppName here, and the message
        // ends with its resource name, in the form package:id/tvAppName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
