/*
 * Lets a returning user sign in with a four-digit PIN, or switch to the OTP flow when the PIN is
 * forgotten. setupViews reads the LoginFlowData passed in the arguments under "extra_login_data",
 * and both requests depend on it. signInWithPin and resendOtp each build a JsonObject whose keys
 * and values are encrypted with CryptoUtils, choose the mobile or email endpoint by loginType, and
 * enqueue the call through ApiClient. A successful sign-in stores the user, queues a metadata sync
 * and restarts the task on the home screen. A successful resend pushes
 * LoginOTPVerificationFragment with the same flow data, and showStatus is the error display shared
 * by every path.
 */
package app.auth.pin

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.LoginWithPinBinding
import app.database.UserMasterTable
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.onboarding.LoginOTPVerificationFragment
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import logging.Logger
import retrofit2.Call
import com.norvirex.android.util.AppConstants
import utils.AppUtils
import util.CryptoUtils
import utils.SharedPrefs
import animation.AnimationUtils2

class PinVerificationFragment : Fragment() {

    /**
     * Set in onCreateView, and every view access below goes through safe calls, so work done
     * without a view does nothing instead of throwing.
     */
    var binding: LoginWithPinBinding? = null
    /**
     * Null until setupViews runs, or when the arguments carry no "extra_login_data"; the title and
     * both request bodies read it through safe calls.
     */
    var loginFlowData: LoginFlowData? = null
    /**
     * Shown only by signInWithPin and dismissed both when the response arrives and again in
     * onLoginComplete.
     */
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginWithPinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * setupViews must run before bindClickListeners so loginFlowData is filled before any click or
     * auto-submit can send a request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Posting defers focus and keyboard until the PIN view is attached, since showing the
        // keyboard earlier may have no effect.
        binding?.edtPinView?.post {
            AppUtils.showKeyboard(requireContext(), binding?.edtPinView)
            binding?.edtPinView?.requestFocus()
        }
        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding?.btnForgotPin?.setOnClickListener {
            resendOtp()
        }

        // Every submit, typed or automatic, passes this check first; a short PIN shakes the PIN
        // view and sends nothing.
        binding?.btnNext?.setOnClickListener {
            if (!isPinValid()) {
                val errMsg = getString(R.string.error_set_pin_msg)
                showStatus(true, "", errMsg, binding?.edtPinView)
                return@setOnClickListener
            }
            signInWithPin(binding?.edtPinView?.text.toString())
        }

        binding?.edtPinView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Typing the fourth character submits at once by clicking Next. Clearing the field
            // after a failed sign-in leaves length 0, so no submit is triggered.
            override fun afterTextChanged(s: Editable) {
                Logger.debug("otp lenth ${s.length}")
                if (s.length == 4) {
                    binding?.btnNext?.callOnClick()
                }
            }
        })

    }

    private fun resendOtp() {
        // Hides any earlier error before the new request starts.
        showStatus(false, "", "", null)

        val isMobileLogin = loginFlowData?.loginType == AppUtils.LoginType.MOBILE
        val call: Call<JsonObject>

        if (isMobileLogin) {
            val userObj = JsonObject()
            // If encryption throws, the stack trace is printed and the request is still sent with
            // whatever properties were added before the failure.
            try {
                userObj.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(loginFlowData?.country?.countryCode))
                userObj.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(loginFlowData?.mobile))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = NorviRex.apiService.resendOtpV2(AppUtils.getDeviceId(requireActivity()), userObj)
        } else {
            val userObj = JsonObject()
            try {
                userObj.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(loginFlowData?.country?.countryCode))
                userObj.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(loginFlowData?.email))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = NorviRex.apiService.resendEmailOtp(AppUtils.getDeviceId(requireActivity()), userObj)
        }


        // An error shows its message without shaking anything. Otherwise the "message" string is
        // read from the response data, and baseResponse is assumed non-null whenever error is
        // null.
        ApiClient.enqueue("resend_otp", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.debug("ERROR $error")
                    showStatus(true, "", error.message, null)
                    return
                }
                Logger.debug("otp response: %s$baseResponse")
                val response = baseResponse!!
                val responseObj = response.getData() as com.google.gson.JsonObject
                val otpMsg = responseObj.get("message").asString
                try {
                    val forgotPinFragment = LoginOTPVerificationFragment()

                    val bundle = Bundle()
                    // Sets pinForgot on the same LoginFlowData object this fragment holds, so it
                    // stays set if the user comes back here.
                    loginFlowData?.pinForgot = 1

                    // Prefill the OTP when the message carries a five-digit code
                    val otp = AppUtils.extractMatch(otpMsg, "\\d{5}")
                    otp?.let {
                        loginFlowData?.otpValue = otp
                    }

                    bundle.putParcelable("extra_login_data", loginFlowData)
                    forgotPinFragment.arguments = bundle

                    // Replaces the content of layContainer and adds the transaction to the back
                    // stack as "verification", so Back returns to this PIN screen.
                    // commitAllowingStateLoss lets the commit go through even if the callback
                    // arrives after state has been saved.
                    requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                        .replace(R.id.layContainer, forgotPinFragment)
                        .addToBackStack("verification")
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showStatus(true, "", e.message, null)
                }
            }
        })
    }

    private fun openHome() {
        AppUtils.hideKeyboard(requireActivity(), binding?.edtPinView)

        val intent: Intent = if ("1".equals("1", true)) {
            Intent(requireActivity(), AssociationMainActivity::class.java)
        } else {
            AppUtils.getHomeIntent(requireActivity())
        }
        // Clearing the task means Back from home cannot return to the login screens, and finish
        // closes the current activity as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun setupViews() {
        loginFlowData = arguments?.getParcelable<LoginFlowData>("extra_login_data")

        binding?.tvTitle?.text = getString(R.string.welcome_back_user, loginFlowData?.userName ?: "")
        binding?.edtPinView?.setPasswordHidden(true)
        try {
            // Each PIN cell is 21% of the screen width: at 1080 px that is 1080 * 21 / 100 = 226
            // px, so four cells take 904 px. If this throws, the view keeps its default width.
            val itemWidth =
                requireActivity().resources.displayMetrics.widthPixels * 21 / 100
            binding?.edtPinView?.setItemWidth(itemWidth)
        } catch (ignore: java.lang.Exception) {
        }

    }

    private fun signInWithPin(pin: String) {
        showStatus(false, "", "", null)

        val isMobileLogin = loginFlowData?.loginType == AppUtils.LoginType.MOBILE
        val call: Call<JsonObject>
        // The phone string is built even for email logins; msg then picks the phone or the email
        // for the progress text.
        val phone =
            getString(R.string.phone_number_with_country_code, loginFlowData?.country?.countryCode, loginFlowData?.mobile)
        val msg = if (isMobileLogin) phone else loginFlowData?.email
        progressDialog =
            AppUtils.showProgressDialog(requireActivity(), getString(R.string.msg_verify_phone, msg), false)

        // mobile and country_code are always sent, while email is added only for email logins. As
        // in resendOtp, an encryption failure still leaves a partial body that gets sent.
        val userObj = JsonObject()
        try {
            userObj.addProperty(
                CryptoUtils.encrypt("sudo_id"),
                CryptoUtils.encrypt(
                    SharedPrefs.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .getString("key_pseudo_id")
                )
            )
            userObj.addProperty(
                CryptoUtils.encrypt("country_code"),
                CryptoUtils.encrypt(loginFlowData?.country?.countryCode)
            )
            userObj.addProperty(
                CryptoUtils.encrypt("mobile"),
                CryptoUtils.encrypt(loginFlowData?.mobile)
            )
            if (!isMobileLogin) {
                userObj.addProperty(
                    CryptoUtils.encrypt("email"),
                    CryptoUtils.encrypt(loginFlowData?.email)
                )
            }
            userObj.addProperty(CryptoUtils.encrypt("pin"), CryptoUtils.encrypt(pin))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isMobileLogin) {
            call = NorviRex.apiService
                .signinWithPinV2(AppUtils.getDeviceId(requireActivity()), userObj)
        } else {
            call = NorviRex.apiService
                .signinWithPinEmail(AppUtils.getDeviceId(requireActivity()), userObj)
        }

        // The dialog is dismissed first, so it closes whichever way the response goes.
        ApiClient.enqueue("sign_in", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                AppUtils.dismissDialog(progressDialog)
                // On failure, shakes the PIN view, clears it and reopens the keyboard so the user
                // can try again right away.
                error?.let {
                    Logger.debug("signinWithPin: %s", it)
                    showStatus(true, "", it.message, binding?.edtPinView)
                    binding?.edtPinView?.setText("")

                    binding?.edtPinView?.post {
                        binding?.edtPinView?.requestFocus()
                        AppUtils.showKeyboard(requireActivity(), binding?.edtPinView)
                    }
                    return
                }

                AppUtils.hideKeyboard(requireContext(), binding?.edtPinView)
                // An analytics failure is only printed and does not stop the login.
                try {
                    val eventTracker = AnalyticsTracker.getInstance(requireActivity())
                    val isMobile = loginFlowData?.loginType == AppUtils.LoginType.MOBILE
                    eventTracker.logEvent(
                        "log_in",
                        "item_name", "PIN",
                        "IS_EMAIL", if (isMobile) "false" else "true",
                        "is_new", "false"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                NorviRex.getInstance().cancelOtpTimer()

                Logger.debug("signinWithPin: %s", baseResponse)
                // The response data, with access_token added, is turned into a User and inserted
                // into UserMasterTable. clearLoginState runs before this.
                val response = baseResponse!!
                val user = response.getData() as JsonObject
                user.addProperty("access_token", response.getAccessToken())
                NorviRex.getInstance().saveCurrentUser(response.getData() as JsonObject);
                val currentUser = User.fromJson(user);

                AppUtils.clearLoginState(requireActivity())

                NorviRex.localStore
                    .bulkInsert(
                        UserMasterTable.tableName,
                        arrayOf(currentUser.contentValue)
                    );
                SharedPrefs.getInstance(requireActivity(), AppConstants.APP_PREF)
                    .putBoolean("pref_is_set_pin", true)
                // The first-time flag is true only when isNewUser equals 1; null flow data or any
                // other value stores false.
                SharedPrefs.getInstance(requireActivity(), AppConstants.APP_PREF)
                    .putBoolean("key_is_first_time_user", loginFlowData?.isNewUser == 1)

                onLoginComplete()

            }
        })
    }


    /**
     * When show is true, fades in the error view, hides the title or description line when its
     * text is null or empty, and shakes shakeView if one is given. When show is false, it only
     * hides the error view, and the other arguments are ignored.
     */
    private fun showStatus(show: Boolean, title: String?, description: String?, shakeView: View?) {
        if (show) {
            binding?.viewError?.let { AnimationUtils2.startAnimation(it.root, "FADE_IN", 500L, null) }
            binding?.viewError?.let {
                it.root.visibility =
                    View.VISIBLE
            }
            binding?.viewError?.let {
                it.tvTitle.visibility =
                    if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            binding?.viewError?.let {
                it.tvDescription.visibility =
                    if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            binding?.viewError?.let { it.tvTitle.text = title }
            binding?.viewError?.let { it.tvDescription.text = description }

            if (shakeView != null) {
                AnimationUtils2.startAnimation(
                    shakeView,
                    "ATTENTION_SHAKE",
                    500L,
                    null
                )
            }
        } else {
            binding?.viewError?.let {
                it.root.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Runs only after a successful sign-in has stored the user; it queues the metadata sync before
     * leaving for the home screen.
     */
    private fun onLoginComplete() {
        // Start job for Sync Meta Data
        val service = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueSync(requireActivity(), service)

        AppUtils.dismissDialog(progressDialog)
        openHome()
    }

    /**
     * Length is the only rule checked here: exactly four characters, with an empty string
     * rejected.
     */
    private fun isPinValid(): Boolean {
        val pin = binding?.edtPinView?.text.toString()
        return !AppUtils.isEmptyString(pin) && pin.length == 4
    }
}
