/*
 * Fills a list of up to three kinds of card (an intro card, a paged benefits carousel and a plan
 * picker), choosing each card's layout by its view type. The init block maps each view type to a
 * row layout and reads two settings once: the usable screen height and a remote config flag.
 * convert then branches on the holder's view type to fill the matching card. In the plan card, a
 * choice made in either the plan list or the features grid goes to both adapters and then to
 * bindPlanToHolder, which stores the plan so selectedPlan can return it.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProMainABTesting
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.ProPlanFeaturesGridAdapter
import com.orhanobut.logger.Logger

class GoProABTestingAdapter(internal var context:Context, data: MutableList<ProMainABTesting>):BaseMultiItemQuickAdapter<ProMainABTesting, BaseViewHolder>(data) {
    /**
     * Pixel height left after taking 48dp off the display height, set once in init; for example, a
     * 1920 px screen where 48dp is 144 px gives 1776.
     */
    var height=0
    /**
     * True only when the remote config value for the landing button is exactly "continue"; since
     * it is read once at construction, later config changes do not reach this adapter.
     */
    var isContinueButton = false

    /**
     * Each view type must be registered with its layout here, before any binding, so the base
     * adapter can inflate the right row for each item.
     */
    init {
        addItemType(ProMainABTesting.TYPE_INTRO, R.layout.raw_go_pro_intro_card)
        addItemType(ProMainABTesting.TYPE_WHAT_YOU_GET, R.layout.raw_go_pro_benefits_main_ab_testing)
        addItemType(ProMainABTesting.TYPE_PLAN , R.layout.raw_go_pro_plans_main_ab_testing)

        height = context.resources.displayMetrics.heightPixels - Utils.convertDp2Pixels(mContext,48)
        Logger.d("height "+height)
        isContinueButton  = Utils.getRemoteConfigDate().getString("pro_landing_buton").equals("continue")
    }

    /**
     * Counts only the data items, so no header or footer rows are added to the total.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun convert(helper: BaseViewHolder, item: ProMainABTesting) {
        if (helper.getItemViewType() == ProMainABTesting.TYPE_INTRO) {
            val layMain = helper.getView<LinearLayout>(R.id.layMain)
            // The intro card takes a further 60dp off the stored height; continuing the example,
            // 1776 less 180 px gives 1596 px.
            layMain.layoutParams.height = height - Utils.convertDp2Pixels(mContext,60)
            Logger.d("layMain.layoutParams.height1 "+layMain.layoutParams.height)
            val ivIntroImage = helper.getView<ImageView>(R.id.ivIntroImage)
            // These child clicks reach the host's item-child-click listener by view id, so the
            // host handles the two intro buttons.
            helper.addOnClickListener(R.id.btnLearnMore)
            helper.addOnClickListener(R.id.btnViewPlan)
            // The image is loaded only when the item has a media value; otherwise the image view
            // keeps the content it already had.
            if (!Utils.isEmptyString(item.media)) {
                Utils.setImageFromUrl(
                    mContext,
                    item.media,
                    ivIntroImage,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            helper.setText(R.id.tvIntoTitle, item.title)
            helper.setText(R.id.tvIntoInfo, item.footerNote)
            helper.setText(R.id.btnLearnMore, item.secondaryButtonText)
            helper.setText(R.id.btnViewPlan, item.primaryButtonText)

            // Any exception from the arrow animation is swallowed, so the rest of the intro card
            // still binds.
            try {
                Utils.setLottieAnimation(
                    mContext,
                    helper.getView<LottieAnimationView>(R.id.rightArrow),
                    "https://media.norvirex.in/android_resources/down-arrow.json"
                )
            }catch (e: Exception) {}

        } else if (helper.getItemViewType() == ProMainABTesting.TYPE_WHAT_YOU_GET) {

            Logger.d("SECOND " + item.title)
            helper.setText(R.id.tvTitle,item.title)
            // The footer note is shown as HTML here, while the intro card shows it as plain text.
            helper.setText(R.id.tvInfo,Html.fromHtml(item.footerNote))

            val viewPager = helper.getView<ViewPager>(R.id.viewPager)
            val indicator: CircleIndicator = helper.getView(R.id.pagerIndicator)
            viewPager.adapter = GoProBenifitsChildAdapter(item.whatYouGetData, mContext)
            // Keeping as many pages offscreen as there are benefits keeps every page alive; a null
            // list gives a limit of 1.
            viewPager.offscreenPageLimit = item.whatYouGetData?.size?: 1
            viewPager.clipToPadding = false
            indicator.setViewPager(viewPager)

        }else if (helper.getItemViewType() == ProMainABTesting.TYPE_PLAN) {
            helper.addOnClickListener(R.id.btnMakePayment)
            Logger.d("SECOND " + item.title)
            val recyclerViewPlan = helper.getView<RecyclerView>(R.id.recyclerViewPlan)
            val recyclerViewPlanGrid = helper.getView<RecyclerView>(R.id.recyclerViewPlanGrid)

            // The span count equals the plan count, so all plans sit in one row; 3 is used when
            // the plan list is null.
            recyclerViewPlan.layoutManager =
                GridLayoutManager(mContext, item.proPlanData?.plans?.size ?: 3)

            // The second-to-last plan is selected by default, or the only plan when there is one
            val selectedPos = (item.proPlanData?.plans?.size!!-2).coerceAtLeast(0)
            val subscriptionAdapter =
                ProPlanAdapter(R.layout.raw_pro_plan_item, item.proPlanData?.plans!!, false)
            subscriptionAdapter.selectedPos = selectedPos
            recyclerViewPlan.adapter = subscriptionAdapter

            // With three plans, the default index is 1, so the middle plan's name, icon and price
            // are bound first.
            val plan = item.proPlanData?.plans?.get(selectedPos)
            var featuresAdapter: ProPlanFeaturesGridAdapter? = null
            bindPlanToHolder(plan,helper)

            // The features grid is built only when the list has entries; otherwise featuresAdapter
            // stays null and the safe calls in the click handlers skip it.
            if (item.proPlanData?.featuresList?.isNotEmpty()!!) {
                featuresAdapter = ProPlanFeaturesGridAdapter(
                    R.layout.raw_pro_plan_feature_grid_item,
                    item.proPlanData?.featuresList!!,
                    item.proPlanData?.plans!!
                )
                // The grid starts on the same plan as the plan list, so both show the same
                // selection.
                featuresAdapter.selectedPos = subscriptionAdapter.selectedPos
                recyclerViewPlanGrid.adapter = featuresAdapter
            }


            // Tapping a plan row updates both adapters, then rebinds the name, icon and price for
            // that position.
            recyclerViewPlan.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    subscriptionAdapter.onPlanSelect(position)
                    featuresAdapter?.onPlanSelect(position)
                    bindPlanToHolder(item.proPlanData!!.plans?.get(position),helper)
                }
            })


            // Taps on the grid's three column views select plans 0, 1 and 2 by fixed index,
            // whatever row holds the tapped view.
            recyclerViewPlanGrid.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    when (view?.id) {
                        R.id.lnrRawOne -> {
                            subscriptionAdapter.onPlanSelect(0)
                            featuresAdapter?.onPlanSelect(0)
                            bindPlanToHolder(item.proPlanData!!.plans?.get(0),helper)
                        }
                        R.id.lnrRawTwo -> {
                            subscriptionAdapter.onPlanSelect(1)
                            featuresAdapter?.onPlanSelect(1)
                            bindPlanToHolder(item.proPlanData!!.plans?.get(1),helper)
                        }
                        R.id.lnrRawThree -> {

                            subscriptionAdapter.onPlanSelect(2)
                            featuresAdapter?.onPlanSelect(2)
                            bindPlanToHolder(item.proPlanData!!.plans?.get(2),helper)
                        }
                    }
                }

                // Taps on a whole grid cell do nothing; only taps on the column views change the
                // plan.
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {

                }
            })




        }
    }
    /**
     * bind plan data to holder
     * @param planItem :ProPlanItem
     * @param holder :BaseViewHolder
     */
    fun bindPlanToHolder(planItem: ProPlanItem?, holder: BaseViewHolder) {
        // Stores the plan most recently bound or chosen; every plan card writes to this one field.
        proPlanItem = planItem
        holder.setText(R.id.tvPlanName,planItem?.title)

        // The icon call runs for every plan, including a null one, which passes a null URL.
        Utils.setImageFromUrl(
            mContext,
            planItem?.icon,
            holder.getView(R.id.ivPlanIcon),
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        if(!isContinueButton) {
            // Price text is split on the first space: the part before it fills the price label and
            // the part after fills the payment button. A price with no space, or a null plan,
            // labels the payment button "Pay now".
            holder.setText(R.id.tvPlanPrice, planItem?.price.toString().split(" ")[0])
            holder.setText(R.id.btnMakePayment, planItem?.price.toString().split(" ").getOrNull(1) ?: mContext.getString(R.string.pay_now))
        } else {
            // In continue mode the whole price string goes to the price label, and the payment
            // button keeps the text it already has.
            holder.setText(R.id.tvPlanPrice, planItem?.price)
        }
    }

    /**
     * Null until a plan card has been bound.
     */
    var proPlanItem: ProPlanItem? = null

    /**
     * Read-only access to the stored plan, for callers that need the current choice.
     */
    val selectedPlan: ProPlanItem?
        get() = proPlanItem

}
