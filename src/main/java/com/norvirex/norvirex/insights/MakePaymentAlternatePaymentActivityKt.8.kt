package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiClient
import callbacks.PaymentMethodActionCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import app.binding.MakePaymentBinding
import logging.Logger
import org.json.JSONObject
import utils.AppUtils
import com.norvirex.android.util.GridSpacingItemDecoration

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener, PaymentMethodActionCallback,
    PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {
    private lateinit var binding: MakePaymentBinding
    private var paymentId: Int = 0
    private var razorpay: Razorpay? = null
    private var connectionHandle: BillingClient? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var paymentMethod: String? = null
    private var couponCodeInput: String? = null
    private var config: JSONObject? = null
    private var selectedUpiApp: UpiAppDetails? = null
    private val requestCode: Int
    private var isLiveStreamingPayment: Boolean = false
    private var paymentData: PaymentDataModel? = null
    private var paymentOptions: ArrayList<PaymentDataModel>? = null
    private var bankList: ArrayList<PaymentDataModel>? = null
    private var paymentDataList: ArrayList<PaymentDataModel>? = null

    fun setupNetBanking(netBankingObject: JSONObject?) {
        val objNetBanking = netBankingObject?.optJSONObject("net_banking")
        binding.tvNetBankingTitle.text = objNetBanking?.optString("title")

        binding.layNetBanking.visibility = if (objNetBanking?.optInt("is_enable") == 1) View.VISIBLE else View.GONE

        val gson = Gson()
        val popularBanks = objNetBanking?.optJSONArray("popular_banks")
        // A missing or empty array leaves any previously parsed list in place instead of clearing
        // it.
        if (popularBanks != null && popularBanks.length() > 0) {
            val listType = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentOptions = gson.fromJson(popularBanks.toString(), listType)
        }
        val banks = objNetBanking?.optJSONArray("banks")
        if (banks != null && banks.length() > 0) {
            val listType = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            bankList = gson.fromJson(banks.toString(), listType)
        }
        // The section is hidden when neither the popular list nor the full bank list came back,
        // even if the server marked it enabled.
        if (paymentOptions.isNullOrEmpty() && bankList.isNullOrEmpty()) {

            binding.layNetBanking.visibility = View.GONE
        }
    }

    fun setupWallets(netBankingObject: JSONObject?) {
        val objNetBanking = netBankingObject?.optJSONObject("wallets")
        binding.tvWalletsTitle.text = objNetBanking?.optString("title")
        binding.layWallets.visibility = if (objNetBanking?.optInt("is_enable") == 1) View.VISIBLE else View.GONE

        val gson = Gson()

        val wallets = objNetBanking?.optJSONArray("wallets")
        if (wallets != null && wallets.length() > 0) {
            val listType = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentDataList = gson.fromJson(wallets.toString(), listType)
        }
        // The wallets section is hidden when the list is empty, but the adapter below is still
        // attached and may receive null.
        if (paymentDataList.isNullOrEmpty()) {
            binding.layWallets.visibility = View.GONE
        }
        val paymentDataAdapter = PaymentDataAdapterKt(com.norvirex.norvirex.R.layout.raw_upi_apps, paymentDataList)

        // Each call adds one more decoration, so calling this twice doubles the grid spacing.
        binding.rvWallets.addItemDecoration(GridSpacingItemDecoration(4, resources.getDimensionPixelSize(R.dimen.dp_12), true, 0))

        binding.rvWallets.adapter = paymentDataAdapter
    }

    /**
     * Share the captured image
     * */
    fun shareImage() {
        try {
            val extraBackgroundImage = captureViewBitmap()

            val shareFragment = ShareBottomSheetFragment.newInstance(extraBackgroundImage)
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", couponCodeInput)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", getString(R.string.pro))
            args.putString("extra_share_content_name", getString(R.string.pro))
            shareFragment.arguments = args
            shareFragment.show(supportFragmentManager, shareFragment.tag)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun createTextPaint(textColor: Int, textSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefaceName)
        return Paint().apply {
            color = ContextCompat.getColor(this@MakePaymentAlternatePaymentActivityKt, textColor)
            textAlign = Paint.Align.CENTER
            setTypeface(typeface)
            this.textSize = textSize
        }
    }

    /**
     * Any result other than RESULT_OK is dropped here, so a cancelled bank picker or gateway
     * screen leaves the current selection and payment state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A match on this activity's own requestCode means the bank picker returned a choice;
            // every other code is passed to the Razorpay instance so its own activity results are
            // handled.
            if (requestCode == this.requestCode) {
                // The extra is cast as a nullable PaymentDataModel, so a missing "selectedBank"
                // gives null instead of throwing, and handlePaymentFor then runs with no bank
                // chosen.
                paymentData = data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                handlePaymentFor()
            } else razorpay?.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onBackPressed() {
        Logger.log("onPaymentError ---")
        // While the gateway layout is showing, back only hides it and forwards the press to
        // Razorpay; the activity result is set only once the gateway is already hidden.
        if(binding.layPaymentGateway.visibility==View.VISIBLE){
            binding.layPaymentGateway.visibility = View.GONE
            razorpay?.onBackPressed()
        }
        else {
            // A result intent is set only for live streaming payments; other flows finish without
            // one.
            if (isLiveStreamingPayment) {
                val intent = Intent()
                if (paymentRequestDetails?.paymentFor.equals(
                        "market_place"
                    )
                ) {
                    // The extras are picked by comparing the result button's visible label with
                    // string resources, so changing those strings or the button text changes which
                    // flag is returned.
                    if (binding.layPaymentResult.btnAction.text.toString().equals(getString(R.string.btn_post_your_first_ad), true))
                        intent.putExtra("hasAddOption", true)
                    else if (binding.layPaymentResult.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true))
                        intent.putExtra("is_market_place", true)
                } else {
                    if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                        intent.putExtra("extra_is_start_streaming", false)
                        intent.putExtra(
                            "extra_transaction_id",
                            config?.optInt(
                                "streaming_paid_transaction_id"
                            )
                        )
                        intent.putExtra(
                            "extra_streaming_purchased_plan_inning",
                            config?.optInt(
                                "live_streaming_purchased_plan_inning"
                            )
                        )
                    }
                }
                setResult(Activity.RESULT_OK, intent)
            }
            AppUtils.hideKeyboard(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MakePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.trackScreen(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        fetchPaymentScreenSetting()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The connection handle is closed only on destroy, not on stop, so it stays open while the
        // activity is in the back stack.
        connectionHandle?.close()
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The response string may not be JSON; if parsing fails, the empty object is kept so the
     * STATUS and TXNID fields are still sent.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData) {
        binding.layPaymentGateway.visibility = View.GONE
        Logger.log("onPaymentError $errorCode  Strig $response")
        Logger.log("Error data ${paymentData.data}")
        var object1 = JsonObject()
        try {
            // A null response becomes the string "null", which is not a JsonObject, so the cast
            // throws and falls back to the empty object.
            object1 = JsonParser().parse(response.toString()) as JsonObject
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        object1.addProperty("STATUS", "TXN_FAILURE")
        // A failed transaction carries an empty TXNID; only a successful one carries the gateway
        // payment id.
        object1.addProperty("TXNID", "")

        routePaymentResult("TXN_FAILURE", object1)
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData) {
        binding.layPaymentGateway.visibility = View.GONE
        Logger.log("success $razorpayPaymentID")
        Logger.log("success data ${paymentData.data}")
        // Unlike the error path, this parse is not wrapped in try, so malformed success data
        // throws here.
        val object1 = JsonParser().parse(paymentData.data.toString()) as JsonObject
        object1.addProperty("STATUS", "TXN_SUCCESS")
        object1.addProperty("TXNID", razorpayPaymentID)

        routePaymentResult("TXN_SUCCESS", object1)
    }

    fun onPaymentSuccessGooglePlay(transactionId: String?, data: String) {
        val object1 = Gson().fromJson(data, JsonObject::class.java)
        object1.addProperty("STATUS", "TXN_SUCCESS")
        object1.addProperty("TXNID", transactionId)

        // The Google Play callbacks go straight to sendPaymentUpdate and skip routePaymentResult,
        // which the gateway callbacks use.
        sendPaymentUpdate("TXN_SUCCESS", object1)
    }

    fun onPaymentPendingGooglePlay(transactionId: String?, data: String) {
        val object1 = Gson().fromJson(data, JsonObject::class.java)
        // Gson returns null for empty input, so the null-safe calls can pass a null object on to
        // sendPaymentUpdate.
        object1?.addProperty("STATUS", "TXN_PENDING")
        object1?.addProperty("TXNID", "")

        sendPaymentUpdate("TXN_PENDING", object1)
    }

    fun onPaymentErrorGooglePlay(errorCode: Int, data: String) {
        val object1 = JsonObject()

        object1.addProperty("error_message", data)
        object1.addProperty("STATUS", "TXN_FAILURE")
        object1.addProperty("TXNID", "")

        sendPaymentUpdate("TXN_FAILURE", object1)
    }

    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        // Only the exact, case-sensitive string "googlePlay" maps to id 10; every other method,
        // including "netbanking", maps to 2.
        if("googlePlay".equals(paymentMethod))
            paymentId = 10
        else
            paymentId = 2
    }

    override fun onStop() {
       // Pending API calls are cancelled by tag before stopping so their callbacks do not touch
       // views after the screen leaves the foreground.
       ApiClient.cancel("getUserPaymentDetails")
       ApiClient.cancel("removeRegisteredDevice")
       ApiClient.cancel("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    override fun onCvvEntered(cvv: String) {
        binding.layCardDetails.requestFocus()
    }

}
