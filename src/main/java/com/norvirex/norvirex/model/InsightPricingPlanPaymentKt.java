/*
 * Holds one upgrade offer: a flag, the texts for the upgrade screen, a free-form feature list and
 * a list of plans. Gson fills each field from its key, and the getters and setters then store and
 * return the same references without copying them.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of InsightPricingPlanPaymentKt, filled by Gson from the server JSON (snake_case keys).
 */
public class InsightPricingPlanPaymentKt {
    /**
     * Public and without an accessor. It reads as 0 when "is_upgrade" is missing, because an int
     * field keeps its default.
     */
    @Expose
    @SerializedName("is_upgrade")
    public int isUpgrade;
    @Expose
    @SerializedName("upgrade_description")
    private String upgradeDescription;
    /**
     * The element type is Object, so Gson builds each entry by its JSON shape: an object becomes a
     * map, a string a String, and a number a Double, so 3 arrives as 3.0.
     */
    @Expose
    @SerializedName("upgrade_features")
    private ArrayList<Object> upgradeFeatures;
    @Expose
    @SerializedName("upgrade_title")
    private String upgradeTitle;
    @Expose
    @SerializedName("upgrade_note")
    private String upgradeNote;
    @Expose
    @SerializedName("upgrade_button_text")
    private String upgradeButtonText;
    @Expose
    @SerializedName("plans")
    private ArrayList<ProPlanItem> plans;

    public InsightPricingPlanPaymentKt() {
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        this.upgradeDescription = upgradeDescription;
    }

    public ArrayList<Object> getUpgradeFeatures() {
        return upgradeFeatures;
    }

    public void setUpgradeFeatures(ArrayList<Object> upgradeFeatures) {
        this.upgradeFeatures = upgradeFeatures;
    }

    public String getUpgradeTitle() {
        return upgradeTitle;
    }

    public void setUpgradeTitle(String upgradeTitle) {
        this.upgradeTitle = upgradeTitle;
    }

    public String getUpgradeNote() {
        return upgradeNote;
    }

    public void setUpgradeNote(String upgradeNote) {
        this.upgradeNote = upgradeNote;
    }

    public String getUpgradeButtonText() {
        return upgradeButtonText;
    }

    public void setUpgradeButtonText(String upgradeButtonText) {
        this.upgradeButtonText = upgradeButtonText;
    }

    public ArrayList<ProPlanItem> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<ProPlanItem> plans) {
        this.plans = plans;
    }
}
