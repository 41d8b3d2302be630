/*
 * Describes one side menu entry as Gson maps it from JSON: its label and colours, media, a link or
 * video id, flags, and a nested list of child entries of the same type, so a menu is a tree of any
 * depth. The class is Parcelable. writeToParcel and the Parcel constructor walk the same fifteen
 * slots in the same order, and nested entries are written and rebuilt by recursing through
 * CREATOR. A new field must go at the same position in both methods, or every later slot is read
 * as the wrong value.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SideMenuOptions implements Parcelable {


    @Expose
    @SerializedName("text_color_code")
    private String textColorCode;

    @Expose
    @SerializedName("separator_color_code")
    private String separatorColorCode;


    @Expose
    @SerializedName("name")
    private String name;


    @Expose
    @SerializedName("tag_media")
    private String tagMedia;

    /**
     * Gson fills this from a JSON array of strings. After unparcelling it is an ArrayList, and a
     * null list comes back empty rather than null.
     */
    @Expose
    @SerializedName("background_color_codes")
    private List<String> backgroundColorCodes;

    @Expose
    @SerializedName("youtube_video_id")
    private String youtubeVideoId;

    @Expose
    @SerializedName("media")
    private String media;

    @Expose
    @SerializedName("has_section_complete")
    private Boolean hasSectionComplete;

    /**
     * Defaults to true. The default holds when the JSON omits the key, because Gson builds the
     * object through the no-argument constructor, which runs field initializers. An explicit JSON
     * null replaces it with null, so unboxing it can throw.
     */
    @Expose
    @SerializedName("should_change_icon_color")
    private Boolean shouldChangeIconColor = true;


    /**
     * Child entries. Each is a full SideMenuOptions with its own subMenu, so the tree nests as
     * deep as the JSON goes.
     */
    @Expose
    @SerializedName("sub_menu")
    private ArrayList<SideMenuOptions> subMenu;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("open_in_app")
    private Boolean openInApp;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("web_link")
    private String webLink;

    /**
     * Held as an Integer rather than a boolean. It defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("is_special_webview")
    private Integer isSpecialWebView = 0;

    public String getTextColorCode() {
        return textColorCode;
    }

    public void setTextColorCode(String textColorCode) {
        this.textColorCode = textColorCode;
    }

    public String getSeparatorColorCode() {
        return separatorColorCode;
    }

    public void setSeparatorColorCode(String separatorColorCode) {
        this.separatorColorCode = separatorColorCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagMedia() {
        return tagMedia;
    }

    public void setTagMedia(String tagMedia) {
        this.tagMedia = tagMedia;
    }


    public List<String> getBackgroundColorCodes() {
        return backgroundColorCodes;
    }

    public void setBackgroundColorCodes(List<String> backgroundColorCodes) {
        this.backgroundColorCodes = backgroundColorCodes;
    }

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    public void setYoutubeVideoId(String youtubeVideoId) {
        this.youtubeVideoId = youtubeVideoId;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public Boolean getHasSectionComplete() {
        return hasSectionComplete;
    }

    public void setHasSectionComplete(Boolean hasSectionComplete) {
        this.hasSectionComplete = hasSectionComplete;
    }

    public Boolean getShouldChangeIconColor() {
        return shouldChangeIconColor;
    }

    public void setShouldChangeIconColor(Boolean shouldChangeIconColor) {
        this.shouldChangeIconColor = shouldChangeIconColor;
    }

    public ArrayList<SideMenuOptions> getSubMenu() {
        return subMenu;
    }

    public void setSubMenu(ArrayList<SideMenuOptions> subMenu) {
        this.subMenu = subMenu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getOpenInApp() {
        return openInApp;
    }

    public void setOpenInApp(Boolean openInApp) {
        this.openInApp = openInApp;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public Integer isSpecialWebView() {
        return isSpecialWebView;
    }

    public void setSpecialWebView(Integer specialWebView) {
        isSpecialWebView = specialWebView;
    }

    public SideMenuOptions() {

    }

    /**
     * Reads the slots in exactly the order writeToParcel writes them. boolean.class and int.class
     * are primitive classes whose getClassLoader returns null; the boxed Boolean, Integer and
     * String values read here resolve without a loader.
     */
    public SideMenuOptions(Parcel in) {

        textColorCode = (String) in.readValue(String.class.getClassLoader());
        separatorColorCode = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        tagMedia = (String) in.readValue(String.class.getClassLoader());

        // A fresh list is created before readList, so a null list written by writeList comes back
        // as an empty list, not null.
        backgroundColorCodes = new ArrayList<String>();
        in.readList(backgroundColorCodes, String.class.getClassLoader());

        youtubeVideoId = (String) in.readValue(String.class.getClassLoader());
        media = (String) in.readValue(String.class.getClassLoader());
        hasSectionComplete = (Boolean) in.readValue(boolean.class.getClassLoader());
        shouldChangeIconColor = (Boolean) in.readValue(boolean.class.getClassLoader());

        subMenu = new ArrayList<>();
        // writeValue wrote each child with its class name, so readList rebuilds every child
        // through CREATOR using this class's loader, recursing for deeper levels.
        in.readList(subMenu, SideMenuOptions.class.getClassLoader());

        type = (String) in.readValue(String.class.getClassLoader());
        openInApp = (Boolean) in.readValue(boolean.class.getClassLoader());
        link = (String) in.readValue(String.class.getClassLoader());
        webLink = (String) in.readValue(String.class.getClassLoader());
        isSpecialWebView = (Integer) in.readValue(int.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scalar fields go out through writeValue, which tags each with its type and keeps null as
     * null. The two lists go through writeList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(textColorCode);
        dest.writeValue(separatorColorCode);
        dest.writeValue(name);
        dest.writeValue(tagMedia);
        dest.writeList(backgroundColorCodes);
        dest.writeValue(youtubeVideoId);
        dest.writeValue(media);
        dest.writeValue(hasSectionComplete);
        dest.writeValue(shouldChangeIconColor);
        dest.writeList(subMenu);
        dest.writeValue(type);
        dest.writeValue(openInApp);
        dest.writeValue(link);
        dest.writeValue(webLink);
        dest.writeValue(isSpecialWebView);
    }

    public static final Parcelable.Creator<SideMenuOptions> CREATOR = new Parcelable.Creator<SideMenuOptions>() {
        @Override
        public SideMenuOptions createFromParcel(Parcel in) {
            return new SideMenuOptions(in);
        }

        @Override
        public SideMenuOptions[] newArray(int size) {
            return new SideMenuOptions[size];
        }
    };
}
