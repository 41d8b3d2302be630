/*
 * Wraps the view tree of the activity_change_number layout in one object whose final fields hold
 * each required child view, so callers reach views through fields instead of repeated ID lookups.
 * Either inflate overload builds the tree from the layout resource and hands its root to bind.
 * bind finds every child by ID in a fixed order and then calls the constructor with all of them.
 * Two children are wrapped in their own binding classes, RetryBinding and AppNameHeaderBinding,
 * before being stored. Once built, the object keeps no other state, and any missing child makes
 * bind throw instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Represents a complete binding for layout R.layout.activity_change_number
 */
public final class ActivityChangeNumberBinding {
    /**
     * The root view of the binding.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The R.id.btnDone view with id 'btnDone'.
     */
    @NonNull
    public final Button btnDone;

    /**
     * The R.id.btnLater view with id 'btnLater'.
     */
    @NonNull
    public final Button btnLater;

    /**
     * The R.id.btnLoginWithSMS view with id 'btnLoginWithSMS'.
     */
    @NonNull
    public final TextView loginWithSmsButton;

    /**
     * The R.id.btnPhoneNumber view with id 'btnPhoneNumber'.
     */
    @NonNull
    public final Button phoneNumberButton;

    /**
     * The R.id.btnPin view with id 'btnPin'.
     */
    @NonNull
    public final TextView pinButton;

    /**
     * The R.id.btnTryAgain view with id 'btnTryAgain'.
     */
    @NonNull
    public final TextView tryAgainButton;

    /**
     * The R.id.etEmail view with id 'etEmail'.
     */
    @NonNull
    public final EditText emailEditText;

    /**
     * The R.id.etPhoneNumber view with id 'etPhoneNumber'.
     */
    @NonNull
    public final EditText phoneNumberEditText;

    /**
     * The R.id.ilEmail view with id 'ilEmail'.
     */
    @NonNull
    public final TextInputLayout emailInputLayout;

    /**
     * The R.id.ilPhoneNumber view with id 'ilPhoneNumber'.
     */
    @NonNull
    public final TextInputLayout phoneNumberInputLayout;

    /**
     * The R.id.layBottom view with id 'layBottom'.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * The R.id.layTimer view with id 'layTimer'.
     */
    @NonNull
    public final LinearLayout timerLayout;

    /**
     * The R.id.layoutNoInternet view with id 'layoutNoInternet'.
     */
    @NonNull
    public final RetryBinding noInternetLayout;

    /**
     * The R.id.layoutPhoneNumber view with id 'layoutPhoneNumber'.
     */
    @NonNull
    public final LinearLayout phoneNumberLayout;

    /**
     * The R.id.layoutSignUp view with id 'layoutSignUp'.
     */
    @NonNull
    public final LinearLayout signUpLayout;

    /**
     * The R.id.lnrCallVerify view with id 'lnrCallVerify'.
     */
    @NonNull
    public final LinearLayout callVerifyLayout;

    /**
     * The R.id.lottieAnim view with id 'lottieAnim'.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The R.id.relTop view with id 'relTop'.
     */
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * The com.lanbeto.R.id.scrollView view with id 'scrollView'.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * The R.id.spCountryPicker view with id 'spCountryPicker'.
     */
    @NonNull
    public final AppCompatSpinner countryPickerSpinner;

    /**
     * The R.id.tvCallVerifyMessage view with id 'tvCallVerifyMessage'.
     */
    @NonNull
    public final TextView callVerifyMessageText;

    /**
     * The R.id.tvCountryCode view with id 'tvCountryCode'.
     */
    @NonNull
    public final TextView countryCodeText;

    /**
     * The R.id.tvLoginBy view with id 'tvLoginBy'.
     */
    @NonNull
    public final TextView loginByText;

    /**
     * The R.id.tvLoginOptions view with id 'tvLoginOptions'.
     */
    @NonNull
    public final TextView loginOptionsText;

    /**
     * The R.id.tvMessage view with id 'tvMessage'.
     */
    @NonNull
    public final TextView messageText;

    /**
     * The R.id.tvTermOfService view with id 'tvTermOfService'.
     */
    @NonNull
    public final TextView termOfServiceText;

    /**
     * The R.id.tvTimer view with id 'tvTimer'.
     */
    @NonNull
    public final TextView timerText;

    /**
     * The R.id.viewSignup view with id 'viewSignup'.
     */
    @NonNull
    public final AppNameHeaderBinding signUpView;

    public ActivityChangeNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
                                       @NonNull Button btnLater, @NonNull TextView loginWithSmsButton,
                                       @NonNull Button phoneNumberButton, @NonNull TextView pinButton,
                                       @NonNull TextView tryAgainButton, @NonNull EditText emailEditText,
                                       @NonNull EditText phoneNumberEditText,
                                       @NonNull TextInputLayout emailInputLayout,
                                       @NonNull TextInputLayout phoneNumberInputLayout,
                                       @NonNull LinearLayout bottomLayout,
                                       @NonNull LinearLayout timerLayout,
                                       @NonNull RetryBinding noInternetLayout,
                                       @NonNull LinearLayout phoneNumberLayout,
                                       @NonNull LinearLayout signUpLayout,
                                       @NonNull LinearLayout callVerifyLayout,
                                       @NonNull LottieAnimationView animationView,
                                       @NonNull RelativeLayout topLayout,
                                       @NonNull ScrollView scrollView,
                                       @NonNull AppCompatSpinner countryPickerSpinner,
                                       @NonNull TextView callVerifyMessageText,
                                       @NonNull TextView countryCodeText, @NonNull TextView loginByText,
                                       @NonNull TextView loginOptionsText,
                                       @NonNull TextView messageText,
                                       @NonNull TextView termOfServiceText,
                                       @NonNull TextView timerText,
                                       @NonNull AppNameHeaderBinding signUpView) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnLater = btnLater;
        this.loginWithSmsButton = loginWithSmsButton;
        this.phoneNumberButton = phoneNumberButton;
        this.pinButton = pinButton;
        this.tryAgainButton = tryAgainButton;
        this.emailEditText = emailEditText;
        this.phoneNumberEditText = phoneNumberEditText;
        this.emailInputLayout = emailInputLayout;
        this.phoneNumberInputLayout = phoneNumberInputLayout;
        this.bottomLayout = bottomLayout;
        this.timerLayout = timerLayout;
        // Holds the RetryBinding built from the layoutNoInternet view, not that view itself; its
        // views are reached through that binding's fields.
        this.noInternetLayout = noInternetLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.signUpLayout = signUpLayout;
        this.callVerifyLayout = callVerifyLayout;
        this.animationView = animationView;
        this.topLayout = topLayout;
        this.scrollView = scrollView;
        this.countryPickerSpinner = countryPickerSpinner;
        this.callVerifyMessageText = callVerifyMessageText;
        this.countryCodeText = countryCodeText;
        this.loginByText = loginByText;
        this.loginOptionsText = loginOptionsText;
        this.messageText = messageText;
        this.termOfServiceText = termOfServiceText;
        this.timerText = timerText;
        // Holds the AppNameHeaderBinding built from the viewSignup view, not the raw view.
        this.signUpView = signUpView;
    }

    /**
     * Returns the LinearLayout passed to the constructor, the top of the tree that every other
     * field's view is found beneath.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root is created without layout
     * parameters from any parent.
     */
    @NonNull
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false, so a given parent only supplies the root's layout
     * parameters. The root is then added to the parent only when attachToParent is true. The
     * parent must be non-null in that case, because addView is called on it directly. The result
     * always comes from bind, so a missing view throws here too.
     */
    @NonNull
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding only if every required child of rootView is found. rootView must be a
     * LinearLayout, because it is cast to one before the constructor call.
     */
    @NonNull
    public static ActivityChangeNumberBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that returned null.
        int id;
        // Any null lookup breaks out of this block past the return and falls through to the
        // exception below. The checks run in a fixed order and the first miss stops the rest: if
        // btnDone is found but btnLater is not, id is left at R.id.btnLater and no later ID is
        // tried.
        missingId: {
            // Each step assigns id before its lookup, so the value is already correct if that
            // lookup fails.
            id = R.id.btnDone;
            // findChildViewById returns null when no view below rootView has the ID. The result
            // takes the type of the assignment target, so a view of another class with this ID
            // would fail with ClassCastException rather than null.
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnLater;
            Button btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btnLoginWithSMS;
            // Bound to R.id.btnLoginWithSMS but typed as TextView. Changing that view's class in
            // the layout requires changing this type and the field's type too.
            TextView loginWithSmsButton = ViewBindings.findChildViewById(rootView, id);
            if (loginWithSmsButton == null) {
                break missingId;
            }

            id = R.id.btnPhoneNumber;
            Button phoneNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberButton == null) {
                break missingId;
            }

            id = R.id.btnPin;
            TextView pinButton = ViewBindings.findChildViewById(rootView, id);
            if (pinButton == null) {
                break missingId;
            }

            id = R.id.btnTryAgain;
            TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.ilEmail;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.ilPhoneNumber;
            TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.layTimer;
            LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
            if (timerLayout == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            // Looked up as a plain View because it is passed to RetryBinding.bind rather than
            // stored directly; only its presence is checked here.
            View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayout == null) {
                break missingId;
            }
            // The constructor receives this wrapper rather than the raw view.
            RetryBinding binding_noInternetLayout = RetryBinding.bind(noInternetLayout);

            id = R.id.layoutPhoneNumber;
            LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.layoutSignUp;
            LinearLayout signUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (signUpLayout == null) {
                break missingId;
            }

            id = R.id.lnrCallVerify;
            LinearLayout callVerifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (callVerifyLayout == null) {
                break missingId;
            }

            id = R.id.lottieAnim;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.relTop;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Unlike the other IDs, this constant comes from the com.lanbeto R class, so the
            // lookup succeeds only if that constant equals the ID of the ScrollView in this
            // layout.
            id = com.lanbeto.R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spCountryPicker;
            AppCompatSpinner countryPickerSpinner = ViewBindings.findChildViewById(rootView, id);
            if (countryPickerSpinner == null) {
                break missingId;
            }

            id = R.id.tvCallVerifyMessage;
            TextView callVerifyMessageText = ViewBindings.findChildViewById(rootView, id);
            if (callVerifyMessageText == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }

            id = R.id.tvLoginBy;
            TextView loginByText = ViewBindings.findChildViewById(rootView, id);
            if (loginByText == null) {
                break missingId;
            }

            id = R.id.tvLoginOptions;
            TextView loginOptionsText = ViewBindings.findChildViewById(rootView, id);
            if (loginOptionsText == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tvTermOfService;
            TextView termOfServiceText = ViewBindings.findChildViewById(rootView, id);
            if (termOfServiceText == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.viewSignup;
            // Kept as a plain View because it is wrapped by AppNameHeaderBinding.bind next.
            View signUpView = ViewBindings.findChildViewById(rootView, id);
            if (signUpView == null) {
                break missingId;
            }
            AppNameHeaderBinding binding_signUpView = AppNameHeaderBinding.bind(signUpView);

            // Reached only when every lookup above returned a view. The cast throws
            // ClassCastException if bind was given a root that is not a LinearLayout.
            return new ActivityChangeNumberBinding((LinearLayout) rootView, btnDone, btnLater,
                    loginWithSmsButton, phoneNumberButton, pinButton, tryAgainButton, emailEditText,
                    phoneNumberEditText, emailInputLayout, phoneNumberInputLayout, bottomLayout,
                    timerLayout, binding_noInternetLayout, phoneNumberLayout, signUpLayout,
                    callVerifyLayout, animationView, topLayout, scrollView, countryPickerSpinner,
                    callVerifyMessageText, countryCodeText, loginByText, loginOptionsText,
                    messageText, termOfServiceText, timerText, binding_signUpView);
        }
        // Runs only after a break and turns the numeric id into its resource name, in the
        // package:type/entry form. For example, it names btnLater when that was the first missing
        // view, so the message shows a name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view with NullPointerException rather than returning null, so
        // callers never receive a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
