/*
 * Gives typed access to the views of one layout whose root is a RelativeLayout. inflate builds the
 * tree and passes its root to bind. bind looks up nine children by ID in a fixed order and wraps
 * the viewError child in its own TitleDescCardBinding. It then returns a binding whose fields all
 * point into that one tree, or throws on the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_login_with_guest layout.
 */
public final class LoginWithGuestBinding {
    @NonNull
    public final AutoCompleteTextView acCityName;
    @NonNull
    public final Button btnLatsPlay;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final LinearLayout layCountry;
    @NonNull
    public final TextView tvCountryName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Not a plain view but a nested binding built from the viewError child, giving typed access to
     * that child's own subviews.
     */
    @NonNull
    public final TitleDescCardBinding viewError;
    /**
     * The layout's top-level view, the same object bind received; every other field refers to one
     * of its descendants.
     */
    @NonNull
    public final RelativeLayout root;

    public LoginWithGuestBinding(@NonNull RelativeLayout rootView, @NonNull AutoCompleteTextView acCityName,
                                 @NonNull Button btnLatsPlay, @NonNull EditText edtEmail,
                                 @NonNull AppCompatImageView ivBack, @NonNull ImageView ivFlag,
                                 @NonNull LinearLayout layCountry, @NonNull TextView tvCountryName,
                                 @NonNull TextView tvTitle, @NonNull TitleDescCardBinding viewError) {
        // Stores references only. bind is the normal way to get an instance, since it takes every
        // argument from the one rootView.
        this.root = rootView;
        this.acCityName = acCityName;
        this.btnLatsPlay = btnLatsPlay;
        this.edtEmail = edtEmail;
        this.ivBack = ivBack;
        this.ivFlag = ivFlag;
        this.layCountry = layCountry;
        this.tvCountryName = tvCountryName;
        this.tvTitle = tvTitle;
        this.viewError = viewError;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginWithGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so that the call returns the inflated root rather than parent.
        // parent must be non-null whenever attachToParent is true, because addView is then called
        // on it; bind runs in both cases.
        View root = inflater.inflate(R.layout.fragment_login_with_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginWithGuestBinding bind(@NonNull View rootView) {
        int id;
        // Success falls through to the return inside this block, while any null breaks out with id
        // still holding the failed ID. For example, if tvTitle is absent, id equals R.id.tvTitle
        // and the message names that resource.
        missingId:
        {
            id = R.id.acCityName;
            AutoCompleteTextView acCityName = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (acCityName == null) {
                break missingId;
            }

            id = R.id.btnLatsPlay;
            Button btnLatsPlay = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLatsPlay == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.layCountry;
            LinearLayout layCountry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layCountry == null) {
                break missingId;
            }

            id = R.id.tvCountryName;
            TextView tvCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewError;
            // Fetched as a plain View because typed access comes from the nested binding, and it
            // is checked for null before TitleDescCardBinding.bind runs on it.
            View viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }
            TitleDescCardBinding binding_viewError = TitleDescCardBinding.bind(viewError);

            return new LoginWithGuestBinding((RelativeLayout) rootView, acCityName, btnLatsPlay, edtEmail, ivBack,
                    ivFlag, layCountry, tvCountryName, tvTitle, binding_viewError);
        }
        // getResourceName turns the numeric ID into its full resource name so that the message is
        // readable. Callers catching by type must expect NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
