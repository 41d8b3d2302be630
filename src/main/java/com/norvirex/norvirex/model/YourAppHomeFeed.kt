/*
 * Builds one home-feed card from a JSON object and passes it between Android components as a
 * Parcelable. The JSON constructor reads "type", "title" and "view_all", then fills one of six
 * lists from the "data" array according to the type string and sets viewItemType to the matching
 * constant. getItemType returns that value, so a multi-item list adapter can pick a layout for
 * each card. The Parcel constructor and writeToParcel must read and write their fields in the same
 * order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class YourAppHomeFeed() : Parcelable, MultiItemEntity {
    var type: String? = ""
    var cardTitle: String? = ""
    /**
     * The lists start empty. The loop branches append to them, while the Gson branches replace the
     * whole list object.
     */
    var matchesList = ArrayList<MultipleMatchItem>()
    var tournamentList = ArrayList<TournamentModel>()
    var newsList = ArrayList<NewsFeed.News>()
    var childAssociationList = ArrayList<AssociationModel>()
    var mediaList = ArrayList<Media>()
    var leaderBoardList = ArrayList<YourAppFeedLeaderBoardModel>()
    var isViewAll: Boolean = false
    /**
     * Stays 0 unless a known type arrives with a non-empty "data" array. So 0 means none of the
     * TYPE_ constants was chosen.
     */
    var viewItemType: Int = 0

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        cardTitle = parcel.readString()
        // Read order mirrors writeToParcel: type, title, view-all flag, item type, then the
        // matches list.
        isViewAll = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        viewItemType = parcel.readInt()
        // readList appends into the matchesList created by the primary constructor, which is still
        // empty at this point.
        parcel.readList(matchesList, MultipleMatchItem::class.java.classLoader)
    }

    constructor(jsonObject: JSONObject) : this() {
        // optString returns an empty string for a missing key, so a card without "type" matches no
        // branch and keeps viewItemType 0.
        type = jsonObject.optString("type")
        cardTitle = jsonObject.optString("title")
        isViewAll = jsonObject.optBoolean("view_all")

        // The comparisons are exact and case-sensitive, so "Matches" falls through every branch.
        if (type.equals("matches")) {
            try {
                val jsonArray = jsonObject.optJSONArray("data")
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        // Each element is re-parsed from its string form. A non-object element
                        // throws JSONException, which is caught below. Items added before it stay
                        // in the list, but viewItemType remains 0 because it is assigned only
                        // after the loop.
                        val mMyJsonDataobject = JSONObject(jsonArray.get(i).toString())
                        val mMultipleMatchItem = MultipleMatchItem(mMyJsonDataobject)
                        matchesList.add(mMultipleMatchItem)
                    }
                    // For example, type "matches" with a two-element data array gives matchesList
                    // size 2 and viewItemType 1.
                    viewItemType = TYPE_MATCHES
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (type.equals("tournaments")) {
            try {
                val jsonArray = jsonObject.optJSONArray("data")
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        val mMyJsonDataobject = JSONObject(jsonArray.get(i).toString())
                        val mTournamentModel = TournamentModel(mMyJsonDataobject)
                        tournamentList.add(mTournamentModel)
                    }
                    viewItemType = TYPE_TOURNAMENT
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (type.equals("leaderboard")) {
            val jsonArray = jsonObject.optJSONArray("data")
            if (jsonArray != null && jsonArray.length() > 0) {
                viewItemType = TYPE_LEADER_BOARD
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // YourAppFeedLeaderBoardModel objects rather than plain maps.
                val recentSearchType = object : TypeToken<ArrayList<YourAppFeedLeaderBoardModel>>() {
                }.type
                val gson = Gson()
                leaderBoardList = gson.fromJson(jsonArray.toString(), recentSearchType)
            }
        } else if (type.equals("news")) {
            try {
                val jsonArray = jsonObject.optJSONArray("data")
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        val mMyJsonDataobject = JSONObject(jsonArray.get(i).toString())
                        val mTournamentModel = NewsFeed.News(mMyJsonDataobject, false)
                        newsList.add(mTournamentModel)
                    }
                    viewItemType = TYPE_NEWS
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (type.equals("gallery")) {
            try {
                val jsonArray = jsonObject.optJSONArray("data")
                if (jsonArray != null && jsonArray.length() > 0) {

                    // Unlike the loop branches, this branch sets the view type before parsing the
                    // array.
                    viewItemType = TYPE_GALLERY
                    val recentSearchType = object : TypeToken<ArrayList<Media>>() {
                    }.type
                    val gson = Gson()
                    mediaList = gson.fromJson(jsonArray.toString(), recentSearchType)

                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (type.equals("child_association")) {
            try {
                val jsonArray = jsonObject.optJSONArray("data")
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        val mMyJsonDataobject = JSONObject(jsonArray.get(i).toString())
                        val mTournamentModel = AssociationModel(mMyJsonDataobject)
                        childAssociationList.add(mTournamentModel)
                    }
                    viewItemType = TYPE_CHILD_ASSOCIATION
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(cardTitle)
        parcel.writeValue(isViewAll)
        // itemType resolves to getItemType(), which is viewItemType, so readInt in the Parcel
        // constructor restores the same value.
        parcel.writeInt(itemType)
        parcel.writeList(matchesList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion serves both as the Parcelable CREATOR and as the holder of view-type constants
     * 1 to 6, which viewItemType takes.
     */
    companion object CREATOR : Parcelable.Creator<YourAppHomeFeed> {
        val TYPE_MATCHES = 1
        val TYPE_TOURNAMENT = 2
        val TYPE_LEADER_BOARD = 3
        val TYPE_NEWS = 4
        val TYPE_GALLERY = 5
        val TYPE_CHILD_ASSOCIATION = 6
        override fun createFromParcel(parcel: Parcel): YourAppHomeFeed {
            return YourAppHomeFeed(parcel)
        }

        override fun newArray(size: Int): Array<YourAppHomeFeed?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * An adapter keyed on these constants gets 0 for cards whose type was unknown or whose data
     * was missing or empty.
     */
    override fun getItemType(): Int {
        return viewItemType
    }
}
