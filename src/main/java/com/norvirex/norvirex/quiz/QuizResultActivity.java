/*
 * Shows a finished quiz's score and a verdict, and lets the player share a composed image of the
 * result, review the answers or open the quiz list. onCreate binds the views, then populateResult
 * reads the quiz, share link and feed id from the launching intent's extras and fills the donut
 * and the result texts. The share button and the dialog's action button both call shareView, which
 * reaches showShareSheet; it hands the bitmap from captureShareImage and a caption to a bottom
 * sheet. Opening the answers sets shareDialogPending, so the challenge dialog appears once in
 * onResume when the player comes back.
 */
package com.norvirex.norvirex.quiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.QuizModel;

import logging.Logger;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;

public class QuizResultActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.btnAllQuizzes)
    Button btnAllQuizzes;
    @BindView(R.id.tvResultTitle)
    TextView tvResultTitle;
    @BindView(R.id.tvViewAnswers)
    TextView tvViewAnswers;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.tvResultDesc)
    TextView tvResultDesc;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.layShare)
    LinearLayout layShare;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;

    /**
     * Read from the intent in populateResult and reused for the share caption, the share image
     * title and the answers screen; each use dereferences it without a null check.
     */
    public QuizModel quizData;
    /**
     * Set when the answers screen is opened and cleared in onResume before the dialog is shown, so
     * the challenge dialog appears once per visit to the answers.
     */
    public boolean shareDialogPending = false;
    /**
     * Empty when the extra is absent; appended on its own line after the share caption.
     */
    public String shareLink = "";
    public String newsFeedId;
    /**
     * Rebuilt on each share click from a fixed base and newsFeedId, with spaces turned into
     * hyphens, so an id "a b" ends in "a-b".
     */
    public String shareUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called only to get the tracker instance with this context; the returned instance is not
        // kept.
        AnalyticsTracker.getInstance(this);
        setContentView(R.layout.activity_quiz_result);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // populateResult below needs them bound.
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        // Runs once per creation, so a recreated activity re-reads the same extras from its
        // intent.
        populateResult();

        // The support action bar is used without a null check here, although setTitle below does
        // check it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Goes through the overridden setTitle, which applies a custom typeface span.
        setTitle(getString(R.string.title_quiz_result_activity));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen through AppUtils; super is still called afterwards for
        // every item, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.finishActivity(QuizResultActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so a later resume with no new visit to the answers shows
        // nothing; shareClickListener handles the dialog's buttons.
        if (shareDialogPending) {
            shareDialogPending = false;
            AppUtils.showAlertDialog(this, getString(R.string.challange_friends), getString(R.string.challenge_friend_quiz_msg), "", false, 4, getString(R.string.share), getString(R.string.dialog_ask_later), shareClickListener, false);
        }

    }

    /**
     * Fills the score donut and picks a result tier by comparing the correct count with
     * equal-sized bands of the question count.
     */
    public final void populateResult() {
        AppUtils.loadImage(this, "https://media.norvirex.in/android_resources/background_quiz_image.png", imgBg, false, false, -1, false, null, "", "");
        // getExtras() is used without a null check, so this screen must be launched with extras
        // carrying the parcelable quiz.
        quizData = getIntent().getExtras().getParcelable("extra_quiz_data");
        shareLink = getIntent().getExtras().getString("share_link", "");
        newsFeedId = getIntent().getExtras().getString("extra_news_feed_id", "");
        // The maximum is the question count and the progress is the correct count, so the centre
        // text reads like "7/10".
        donutProgress.setMax(quizData.getTotalQuestions());
        donutProgress.setProgress(quizData.getTotalCorrectQuestions());
        donutProgress.setText(quizData.getTotalCorrectQuestions() + "/" + quizData.getTotalQuestions());

        // questions per result tier
        int result = quizData.getListResultData().size() == 0 ? 0 : quizData.getTotalQuestions() / quizData.getListResultData().size();

        // Worked example: 10 questions and 3 tiers give result = 10/3 = 3, so 0-3 correct picks
        // tier 0, 4-6 picks tier 1 and 7-10 picks tier 2; with 2 tiers result is 5, so 0-5 picks
        // tier 0. One tier is always shown, while zero tiers (result 0) or more than three leave
        // both texts empty.
        if (quizData.getListResultData().size() == 1) {
            tvResultTitle.setText(quizData.getListResultData().get(0).getTitle());
            tvResultDesc.setText(quizData.getListResultData().get(0).getDescription());
        } else if (quizData.getListResultData().size() == 2) {
            // Integer division puts any remainder in the top tier: 9 questions over 2 tiers gives
            // result 4, so 5-9 correct picks tier 1. Lower tiers get the grey title colour.
            if (quizData.getTotalCorrectQuestions() <= result) {
                tvResultTitle.setTextColor(ContextCompat.getColor(QuizResultActivity.this, R.color.grey_unfinished));
                tvResultTitle.setText(quizData.getListResultData().get(0).getTitle());
                tvResultDesc.setText(quizData.getListResultData().get(0).getDescription());
            } else {
                tvResultTitle.setText(quizData.getListResultData().get(1).getTitle());
                tvResultDesc.setText(quizData.getListResultData().get(1).getDescription());
            }
        } else if (quizData.getListResultData().size() == 3) {
            if (quizData.getTotalCorrectQuestions() <= result) {
                tvResultTitle.setTextColor(ContextCompat.getColor(QuizResultActivity.this, R.color.grey_unfinished));
                tvResultTitle.setText(quizData.getListResultData().get(0).getTitle());
                tvResultDesc.setText(quizData.getListResultData().get(0).getDescription());
            } else if (quizData.getTotalCorrectQuestions() <= result * 2) {
                tvResultTitle.setTextColor(ContextCompat.getColor(QuizResultActivity.this, R.color.grey_unfinished));
                tvResultTitle.setText(quizData.getListResultData().get(1).getTitle());
                tvResultDesc.setText(quizData.getListResultData().get(1).getDescription());
            } else {
                tvResultTitle.setText(quizData.getListResultData().get(2).getTitle());
                tvResultDesc.setText(quizData.getListResultData().get(2).getDescription());
            }
        } else {
            tvResultTitle.setText("");
            tvResultDesc.setText("");
        }
    }

    /**
     * Builds the share sheet from the captured image of v and a caption made from a string
     * resource with the correct count, the total and the quiz title, followed by shareLink on a
     * new line. Any exception is printed and the sheet is not shown.
     */
    public final void showShareSheet(View v) {
        try {
            ShareBottomSheetFragment shareFragment = ShareBottomSheetFragment.newInstance(captureShareImage(v));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", getString(R.string.quiz_share_msg, String.valueOf(quizData.getTotalCorrectQuestions()), String.valueOf(quizData.getTotalQuestions()), quizData.getTitle()) + "\n" + shareLink);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Quiz Result Share");
            bundle.putString("extra_share_content_name", quizData.getTitle());

            shareFragment.setArguments(bundle);
            shareFragment.show(getSupportFragmentManager(), shareFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Composes the share image as a vertical stack on white: the logo centred near the top, a
     * banner with the quiz title string, a snapshot of view, a quiz title strip, two description
     * strips and a website strip. A graphic is drawn over the snapshot. Each strip is its own
     * bitmap as wide as the view, filled with a background colour and carrying centred text.
     * Returns null if anything throws.
     */
    public final Bitmap captureShareImage(View view) {
        try {
            // The view gets the same dark colour as the strips only while it is drawn into b; the
            // background is reset to 0 after composing.
            view.setBackgroundResource(R.color.black_text);
            // createBitmap throws on a zero width or height, so this needs a laid-out view;
            // otherwise the catch below returns null.
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);
            Bitmap b9patch = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap b9patch3 = BitmapFactory.decodeResource(getResources(), R.drawable.quiz_graphic);

            //top view
            Bitmap topBitmap = Bitmap.createBitmap(c.getWidth(), AppUtils.dpToPx(QuizResultActivity.this, 65), Bitmap.Config.ARGB_8888);
            Canvas topCanvas = new Canvas(topBitmap);
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
            Paint topPaint = new Paint();
            topPaint.setColor(ContextCompat.getColor(QuizResultActivity.this, R.color.white));
            topPaint.setTextAlign(Paint.Align.CENTER);

            topPaint.setTypeface(myTypeface);
            // Text sizes go through dpToPx, so the strips scale with screen density.
            topPaint.setTextSize(AppUtils.dpToPx(QuizResultActivity.this, 36));

            topCanvas.drawColor(ContextCompat.getColor(QuizResultActivity.this, R.color.black_text));
            // The baseline sits 45 dp down a 65 dp strip; x is the strip's centre because the
            // paint aligns text to CENTER.
            topCanvas.drawText(getString(R.string.title_quiz_activity), topCanvas.getWidth() / 2, AppUtils.dpToPx(QuizResultActivity.this, 45), topPaint);


            Bitmap title = Bitmap.createBitmap(view.getWidth(), AppUtils.dpToPx(QuizResultActivity.this, 60), Bitmap.Config.ARGB_8888);
            Canvas titleCanvas = new Canvas(title);
            Typeface myTypeface1 = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_semibold));
            Paint myPaint1 = new Paint();
            myPaint1.setColor(ContextCompat.getColor(QuizResultActivity.this, R.color.white));
            myPaint1.setTextAlign(Paint.Align.CENTER);

            myPaint1.setTypeface(myTypeface1);
            myPaint1.setTextSize(AppUtils.dpToPx(QuizResultActivity.this, 16));

            titleCanvas.drawColor(ContextCompat.getColor(QuizResultActivity.this, R.color.black_text));
            // The baseline at 52 dp in a 60 dp strip puts the title near the strip's bottom edge.
            titleCanvas.drawText(quizData.getTitle(), titleCanvas.getWidth() / 2, AppUtils.dpToPx(QuizResultActivity.this, 52), myPaint1);


            Bitmap desc = Bitmap.createBitmap(view.getWidth(), AppUtils.dpToPx(QuizResultActivity.this, 20), Bitmap.Config.ARGB_8888);
            Canvas descCanvas = new Canvas(desc);
            Typeface myTypeface2 = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint myPaint2 = new Paint();
            myPaint2.setColor(ContextCompat.getColor(QuizResultActivity.this, R.color.white));
            myPaint2.setTextAlign(Paint.Align.CENTER);

            myPaint2.setTypeface(myTypeface2);
            myPaint2.setTextSize(AppUtils.dpToPx(QuizResultActivity.this, 14));

            descCanvas.drawColor(ContextCompat.getColor(QuizResultActivity.this, R.color.black_text));
            // The baseline sits at half the 20 dp strip height.
            descCanvas.drawText(getString(R.string.quiz_share_desc), descCanvas.getWidth() / 2, AppUtils.dpToPx(QuizResultActivity.this, 10), myPaint2);

            Bitmap desc1 = Bitmap.createBitmap(view.getWidth(), AppUtils.dpToPx(QuizResultActivity.this, 20), Bitmap.Config.ARGB_8888);
            Canvas descCanvas1 = new Canvas(desc1);
            Typeface myTypeface3 = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint myPaint3 = new Paint();
            myPaint3.setColor(ContextCompat.getColor(QuizResultActivity.this, R.color.white));
            myPaint3.setTextAlign(Paint.Align.CENTER);

            myPaint3.setTypeface(myTypeface3);
            myPaint3.setTextSize(AppUtils.dpToPx(QuizResultActivity.this, 14));

            descCanvas1.drawColor(ContextCompat.getColor(QuizResultActivity.this, R.color.black_text));
            // Centred on descCanvas's width, which equals this strip's width because both are as
            // wide as the view.
            descCanvas1.drawText(getString(R.string.quiz_share_desc_2), descCanvas.getWidth() / 2, AppUtils.dpToPx(QuizResultActivity.this, 10), myPaint3);

            //website url
            Bitmap urlBitmap = Bitmap.createBitmap(b.getWidth(), AppUtils.dpToPx(QuizResultActivity.this, 30), Bitmap.Config.ARGB_8888);
            Canvas urlCanvas = new Canvas(urlBitmap);
            Typeface myTypeface4 = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint myPaint4 = new Paint();
            myPaint4.setColor(ContextCompat.getColor(QuizResultActivity.this, R.color.color_72797f));
            myPaint4.setTextAlign(Paint.Align.CENTER);
            myPaint4.setTypeface(myTypeface4);
            myPaint4.setTextSize(AppUtils.dpToPx(QuizResultActivity.this, 14));
            // Unlike the dark strips, the website strip has its own background and a grey text
            // colour.
            urlCanvas.drawColor(ContextCompat.getColor(QuizResultActivity.this, R.color.background_color_old));
            urlCanvas.drawText(getString(R.string.website_link), urlCanvas.getWidth() / 2, AppUtils.dpToPx(QuizResultActivity.this, 15), myPaint4);

            // The height is the sum of the pieces: a 600 px snapshot, a 100 px logo and strips of
            // 195, 180, 60, 60 and 90 px (65, 60, 20, 20 and 30 dp at 3x density) give 1285 px.
            Bitmap resultBitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight() + topBitmap.getHeight() + title.getHeight() + desc.getHeight() + desc1.getHeight() + b9patch.getHeight() + urlBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawColor(ContextCompat.getColor(QuizResultActivity.this, R.color.white));

            // Each piece's y is the sum of the heights drawn above it plus a fixed offset of 5, 10
            // or 20 px.
            canvas.drawBitmap(b9patch, (b.getWidth() / 2) - b9patch.getWidth() / 2, 10, null);
            canvas.drawBitmap(topBitmap, 0, b9patch.getHeight() + 20, null);
            canvas.drawBitmap(b, 0, b9patch.getHeight() + topBitmap.getHeight() + 20, null);

            canvas.drawBitmap(title, 0, b9patch.getHeight() + b.getHeight() + topBitmap.getHeight() + 10, null);
            canvas.drawBitmap(desc, 0, b9patch.getHeight() + b.getHeight() + topBitmap.getHeight() + title.getHeight() + 10, null);
            canvas.drawBitmap(desc1, 0, b9patch.getHeight() + b.getHeight() + topBitmap.getHeight() + title.getHeight() + desc.getHeight() + 5, null);
            canvas.drawBitmap(urlBitmap, 0, b9patch.getHeight() + topBitmap.getHeight() + b.getHeight() + title.getHeight() + desc.getHeight() + desc1.getHeight() + 10, null);
            // Drawn last, so the graphic lies on top of the snapshot, level with its top edge and
            // 80 px from the left.
            canvas.drawBitmap(b9patch3, 80, b9patch.getHeight() + topBitmap.getHeight() + 20, null);

            // Resource 0 removes the temporary background set above.
            view.setBackgroundResource(0);
            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }

    @Override
    public void setTitle(CharSequence title) {

        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(QuizResultActivity.this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), QuizResultActivity.this);
        } else {
            super.setTitle(title);
        }
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View v) {
        shareUrl = "https://norvirex.com/association-quiz" + newsFeedId;
        shareUrl = shareUrl.replace(" ", "-");
        shareView(llShare);
        try {
            AnalyticsTracker.getInstance(QuizResultActivity.this).logEvent("quiz_share_button");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.btnAllQuizzes)
    public void btnAllQuizzes(View v) {
        // Opens the list screen in quiz mode; this activity is not finished, so back returns here.
        Intent intent = new Intent(QuizResultActivity.this, AllLanvoDexActivityKt.class);
        intent.putExtra("extra_is_quiz", true);
        startActivity(intent);
        AppUtils.applyActivityTransition(QuizResultActivity.this, true);

    }

    /**
     * Passed to the challenge dialog in onResume; only a click on the view with id btnAction
     * shares, taking the same steps as btnShare but without the analytics event.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btnAction) {
                shareUrl = "https://norvirex.com/association-quiz" + newsFeedId;
                shareUrl = shareUrl.replace(" ", "-");

                shareView(llShare);
            }
        }
    };

    /**
     * Both share paths enter here.
     */
    public final void shareView(View view) {
        showShareSheet(view);
    }

    @OnClick(R.id.tvViewAnswers)
    public void tvViewAnswers(View v) {
        shareDialogPending = true;
        Intent intent = new Intent(QuizResultActivity.this, QuizActivity.class);
        intent.putExtra("extra_quiz_data", quizData);
        Logger.log("Data:" + quizData);
        startActivity(intent);
        AppUtils.applyActivityTransition(QuizResultActivity.this, true);
        try {
            AnalyticsTracker.getInstance(QuizResultActivity.this).logEvent("quiz_view_answers");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
