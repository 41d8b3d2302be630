/*
 * Shows a cricket shop's About data by refilling the generic service About layout. onCreateView
 * only inflates it; setShopData later writes location, contacts and description into it and hides
 * the sections a shop does not use. setShopData only has an effect while the fragment's view
 * exists.
 */
package app.booking.slot;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;

import org.json.JSONObject;

import utils.AppUtils;

/**
 * The About tab of a cricket shop (CricketShopDetailActivity): address and city, the contact
 * numbers and the shop's description, on the service About layout.
 */
public class ShopAboutFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_about, container, false);
    }

    public void setShopData(JSONObject json) {
        View view = getView();
        // getView is null before onCreateView and after the view is destroyed, so a call at those
        // times is dropped, not retried.
        if (view == null || json == null) {
            return;
        }
        String location = json.optString("address");
        if (!AppUtils.isEmptyString(json.optString("city_name"))) {
            // For example, address "12 Main Road" and city "Pune" give "12 Main Road, Pune"; an
            // empty address gives just "Pune"; if both are empty, the label shows "-".
            location = AppUtils.isEmptyString(location) ? json.optString("city_name") : location + ", " + json.optString("city_name");
        }
        ((TextView) view.findViewById(R.id.tvLocation)).setText(AppUtils.isEmptyString(location) ? "-" : location);

        StringBuilder contact = new StringBuilder();
        for (String key : new String[]{"primary_mobile", "secondary_mobile", "land_line_no"}) {
            if (!AppUtils.isEmptyString(json.optString(key))) {
                // Non-empty numbers are joined in key order, with ", " before every one after the
                // first; for example, primary A and land line C give "A, C", and none at all shows
                // "-".
                contact.append(contact.length() > 0 ? ", " : "").append(json.optString(key));
            }
        }
        ((TextView) view.findViewById(R.id.tvTitleDOB)).setText(getString(R.string.contact));
        ((TextView) view.findViewById(R.id.tvMatches)).setText(contact.length() > 0 ? contact.toString() : "-");

        ((TextView) view.findViewById(R.id.tvTitleExperience)).setText(getString(R.string.more_details));
        String description = json.optString("description");
        ((TextView) view.findViewById(R.id.tvExperience)).setText(AppUtils.isEmptyString(description) ? "-" : Html.fromHtml(description));

        // The layout is shared with services, so the batting style, scoring, date, certificate,
        // links and web view sections are hidden for a shop.
        view.findViewById(R.id.layoutBattingStyle).setVisibility(View.GONE);
        view.findViewById(R.id.layoutScoringQuality).setVisibility(View.GONE);
        view.findViewById(R.id.latDateScoring).setVisibility(View.GONE);
        view.findViewById(R.id.cardCertificate).setVisibility(View.GONE);
        view.findViewById(R.id.lnrLinks).setVisibility(View.GONE);
        view.findViewById(R.id.webViewAbout).setVisibility(View.GONE);
    }
}
