/*
 * Loads one poll by id, shows either its answer choices for voting or, once voted, its results,
 * and can share an image of the poll. onCreate calls setupLists right away when online, or hands
 * it to the retry button when offline; setupLists then calls fetchQuiz, whose callback picks the
 * results view or bindQuestion. btnVote flags the chosen answer in quiz and calls submitVote,
 * whose response rebuilds quiz and switches to results. btnShare builds shareUrl, then sharePoll
 * renders createShareBitmap's image into a share sheet. The shared fields quiz, applied, attempted
 * and newsFeedId are rewritten by each API response, and back or up navigation reports attempted
 * to the caller when applied is set.
 */
package com.norvirex.norvirex.quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;

import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;
import utils.ToastUtils;

/**
 * Only the first question of the loaded quiz is ever shown, voted on or shared.
 */
public class PollActivity extends BaseActivity {

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.radioQuestion)
    RadioGroup radioQuestion;
    @BindView(R.id.recycleAnswers)
    RecyclerView recycleAnswers;
    @BindView(R.id.btnVote)
    Button btnVote;
    @BindView(R.id.layAnswer)
    LinearLayout layAnswer;
    @BindView(R.id.tvVotes)
    TextView tvVotes;
    @BindView(R.id.tvLeftTIme)
    TextView tvLeftTIme;
    @BindView(R.id.recycleAnswersResult)
    RecyclerView recycleAnswersResult;
    @BindView(R.id.layResult)
    LinearLayout layResult;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.layShare)
    LinearLayout layShare;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Read from the intent extras in onCreate and sent with the fetch request.
     */
    public int pollId;
    /**
     * Replaced by each successful fetch or submit response.
     */
    public QuizModel quiz;
    /**
     * True when the server's isApplied is 1; it picks results over voting and decides whether
     * leaving the screen sets RESULT_OK.
     */
    public boolean applied;
    public PollAnswersAdapter answersAdapter;
    /**
     * Starts as the intent extra (empty by default) and is overwritten by every response's
     * newsfeed_id, which optString turns into an empty string when the key is absent.
     */
    public String newsFeedId;
    public PollAnswersResultAdapter resultAdapter;
    /**
     * Built in btnShare just before sharePoll reads it.
     */
    public String shareUrl;
    /**
     * Set only by the submit response, so a poll already voted on when fetched reports false to
     * the caller.
     */
    public boolean attempted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen(this);
        setContentView(R.layout.activity_poll);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        // getInt gives 0 when the poll id extra is missing.
        pollId = getIntent().getExtras().getInt("extra_poll_id");
        newsFeedId = getIntent().getExtras().getString("extra_news_feed_id", "");
        // Offline: the spinner is hidden and loading waits for the retry button; online: the lists
        // load at once.
        if (!AppUtils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            setupRetryButton(R.id.layoutNoInternet, R.id.layMain, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupLists();
                }
            });
        } else {
            setupLists();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_poll_activity));
        // Status bar colors change only when an app config is present.
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            applyStatusBarColor(this, NorviRex.getInstance().getYourAppConfig().getColorPrimary(), NorviRex.getInstance().getYourAppConfig().getColorPrimaryDark());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Same result handling as onBackPressed: a result intent is set only when applied,
            // otherwise the caller gets no data.
            if (applied) {
                Intent intent = new Intent();
                intent.putExtra("attempted", attempted);
                setResult(Activity.RESULT_OK, intent);
            }
            AppUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies the Roboto Slab span across the whole title; without an action bar the plain
     * platform title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableString);
            AppUtils.setActionBarTitle(spannableString.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * When hiding, msg is ignored; when showing, the fixed poll image and msg appear and the
     * detail line is hidden.
     */
    public final void showEmptyState(boolean showEmpty, String msg) {
        if (!showEmpty) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.blankstate_quiz_poll);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the spinner and enqueues the request under the tag "get-quiz_data" with device id,
     * access token and pollId; the callback hides the spinner on both paths.
     */
    public final void fetchQuiz() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallback quizCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                // On error the main layout is hidden and the server message fills the empty view.
                if (err != null) {
                    Logger.error("err " + err);
                    layMain.setVisibility(View.GONE);
                    showEmptyState(true, err.getMessage());
                } else {
                    layMain.setVisibility(View.VISIBLE);
                    showEmptyState(false, "");
                    try {
                        JSONObject jsonObject = response.getJsonObject();
                        Logger.error("jsonObject " + jsonObject.toString());
                        // Parsing can throw JSONException, which the catch below turns into the
                        // generic error state.
                        quiz = new QuizModel(jsonObject, true, PollActivity.this);
                        applied = quiz.getIsApplied() == 1;
                        //total_votes
                        int totalVotes = jsonObject.optInt("total_votes");
                        // optInt yields 0 when total_votes is absent, so the label then shows 0
                        // votes.
                        tvVotes.setText(getString(R.string.votes, String.valueOf(totalVotes)));
                        String remainingTime = jsonObject.optString("remaining_time");
                        newsFeedId = jsonObject.optString("newsfeed_id");
                        // The time label changes only for a non-blank value; otherwise it keeps
                        // its current text.
                        if (!AppUtils.isEmptyString(remainingTime.trim())) {
                            tvLeftTIme.setText(getString(R.string.time_left, remainingTime));
                        }
                        // Already voted: results and share are shown, while the answer choices and
                        // vote button are hidden.
                        if (applied) {
                            layResult.setVisibility(View.VISIBLE);
                            tvInfo.setVisibility(View.VISIBLE);
                            layAnswer.setVisibility(View.GONE);
                            btnVote.setVisibility(View.GONE);
                            btnShare.setVisibility(View.VISIBLE);
                            // Results view also takes only the first question, and skips an empty
                            // list.
                            if (quiz != null && quiz.getListQuestions() != null && quiz.getListQuestions().size() > 0) {
                                QuizQuestion question = quiz.getListQuestions().get(0);
                                tvQuestion.setText(question.getQuestion());
                                resultAdapter = new PollAnswersResultAdapter(PollActivity.this, quiz.getListQuestions().get(0).getListAnswers());
                                recycleAnswersResult.setAdapter(resultAdapter);
                            }
                        } else if (quiz != null && quiz.getListQuestions() != null) {
                            bindQuestion();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        layMain.setVisibility(View.GONE);
                        showEmptyState(true, getString(R.string.something_wrong));
                    }
                }
            }
        };

        ApiClient.enqueue("get-quiz_data", NorviRex.apiService.getQuizData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), pollId), quizCallback);
    }

    /**
     * Layout managers are set before fetchQuiz so the adapters created in its callback can lay
     * out; each call fetches again.
     */
    public final void setupLists() {
        recycleAnswersResult.setLayoutManager(new LinearLayoutManager(this));
        recycleAnswers.setLayoutManager(new LinearLayoutManager(this));
        fetchQuiz();
    }

    /**
     * An empty question list shows a toast and closes the screen instead of binding.
     */
    public final void bindQuestion() {
        if (quiz.getListQuestions().size() == 0) {
            AppUtils.showToast(this, getString(R.string.something_wrong), 1, false);
            finish();
            return;
        }
        QuizQuestion question = quiz.getListQuestions().get(0);
        btnShare.setVisibility(View.GONE);
        tvQuestion.setText(question.getQuestion());
        // Without a photo a placeholder is shown; with one, the image height becomes 38% of screen
        // width, e.g. 1080px wide gives 1080 * 38 / 100 = 410px after integer division.
        if (question.getPhoto() == null) {
            ivQuestion.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(this, question.getPhoto(), ivQuestion, false, false, -1, false, null, "", "question/");
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = width * 38 / 100;
            ivQuestion.getLayoutParams().height = height;
        }
        // The same answer list feeds both the RecyclerView adapter and radio buttons in
        // radioQuestion, but btnVote reads only the adapter's selection.
        if (question.getListAnswers().size() > 0) {
            // Taps are forwarded to the adapter's selection; answersAdapter is assigned a few
            // lines below, before any tap can arrive.
            recycleAnswers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    answersAdapter.setSelectedPosition(position);
                }
            });

            answersAdapter = new PollAnswersAdapter(this, quiz.getListQuestions().get(0).getListAnswers());
            answersAdapter.answered = false;
            recycleAnswers.setAdapter(answersAdapter);
            // set typeface for each row
            Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            for (int i = 0; i < question.getListAnswers().size(); i++) {
                QuizAnswer answer = question.getListAnswers().get(i);
                try {
                    RadioButton radioButton = new RadioButton(this);
                    // Ids start at 1, so answer index i gets id i + 1, e.g. the third answer gets
                    // id 3.
                    radioButton.setId(i + 1);
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    radioButton.setTypeface(font);
                    radioButton.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    radioButton.setText(answer.getAnswer());
                    radioQuestion.addView(radioButton);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.btnVote)
    public void btnVote(View view) {
        // A selectedPosition of -1 means nothing is picked; when answersAdapter is null, neither
        // check passes and the tap does nothing.
        if (answersAdapter != null && answersAdapter.selectedPosition == -1) {
            ToastUtils.showToast(this, getString(R.string.error_select_answer_poll));
            return;
        }

        if (quiz != null && answersAdapter != null) {
            // The chosen answer is flagged in the model before the request is built, after any
            // earlier flag is cleared. submitVote then finds it by scanning for isAnswered == 1.
            for (QuizAnswer answer : quiz.getListQuestions().get(0).getListAnswers()) {
                answer.setIsAnswered(0);
            }
            // The adapter was built from this same list, so selectedPosition indexes the right
            // answer.
            quiz.getListQuestions().get(0).getListAnswers().get(answersAdapter.selectedPosition).setIsAnswered(1);
            submitVote();
        }
    }

    /**
     * Builds the vote request from the first question, converts it to a Gson object and enqueues
     * it under the tag "submit-quiz_data".
     */
    public final void submitVote() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        // Stays 0 if no answer carries isAnswered == 1.
        int answerId = 0;
        JSONArray listQuestions = new JSONArray();
        JsonObject request;
        try {
            QuizQuestion question = quiz.getListQuestions().get(0);
            // Each answer object repeats the question's id, text and photo alongside its own id,
            // text, isCorrect and isAnswered.
            JSONObject obQuestion = new JSONObject();
            obQuestion.put("question_id", question.getQuestionId());
            obQuestion.put("question", question.getQuestion());
            obQuestion.put("photo", question.getPhoto());

            JSONArray jsonarrayAnswers = new JSONArray();
            for (int j = 0; j < question.getListAnswers().size(); j++) {
                QuizAnswer answer = question.getListAnswers().get(j);

                JSONObject objectAnswer = new JSONObject();
                objectAnswer.put("question_id", question.getQuestionId());
                objectAnswer.put("question", question.getQuestion());
                objectAnswer.put("photo", question.getPhoto());
                objectAnswer.put("answer", answer.getAnswer());
                objectAnswer.put("answer_id", answer.getAnswerId());
                objectAnswer.put("isCorrect", answer.getIsCorrect());
                objectAnswer.put("isAnswered", answer.getIsAnswered());
                if (answer.getIsAnswered() == 1) {
                    answerId = answer.getAnswerId();
                }
                // add single answer
                jsonarrayAnswers.put(objectAnswer);
            }

            obQuestion.put("answers", jsonarrayAnswers);
            listQuestions.put(obQuestion);

            // The top level carries the survey id taken from the quiz's user engagement id, the
            // POLL type, the chosen answer_id, the question_id and an answers array holding the
            // single question object.
            jsonObject.put("user_survey_id", quiz.getUserEngagementId());

            jsonObject.put("type", "POLL");
            jsonObject.put("answer_id", answerId);
            jsonObject.put("question_id", question.getQuestionId());
            jsonObject.put("answers", listQuestions);
        } catch (JSONException e) {
            // The exception is only logged, and the request still goes out with whatever fields
            // were put before it.
            e.printStackTrace();
        }

        Logger.log(jsonObject.toString());
        // The string round trip turns the org.json object into the Gson JsonObject type that
        // submitQuizData takes.
        request = new GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject.class);
        ApiCallback questionCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                // On error only the log is written; with the spinner hidden, the voting view stays
                // as it was.
                if (err != null) {
                    Logger.error("err " + err);
                } else {
                    try {
                        JSONObject responseJson = response.getJsonObject();
                        Logger.error("jsonObject " + responseJson.toString());
                        // quiz is rebuilt from the response, and applied and attempted both follow
                        // its isApplied value.
                        quiz = new QuizModel(responseJson, true, PollActivity.this);
                        applied = quiz.getIsApplied() == 1;
                        attempted = quiz.getIsApplied() == 1;

                        //total_votes
                        int totalVotes = responseJson.optInt("total_votes");
                        tvVotes.setText(getString(R.string.votes, String.valueOf(totalVotes)));
                        String remainingTime = responseJson.optString("remaining_time");
                        if (!AppUtils.isEmptyString(remainingTime.trim())) {
                            tvLeftTIme.setText(getString(R.string.time_left, remainingTime));
                        }
                        newsFeedId = responseJson.optString("newsfeed_id");

                        // The view switches to results whatever isApplied says, using the
                        // response's first question.
                        layAnswer.setVisibility(View.GONE);
                        btnVote.setVisibility(View.GONE);
                        layResult.setVisibility(View.VISIBLE);
                        tvInfo.setVisibility(View.VISIBLE);
                        btnShare.setVisibility(View.VISIBLE);
                        resultAdapter = new PollAnswersResultAdapter(PollActivity.this, quiz.getListQuestions().get(0).getListAnswers());
                        recycleAnswersResult.setAdapter(resultAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        ApiClient.enqueue("submit-quiz_data", NorviRex.apiService.submitQuizData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), questionCallback);
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        shareUrl = "https://pollshare.example/cricketfeed/" + newsFeedId;
        // Spaces in the news feed id become hyphens, e.g. an id of "a b" ends the URL with "a-b".
        shareUrl = shareUrl.replace(" ", "-");
        // The poll content (question, votes and results) is captured, since layAnswer is GONE
        // whenever the share button is visible.
        shareFromView(nestedScrollView.getChildAt(0));
    }

    /**
     * Only forwards to sharePoll.
     */
    public final void shareFromView(View viewToShare) {
        sharePoll(viewToShare);
    }

    /**
     * The share text is the formatted poll message, a newline and shareUrl; the image is rendered
     * before the sheet is created. The bundle sets the image MIME type, dialog title, share text
     * and content name, and any exception is logged with no sheet shown.
     */
    public final void sharePoll(View viewToShare) {
        try {
            String text = getString(R.string.poll_share_msg, tvQuestion.getText().toString()) + "\n" + shareUrl;
            // createShareBitmap can return null, and that value is passed on here unchanged.
            ShareBottomSheetFragment bottomSheetFragment = ShareBottomSheetFragment.newInstance(createShareBitmap(viewToShare));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", text);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Poll share");
            bundle.putString("extra_share_content_name", tvQuestion.getText().toString());
            bottomSheetFragment.setArguments(bundle);
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view at its current laid-out size; a zero width or height makes
     * Bitmap.createBitmap throw IllegalArgumentException, which the catch turns into a null
     * return.
     */
    public final Bitmap createShareBitmap(View v1) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(),
                    v1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v1.draw(c);

            Bitmap bmLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            // Header is 65dp tall and as wide as the view, with the poll title centered on a 45dp
            // baseline over the background color.
            Bitmap headerLayoutBitmap = Bitmap.createBitmap(c.getWidth(), AppUtils.dpToPx(this, 65), Bitmap.Config.ARGB_8888);
            Canvas canvasHeader = new Canvas(headerLayoutBitmap);
            Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(this, R.color.dark_bold_text)); // Text Color
            paint.setTextAlign(Paint.Align.CENTER); // Text Alignment
            paint.setTypeface(typeface);
            paint.setTextSize(AppUtils.dpToPx(this, 36));
            canvasHeader.drawColor(ContextCompat.getColor(this, R.color.background_color));
            canvasHeader.drawText(getString(R.string.cric_poll), canvasHeader.getWidth() / 2, AppUtils.dpToPx(this, 45), paint);

            // Footer is 30dp tall, with the website text centered on a 15dp baseline.
            int footerHeaderTextHeight = AppUtils.dpToPx(this, 30);
            Bitmap footerLayoutBitmap = Bitmap.createBitmap(bitmap.getWidth(), footerHeaderTextHeight, Bitmap.Config.ARGB_8888);
            Canvas canvasFooter = new Canvas(footerLayoutBitmap);
            typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(this, R.color.color_72797f)); // Text Color
            paint.setTextAlign(Paint.Align.CENTER); // Text Alignment
            paint.setTypeface(typeface);
            paint.setTextSize(AppUtils.dpToPx(this, 14));
            canvasFooter.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
            canvasFooter.drawText(getString(R.string.website_link), canvasFooter.getWidth() / 2, AppUtils.dpToPx(this, 15), paint);


            // Final share image stacks four layers top to bottom: logo, header, captured view,
            // footer. The height adds each layer plus the 20px offset used in the draw calls below,
            // which covers a 10px margin above the logo and 10px below it. For example, a 300px
            // view, a 195px header (65dp at 3x), a 120px logo and a 90px footer give 705px, and
            // with the 20px margin 725px, so the footer ends at the bottom edge.
            Bitmap combineLogoViewBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + headerLayoutBitmap.getHeight() + bmLogo.getHeight() + footerHeaderTextHeight + 20,
                    Bitmap.Config.ARGB_8888);
            c = new Canvas(combineLogoViewBitmap);
            c.drawColor(ContextCompat.getColor(this, R.color.white));
            // The logo is centered horizontally, e.g. a 1080px view and a 300px logo give x = 540
            // - 150 = 390.
            c.drawBitmap(bmLogo, (bitmap.getWidth() / 2) - (bmLogo.getWidth() / 2), 10.0f, null);
            c.drawBitmap(headerLayoutBitmap, 0, bmLogo.getHeight() + 20.0f, null);
            c.drawBitmap(bitmap, 0f, bmLogo.getHeight() + headerLayoutBitmap.getHeight() + 20.0f, null);
            c.drawBitmap(footerLayoutBitmap, 0f, bmLogo.getHeight() + headerLayoutBitmap.getHeight() + bitmap.getHeight() + 20.0f, null);

            return combineLogoViewBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the same optional result as the up button and closes through the helper instead of
     * calling super.
     */
    @Override
    public void onBackPressed() {
        if (applied) {
            Intent intent = new Intent();
            intent.putExtra("attempted", attempted);
            setResult(Activity.RESULT_OK, intent);
        }
        AppUtils.finishActivity(this);
    }
}
