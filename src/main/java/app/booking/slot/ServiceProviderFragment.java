/*
 * Fills a shared "about" panel for one of several kinds of provider: a stream provider, another
 * service provider, a tournament organiser, or an umpire, scorer or commentator profile. The view
 * binding is created in onCreateView and set back to null in onDestroyView. Each bind method
 * writes into that one binding and does nothing, or skips each view, while it is null, so callers
 * must bind after the view exists. Every bind method reuses the same generic rows, giving the
 * title over tvMatches a new label per provider kind and writing "-" for empty values. Static
 * click handlers receive the fragment and the captured data, then open a URL, a score-detail
 * dialog or a certification activity.
 */
package app.booking.slot;

import java.nio.charset.StandardCharsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.booking.BecomeCertifiedUmpireActivityKt;
import com.norvirex.norvirex.booking.ScorerQualityScoreDetailFragment;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.norvirex.norvirex.model.StreamProviderModel;

import app.binding.FragmentServiceAboutBinding;


import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public final class ServiceProviderFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every bind method and click path reads
     * it fresh instead of caching views.
     */
    public FragmentServiceAboutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentServiceAboutBinding.inflate(inflater, container, false);
        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree; any later bind call becomes a
        // no-op instead of touching stale views.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws if the framework passes a null view; the method adds no setup of its own beyond
        // the superclass call.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows a stream provider's city, live-streamed match count, HTML about text and social links;
     * the caller passes a non-null model, otherwise the first check throws.
     */
    public final void bindStreamProvider(StreamProviderModel streamProviderModel) {
        Intrinsics.checkNotNullParameter(streamProviderModel, "streamProviderModel");

        FragmentServiceAboutBinding binding = this.binding;
        if (binding != null) {
            TextView textView2 = binding.tvLocation;
            // An empty city, as judged by AppUtils.isEmptyString, is shown as a dash so the row
            // never looks blank.
            if (AppUtils.isEmptyString(streamProviderModel.getCityName())) {
                textView2.setText("-");
            } else {
                textView2.setText(streamProviderModel.getCityName());
            }
            // tvTitleDOB is the label above tvMatches; each bind method rewrites it to describe
            // what the count means for that provider kind.
            binding.tvTitleDOB.setText(getString(R.string.matches_live_streamed));
            TextView textView3 = binding.tvMatches;
            if (AppUtils.isEmptyString(streamProviderModel.getMatchCount())) {
                textView3.setText("-");
            } else {
                textView3.setText(streamProviderModel.getMatchCount());
            }
            TextView textView4 = binding.tvExperience;
            // Exactly one of tvExperience and the WebView stays visible: plain "-" for empty about
            // text, otherwise rendered HTML in the WebView.
            if (AppUtils.isEmptyString(streamProviderModel.getAboutUs())) {
                textView4.setText("-");
                textView4.setVisibility(View.VISIBLE);
                binding.webViewAbout.setVisibility(View.GONE);
            } else {
                binding.webViewAbout.setVisibility(View.VISIBLE);
                binding.tvExperience.setVisibility(View.GONE);
                // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
                binding.webViewAbout.getSettings().setBuiltInZoomControls(true);
                binding.webViewAbout.getSettings().setDisplayZoomControls(false);
                binding.webViewAbout.setScrollbarFadingEnabled(true);
                binding.webViewAbout.setVerticalScrollBarEnabled(false);
                String aboutUs = streamProviderModel.getAboutUs();
                byte[] bytes = null;
                if (aboutUs != null) {
                    // The HTML is turned into UTF-8 bytes and then Base64 so that loadData's
                    // "base64" encoding argument matches the payload, and the charset in the MIME
                    // type makes the WebView decode non-ASCII text correctly after unwrapping.
                    bytes = aboutUs.getBytes(StandardCharsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                }
                String encodedAboutUs = Base64.encodeToString(bytes, Base64.DEFAULT);
                binding.webViewAbout.loadData(encodedAboutUs, "text/html; charset=UTF-8", "base64");
            }
            binding.tvTitleExperience.setText(getString(R.string.more_details));
            // The batting style row does not apply to providers and is always hidden here.
            binding.layoutBattingStyle.setVisibility(View.GONE);
            // The links row is shown as a whole; the icons inside it are shown or hidden one by
            // one below.
            binding.lnrLinks.setVisibility(View.VISIBLE);
            ImageView imageView = binding.ivFacebook;
            String facebookLink = streamProviderModel.getFacebookLink();
            // An icon shows only when its link is non-null and is not blank (trim().isEmpty() false);
            // otherwise it is GONE and takes no space.
            imageView.setVisibility((facebookLink == null || facebookLink.trim().isEmpty()) ? View.GONE : View.VISIBLE);
            ImageView imageView2 = binding.ivYoutube;
            String youtubeLink = streamProviderModel.getYoutubeLink();
            imageView2.setVisibility((youtubeLink == null || youtubeLink.trim().isEmpty()) ? View.GONE : View.VISIBLE);
            // Listeners are attached even to hidden icons; each one reads the link from the model
            // at click time, not at bind time.
            binding.ivYoutube.setOnClickListener(v -> onProviderYoutubeClick(this, streamProviderModel, v));
            binding.ivFacebook.setOnClickListener(v -> onProviderFacebookClick(this, streamProviderModel, v));
        }
    }

    /**
     * Click target for the YouTube icon; the clicked view is unused and the link opens through
     * AppUtils.openUrl with the fragment's current activity.
     */
    public static final void onProviderYoutubeClick(ServiceProviderFragment fragment, StreamProviderModel streamProviderModel, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(streamProviderModel, "$streamProviderModel");
        AppUtils.openUrl(fragment.getActivity(), streamProviderModel.getYoutubeLink());
    }

    /**
     * Same as the YouTube handler but opens the model's Facebook link.
     */
    public static final void onProviderFacebookClick(ServiceProviderFragment fragment, StreamProviderModel streamProviderModel, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(streamProviderModel, "$streamProviderModel");
        AppUtils.openUrl(fragment.getActivity(), streamProviderModel.getFacebookLink());
    }


    /**
     * Shows a tournament organiser's cities, tournament count and description from JSON; optString
     * yields "" for a missing key, so absent fields end up as "-". Unlike the provider binds it
     * never touches the WebView or the link icons, which keep whatever state they already had.
     */
    public final void bindTournamentProfile(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

        FragmentServiceAboutBinding binding = this.binding;
        if (binding != null) {
            TextView textView2 = binding.tvLocation;
            if (AppUtils.isEmptyString(jsonObject.optString("cities"))) {
                textView2.setText("-");
            } else {
                textView2.setText(jsonObject.optString("cities"));
            }
            TextView textView3 = binding.tvMatches;
            if (AppUtils.isEmptyString(jsonObject.optString("total_tournaments"))) {
                textView3.setText("-");
            } else {
                textView3.setText(jsonObject.optString("total_tournaments"));
            }
            binding.tvTitleDOB.setText(getString(R.string.tournaments_organised));
            TextView textView4 = binding.tvExperience;
            // The description goes into tvExperience as plain text, not HTML.
            if (AppUtils.isEmptyString(jsonObject.optString("description"))) {
                textView4.setText("-");
            } else {
                textView4.setText(jsonObject.optString("description"));
            }
            binding.tvTitleExperience.setText(getString(R.string.more_details));
            binding.layoutBattingStyle.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as bindStreamProvider, except that the second row shows the provider's address
     * instead of a match count.
     */
    public final void bindOtherServiceProvider(OtherServiceProviderModel otherServiceProviderModel) {
        Intrinsics.checkNotNullParameter(otherServiceProviderModel, "otherServiceProviderModel");

        FragmentServiceAboutBinding binding = this.binding;
        if (binding != null) {
            TextView textView2 = binding.tvLocation;
            if (AppUtils.isEmptyString(otherServiceProviderModel.getCityName())) {
                textView2.setText("-");
            } else {
                textView2.setText(otherServiceProviderModel.getCityName());
            }
            // This label is a fixed literal rather than a string resource, unlike the titles set
            // by the other bind methods.
            binding.tvTitleDOB.setText("Address");
            TextView textView3 = binding.tvMatches;
            if (AppUtils.isEmptyString(otherServiceProviderModel.getAddress())) {
                textView3.setText("-");
            } else {
                textView3.setText(otherServiceProviderModel.getAddress());
            }
            TextView textView4 = binding.tvExperience;
            if (AppUtils.isEmptyString(otherServiceProviderModel.getAboutUs())) {
                textView4.setText("-");
                textView4.setVisibility(View.VISIBLE);
                binding.webViewAbout.setVisibility(View.GONE);
            } else {
                binding.webViewAbout.setVisibility(View.VISIBLE);
                binding.tvExperience.setVisibility(View.GONE);
                binding.webViewAbout.getSettings().setBuiltInZoomControls(true);
                binding.webViewAbout.getSettings().setDisplayZoomControls(false);
                binding.webViewAbout.setScrollbarFadingEnabled(true);
                binding.webViewAbout.setVerticalScrollBarEnabled(false);
                String aboutUs = otherServiceProviderModel.getAboutUs();
                byte[] bytes = null;
                if (aboutUs != null) {
                    bytes = aboutUs.getBytes(StandardCharsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                }
                String encodedAboutUs = Base64.encodeToString(bytes, Base64.DEFAULT);
                binding.webViewAbout.loadData(encodedAboutUs, "text/html; charset=UTF-8", "base64");
            }
            binding.tvTitleExperience.setText(getString(R.string.more_details));
            binding.layoutBattingStyle.setVisibility(View.GONE);
            binding.lnrLinks.setVisibility(View.VISIBLE);
            ImageView imageView = binding.ivFacebook;
            String facebookLink = otherServiceProviderModel.getFacebookLink();
            imageView.setVisibility((facebookLink == null || facebookLink.trim().isEmpty()) ? View.GONE : View.VISIBLE);
            ImageView imageView2 = binding.ivYoutube;
            String youtubeLink = otherServiceProviderModel.getYoutubeLink();
            imageView2.setVisibility((youtubeLink == null || youtubeLink.trim().isEmpty()) ? View.GONE : View.VISIBLE);
            // Handlers capture this model, so a later bind replaces them with ones that read the
            // new model.
            binding.ivYoutube.setOnClickListener(v -> onOtherProviderYoutubeClick(this, otherServiceProviderModel, v));
            binding.ivFacebook.setOnClickListener(v -> onOtherProviderFacebookClick(this, otherServiceProviderModel, v));
        }


    }

    /**
     * Opens the other provider's YouTube link when its icon is tapped; the view argument is
     * ignored.
     */
    public static final void onOtherProviderYoutubeClick(ServiceProviderFragment fragment, OtherServiceProviderModel otherServiceProviderModel, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(otherServiceProviderModel, "$otherServiceProviderModel");
        AppUtils.openUrl(fragment.getActivity(), otherServiceProviderModel.getYoutubeLink());
    }

    /**
     * Opens the other provider's Facebook link when its icon is tapped.
     */
    public static final void onOtherProviderFacebookClick(ServiceProviderFragment fragment, OtherServiceProviderModel otherServiceProviderModel, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(otherServiceProviderModel, "$otherServiceProviderModel");
        AppUtils.openUrl(fragment.getActivity(), otherServiceProviderModel.getFacebookLink());
    }

    /**
     * Fills a person profile from JSON. roleType picks the wording: 1 gives umpire labels, 2
     * scorer, 3 commentator, and null or any other value gives generic labels. Only roleType 2
     * adds the scoring-quality block and the last-scored date; every binding access is
     * null-checked separately.
     */
    public final void bindRoleProfile(JSONObject jsonObject, Integer roleType) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

        // The quality score and last-scored date are shown only for roleType 2; for other roles
        // those views keep their layout defaults.
        if (roleType != null && roleType == 2) {
            // With no sqs_percentage, none of the quality row, help icon or title click handler is
            // set up.
            if (!AppUtils.isEmptyString(jsonObject.optString("sqs_percentage"))) {
                FragmentServiceAboutBinding binding = this.binding;
                View layoutScoringQuality = null;
                if (binding != null) {
                    layoutScoringQuality = binding.layoutScoringQuality;
                }
                if (layoutScoringQuality != null) {
                    layoutScoringQuality.setVisibility(View.VISIBLE);
                }
                FragmentServiceAboutBinding binding2 = this.binding;
                TextView textView2 = null;
                if (binding2 != null) {
                    textView2 = binding2.tvSQS;
                }
                if (textView2 != null) {
                    textView2.setText(jsonObject.optString("sqs_percentage"));
                }
                // ObjectRef wraps the URL so the click lambda can hold it; the handler reads
                // element when tapped.
                ObjectRef<String> url = new ObjectRef<>();
                // The help article URL comes from app-wide shared preferences, not from the
                // profile JSON.
                url.element = SharedPrefs.getInstance(getActivity(), PrefKeys.APP_PREFS).getString("key_scorer_profile_article_url");
                // The help icon appears only when such a URL is stored, so the icon never opens an
                // empty link.
                if (!AppUtils.isEmptyString(url.element)) {
                    FragmentServiceAboutBinding binding3 = this.binding;
                    ImageView imageView = null;
                    if (binding3 != null) {
                        imageView = binding3.ivHelp;
                    }
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    FragmentServiceAboutBinding binding4 = this.binding;
                    View helpIcon;
                    if (binding4 != null && (helpIcon = binding4.ivHelp) != null) {
                        helpIcon.setOnClickListener(v -> onArticleUrlClick(this, url, v));
                    }

                }
                FragmentServiceAboutBinding binding5 = this.binding;
                View sqsTitle;
                if (binding5 != null && (sqsTitle = binding5.tvSQSTitle) != null) {
                    // Tapping the score title opens the detail dialog, built from this same JSON
                    // object.
                    sqsTitle.setOnClickListener(v -> showScoreDetails(this, jsonObject, v));
                }
            }

            if (!AppUtils.isEmptyString(jsonObject.optString("scoring_last_date"))) {
                FragmentServiceAboutBinding binding = this.binding;
                View latDateScoring = null;
                if (binding != null) {
                    latDateScoring = binding.latDateScoring;
                }
                if (latDateScoring != null) {
                    latDateScoring.setVisibility(View.VISIBLE);
                }
                FragmentServiceAboutBinding binding2 = this.binding;
                TextView textView2 = null;
                if (binding2 != null) {
                    textView2 = binding2.tvLastDateScoring;
                }
                if (textView2 != null) {
                    // The raw timestamp is reparsed from the ISO-like pattern and shown as
                    // day-month-year only, dropping the time part.
                    textView2.setText(AppUtils.formatDate(jsonObject.optString("scoring_last_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
                }
            }
        }

        FragmentServiceAboutBinding binding = this.binding;
        View layoutLocation = null;
        if (binding != null) {
            layoutLocation = binding.layoutLocation;
        }
        if (layoutLocation != null) {
            // Person profiles never show a location, so the row is hidden for every roleType.
            layoutLocation.setVisibility(View.GONE);
        }

        FragmentServiceAboutBinding binding1 = this.binding;
        TextView textView1 = null;
        // Missing or empty matches_count shows "-"; otherwise the value is shown exactly as the
        // JSON string gives it.
        if (AppUtils.isEmptyString(jsonObject.optString("matches_count"))) {
            if (binding1 != null) {
                textView1 = binding1.tvMatches;
            }
            if (textView1 != null) {
                textView1.setText("-");
            }
        } else {
            if (binding1 != null) {
                textView1 = binding1.tvMatches;
            }
            if (textView1 != null) {
                textView1.setText(jsonObject.optString("matches_count"));
            }

        }

        FragmentServiceAboutBinding binding2 = this.binding;
        TextView textView2 = null;
        if (binding2 != null) {
            textView2 = binding2.tvTitleDOB;
        }

        if (textView2 != null) {
            String matchCountTitle;
            // Label mapping for the count row: 1 gives matches umpired, 2 matches scored, 3
            // matches commentated, otherwise the generic matches title.
            if (roleType != null && roleType.intValue() == 1) {
                matchCountTitle = getString(R.string.matches_umpired);
            } else if (roleType != null && roleType.intValue() == 2) {
                matchCountTitle = getString(R.string.matches_scored);
            } else if (roleType != null && roleType.intValue() == 3) {
                matchCountTitle = getString(R.string.matches_commentated);
            } else {
                matchCountTitle = getString(R.string.tab_title_matches);
            }
            textView2.setText(matchCountTitle);
        }
        var userRole = "";
        if (roleType != null && roleType.intValue() == 1) {
            userRole = "umpire";
        } else if (roleType != null && roleType.intValue() == 2) {
            userRole = "scorer";
        } else if (roleType != null && roleType.intValue() == 3) {
            userRole = "commentator";
        }
        // the result of this check is not used
        AppUtils.isEmptyString(userRole);
        if (!AppUtils.isEmptyString(jsonObject.optString("experience"))) {
            FragmentServiceAboutBinding binding3 = this.binding;
            TextView textView = null;
            if (binding3 != null) {
                textView = binding3.tvExperience;
            }
            if (textView != null) {
                // Years get a space and the localised suffix: "5" becomes "5 " followed by the yrs
                // string.
                textView.setText(jsonObject.optString("experience") + " " + getString(R.string.yrs));
            }
        } else {
            FragmentServiceAboutBinding binding4 = this.binding;
            TextView textView = null;
            if (binding4 != null) {
                textView = binding4.tvExperience;
            }
            if (textView != null) {
                textView.setText("-");
            }
        }

        if (!AppUtils.isEmptyString(jsonObject.optString("price"))) {
            FragmentServiceAboutBinding binding3 = this.binding;
            TextView textView = null;
            if (binding3 != null) {
                textView = binding3.tvCharges;
            }
            if (textView != null) {
                // The currency string is put in front with no space: "500" becomes the rupees
                // string followed directly by "500".
                textView.setText(getString(R.string.rupees) + jsonObject.optString("price"));
            }
        } else {
            FragmentServiceAboutBinding binding3 = this.binding;
            TextView textView = null;
            if (binding3 != null) {
                textView = binding3.tvCharges;
            }
            if (textView != null) {
                textView.setText("-");
            }
        }

        FragmentServiceAboutBinding binding4 = this.binding;
        TextView textView3 = null;
        if (binding4 != null) {
            textView3 = binding4.btnContact;
        }
        if (textView3 != null) {
            // The default covers roleType 3, null and any value not matched below; only 1 and 2
            // replace it before it is formatted into the string resource.
            var role = "COMMENTATOR";
            if (roleType != null && roleType.intValue() == 1) {
                role = "UMPIRE ";
            } else if (roleType != null && roleType.intValue() == 2) {
                role = "SCORER";
            }
            textView3.setText(getString(R.string.how_to_become_certified_umpire, role));
        }

        // optInt returns 0 when is_certified is missing or not numeric, so the card shows only for
        // an exact 1.
        if (jsonObject.optInt("is_certified") == 1) {
            FragmentServiceAboutBinding binding5 = this.binding;
            View certificateCard = null;
            if (binding5 != null) {
                certificateCard = binding5.cardCertificate;
            }
            if (certificateCard != null) {
                certificateCard.setVisibility(View.VISIBLE);
            }

            FragmentServiceAboutBinding binding6 = this.binding;
            TextView textContact = null;
            if (binding6 != null) {
                textContact = binding6.btnContact;
            }
            if (textContact != null) {
                // OR-ing adds the underline flag while keeping the existing flags, and repeating
                // it on a later bind changes nothing. The value is never null here because
                // textContact being non-null already implies both binding6 and btnContact are
                // non-null.
                Integer paintFlags = binding6 != null && binding6.btnContact != null
                        ? binding6.btnContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG : null;
                Intrinsics.checkNotNull(paintFlags);
                textContact.setPaintFlags(paintFlags);
            }

            FragmentServiceAboutBinding binding7 = this.binding;
            if (binding7 != null && binding7.btnContact != null) {
                // The contact button is made clickable only for certified profiles; the click
                // forwards roleType so the activity knows the role.
                binding7.btnContact.setOnClickListener(v -> openCertificationActivity(this, roleType, v));
            }
        } else {
            FragmentServiceAboutBinding binding5 = this.binding;
            View cardCertificate = null;
            if (binding5 != null) {
                cardCertificate = binding5.cardCertificate;
            }
            if (cardCertificate != null) {
                cardCertificate.setVisibility(View.GONE);
            }
        }

        // The certificate image is handled apart from is_certified: it is shown whenever
        // certificate_media is set, and only the image view, not the card, is hidden otherwise.
        if (!AppUtils.isEmptyString(jsonObject.optString("certificate_media"))) {
            FragmentServiceAboutBinding binding5 = this.binding;
            View ivCertificateView = null;
            if (binding5 != null) {
                ivCertificateView = binding5.ivCertificate;
            }
            if (ivCertificateView != null) {
                ivCertificateView.setVisibility(View.VISIBLE);
            }


            // The image is loaded from the certificate_media URL into ivCertificate; when the
            // binding is gone the target passed is null.
            AppUtils.loadImage(getActivity(), jsonObject.optString("certificate_media"), (binding5 != null) ? binding5.ivCertificate : null, false, false, -1, false, null, "", "");
        } else {
            FragmentServiceAboutBinding binding5 = this.binding;
            View cardCertificate = null;
            if (binding5 != null) {
                cardCertificate = binding5.ivCertificate;
            }
            if (cardCertificate != null) {
                cardCertificate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the help article URL held in the ObjectRef, reading its current element at click time.
     */
    public static final void onArticleUrlClick(ServiceProviderFragment fragment, ObjectRef<String> url, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        AppUtils.openUrl(fragment.getActivity(), url.element);
    }

    /**
     * Shows the scoring-quality detail dialog. Arguments come from the captured JSON: missing
     * string keys become "", a missing service_id becomes 0, and sqs_details is passed as
     * serialized JSON text, or "[]" when it is absent or not an array.
     */
    public static final void showScoreDetails(ServiceProviderFragment fragment, JSONObject jsonObject, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The dialog goes through the child fragment manager, so its lifetime is tied to this
        // fragment and not to the activity.
        ScorerQualityScoreDetailFragment scoreInfoDialog = ScorerQualityScoreDetailFragment.Companion.newInstance();
        // Theme 0 keeps the default theme.
        scoreInfoDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("extra_sqs_score", jsonObject.optString("sqs_percentage"));
        args.putInt("ecosystemId", jsonObject.optInt("service_id"));
        args.putString("extra_scorer_name", jsonObject.optString("name"));
        args.putString("json_data", jsonObject.optJSONArray("sqs_details") != null ? jsonObject.optJSONArray("sqs_details").toString() : "[]");
        scoreInfoDialog.setArguments(args);
        // The dialog is added under the "fragment_alert" tag in that manager.
        scoreInfoDialog.show(childFragmentManager, "fragment_alert");
    }

    /**
     * Starts the certification screen with roleType as the "ecosystemType" extra and applies the
     * app's activity transition after the start call.
     */
    public static final void openCertificationActivity(ServiceProviderFragment fragment, Integer roleType, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment.getActivity(), BecomeCertifiedUmpireActivityKt.class);
        intent.putExtra("ecosystemType", roleType);
        fragment.startActivity(intent);
        AppUtils.applyActivityTransition(fragment.getActivity(), true);
    }
}
