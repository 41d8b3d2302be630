package com.norvirex.norvirex.team

import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.ExpenseModel
import com.google.zxing.EncodeHintType
import app.binding.CricPayUpiQrBinding
import net.glxn.qrgen.android.QRCode
import utils.AppUtils
import utils.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class ViewCricPayUpiQRActivityKt : BaseActivity() {
    private lateinit var binding: CricPayUpiQrBinding
    private var expenseData : ExpenseModel? = null
    /**
     * The share and download buttons set this just before saveOrShareQr reads it: true writes a
     * file and false opens the share sheet.
     */
    var saveMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate; its own try/catch keeps a refused orientation request from
        // stopping creation.
        lockOrientation()
        super.onCreate(savedInstanceState)
        // binding must be assigned before bindExpenseDetails and setupListeners, because both read
        // this lateinit property and would throw if it were unset.
        binding = CricPayUpiQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindExpenseDetails()
        setupListeners()
    }

    /**
     * Sets up the click listeners and the pull-down callback.
     */
    private fun setupListeners() {
        binding.ivFullScreenClose.setOnClickListener {
            finish()
        }

        binding.btnShareQr.setOnClickListener {
            saveMode = false
            setControlsVisible(false)
            onQrActionRequested()
        }

        binding.btnDownload.setOnClickListener {
            saveMode = true
            setControlsVisible(false)
            onQrActionRequested()
        }

        binding.tvCopy.setOnClickListener {
            // Copies the UPI id exactly as tvUPI shows it; any exception is swallowed, so a
            // failure shows no message.
            try {
                val clipboard  = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied",binding.tvUPI.text.toString())
                clipboard.setPrimaryClip(clip)
                ToastUtils.showToast(this,"","Copied")
            } catch (e : Exception){}
        }

        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {}
            override fun onPull(scrollProgress: Float) {}
            override fun onPullCancel() {}
            override fun onPullComplete() {
                finish()
            }
        })
    }

    private fun setControlsVisible(visible: Boolean) {
        binding.ivFullScreenClose.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnShareQr.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnDownload.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvCopy.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onQrActionRequested() {
        saveOrShareQr()
    }

    /**
     * Builds the UPI payment URI for the expense.
     *
     * @return The UPI URI.
     */
    private fun buildUpiUri(): Uri {
        val builder = Uri.Builder()
        builder.scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", expenseData?.payerUpiId)
            .appendQueryParameter("pn", expenseData?.paidByUsers)
            .appendQueryParameter("tn",expenseData?.expenseTitle)
            .appendQueryParameter("am",expenseData?.amountPayable.toString())
        return builder.build()
    }


    //region Saving Qr Image

    /**
     * Captures the QR code layout and either saves it as an image file or shares it.
     */
    private fun saveOrShareQr() {
        try
        {
            if (saveMode) {
                // The directory is <app external files>/Pictures/<package name>/qr-code/; mkdirs
                // creates any missing levels and just returns false when they already exist.
                val file = File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        .toString() + File.separator + packageName + File.separator
                            + "qr-code" + File.separator
                )
                file.mkdirs()
                // A payee shown as "Team Alpha" gives qr-code-team-alpha-<current millis>.png, and
                // the millisecond stamp gives each save its own name.
                val fileName: String =
                    "qr-code-" + binding.tvName.text.toString().replace(" ", "-").lowercase(Locale.getDefault()) + "-" + System.currentTimeMillis() + ".png"

                val photoFile = File(file, fileName)
                if (photoFile.exists()) photoFile.delete()
                // If the bitmap cannot be built, this returns before any file is created.
                val bitmap = createQrWithFooter() ?: return
                try {
                    FileOutputStream(photoFile).use { bos ->
                        // PNG is lossless, so the quality value 60 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 60, bos)
                        bos.flush()
                    }
                } catch (e: Exception) {
                    // A failed write deletes the partial file and rethrows, so the outer catch
                    // logs the error and restores the controls without showing the saved message.
                    photoFile.delete()
                    throw e
                }
                // With false as the second argument, the file becomes readable by everyone, not
                // only its owner.
                photoFile.setReadable(true, false)

                AppUtils.scanMediaFile(this, photoFile)

                ToastUtils.showToast(this, "", getString(R.string.qr_code_saved_successfully))
            } else {

                val shareBsFragment = ShareBottomSheetFragment.newInstance(
                    createQrWithFooter())
                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                args.putBoolean("extra_is_share", true)
                args.putString("extra_share_content_type", "CRIC_PAY_QR")
                args.putString("extra_share_content_name", "")

                shareBsFragment.arguments = args
                shareBsFragment.show(supportFragmentManager, shareBsFragment.tag)
            }
            setControlsVisible(true)

        } catch (e: Exception)
        {
            e.printStackTrace()
            setControlsVisible(true)
        }

    }

    /**
     * Builds a bitmap with the NorviRex logo at the top center, the captured QR code layout below it
     * and the website link at the bottom.
     *
     * @return The combined bitmap, or null if it could not be created.
     */
    private fun createQrWithFooter(): Bitmap? {
        try {
            // The capture uses the QR layout's current size, so that view must already be laid
            // out; a zero width or height makes createBitmap throw, and the catch then returns
            // null.
            val bitmap = Bitmap.createBitmap(binding.lnrScanView.width, binding.lnrScanView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            binding.lnrScanView.draw(canvas)

            val linkTextHeight = 80
            val linkTextBitmap = Bitmap.createBitmap(canvas.width, linkTextHeight, Bitmap.Config.ARGB_8888)
            val linkCanvas = Canvas(linkTextBitmap)

            val faceNormal = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
            val textPaint = Paint().apply {
                color = ContextCompat.getColor(this@ViewCricPayUpiQRActivityKt, R.color.black_text)
                textAlign = Paint.Align.CENTER
                typeface = faceNormal
                textSize = 40f
            }
            // Align.CENTER at half the strip width centres the text horizontally, with its
            // baseline 30 px below the top of the strip.
            linkCanvas.drawText(getString(R.string.website_link), (linkCanvas.width / 2).toFloat(), 30f, textPaint)

            // Worked example: a 1000x1200 capture with a 300x100 logo gives a 1000x1380 result,
            // with the logo drawn at x 350, y 10, the capture at y 120, and the footer strip at y
            // 1330.
            val combinedHeight = bitmap.height + logoBitmap.height + linkTextBitmap.height
            val combinedBitmap = Bitmap.createBitmap(bitmap.width, combinedHeight, Bitmap.Config.ARGB_8888)
            val combinedCanvas = Canvas(combinedBitmap)

            combinedCanvas.drawColor(ContextCompat.getColor(this, R.color.white))

            combinedCanvas.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            combinedCanvas.drawBitmap(bitmap, 0f, logoBitmap.height.toFloat() + 20, null)
            combinedCanvas.drawBitmap(linkTextBitmap, 0f, bitmap.height.toFloat() + logoBitmap.height + 30, null)

            return combinedBitmap

        } catch (e: Exception) {
            e.printStackTrace()
            setControlsVisible(true)
        }

        return null
    }

    //endregion

    /**
     * Locks the screen to portrait, except on Android 8.0 where the orientation is left unspecified.
     */
    private fun lockOrientation() {
        try {
            // Only API level 26 exactly leaves the orientation unspecified; every other version,
            // older or newer, is locked to portrait.
            requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun bindExpenseDetails(){

        if(intent.hasExtra("expenseData")){
            // The extra is cast as a nullable ExpenseModel; when it is absent, expenseData stays
            // null and the name and UPI fields are left empty.
            expenseData = intent.extras!!.get("expenseData") as ExpenseModel?
        }

        binding.tvName.text = expenseData?.paidByUsers
        binding.tvUPI.text = expenseData?.payerUpiId

        // The QR encodes the full URI string as a 350 dp square converted to pixels, and MARGIN 0
        // asks ZXing for no quiet-zone border.
        val qrCodeBitmap = QRCode.from(buildUpiUri().toString())
            .withSize(AppUtils.dpToPx(this,350),AppUtils.dpToPx(this,350))
            .withHint(EncodeHintType.MARGIN,0)
            .bitmap()

        qrCodeBitmap?.let {
            binding.ivQrCode.setImageBitmap(it)
        }
        // The share button shows only when an expense is present, the signed-in user's id equals
        // paidByUsersIds, and isSettleUp is 0.
        binding.btnShareQr.visibility = if(expenseData != null && NorviRex.getInstance().currentUser?.userId!! == expenseData?.paidByUsersIds && ((expenseData?.isSettleUp == 0))) View.VISIBLE else View.GONE
    }
}
