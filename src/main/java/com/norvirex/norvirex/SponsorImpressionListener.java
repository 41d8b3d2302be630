/*
 * Declares one callback, onCardView, that receives a SponsorPromotion.
 */
package com.norvirex.norvirex;

import com.norvirex.norvirex.model.SponsorPromotion;

public interface SponsorImpressionListener {
     void onCardView(SponsorPromotion sponsorPromotion);
}
