/*
 * Lets the user pick up to a set number of images, review them in a swipeable pager with a caption
 * field per page and a thumbnail strip, crop or delete the image shown, and then post them one by
 * one. mediaList is the shared state: the picker result fills it, the pager reads it, captions and
 * crop results are written into its items, and uploads remove its head until it is empty. Each
 * upload's callback starts the next one, so uploads run strictly in sequence. When the list is
 * empty, the last successful response's message is shown and the screen closes.
 */
package com.norvirex.norvirex.addstory

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.api.ApiCallback
import app.api.ApiClient
import app.binding.AddPhotosStatusBinding
import com.norvirex.imagefileselector.ImageCropper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import androidx.core.content.res.ResourcesCompat
import com.luck.picture.lib.config.PictureMimeType

import logging.Logger

import org.json.JSONObject

import utils.AppUtils
import utils.ToastUtils

import java.io.File

class ActivityAddPhotoStatusKt : BaseActivity() {
    private lateinit var binding: AddPhotosStatusBinding

    /**
     * Working queue of picked media. Delete and crop edit it by pager index, and uploadNextMedia
     * consumes it from the front.
     */
    private var mediaList = arrayListOf<LocalMedia>()
    /**
     * Thumbnail strip adapter. It stays null until the first non-null picker result reaches
     * setupMediaAdapters.
     */
    var mediaAdapter: AddPhotoStatusMediaAdapter? = null
    /**
     * Read from the intent. Its availableStoryCount limits both the picker and the add icon, and
     * its captionLimit limits each caption.
     */
    var storySettings: AddStorySettingForGround? = null
    /**
     * Supplies the ground id sent with every upload; -1 is sent when it is absent.
     */
    private var slotData: SlotPerDayData? = null
    private var imageCropper: ImageCropper? = null
    var progressDialog: Dialog? = null
    private var pagerAdapter: MediaPagerAdapter? = null
    /**
     * Body of the most recent successful upload. A non-null value at the end of the queue is what
     * makes uploadNextMedia report success and set RESULT_OK.
     */
    var responseJson: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AddPhotosStatusBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // readIntentExtras already launches the picker. Its result arrives later through
        // onActivityResult, which is where the adapters are first built.
        readIntentExtras()
        setupImageCropper()
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_delete, menu)
        val deleteItem = menu.findItem(R.id.action_delete)
        // Delete is shown only with two or more items, so the delete action can never empty the
        // list; each invalidateOptionsMenu call re-runs this check.
        deleteItem.isVisible = mediaList.size > 1
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_crop) {
            imageCropper?.let {
                // Crops the page currently shown. The result comes back through the callback set
                // in setupImageCropper, which writes to the current pager index.
                val mediaPath = mediaList[binding.viewPagerImages.currentItem]
                val sourcePath = mediaPath.path?.let { File(it) }
                it.cropImage(sourcePath)
            }
        } else if (item.itemId == R.id.action_delete) {
            // mediaList and the thumbnail adapter's data are separate lists, so the same index
            // must be removed from both to keep pages and thumbnails aligned.
            mediaList.removeAt(binding.viewPagerImages.currentItem)
            mediaAdapter?.data?.removeAt(binding.viewPagerImages.currentItem)
            mediaAdapter?.notifyItemRemoved(binding.viewPagerImages.currentItem)
            pagerAdapter?.notifyDataSetChanged()
            // Example: with availableStoryCount 3, deleting one of three items brings the add icon
            // back. Without settings the limit falls back to 0, so the icon stays hidden even
            // though the picker allows 5.
            binding.imgAddIcon.visibility =
                if (mediaList.size >= storySettings?.availableStoryCount ?: 0) View.GONE else View.VISIBLE
            invalidateOptionsMenu()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun setupImageCropper() {
        imageCropper = ImageCropper(this)
        // Stores the cropped file's path on the current mediaList item and redraws both views. The
        // callback can only fire after onActivityResult forwards the crop result to the cropper.
        imageCropper?.setCallback { result, _, destinationFile, cropUri ->
            if (result == ImageCropper.CropperResult.success) {
                // Only a non-empty crop uri is applied. Results other than the two listed errors
                // show nothing.
                if (cropUri != null && !AppUtils.isEmptyString(cropUri.toString())) {
                    Logger.log("Filter ---- result  " + cropUri.path)
                    mediaList[binding.viewPagerImages.currentItem].path = cropUri.path
                    mediaAdapter?.notifyItemRangeChanged(0, mediaList.size)
                    pagerAdapter?.notifyDataSetChanged()
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                ToastUtils.showToast(this, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                ToastUtils.showToast(this, "output file error")
            }
        }
    }

    private fun readIntentExtras() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.update_status)

        val extras = intent.extras
        if (intent.hasExtra("market_place_setting_data")) {
            // The cast is nullable, so a missing bundle leaves storySettings null.
            storySettings = extras?.get("market_place_setting_data") as AddStorySettingForGround?
        }
        if (intent.hasExtra("extra_all_slot_data")) {
            slotData = extras?.get("extra_all_slot_data") as SlotPerDayData?

        }
        // The picker allows availableStoryCount images, or 5 when no settings were passed.
        val selectedCount = storySettings?.availableStoryCount ?: 5
        openPictureSelector(selectedCount)
    }


    /**
     * The title assignment in readIntentExtras lands here. With an action bar, the title is
     * wrapped in a SpannableString and handed to AppUtils.setActionBarTitle; without one, the
     * platform default applies.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val sTitle = SpannableString(title)
            val robotoTypeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)

            sTitle.setSpan(
                robotoTypeface, 0, sTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = sTitle
            AppUtils.setActionBarTitle(sTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Opens an image-only picker that needs at least one pick and allows at most selectedCount.
     * Passing mediaList as the preselection lets a reopened picker start from the current picks
     * and return the full set. Its own crop is off because cropping goes through ImageCropper, and
     * request code 188 is what onActivityResult matches.
     */
    private fun openPictureSelector(selectedCount: Int) {
        PictureSelector.create(this@ActivityAddPhotoStatusKt)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_style_red)
            .maxSelectNum(selectedCount)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(2)
            .previewImage(false)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(true)
            .isZoomAnim(true)
            .imageFormat(".png")
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .withAspectRatio(1, 1)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(false)
            .showCropFrame(true)
            .showCropGrid(true)
            .openClickSound(false)
            .selectionMedia(mediaList)
            .minimumCompressSize(100)
            .videoQuality(1)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    188 -> {
                        // The picker result replaces mediaList instead of appending to it. addAll
                        // puts the same LocalMedia objects into mediaList.
                        val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                        mediaList.clear()
                        if (selectList != null) {
                            mediaList.addAll(selectList)
                        }
                        // The first result builds the adapters; later results feed new data to the
                        // existing ones.
                        if (mediaAdapter != null) {
                            mediaAdapter?.setNewData(selectList)
                            pagerAdapter?.notifyDataSetChanged()
                            // A limit equal to the page count keeps every page, and its caption
                            // field, alive instead of destroying it on swipe.
                            binding.viewPagerImages.offscreenPageLimit = pagerAdapter?.count ?: 1
                        } else {
                            setupMediaAdapters(selectList)
                        }
                        invalidateOptionsMenu()

                        binding.imgAddIcon.visibility =
                            if (mediaList.size >= storySettings?.availableStoryCount ?: 0) View.GONE else View.VISIBLE

                    }
                    else -> {
                        // Any other successful result, such as the crop screen's, goes to the
                        // cropper. Results that are not RESULT_OK are never forwarded.
                        imageCropper?.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                // Cancelling the picker closes the screen. This also happens when the picker was
                // reopened from the add icon, since that uses 188 too.
                if (requestCode == 188) {
                    // An analytics failure is caught so it cannot prevent the finish below.
                    try {
                        AnalyticsTracker.getInstance(this)
                            .logEvent(
                                "market_add_post_cancel",
                                "cancelledFrom",
                                ActivityAddPhotoStatusKt::class.java.simpleName
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    AppUtils.finishActivity(this)
                }
            }
        }
    }

    private fun setupListeners() {
        binding.viewPagerImages.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the thumbnail highlight in step with swipes; the thumbnail click below
                // drives the other direction.
                mediaAdapter?.setSelectedPosition(position)
            }
        })

        binding.recyclerViewImages.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Thumbnails and pages share indices, so a tapped thumbnail moves the pager to the
                // same position.
                binding.viewPagerImages.currentItem = position
                mediaAdapter?.setSelectedPosition(position)
            }
        })

        binding.btnCancel.setOnClickListener(::onBackClick)
        binding.imgAddIcon.setOnClickListener(::onAddMediaClick)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAddMediaClick(view: View) {
        // Uses the same limit as the first launch. The picker returns the full selection, which
        // replaces mediaList.
        val selectedCount = storySettings?.availableStoryCount ?: 5
        openPictureSelector(selectedCount)
    }

    private fun setupMediaAdapters(result: ArrayList<LocalMedia>?) {

        // A null picker result leaves the thumbnail adapter null, while the pager is still built
        // over the then-empty mediaList.
        mediaAdapter =
            if (result == null) null else AddPhotoStatusMediaAdapter(
                R.layout.raw_media_ground_status,
                result
            )
        binding.recyclerViewImages.adapter = mediaAdapter

        pagerAdapter = MediaPagerAdapter(this, mediaList)
        binding.viewPagerImages.adapter = pagerAdapter
        binding.viewPagerImages.offscreenPageLimit = pagerAdapter?.count ?: 1
    }

    inner class MediaPagerAdapter(
        private val context: Context,
        val mediaArrayList: ArrayList<LocalMedia>
    ) : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view === `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes each notifyDataSetChanged destroy and rebuild all pages. That
            // way deletions and crops show, and each caption listener captures the page's current
            // index.
            return POSITION_NONE
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            container.removeView(view)
        }


        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pagerLayout = mediaArrayList[position]
            val rowView = LayoutInflater.from(context).inflate(R.layout.raw_pager_image, container, false)
            val imgBg = rowView.findViewById<View>(R.id.img_bg) as ImageView
            val edtChat = rowView.findViewById<EditText>(R.id.edtChat)
            val ivSend = rowView.findViewById<AppCompatImageView>(R.id.ivSend)
            // Captions are capped at 280 characters when no settings were passed.
            val captionLimit = storySettings?.captionLimit ?: 280
            edtChat.filters = arrayOf(InputFilter.LengthFilter(captionLimit))

            // An item without a path shows a fixed drawable instead of loading an image.
            if (AppUtils.isEmptyString(pagerLayout.path)) {
                imgBg.setImageResource(R.drawable.about)
            } else {
                AppUtils.loadImage(context, pagerLayout.path, imgBg, true, false, -1, false, null, "", "")
            }

            edtChat.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke stores the full text on the item at this page's index, where
                    // uploadNextMedia later reads it.
                    mediaArrayList[position].caption = edtChat.text.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            // The send button on any page starts uploading the whole queue, not only that page's
            // image.
            ivSend.setOnClickListener(this::onSendClick)

            container.addView(rowView)
            return rowView
        }

        private fun onSendClick(view: View) {
            // The dialog is kept in a field so that uploadPhoto can reshow it and uploadNextMedia
            // can dismiss it when the queue is done.
            progressDialog = AppUtils.showProgressDialog(this@ActivityAddPhotoStatusKt, true)
            uploadNextMedia()
        }

        override fun getCount(): Int {
            return mediaArrayList.size
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The cropper also receives the restored bundle.
        imageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishActivity runs after the default back handling.
        AppUtils.finishActivity(this)

    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending requests under these two tags when the screen leaves the foreground.
        ApiClient.cancel("getMarketPlaceFormData")
        ApiClient.cancel("removePhotoFromPost")
    }

    private fun uploadPhoto(filePath: String?, photoCaption: String) {
        Logger.log("Profile pic file path: %s", filePath)
        // The dialog is reopened only when one exists but is hidden; a null dialog stays null.
        if (progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog = AppUtils.showProgressDialog(this, true)
        }
        val actualImage = File(filePath)
        // The image and caption go as multipart parts, together with the device id, the access
        // token and the slot's ground id, or -1 if there is no slot.
        val fileData = ProgressRequestBody.createMultipartBodyPart(actualImage, null)
        val caption =
            ProgressRequestBody.createMultipartBodyPartString("photo_caption_text", photoCaption)
        val call = NorviRex.apiService.postBmgStoryWithPhotoCaption(
            AppUtils.getDeviceId(this),
            NorviRex.instance.accessToken2,
            fileData,
            caption,
            slotData?.bookingAppGroundId ?: -1
        )
        // The next upload starts only from inside this callback, so only one request is in flight
        // at a time.
        ApiClient.enqueue("upload_media", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                // A failed upload still drops the head item and continues, so one bad file does
                // not stop the rest; its error is shown.
                if (err != null) {
                    Logger.log("err $err")
                    ToastUtils.showToast(this@ActivityAddPhotoStatusKt, err.message)
                    if (mediaList.size > 0) {
                        mediaList.removeAt(0)
                    }
                    uploadNextMedia()
                } else {
                    Logger.log("JSON $res")
                    if (mediaList.size > 0) {
                        mediaList.removeAt(0)
                    }
                    // Overwritten on each success, so the closing message comes from the last
                    // image that posted successfully.
                    responseJson = res?.jsonObject
                    uploadNextMedia()
                }
            }
        })
    }

    // Uploads the queued media one by one; when none is left, shows the last successful response, if any, and closes.
    private fun uploadNextMedia() {
        // The list is emptied as uploads finish, so this also ends the loop; with no success at
        // all, no message is shown and the result is not RESULT_OK.
        if (mediaList.isNotEmpty()) {
            // The head item is always next. Example: with A, B and C queued, A is sent and
            // removed, then B, then C, and the fourth call finds the list empty.
            val filePath = mediaList[0].path
            val photoCaption = mediaList[0].caption
            uploadPhoto(filePath, photoCaption ?: "")
        } else {
            AppUtils.dismissDialog(progressDialog)
            if (responseJson != null) {
                AppUtils.showToast(this, responseJson?.optString("message"), 2, true)
                setResult(Activity.RESULT_OK)
            }
            // Closes whether or not any upload succeeded.
            finish()
        }
    }
}
