/*
 * Shows payment details fetched from the server, a remote QR code image, and lets the user copy,
 * save or share them. onCreate wires the list, starts the network load and attaches click
 * handlers; the load fills paymentDetails, which buildDetailsText later turns into copy or share
 * text. Each save or share action first sets shareText, shareView and saveImageMode, hides the
 * action icons, then calls processShare. That call renders shareView into a bitmap and either
 * writes it to a PNG file or hands it to a share sheet, then restores the icons.
 */
package com.norvirex.norvirex.premium

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.PaymentDetailsBinding
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import retrofit2.Call
import utils.AppUtils
import utils.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class PremiumFeaturePaymentDetailsActivity : BaseActivity() {
    private var shareText: String? = null
    /**
     * Must be assigned before createShareBitmap runs, or reading it throws; every share and save
     * path assigns it first.
     */
    internal lateinit var shareView: View
    private lateinit var binding: PaymentDetailsBinding
    var progressDialog: Dialog? = null
    /**
     * Filled only by the load callback and only appended to, so entries from earlier loads stay in
     * the list.
     */
    private val paymentDetails = ArrayList<TitleValueModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.payment_details))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The layout manager is set before loading starts, so the adapter attached later in the
        // callback can lay out at once.
        setupRecyclerView()
        loadPaymentDetails()
        setupClickListeners()
        // load qr code image
        AppUtils.loadImage(
            this,
            "https://media.norvirex.in/android_resources/paytm_qr_code.png",
            binding.ivQrCode,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )
    }


    private fun setupRecyclerView() {
        binding.recyclerNEFT.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupClickListeners() {
        binding.ivCopy.setOnClickListener { copyPaymentDetails(it) }
        binding.ivSaveScanTag.setOnClickListener { shareScanTag(it) }
        binding.ivShareScanTag.setOnClickListener { sharePaytmQr(it) }
        binding.ivShareNEFT.setOnClickListener { shareNeftDetails(it) }
    }

    private fun loadPaymentDetails() {
        val call: Call<JsonObject> = NorviRex.apiService.getPowerPromoteData(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2()
        )

        // The progress dialog is shown before the async call, and the callback dismisses it on
        // both the error and success paths.
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("get-power-pramote-data", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, mResponse: BaseResponse?) {
                AppUtils.dismissDialog(progressDialog)

                if (error != null) {
                    Logger.error("err $error")
                    ToastUtils.showError(this@PremiumFeaturePaymentDetailsActivity, error.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }

                Logger.log(mResponse)
                if (mResponse != null) {
                    val gson = Gson()
                    val jsonObject = mResponse.jsonObject

                    // optString gives an empty string for a missing key, so absent headers leave
                    // the text views blank rather than failing.
                    binding.tvNEFTTitle.text = jsonObject.optString("neft_header_title")
                    binding.tvNEFTDesc.text = jsonObject.optString("neft_header_description")
                    binding.tvPaytmTitle.text = jsonObject.optString("paytm_header_title")

                    val neftBodyArray = jsonObject.optJSONArray("neft_body")

                    if (neftBodyArray != null && neftBodyArray.length() > 0) {
                        // Each element is re-serialised to a string and parsed by Gson into a
                        // TitleValueModel, in array order, which is also the order the copy text
                        // uses.
                        for (i in 0 until neftBodyArray.length()) {
                            val jOffer = neftBodyArray.optJSONObject(i)
                            val powerPromoteData = gson.fromJson(
                                jOffer.toString(),
                                TitleValueModel::class.java
                            )
                            paymentDetails.add(powerPromoteData)
                        }

                        // With no entries, no adapter is attached and the list stays empty.
                        if (paymentDetails.isNotEmpty()) {
                            val bankDetailsAdapter = BankDetailsAdapter(
                                R.layout.raw_payment_details,
                                paymentDetails
                            )
                            binding.recyclerNEFT.adapter = bankDetailsAdapter
                        }
                    }
                }
            }

        })
    }

    private fun copyPaymentDetails(view: View) {

        // Any exception while copying is swallowed, so neither the toast nor an error appears.
        try {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied", buildDetailsText())
            clipboard.setPrimaryClip(clip)
            ToastUtils.showSuccessToast(this, "", "Copied")

        } catch (ignored: Exception) {
            // copy failures are ignored
        }
    }

    private fun shareNeftDetails(view: View) {
        shareText = getString(R.string.share_neft_details) + "\n " + buildDetailsText()
        // The icons are hidden before capture so they are not drawn into the shared image.
        shareView = binding.rtlBankDetails
        saveImageMode = false
        setViewsVisible(false)
        processShare()
    }

    /**
     * Joins each entry as "title : value", separated by newline plus space. For example, entries
     * (A, 1) and (B, 2) give "A : 1\n B : 2". An empty list gives an empty string.
     */
    private fun buildDetailsText(): String {
        var finalText = ""

        if (paymentDetails.isNotEmpty()) {
            for (i in 0 until paymentDetails.size) {
                if (finalText.isNotEmpty())
                    finalText += "\n " + paymentDetails[i].title + " : " + paymentDetails[i].value
                else
                    finalText = paymentDetails[i].title + " : " + paymentDetails[i].value
            }

        }

        // Every literal "<br/>" is removed, matched case-sensitively.
        return finalText.replace("<br/>", "", false)
    }

    /**
     * shareText is not set here because the save branch never reads it.
     */
    private fun shareScanTag(view: View) {
        shareView = binding.rtlScanTag
        saveImageMode = true
        setViewsVisible(false)
        processShare()
    }

    private fun sharePaytmQr(view: View) {
        shareText = getString(R.string.share_paytm_qr)
        shareView = binding.rtlScanTag
        saveImageMode = false
        setViewsVisible(false)
        processShare()
    }

    /**
     * True selects writing the image to a file, false selects the share sheet.
     */
    private var saveImageMode = false
    private fun processShare() {
        saveOrShareImage()
    }

    /**
     * Only these three icons are toggled; ivShareNEFT stays visible in captures.
     */
    private fun setViewsVisible(visible: Boolean) {
        binding.ivCopy.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivShareScanTag.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivSaveScanTag.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun saveOrShareImage() {
        try {
            if (saveImageMode) {
                // The file goes under the app-specific external Pictures directory, in a subfolder
                // named after the package plus "qr-code"; mkdirs creates any missing folders.
                val fullPath =
                    getPackageName() + File.separator + "qr-code"
                val path: File =
                    File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + fullPath + File.separator)
                path.mkdirs()
                // The activity title becomes part of the file name. A title of "Payment Details"
                // gives "qr-code-payment-details-<millis>.png". The timestamp keeps names
                // distinct, so the exists check rarely matches.
                val name = this.title.toString().replace(
                    " ",
                    "-",
                    false
                ).lowercase(Locale.getDefault())
                val file = File(
                    path,
                    "qr-code-" + name + "-" + System.currentTimeMillis() + ".png"
                )
                if (file.exists()) {
                    file.delete()
                }

                // A null bitmap ends the save early; createShareBitmap has already restored the
                // icons in that case.
                val bmp = createShareBitmap() ?: return
                try {
                    // PNG is lossless, so Android ignores the quality value of 60.
                    FileOutputStream(file).use { out ->
                        bmp.compress(Bitmap.CompressFormat.PNG, 60, out)
                        out.flush()
                    }
                } catch (e: Exception) {
                    // A partly written file is deleted, and the error is rethrown to the outer
                    // catch, which restores the icons.
                    file.delete()
                    throw e
                }
                file.setReadable(true, false)

                // The media scan makes the new file visible to gallery apps.
                AppUtils.scanMediaFile(this, file)
                ToastUtils.showSuccessToast(
                    this,
                    "",
                    getString(R.string.qr_code_saved_successfully)
                )

            } else {
                // The bitmap can be null here if capture failed; it is passed on as is.
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(createShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString(
                    "extra_share_content_type",
                    "Player Scan Tag"
                )
                bundle.putString(
                    "extra_share_content_name",
                    ""
                )
                shareBottomSheetFragment.arguments = bundle
                shareBottomSheetFragment.show(
                    supportFragmentManager,
                    shareBottomSheetFragment.tag
                )
            }
            // Icons can be restored right away because the bitmap was drawn synchronously before
            // this point.
            setViewsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setViewsVisible(true)
        }
    }

    /**
     * The bitmap size comes from shareView's current laid-out size. A zero width or height makes
     * createBitmap throw, which is caught and returns null.
     */
    private fun createShareBitmap(): Bitmap? {
        try {
            val layoutWidth = shareView.width
            val layoutHeight = shareView.height

            val bmp = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            // The canvas is filled with white first, so transparent areas of the view come out
            // white in the image.
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))
            shareView.draw(canvas)
            return bmp
        } catch (e: Exception) {
            e.printStackTrace()
            setViewsVisible(true)
            return null
        }

    }

    /**
     * Back navigation reports RESULT_OK to the caller, the same as the home button.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val shareItem = menu.findItem(R.id.action_share)
        val item: MenuItem = menu.findItem(R.id.action_lang)
        // Both inflated menu items are hidden on this screen.
        shareItem.isVisible = false
        item.isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // Shares a fixed link together with an image of the whole payment details layout.
                shareText = "https://norvirex.com/premium-feature-landing"
                shareText = shareText!!.replace(" ", "-", false)
                shareView = binding.lnrFullPaymentDetails
                saveImageMode = false
                setViewsVisible(false)
                processShare()
                true
            }

            // The toolbar up arrow mirrors onBackPressed.
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
