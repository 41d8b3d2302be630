/*
 * Shows the monthly scorer contest page, whose body HTML, title, terms and prize image URLs come
 * from the "getSQSStaticContent" request. The main content is hidden until that request succeeds,
 * and onRestart uses its visibility as the loaded flag. The share menu draws the visible content
 * into a branded bitmap with a logo, heading, content and footer. It then passes that bitmap and a
 * text built from linkText to the share bottom sheet. The terms button passes termsHtml, which
 * stays null until a load succeeds.
 */
package com.norvirex.norvirex.livecontests;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.MonthlyScorerContestBinding;

import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.WebViewHtmlActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.livecontests.ScorerLeaderBoardActivityKt;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;
import utils.ToastUtils;

public final class MonthlyScorerContestActivity extends BaseActivity {
  public MonthlyScorerContestBinding binding;
  /**
   * Filled from "terms_condition" on a successful load, and sent as "extra_html" when the terms
   * button is tapped.
   */
  public String termsHtml;
  /**
   * Written by the share menu handler just before shareContest formats it into the share text.
   */
  public String linkText;
  private Dialog progressDialog;

  @Override
  public void onBackPressed() {
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = MonthlyScorerContestBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setTitle(getString(R.string.title_monthly_scorer_contest));
    getSupportActionBar().setElevation(0f);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    binding.btnLeaderBoard.setOnClickListener(view -> {
      Intent intent = new Intent(MonthlyScorerContestActivity.this, ScorerLeaderBoardActivityKt.class);
      startActivity(intent);
      AppUtils.applyActivityTransition(MonthlyScorerContestActivity.this, true);
      try {
        AnalyticsTracker.getInstance(MonthlyScorerContestActivity.this).logEvent("contest_view_scorer_leaderboard");
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    });

    binding.btnTerms.setOnClickListener(view -> {
      Intent intent = new Intent(MonthlyScorerContestActivity.this, WebViewHtmlActivity.class);
      intent.putExtra("activity_title", getString(R.string.btn_term_conditions));
      intent.putExtra("extra_html", termsHtml);
      startActivity(intent);
      AppUtils.applyActivityTransition(MonthlyScorerContestActivity.this, true);
    });
    // Stays hidden until a successful response makes it visible; the share bitmap also takes its
    // size from this view.
    binding.rtlMainContent.setVisibility(View.GONE);
    loadStaticContent();

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_share, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      // The home button goes through onBackPressed, so it too returns RESULT_OK.
      onBackPressed();
      return true;
    } else if (itemId == R.id.action_share) {
      linkText = "https://app.example/scorer-contests";
      linkText = linkText.replace(" ", "-");
      // linkText has to be assigned before this call because shareContest reads it.
      onShareMenuClicked();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStop() {
    // The request is cancelled by its tag and the progress dialog is dismissed before the window
    // stops.
    ApiClient.cancel("getSQSStaticContent");
    AppUtils.dismissDialog(progressDialog);
    super.onStop();
  }

  @Override
  public void onRestart() {
    super.onRestart();
    // The content is still hidden only when the last load failed or was cancelled, so a loaded
    // page is not fetched again.
    if (binding.rtlMainContent.getVisibility() != View.VISIBLE) {
      loadStaticContent();
    }
  }

  public final void onShareMenuClicked() {
    shareContest();
  }

  /**
   * The typeface is loaded from assets by file name on every call. CENTER alignment makes the x
   * given to drawText the centre of the text.
   */
  public final Paint createTextPaint(int colorResId, float textSize, String typeFaceName) {
    Typeface tf = Typeface.createFromAsset(getAssets(), typeFaceName);
    Paint textPaint = new Paint();
    textPaint.setColor(ContextCompat.getColor(this, colorResId));
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(tf);
    textPaint.setTextSize(textSize);
    return textPaint;
  }

  public final void loadStaticContent() {
    Call<JsonObject> call = NorviRex.apiService.getSqsStaticContent(
      AppUtils.getDeviceId(
        MonthlyScorerContestActivity.this
      ), NorviRex.getInstance().getAccessToken2()
    );
    final Dialog dialog = AppUtils.showProgressDialog(this, true);
    progressDialog = dialog;
    ApiClient.enqueue("getSQSStaticContent", call, new ApiCallback() {
      @Override
      public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
        // On error the content stays hidden, so returning to the screen tries again.
        if (err != null) {
          Logger.debug("getSQSStaticContent err " + err);
          ToastUtils.showToast(MonthlyScorerContestActivity.this, err.getMessage());
          AppUtils.dismissDialog(dialog);
          return;
        }
        JSONObject json;
        try {
          json = baseResponse.getJsonObject();
        } catch (JSONException e) {
          // getJsonObject throws a checked JSONException, which the callback method cannot
          // declare, so it is rethrown unchecked here.
          throw sneakyThrow(e);
        }
        Logger.debug("getSQSStaticContent " + json);
        // The HTML is encoded to UTF-8 bytes and then Base64 (flag 0 is Base64.DEFAULT), so
        // loadData gets it with the "base64" encoding. Non-ASCII text and characters such as '#'
        // or '%' are then not read as URL syntax.
        byte[] html = json.optString("html").getBytes(StandardCharsets.UTF_8);

        String encodedHtml = Base64.encodeToString(html, 0);
        binding.webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        binding.tvTitle.setText(json.optString("title"));
        termsHtml = json.optString("terms_condition");
        // Making the content visible is what marks the page as loaded for onRestart.
        binding.rtlMainContent.setVisibility(View.VISIBLE);
        JSONArray jsonArray = json.optJSONArray("price_media");
        ArrayList<String> list = new ArrayList<>();
        // Each entry is read as a string, and an adapter is attached only when "price_media" has
        // at least one entry.
        if (jsonArray != null && jsonArray.length() > 0) {
          int length = jsonArray.length();
          for (int i = 0; i < length; i++) {
            list.add(jsonArray.optString(i));
          }
          PrizeImageAdapter adapter = new PrizeImageAdapter(R.layout.raw_image_card, MonthlyScorerContestActivity.this, list);
          binding.recyclerView.setAdapter(adapter);
        }
        AppUtils.dismissDialog(dialog);
      }
    });
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Draws the current on-screen content, so a view that has not been laid out yet (width or height
   * 0) makes createBitmap throw. The catch then returns null. From the top, the result holds a
   * 10px gap, the logo, the heading, the content and the footer.
   */
  public final Bitmap createShareBitmap() {
    try {
      Bitmap result = Bitmap.createBitmap(binding.rtlMainContent.getWidth(), binding.rtlMainContent.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(result);

      Bitmap norvirexLinkText = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo_white);
      binding.rtlMainContent.draw(c);
      // The footer is 80px high and the heading 120px. With a 100px logo and 1000px of content,
      // the final height is 1000+80+100+120+10 = 1310.
      int toolBarHeight = 80;
      Bitmap bottomBar = Bitmap.createBitmap(c.getWidth(), toolBarHeight, Bitmap.Config.ARGB_8888);
      Canvas bottomBarLayout = new Canvas(bottomBar);
      Paint textPaint = createTextPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular));
      // The footer text is centred horizontally with its baseline 30px down the 80px strip. The
      // strip has no fill, so the final background shows through it.
      bottomBarLayout.drawText(getString(R.string.website_link), bottomBarLayout.getWidth() / 2, 30f, textPaint);

      Bitmap headingLayout = Bitmap.createBitmap(c.getWidth(), 120, Bitmap.Config.ARGB_8888);
      Canvas heading = new Canvas(headingLayout);
      // The heading strip is filled dark gray, and its title baseline sits 70px down its 120px
      // height.
      heading.drawColor(ContextCompat.getColor(this, R.color.dark_gray));
      textPaint = createTextPaint(
        R.color.white,
        AppUtils.spToPx(getResources(), 18f),
        getString(R.string.font_sourcesans_pro_semibold)
      );
      heading.drawText(getString(R.string.title_monthly_scorer_contest), bottomBarLayout.getWidth() / 2, 70f, textPaint);

      Bitmap finalBitmap = Bitmap.createBitmap(
        result.getWidth(),
        result.getHeight() + toolBarHeight + norvirexLinkText.getHeight() + headingLayout.getHeight() + 10,
        Bitmap.Config.ARGB_8888
      );
      Canvas cFinal = new Canvas(finalBitmap);
      // This background fill shows through the 10px top gap, the area around the logo and the
      // footer strip.
      cFinal.drawColor(ContextCompat.getColor(this, R.color.dark_bold_text));


      // draw image on canvas
      cFinal.drawBitmap(norvirexLinkText, (result.getWidth() / 2) - (norvirexLinkText.getWidth() / 2), 10f, null);

      // Each y offset adds up the heights of everything above it, so the pieces stack without
      // overlapping.
      cFinal.drawBitmap(headingLayout, 0f, norvirexLinkText.getHeight() + 10, null);
      // draw image on canvas
      cFinal.drawBitmap(result, 0f, headingLayout.getHeight() + norvirexLinkText.getHeight() + 10, null);
      cFinal.drawBitmap(
        bottomBar, 0f, headingLayout.getHeight() + norvirexLinkText.getHeight() + result.getHeight() + 10,
        null
      );
      return finalBitmap;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public final void shareContest() {
    try {
      try {
        // An analytics failure is caught on its own, so sharing still goes ahead.
        AnalyticsTracker.getInstance(this).logEvent("scoring_contest_share");
      } catch (Exception e) {
        e.printStackTrace();
      }

      String shareText = getString(R.string.share_monthly_scorer_contest, linkText);
      ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(
        createShareBitmap()
      );
      Bundle args = new Bundle();
      args.putString("extra_share_type", "image/*");
      args.putString("dialog_title", "Share via");
      args.putString("extra_share_text", shareText);
      args.putBoolean("extra_is_share", true);
      args.putString("extra_share_content_type", getString(R.string.title_monthly_scorer_contest));
      args.putString("extra_share_content_name", getString(R.string.title_monthly_scorer_contest));
      fragment.setArguments(args);
      fragment.show(getSupportFragmentManager(), fragment.getTag());

    } catch (Exception e) {
      // Any failure while building or showing the sheet is printed, and nothing is shown.
      e.printStackTrace();
    }
  }
}
