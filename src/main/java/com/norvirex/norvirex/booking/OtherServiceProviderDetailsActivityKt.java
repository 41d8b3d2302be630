/*
 * Shows one service provider's details. onCreate builds a two-page tab pager (about, then
 * reviews), wires the click listeners and calls loadProviderDetails, either directly or, when
 * offline, from a retry view. loadProviderDetails shows a progress dialog and enqueues a tagged
 * request whose ProviderDetailsCallback fills the shared fields providerJson, providerModel,
 * ecosystemId, createdBy and userId and binds the views. The contact button, share text, partner
 * tooltip and reviews tab read those fields later. onStop cancels the tagged request and dismisses
 * the dialog, and onRestart reloads only when no response has been stored. Sharing draws the main
 * layout into a bitmap, stacks it between the logo and a footer link, and hands it to a share
 * bottom sheet.
 */
package com.norvirex.norvirex.booking;

import com.norvirex.android.util.CommonUtilsKt;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.adapter.TabPagerAdapter;

import app.api.ApiClient;

import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.model.FilterPlayerProfile;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.binding.ServiceProviderDetailsBinding;

import com.norvirex.norvirex.booking.ImagePagerAdapter;
import app.booking.slot.RatingReviewFragment;
import app.booking.slot.ServiceProviderFragment;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONObject;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import com.norvirex.android.tooltip.Tooltip;

import com.norvirex.android.util.CustomTypefaceSpan;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * Detail screen for {@link OtherServiceProviderModel}:
 * handles the API call and the views of its fragments.
 */
public final class OtherServiceProviderDetailsActivityKt extends BaseActivity implements TabLayout.OnTabSelectedListener,
        View.OnClickListener {

    public ServiceProviderDetailsBinding binding;
    /**
     * onActivityResult compares against this value through this.requestCode, because its own
     * parameter has the same name; a RESULT_OK return with code 10 triggers a reload.
     */
    public final int requestCode = 10;
    /**
     * Starts as the "ecosystemId" intent extra (0 if absent) and is sent with each detail request.
     * The callback then replaces it with the response's service provider id, so later reloads,
     * promotion and the reviews tab use that id.
     */
    public Integer ecosystemId = 0;
    public Integer selectedId = 0;
    public ImagePagerAdapter mediaAdapter;
    public SpannableString titleText;
    public Typeface typeface;
    /**
     * Both stay -1 until a response arrives. createdBy is compared with the current user's id to
     * choose between promote and message, and userId is sent to chat as "playerId".
     */
    public Integer createdBy = -1;
    public Integer userId = -1;
    public TabPagerAdapter pagerAdapter;
    public final ArrayList<FilterPlayerProfile> playerProfiles = new ArrayList<>();
    public ShowcaseViewBuilder guide;
    public OtherServiceProviderModel providerModel;
    /**
     * Holds a copy of the last successful response. null means no detail response has been stored,
     * which onRestart uses to decide on a reload and loadTabContent uses to decide whether to feed
     * the reviews fragment.
     */
    public JSONObject providerJson;
    public String shareContentType = "";
    /**
     * Set the first time the reviews page is selected. Once it is non-null, loadTabContent no
     * longer passes data to it.
     */
    public RatingReviewFragment reviewsFragment;
    /**
     * Kept so onStop can dismiss the progress dialog of a request that is still running.
     */
    public Dialog detailsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ServiceProviderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black_text));

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        ecosystemId = getIntent().getIntExtra("ecosystemId", 0);
        binding.collapsingToolbar.setTitle(" ");
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new TabPagerAdapter(fragmentManager, binding.tabLayout.getTabCount());
        pagerAdapter.addFragment(new ServiceProviderFragment(), getString(R.string.tab_title_about));
        if (pagerAdapter != null) {
            pagerAdapter.addFragment(new RatingReviewFragment(), getString(R.string.tab_title_reviews));
        }

        // Keeps every page created off screen. The callback binds the about fragment only when it
        // is added, and loadTabContent looks fragments up by position.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.addOnTabSelectedListener(this);
        // Moves the tab selection when the user swipes, so swipes also reach onTabSelected and its
        // loadTabContent call.
        binding.viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        );
        binding.viewPager.setCurrentItem(0);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        binding.viewPager.startAnimation(animation);
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        binding.tvContact.setOnClickListener(this);
        binding.layoutNoInternet.btnRetry.setOnClickListener(this);
        binding.cardPartner.setOnClickListener(this);
        typeface =
                Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
        // When offline, setupRetryButton shows the no-internet layout with loadProviderDetails as
        // the retry action; otherwise the request starts at once.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.container, view -> loadProviderDetails());
        } else {
            loadProviderDetails();
        }

        setupClickListeners();
    }

    public final void setupClickListeners() {
        binding.tvShare.setOnClickListener(view -> onShareClick());

        binding.ivShare.setOnClickListener(view -> binding.tvShare.callOnClick());
    }

    /**
     * Shows the promote walkthrough at most until it has been displayed once: showPromoteGuide
     * sets "pref_key_promote_edit_help" to true, so later calls return here. The callback calls
     * this only when the current user created the provider, and the guide is posted 500 ms later
     * rather than shown at once.
     */
    public final void scheduleGuide() {
        SharedPrefs mPref = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS);
        if (mPref.getBoolean("pref_key_promote_edit_help", false)) {
            return;
        } else {

            try {
                new Handler().postDelayed(() -> showPromoteGuide(binding.tvContact), 500L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onShareClick() {
        shareMainView();
    }

    public final void shareMainView() {
        shareScreenshot(binding.rltMain);
    }

    /**
     * Renders the view at its current laid-out size. A view with zero width or height makes
     * createBitmap throw, and the catch below then skips the share sheet. A null view gives a null
     * bitmap, for which createShareBitmap returns null.
     */
    public final void shareScreenshot(View view) {
        try {
            Bitmap bitmap;
            if (view != null) {
                bitmap = Bitmap.createBitmap(
                        view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } else {
                bitmap = null;
            }
            ShareBottomSheetFragment shareBottomSheetFragment =
                    ShareBottomSheetFragment.newInstance(createShareBitmap(bitmap));
            Bundle b = new Bundle();
            b.putString("extra_share_type", "image/*");
            b.putString("dialog_title", "Share via");
            // The share text comes from the model, so before any response it is null.
            b.putString(
                    "extra_share_text",
                    providerModel != null ? providerModel.getShareMessage() : null
            );
            b.putBoolean("extra_is_share", true);
            b.putString("extra_share_content_type", shareContentType);
            b.putString("extra_share_content_name", "");
            shareBottomSheetFragment.setArguments(b);
            shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stacks the logo, the screenshot and a footer link into one bitmap
    public final Bitmap createShareBitmap(Bitmap orgBitmap) {
        // Worked layout for a 1080×1920 screenshot and a 200-px-high logo: the canvas is 1080 wide
        // and 1920+200+80+10 = 2210 high. The logo is centred at y 10, the screenshot is drawn at
        // y 200+20 = 220, and the 80-px footer strip starts at y 200+1920+35 = 2155.
        try {
            Bitmap bitmapHead = BitmapFactory.decodeResource(
                    getResources(),
                    R.drawable.norvirex_logo
            );

            //Add footer link
            Bitmap bitmapFooter = Bitmap.createBitmap(orgBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas footerCanvas = new Canvas(bitmapFooter);

            Paint footerPaint = createTextPaint(
                    R.color.black, 40f,
                    getString(R.string.font_sourcesans_pro_regular)
            );
            // The x is the strip's integer midpoint, and createTextPaint centre-aligns the text on
            // it. The baseline sits 30 px down in the 80-px strip.
            footerCanvas.drawText(
                    getString(R.string.website_link), footerCanvas.getWidth() / 2, 30f,
                    footerPaint
            );

            Bitmap bitmap = Bitmap.createBitmap(
                    orgBitmap.getWidth(),
                    orgBitmap.getHeight() + bitmapHead.getHeight() + bitmapFooter.getHeight() + 10,
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);
            // Fills the canvas with white first, so the gaps between the three pieces are not
            // transparent.
            canvas.drawColor(ContextCompat.getColor(this, R.color.white));

            canvas.drawBitmap(
                    bitmapHead, orgBitmap.getWidth() / 2 - bitmapHead.getWidth() / 2, 10f,
                    null
            );

            canvas.drawBitmap(
                    orgBitmap, 0f, bitmapHead.getHeight() + 20,
                    null
            );

            canvas.drawBitmap(
                    bitmapFooter,
                    0f,
                    bitmapHead.getHeight() + orgBitmap.getHeight() + 35,
                    null
            );

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Loads the typeface from assets on every call and resolves the colour from its resource id.
     * Centre alignment makes the x passed to drawText the centre of the text.
     */
    public final Paint createTextPaint(
            int colorId, float textSize,
            String typefaceStr
    ) {
        Typeface typeface = Typeface.createFromAsset(
                getAssets(),
                typefaceStr
        );

        Paint textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(this, colorId));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);

        return textPaint;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        binding.viewPager.setCurrentItem(tab.getPosition());
        invalidateOptionsMenu();

        // Collapses the app bar and feeds the reviews fragment when the selected page is the
        // reviews page.
        loadTabContent(tab.getPosition());
        // Only a tab that is neither first nor last schedules a collapse here. With the two pages
        // added in onCreate, neither index qualifies, and the reviews tab collapses through
        // loadTabContent instead.
        if (tab.getPosition() > 0 && tab.getPosition() != (binding.tabLayout.getTabCount() - 1)) {
            Logger.debug("Pos " + tab.getPosition());
            Logger.debug("count  " + binding.tabLayout.getTabCount());
            scheduleAppBarUpdate();
        }
    }

    public final void loadProviderDetails() {
        // The dialog is stored for onStop and also handed to the callback, which dismisses it on
        // every path. The request is sent with the device id, the access token and the current
        // ecosystemId, under the tag that onStop cancels.
        Dialog dialog = detailsDialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getOtherServiceProviderDetails",
                NorviRex.apiService.getOtherServiceProviderDetailById(AppUtils.getDeviceId(this),
                        NorviRex.getInstance().getAccessToken2(), ecosystemId),
                new ProviderDetailsCallback(dialog, this));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            loadProviderDetails();
        }
    }

    @Override
    public void onBackPressed() {
        // When no other activity is left in the task, the splash screen is started so that leaving
        // does not close the app. RESULT_OK is set in both cases.
        boolean isFromNotificationScreen = AppUtils.isLastActivity(this);
        if (isFromNotificationScreen) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        setResult(RESULT_OK);
        AppUtils.finishActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("PlayerProfile", "on new intent : " + intent.getExtras());
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title gets a Roboto Slab span for the action bar, and its plain string is also
        // passed to AppUtils.setActionBarTitle. Without an action bar, the default title handling
        // is used.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(
                    new CustomTypefaceSpan(
                            this, getString(R.string.font_roboto_slab_regular)
                    ), 0,
                    s
                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation repeats the back-press steps, and the share menu item starts the same
        // screenshot share as the share buttons. Both paths still return the result of the default
        // handling.
        if (itemId == android.R.id.home) {
            boolean isFromNotificationScreen = AppUtils.isLastActivity(this);
            if (isFromNotificationScreen) {
                startActivity(new Intent(this, SplashActivity.class));
            }
            setResult(RESULT_OK);
            AppUtils.finishActivity(this);
        } else if (itemId == R.id.action_share) {
            onShareClick();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showTooltip(View view, String msg, long duration) {
        // The tooltip is anchored below the view, closes on a touch anywhere or when the duration
        // runs out, and uses the regular Source Sans typeface loaded in onCreate.
        Tooltip.Builder builder =
                new Tooltip.Builder(101).withStyleId(R.style.ToolTipLayoutShop)
                        .anchor(view, Tooltip.Gravity.BOTTOM)
                        .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE, duration).withArrow(true)
                        .text(msg).withOverlay(false)
                        .fitToScreen(true).typeface(typeface);

        Tooltip.make(this, builder.build()).show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvContact) {
            onContactClick();
        } else if (id == R.id.cardPartner) {
            CardView cardPartner = binding.cardPartner;
            String partnerHelpText;
            // An empty tooltip text is used while the model or its partner help text is null.
            if (providerModel == null || (partnerHelpText = providerModel.getPartnerHelpText()) == null) {
                partnerHelpText = "";
            }
            showTooltip(cardPartner, partnerHelpText, 0L);
        }
    }

    public final void onContactClick() {
        // A logged-out user only gets a login message. Otherwise the button's current text decides
        // the action, and the callback sets that text to the promote string only for the
        // provider's creator.
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(this, getString(R.string.please_login_msg));
            return;
        } else {
            if (binding.tvContact.getText().equals(getString(R.string.btn_promote))) {
                CommonUtilsKt.promoteServiceToMarket(
                        this, ecosystemId, "OTHER_SERVICE_PROVIDER",
                        new NoOpCallback()
                );
            } else {
                // userId comes from the response's "user_id". Because the analytics call sits in
                // its own try, a failed event log cannot undo the chat launch that precedes it.
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("playerId", userId);
                intent.putExtra("isFromSource", "ecosystem");
                startActivity(intent);
                try {
                    AnalyticsTracker.getInstance(
                            this
                    ).logEvent("ecosystem_chat_click", "section name",
                            "OTHER_SERVICE_PROVIDER");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onStop() {
        // Cancels the request queued under the same tag as loadProviderDetails and dismisses its
        // dialog, so no progress dialog outlives the visible screen.
        ApiClient.cancel("getOtherServiceProviderDetails");
        AppUtils.dismissDialog(detailsDialog);
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A request cancelled in onStop leaves providerJson null, so the screen reloads when it
        // returns. Once a response has been stored, restarts keep the shown data.
        if (providerJson == null) {
            loadProviderDetails();
        }
    }

    private void collapseAppBar() {
        binding.appBarLayout.setExpanded(false, true);
    }

    public final void scheduleAppBarUpdate() {
        // Posts the collapse 100 ms later, animated, instead of collapsing at once.
        new Handler().postDelayed(() -> collapseAppBar(), 100L);
    }

    /**
     * The callback attaches this after each response that reaches its end, whether an error or a
     * success, so each such load adds another listener. verticalOffset runs from 0 when expanded
     * to minus the total scroll range when fully collapsed. For example, with a range of 400, an
     * offset of -400 sums to 0 and shows titleText.
     */
    public final void setupAppBarScrollListener() {
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public boolean collapsed;
            public int lastScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (lastScrollRange != appBarLayout.getTotalScrollRange()) {
                    lastScrollRange = appBarLayout.getTotalScrollRange();
                }

                // Only a full collapse shows the title. The collapsed flag makes the first offset
                // after a collapse clear the titles once, instead of clearing them on every scroll
                // step. titleText stays null if applyTitleFont never ran.
                if (lastScrollRange + verticalOffset == 0) {
                    // Collapsed
                    binding.collapsingToolbar.setTitle(titleText);
                    binding.tvToolBarTitle.setText(titleText);
                    Typeface typefaceA =
                            Typeface.createFromAsset(
                                    getAssets(),
                                    getString(R.string.font_roboto_slab_regular)
                            );
                    binding.collapsingToolbar.setCollapsedTitleTypeface(typefaceA);
                    collapsed = true;
                } else if (collapsed) {
                    // Expanded
                    binding.collapsingToolbar.setTitle(" ");
                    binding.tvToolBarTitle.setText(" ");
                    collapsed = false;
                }
            }
        });
    }

    public final void loadTabContent(int position) {
        // Check tab position match to ratingFragment
        if (pagerAdapter.getFragment(position) instanceof RatingReviewFragment) {
            scheduleAppBarUpdate();  // collapse the app bar after a short delay

            // Now update data in fragment
            if (reviewsFragment == null) {
                reviewsFragment = (RatingReviewFragment) pagerAdapter.getFragment(position);
                if (reviewsFragment != null && providerJson != null) {
                    String name;
                    // An empty name is sent while the model or its name is null.
                    if (providerModel == null || (name = providerModel.getName()) == null) {
                        name = "";
                    }
                    // send corresponding data to the review fragment
                    reviewsFragment.setEcosystemAndReload(
                            ecosystemId, createdBy,
                            name,
                            "OTHER_SERVICE_PROVIDER", false
                    );
                }
            }
        }
    }

    public final void updateRating(JSONObject jsonObject) {
        // Ratings show only when "total_rating" is above zero. For example, rating 4.5 with
        // total_rating 12 shows "4.5/5" and "(12)". A null object or a zero count hides the score
        // and shows the no-reviews text in the count view.
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.setVisibility(View.VISIBLE);
            binding.tvTotalRatings.setVisibility(View.VISIBLE);

            binding.tvRatings.setText(jsonObject.optDouble("rating") + "/5");
            binding.tvTotalRatings.setText(
                    "(" + jsonObject.optInt("total_rating") + ")");
        } else {
            binding.tvRatings.setVisibility(View.GONE);
            binding.tvTotalRatings.setText(getString(R.string.no_reviews));
        }
    }

    public final void showPromoteGuide(View view) {
        // The language control switches the guide language and rebuilds the guide on the same
        // view. A tap on the target view, Next or Skip only hides it.
        if (view == null) return;

        ShowcaseListener targetListener = (id, targetView) -> {
            if (id == R.id.tvShowCaseLanguage) {
                AppUtils.toggleGuideLanguage(this);

                dismissGuide();
                showPromoteGuide(view);
            } else if (id == view.getId()) {
                dismissGuide();
            } else if (id == R.id.btnNext) {
                dismissGuide();
            } else if (id == R.id.btnSkip) {
                dismissGuide();
            }
        };

        // An existing guide is hidden before it is replaced, so a rebuild after a language switch
        // does not stack a second overlay.
        if (guide != null) {
            guide.hide();
        }

        guide = new ShowcaseViewBuilder(this, view);
        guide.setShowcaseShape(1)
                .setTitle(AppUtils.getLocalizedString(this, R.string.btn_promote))
                .setDescription(AppUtils.getLocalizedString(this, R.string.promote_help))
                .setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, targetListener)
                .setHideOnTargetClick(view.getId(), targetListener)
                .setShowcaseMargin(AppUtils.dpToPx(this, 1));

        guide.show();

        SharedPrefs mPref = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS);
        // Marks the guide as shown as soon as it is displayed, which makes later scheduleGuide
        // calls return early.
        mPref.putBoolean("pref_key_promote_edit_help", true);
    }

    public final void dismissGuide() {
        if (guide != null) {
            guide.hide();
        }
    }

    public final void applyTitleFont(String title) {
        // Builds the styled title that the app bar scroll listener puts into both toolbars when
        // the bar is fully collapsed.
        titleText = new SpannableString(title);
        CustomTypefaceSpan font1 = new CustomTypefaceSpan(
                this,
                getString(R.string.font_roboto_slab_regular));

        titleText.setSpan(font1, 0,
                titleText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final ImagePagerAdapter getMediaAdapter() {
        return mediaAdapter;
    }

    public final JSONObject getProviderJson() {
        return providerJson;
    }

    public final OtherServiceProviderModel getProviderModel() {
        return providerModel;
    }

    public final void setMediaAdapter(ImagePagerAdapter mediaAdapter) {
        this.mediaAdapter = mediaAdapter;
    }

    /**
     * The callback stores a fresh JSONObject here, built from the response's string form.
     */
    public final void setProviderJson(JSONObject providerJson) {
        this.providerJson = providerJson;
    }

    public final void setProviderModel(OtherServiceProviderModel providerModel) {
        this.providerModel = providerModel;
    }
}
