/*
 * Renders the overview panel for a ground, a coach or a shop from a JSONObject, either as a data
 * panel or as an empty-state panel. onCreateView inflates the layout, and onViewCreated hides the
 * data panel and sets up the WebView. Only after that may a caller invoke setCoachOverviewData or
 * setShopOverviewData, because both use the layout's synthetic view references. Both fill views
 * from optional JSON keys and load any HTML description into the WebView as base64. Both call
 * showEmptyState to swap between the empty and data panels; setCoachOverviewData does so only in
 * its ground branch.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.R
import kotlinx.android.synthetic.main.fragment_overview_coach.*
import org.json.JSONArray
import org.json.JSONObject

class OverviewFragmentKt : Fragment() {

    //region CUSTOM FUNCTIONS
    fun showEmptyState(showEmpty: Boolean, title: String, detail: String) {
        // When showEmpty is false, title and detail are ignored and only the panels and the lower
        // divider are toggled.
        if (!showEmpty) {
            viewEmpty.visibility = View.GONE
            viewData.visibility = View.VISIBLE
            ivDivider1.visibility = View.VISIBLE
        } else {
            viewEmpty.visibility = View.VISIBLE
            viewData.visibility = View.GONE
            // The image is forced visible here, but the ground branch of setCoachOverviewData
            // hides it again right after this call.
            ivImage.visibility = View.VISIBLE
            ivImage.setImageResource(R.drawable.overview_blankstate)
            tvTitle.text = title
            tvDetail.text = detail
            ivDivider1.visibility = View.GONE
        }
    }

    fun setupWebView() {
        with(webView) {
            // Pinch zoom is turned on through the built-in controls, while the on-screen zoom
            // buttons stay hidden.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            isScrollbarFadingEnabled = true
            isVerticalScrollBarEnabled = false
        }
    }
    //endregion

    //region SYSTEM CALLBACKS
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_overview_coach, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data panel stays hidden until one of the set...Data methods fills it.
        viewData.visibility = View.GONE
        setupWebView()
    }
    //endregion

    /**
     * Purpose : Display overview data for ground and coach
     **/
    fun setCoachOverviewData(jsonObject: JSONObject, isGround: Boolean) {
        viewData.visibility = View.VISIBLE

        // description
        if (!Utils.isEmptyString(jsonObject.optString("description"))) {
            ivDivider.visibility = View.VISIBLE
            // The HTML is base64 encoded before loadData so that characters such as '#' or '%' in
            // the markup are not read as URL syntax; toByteArray uses UTF-8, which matches the
            // declared charset.
            webView.loadData(Base64.encodeToString(jsonObject.optString("description").toByteArray(), Base64.DEFAULT), "text/html; charset=UTF-8", "base64")
        } else {
            ivDivider.visibility = View.GONE
        }

        if (isGround) {
            // optInt returns 0 when "book_ground" is missing or not numeric, so a missing key also
            // leads to the empty state.
            if (jsonObject.optInt("book_ground") == 0) { //show empty state
                showEmptyState(true, getString(R.string.title_own_ground), getString(R.string.msg_own_ground))
                btnAction.setText(R.string.contact_us)
                btnAction.visibility = View.VISIBLE

                ivImage.visibility = View.GONE
                // Restyled after showEmptyState so that the title reads as a heading on its own,
                // without the image.
                tvTitle.setTextColor(getActivity()?.let { ContextCompat.getColor(it, R.color.dark_bold_text) }!!)
                Utils.setTypeFace(getActivity(), tvTitle, getString(R.string.font_sourcesans_pro_semibold))

                btnAction.setOnClickListener {
                    val intent = Intent(activity, ContactUsActivity::class.java)
                    intent.putExtra("extra_contact_type", "GROUND")
                    // Prefills the message with the ground's name; optString yields an empty
                    // string when "name" is missing.
                    intent.putExtra("extra_message", getString(R.string.register_ground_ecosystem, jsonObject.optString("name")))
                    startActivity(intent)
                }
            } else {
                //BookMyCoach -- call activity func
                tvGroupAge.visibility = View.GONE
                tvGroupAgeDetail.visibility = View.GONE
                tvDuration.visibility = View.GONE
                tvDurationDetail.visibility = View.GONE
                tvParticipant.visibility = View.GONE
                tvParticipantDetail.visibility = View.GONE

                // The book button appears only when the flag is exactly 1; any other value leaves
                // the button's layout visibility unchanged.
                if (jsonObject.optInt("is_available_for_booking") == 1) {
                    btnBook.visibility = View.VISIBLE
                    if (jsonObject.optInt("is_booked") == 1) {
                        // Only the label changes for an existing booking; the click action stays
                        // the same.
                        btnBook.setText(R.string.view_booking)
                    }
                    // The click is forwarded to the host activity's tvContact view, so the booking
                    // flow lives in that activity; under any other host the click does nothing.
                    btnBook.setOnClickListener { v ->
                        if (activity != null && activity is BookGroundDetailActivity) {
                            (activity as BookGroundDetailActivity).findViewById<TextView>(R.id.tvContact).callOnClick()
                        }
                    }
                }
            }
        } else {
            // In the coach branch, a missing or empty value is shown as "-".
            if (Utils.isEmptyString(jsonObject.optString("age_group")))
                tvGroupAgeDetail.text = "-"
            else
                tvGroupAgeDetail.text = jsonObject.optString("age_group")

            if (!Utils.isEmptyString(jsonObject.optString("duration")))
                tvDurationDetail.text = jsonObject.optString("duration")
            else
                tvDurationDetail.text = "-"
        }

        //facilities
        var strFacilities = ""
        var facilitiesArray: JSONArray? = null
        facilitiesArray = jsonObject.optJSONArray("facilities")
        if (facilitiesArray != null) {
            // Builds one line per facility, each indented by two spaces, formatted through
            // bullet_dot and joined by newlines; for example, ["Parking","Cafe"] gives two
            // bulleted lines.
            for (i in 0 until facilitiesArray.length()) {
                if (i == 0)
                    strFacilities = "  " + getString(R.string.bullet_dot, facilitiesArray.getString(i))
                else
                    strFacilities += "\n" + "  " + getString(R.string.bullet_dot, facilitiesArray.getString(i))
            }
        }
        // A missing or empty array leaves strFacilities empty, so the heading, the detail and the
        // divider are hidden.
        if (!Utils.isEmptyString(strFacilities)) {
            tvFacilitiesDetail.text = strFacilities
            ivDivider1.visibility = View.VISIBLE
        } else {
            tvFacilities.visibility = View.GONE
            tvFacilitiesDetail.visibility = View.GONE
            ivDivider1.visibility = View.GONE
        }

        //fees
        var fees = ""
        var pricesArray: JSONArray? = null
        pricesArray = jsonObject.optJSONArray("price_data")
        // A non-empty price_data array takes precedence over the flat "price" field.
        if (pricesArray != null && pricesArray.length() > 0) {
            for (i in 0 until pricesArray.length()) {
                var prices = pricesArray.optJSONObject(i)
                if (i == 0)
                    // Each entry is rendered as price/months with g_type appended and no
                    // separator; for example, price 500, months 3 and g_type "M" give "500/3M"
                    // inside bullet_rupee_dot.
                    fees = "  " + getString(R.string.bullet_rupee_dot, prices.optString("price") + "/" + prices.optString("months") + prices.optString("g_type"))
                else
                    fees = fees + "\n" + "  " + getString(R.string.bullet_rupee_dot, prices.optString("price") + "/" + prices.optString("months") + prices.optString("g_type"))
            }
            if (!Utils.isEmptyString(fees)) {
                tvFeesDetail.text = fees
            } else {
                tvFeesDetail.text = "-"
            }
        } else if (!Utils.isEmptyString(jsonObject.optString("price"))) {
            // The flat price is prefixed with the rupees string, for example "<rupees>750".
            tvFeesDetail.text = getString(R.string.rupees) + jsonObject.optString("price")
        } else {
            tvFeesDetail.text = "-"
        }
    }

    /**
     * Purpose : Display shop details and description
     **/
    fun setShopOverviewData(jsonObject: JSONObject) {
        // A shop without a description shows the empty state instead of a blank web view.
        if (Utils.isEmptyString(jsonObject.optString("description"))) {
            showEmptyState(true, getString(R.string.no_data), getString(R.string.no_shop_found))
        } else {
            val data = jsonObject.optString("description")
            val encodedHtml = Base64.encodeToString(data.toByteArray(), Base64.DEFAULT)
            webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")

            // Passing false only swaps the panels; the empty strings are not used.
            showEmptyState(false, "", "")
        }

        //hide activity overview details
        tvGroupAge.visibility = View.GONE
        tvGroupAgeDetail.visibility = View.GONE
        tvDuration.visibility = View.GONE
        tvDurationDetail.visibility = View.GONE
        tvParticipant.visibility = View.GONE
        tvParticipantDetail.visibility = View.GONE
        ivDivider.visibility = View.GONE

        // hide facilities and fees title
        tvFacilities.visibility = View.GONE
        tvFacilitiesDetail.visibility = View.GONE
        tvFees.visibility = View.GONE
        tvFeesDetail.visibility = View.GONE

        viewData.visibility = View.VISIBLE
    }
}
