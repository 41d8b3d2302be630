/*
 * Runs a multiple-choice quiz one question at a time and sends the user's picks to the server. The
 * quiz either comes ready-made in the launching intent or is fetched by id through fetchQuizData.
 * After that, showCurrentQuestion draws the question at questionIndex and builds a fresh
 * QuizAnswersAdapter for its answers. btnNextQue writes the adapter's selected position into the
 * model and moves questionIndex forward; on the last question it calls submitQuiz, which
 * serializes every question, counts correct picks and opens QuizResultActivity when the server
 * replies. quizApplied comes from the model's isApplied flag and switches the screen into a
 * read-only review, where taps are ignored and the adapter colours the results.
 */
package com.norvirex.norvirex.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import com.norvirex.android.util.CustomTypefaceSpan;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;
import app.api.ApiCallback;
import app.api.ApiClient;

public class QuizActivity extends BaseActivity {

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.recycleAnswers)
    RecyclerView recycleAnswers;
    @BindView(R.id.btnNextQue)
    Button btnNextQue;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * Replaced by every showCurrentQuestion call, so it always holds the answers of the question
     * at questionIndex; btnNextQue reads its selectedPosition.
     */
    public QuizAnswersAdapter adapter;
    public QuizModel quizModel;
    /**
     * Zero-based index into quizModel's question list; it only moves forward, one step per button
     * click, and never goes past size - 1.
     */
    public int questionIndex = 0;
    /**
     * Starts from the intent extra and is overwritten by the newsfeed_id of either server response
     * before being forwarded to the result screen.
     */
    public String newsFeedId;
    /**
     * True when the model's isApplied is 1: answer taps are then ignored, the adapter shows
     * results, and the button steps through questions without submitting.
     */
    public boolean quizApplied = false;
    /**
     * Replaced in fetchQuizById by the intent extra "extra_quiz_id", which also falls back to 1
     * when absent.
     */
    public int quizId = 1;
    /**
     * Filled from the fetch response; submitQuiz keeps this value when the submit response has no
     * share_url, so it stays empty if the model came from the intent.
     */
    public String shareUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance(this);
        setContentView(R.layout.activity_quiz);

        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        try {
            // Any failure here, such as a missing or mistyped extra, is swallowed and leaves
            // quizModel null, which routes to the fetch-by-id branch below.
            quizModel = (QuizModel)getIntent().getExtras().getParcelable("extra_quiz_data");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        newsFeedId = getIntent().getExtras().getString("extra_news_feed_id", "");

        // Without a passed-in model the quiz must be downloaded; when offline, the retry layout is
        // shown instead and its click repeats fetchQuizById.
        if (quizModel == null) {
            if (!AppUtils.isNetworkAvailable(QuizActivity.this)) {
                progressBar.setVisibility(View.GONE);
                setupRetryButton(R.id.layoutNoInternet, R.id.layMain, v -> fetchQuizById());
            } else {
                fetchQuizById();
            }
        } else {
            // A passed-in model that is already marked as taken opens straight into review mode.
            quizApplied = quizModel.getIsApplied() == 1;

            recycleAnswers.setLayoutManager(new LinearLayoutManager(QuizActivity.this));
            // The listener reads the activity's current adapter field, not the callback parameter,
            // so a tap always reaches the adapter for the question on screen.
            recycleAnswers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!quizApplied) {
                        QuizAnswersAdapter qaa = QuizActivity.this.adapter;
                        QuizAnswer qa = qaa.getData().get(position);
                        qaa.selectAnswer(position, qa);
                    }
                }
            });
            showCurrentQuestion();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title gets a "QUIZ: " prefix when the caller names the quiz; the overridden setTitle
        // below applies the custom font in both cases.
        if (getIntent().hasExtra("activity_title")) {
            setTitle("QUIZ: " + getIntent().getExtras().getString("activity_title"));
        } else {
            setTitle(getString(R.string.title_quiz_activity));
        }

        // apply the configured theme colors
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            applyStatusBarColor(this, NorviRex.getInstance().getYourAppConfig().getColorPrimary(), NorviRex.getInstance().getYourAppConfig().getColorPrimaryDark());
        }
    }

    @OnClick(R.id.btnNextQue)
    public void btnNextQue(View view) {
        // With no model or an empty question list the button does nothing at all.
        if (quizModel != null && quizModel.getListQuestions().size() > 0) {
            if (!quizApplied) {
                // A question cannot be passed without a choice; -1 means nothing was tapped since
                // this question's adapter was built.
                if (adapter != null && adapter.selectedPosition == -1) {
                    ToastUtils.showToast(QuizActivity.this, getString(R.string.error_select_answer));
                    return;
                }

                // set user answer
                if (quizModel != null) {
                    // Only the final selection is flagged, because each question is visited once;
                    // submitQuiz later reads these isAnswered flags to count correct picks.
                    quizModel.getListQuestions().get(questionIndex).getListAnswers().get(adapter.selectedPosition).setIsAnswered(1);
                }
                // if quiz is in progress, go to next question
                if (quizModel != null && questionIndex < quizModel.getListQuestions().size() - 1) {
                    // With three questions, a click on index 0 moves to 1; a click on 1 moves to 2
                    // and relabels the button Submit; a click on 2 falls to the submit branch.
                    nestedScrollView.scrollTo(0, 0);
                    questionIndex++;
                    showCurrentQuestion();
                    if (questionIndex == quizModel.getListQuestions().size() - 1) {
                        btnNextQue.setText(getString(R.string.btn_submit));
                    }
                } else if (quizModel != null && questionIndex == quizModel.getListQuestions().size() - 1) {
                    // if last question then submit
                    if (!AppUtils.isNetworkAvailable(QuizActivity.this)) {
                        progressBar.setVisibility(View.GONE);
                        setupRetryButton(R.id.layoutNoInternet, R.id.layMain, v -> { });
                    } else {
                        submitQuiz();
                    }
                }
            } else {    // if quiz already applied by user then go to next or go to home
                // Review mode steps through the same way, but the last label is Done and the final
                // click goes to the main screen instead of submitting.
                if (quizModel != null && questionIndex < quizModel.getListQuestions().size() - 1) {
                    nestedScrollView.scrollTo(0, 0);
                    questionIndex++;
                    showCurrentQuestion();
                    if (questionIndex == quizModel.getListQuestions().size() - 1) {
                        btnNextQue.setText(getString(R.string.btn_done));
                    }
                } else if (questionIndex == quizModel.getListQuestions().size() - 1) {
                    AppUtils.openMainScreen(QuizActivity.this);
                }

            }
        }
    }

    /**
     * Handed to the exit dialog; only a view whose id is btnAction leaves the quiz, and any other
     * button simply does nothing here.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btnAction) {
                AppUtils.openMainScreen(QuizActivity.this);
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed so it shows the same exit confirmation as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public final void showExitDialog() {
        AppUtils.showAlertDialog(QuizActivity.this, getString(R.string.leave_quiz), getString(R.string.quiz_exit_message), "", false, 3, getString(R.string.yes_i_will_take_it_later), getString(R.string.no_let_me_try_now), actionClickListener, false);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Toggles the blank-state layout; when enabled it shows the quiz image with the message as its
     * title and hides the detail line.
     */
    public final void setEmptyView(boolean enable, String emptyMessage) {
        if (!enable) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.blankstate_quiz_poll);
            tvTitle.setText(emptyMessage);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads quiz quizId with the device id and access token. On error it hides the main layout
     * and shows the error message in the empty view. On success it builds the QuizModel, then
     * either draws the first question or, if the quiz was already taken, jumps to the result
     * screen.
     */
    public final void fetchQuizData() {
        progressBar.setVisibility(View.VISIBLE);

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.info("err " + err);
                    layMain.setVisibility(View.GONE);
                    setEmptyView(true, err.getMessage());
                    return;
                } else {
                    layMain.setVisibility(View.VISIBLE);
                    setEmptyView(false, "");
                }
                try {
                    JSONObject mJsonObject;
                    mJsonObject = baseResponse.getJsonObject();
                    Logger.info("jsonObject get quiz data " + mJsonObject.toString());
                    Logger.info("Quiz Link:-" + mJsonObject.optString("share_url"));
                    shareUrl = mJsonObject.optString("share_url");

                    quizModel = new QuizModel(mJsonObject, false, QuizActivity.this);
                    quizApplied = quizModel.getIsApplied() == 1;
                    newsFeedId = mJsonObject.optString("newsfeed_id");

                    QuizActivity.this.setTitle("QUIZ: " + quizModel.getTitle());

                    // An already-taken quiz skips the questions: model, feed id and share link go
                    // to QuizResultActivity, and this screen closes with RESULT_OK.
                    if (quizApplied) {
                        Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                        intent.putExtra("extra_quiz_data", quizModel);
                        intent.putExtra("extra_news_feed_id", newsFeedId);
                        intent.putExtra("share_link", shareUrl);
                        startActivity(intent);
                        // The result intent carries attempted = false here, while the submit path
                        // sets it to true, which tells the caller whether this visit submitted
                        // answers.
                        intent.putExtra("attempted", false);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        showCurrentQuestion();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        ApiClient.enqueue("get-quiz_data", NorviRex.apiService.getQuizData(AppUtils.getDeviceId(QuizActivity.this), NorviRex.getInstance().getAccessToken2(), quizId), apiCallback);
    }

    public final void fetchQuizById() {
        // The layout manager is set here because onCreate sets it only when a model was passed in.
        quizId = getIntent().getExtras().getInt("extra_quiz_id", 1);
        recycleAnswers.setLayoutManager(new LinearLayoutManager(QuizActivity.this));
        fetchQuizData();
    }

    public final void showCurrentQuestion() {
        // The counter is one-based: questionIndex 0 in a five-question quiz reads "1 of 5".
        if (quizModel == null || quizModel.getListQuestions().size() == 0) {
            return;
        }
        tvCount.setText((questionIndex + 1) + " of " + quizModel.getListQuestions().size());

        QuizQuestion question = quizModel.getListQuestions().get(questionIndex);
        tvQuestion.setText(question.getQuestion());
        // Questions without a photo show a placeholder and no source credit.
        if (question.getPhoto() == null) {
            ivQuestion.setImageResource(R.drawable.ic_placeholder_player);
            tvSource.setText("");
            // Back to the layout's 48dp, which a previous photo question may have enlarged.
            ivQuestion.getLayoutParams().height = AppUtils.dpToPx(QuizActivity.this, 48);
            ivQuestion.requestLayout();
        } else {
            // A source credit appears only for photo questions whose source is non-empty.
            if (!AppUtils.isEmptyString(question.getSource())) {
                tvSource.setText(getString(R.string.quiz_source_string, question.getSource()));
            } else {
                tvSource.setText("");
            }

            // The image loads 200 ms later through a Handler on the current thread's looper, while
            // the height set below applies at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.loadImage(QuizActivity.this, question.getPhoto(), ivQuestion, true, true, -1, false, null, "", "question/");
                }
            }, 200);
            // The photo height is 60% of the screen width, for example 1080 px wide gives 1080 *
            // 60 / 100 = 648 px.
            int imageHeight = getResources().getDisplayMetrics().widthPixels * 60 / 100;
            ivQuestion.getLayoutParams().height = imageHeight;
        }

        // Each question gets a new adapter, so selectedPosition starts at -1; showResults mirrors
        // quizApplied so review mode colours correct and wrong picks.
        adapter = new QuizAnswersAdapter(QuizActivity.this, question.getListAnswers());
        adapter.showResults = quizApplied;
        recycleAnswers.setAdapter(adapter);
        recycleAnswers.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rule as the listener in onCreate: taps select an answer only while the quiz
                // is not yet taken.
                if (!quizApplied) {
                    QuizAnswersAdapter qaa = QuizActivity.this.adapter;
                    QuizAnswer qa = qaa.getData().get(position);
                    qaa.selectAnswer(position, qa);
                }
            }
        });
    }

    /**
     * Builds the payload: each question carries its id, text, photo and source plus an answers
     * array, and every answer repeats those question fields with its own id, correctness and
     * isAnswered flag. totalAnswered counts answers that are both correct and picked, so picking
     * right on 3 of 4 questions sends total_correct_question 3.
     */
    public final void submitQuiz() {
        progressBar.setVisibility(View.VISIBLE);
        int totalQuestion = quizModel.getListQuestions().size();
        int totalAnswered = 0;
        JSONObject jsonObjectQuiz = new JSONObject();

        try {
            JSONArray arrayQuestions = new JSONArray();

            for (int i = 0; i < totalQuestion; i++) {
                QuizQuestion question = quizModel.getListQuestions().get(i);
                JSONObject jsonObjectQuestion = new JSONObject();
                jsonObjectQuestion.put("question_id", question.getQuestionId());
                jsonObjectQuestion.put("question", question.getQuestion());
                jsonObjectQuestion.put("photo", question.getPhoto());
                jsonObjectQuestion.put("source", question.getSource());

                JSONArray arrayAnswer = new JSONArray();
                for (int j = 0; j < question.getListAnswers().size(); j++) {
                    QuizAnswer answer = question.getListAnswers().get(j);
                    JSONObject jsonObjectAnswer = new JSONObject();
                    jsonObjectAnswer.put("question_id", question.getQuestionId());
                    jsonObjectAnswer.put("question", question.getQuestion());
                    jsonObjectAnswer.put("photo", question.getPhoto());
                    jsonObjectAnswer.put("answer", answer.getAnswer());
                    jsonObjectAnswer.put("answer_id", answer.getAnswerId());
                    jsonObjectAnswer.put("isCorrect", answer.getIsCorrect());
                    jsonObjectAnswer.put("isAnswered", answer.getIsAnswered());
                    arrayAnswer.put(jsonObjectAnswer);

                    if (answer.getIsCorrect() == 1 && answer.getIsAnswered() == 1) {
                        totalAnswered++;
                    }
                }

                jsonObjectQuestion.put("answers", arrayAnswer);
                arrayQuestions.put(jsonObjectQuestion);
            }

            jsonObjectQuiz.put("user_survey_id", quizModel.getUserEngagementId());
            jsonObjectQuiz.put("type", "QUIZ");
            jsonObjectQuiz.put("total_question", totalQuestion);
            jsonObjectQuiz.put("total_correct_question", totalAnswered);
            jsonObjectQuiz.put("answers", arrayQuestions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The totals are stored on the model before the request so the result screen receives them
        // inside the parcelled model.
        quizModel.setTotalQuestions(totalQuestion);
        quizModel.setTotalCorrectQuestions(totalAnswered);

        Logger.debug(jsonObjectQuiz.toString());
        // The org.json object is re-parsed into a Gson JsonObject, the type submitQuizData takes.
        JsonObject gsonObject = new GsonBuilder().create().fromJson(jsonObjectQuiz.toString(), JsonObject.class);

        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // On error the failure is only logged; the user stays on the last question, and
                // clicking the button again submits once more.
                if (err != null) {
                    Logger.info("err " + err);
                    return;
                }

                try {
                    JSONObject mJsonObject = baseResponse.getJsonObject();
                    Logger.info("jsonObject Submit Quiz Data" + mJsonObject.toString());
                    // Marked as taken before the model is parcelled, so the result screen receives
                    // it in that state.
                    quizModel.setIsApplied(1);
                    newsFeedId = mJsonObject.optString("newsfeed_id");

                    Logger.info("Share URL:-" + mJsonObject.optString("share_url"));
                    shareUrl = mJsonObject.optString("share_url", shareUrl);

                    Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                    intent.putExtra("extra_quiz_data", quizModel);
                    intent.putExtra("extra_news_feed_id", newsFeedId);
                    intent.putExtra("share_link", shareUrl);
                    startActivity(intent);
                    intent.putExtra("attempted", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                    // These steps run after finish(), which only schedules closing the activity,
                    // so the transition and the completed flag are still applied.
                    AppUtils.applyActivityTransition(QuizActivity.this, true);
                    SharedPrefs.getInstance(QuizActivity.this, PrefKeys.QUIZ_PREFS_NAME).putBoolean(PrefKeys.QUIZ_COMPLETED, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // An analytics failure is caught so it cannot break the submit callback.
                    AnalyticsTracker.getInstance(QuizActivity.this).logEvent("quiz_submit_button");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        ApiClient.enqueue("submit-quiz_data", NorviRex.apiService.submitQuizData(AppUtils.getDeviceId(QuizActivity.this), NorviRex.getInstance().getAccessToken2(), gsonObject), apiCallback);
    }
}
