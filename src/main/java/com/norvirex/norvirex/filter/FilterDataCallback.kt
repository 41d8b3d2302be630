/*
 * Fills the filter screen's thirteen option lists from a filter-options response and then asks the
 * activity to rebuild its tabs. The activity creates it in loadFilterData and passes in the
 * progress dialog it just showed. On an error it closes the dialog, shows a toast and stops. On
 * success it clears every list and builds each one from its own JSON array as FilterModel entries.
 * An entry is checked when its id appears in the matching comma-separated field of
 * activity.filterValue. Most lists are then reordered through sortSelectedFirst before
 * refreshViewPager hands them to setupViewPager.
 */
package com.norvirex.norvirex.filter

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import logging.Logger
import app.api.ApiCallback
import org.json.JSONArray
import org.json.JSONException
import utils.AppUtils
import utils.ToastUtils

/**
 * Holds the dialog to close and the activity whose public list fields and filterValue it writes.
 */
class FilterDataCallback(private val dialog: Dialog, private val activity: FilterPlayerTeamActivity) :
    ApiCallback() {

    /**
     * Works through the arrays in a fixed order: tournaments, teams, overs, years, match types,
     * ball types, tournament categories, associations, match categories, grounds, opponent teams,
     * others and pitch types. Each array is optional, and a missing key leaves its list empty.
     */
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Runs before the error check, so the dialog closes on both the error path and the success
        // path.
        AppUtils.dismissDialog(dialog)
        // On an error none of the lists or tabs are touched, so whatever the screen showed before
        // stays in place.
        if (err != null) {
            Logger.debug("err $err")
            ToastUtils.showError(activity, err.message)
            return
        }
        try {
            // Relies on a non-null response whenever err is null.
            val json = response!!.jsonObject
            Logger.debug("onApiResponse: $json")
            // Every list is cleared before it is refilled, so a second response replaces the data
            // instead of adding to it.
            activity.tournaments.clear()
            activity.matchCategories.clear()
            activity.years.clear()
            activity.teams.clear()
            activity.matchFormats.clear()
            activity.overs.clear()
            activity.ballTypes.clear()
            activity.tournamentCategories.clear()
            activity.associations.clear()
            activity.grounds.clear()
            activity.opponentTeams.clear()
            activity.others.clear()
            activity.pitchTypes.clear()
            // When the body has no JSON object, the lists stay empty after the clears above, but
            // the pager is still rebuilt below and shows empty tabs.
            if (json != null) {
                // Tournament entries are objects that carry their own id and name together with
                // the association and association year they belong to.
                var jsonArray: JSONArray? = json.optJSONArray("tournaments")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        // getJSONObject throws JSONException for an element that is not an object.
                        // Control then jumps to the catch at the end, leaving the lists partly
                        // filled and the tabs not rebuilt.
                        val assoId = jsonArray.getJSONObject(i).optString("association_id")
                        val assoYearId = jsonArray.getJSONObject(i).optString("association_year_id")

                        val filterModel = FilterModel()
                        filterModel.id = jsonArray.optJSONObject(i).optString("tournament_id")
                        filterModel.name = jsonArray.optJSONObject(i).optString("tournament_name")

                        // check filter value not null and contain tournament iId then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.tournamentIds)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.tournamentIds?.split(",")!!.toTypedArray()

                            // select the tournament if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(filterModel.id)
                            ) {
                                filterModel.isCheck = true
                            }
                        }

                        // auto select tournament matching the filtered association and association year
                        if ((activity.associationYearId != null || activity.filterValue?.associationIds != null)
                            && (assoId != null || assoYearId != null)
                            && assoId.equals(activity.filterValue?.associationIds, true)
                            && assoYearId.equals(activity.associationYearId, true)
                        ) {
                            // The tournament is auto-selected when its association_id equals the
                            // whole associationIds string and its association_year_id equals
                            // associationYearId, both compared ignoring case. The first
                            // auto-selected tournament starts tournamentIds and counts as one
                            // filter.
                            if (AppUtils.isEmptyString(activity.filterValue?.tournamentIds)) {
                                // filterCount goes up here, but applyFilterValues resets it and
                                // counts again from the checked models before the result is
                                // returned.
                                activity.filterCount++
                                activity.filterValue?.tournamentIds = filterModel.id
                            } else {
                                // Each comma-separated id is compared exactly, so an existing "12"
                                // does not count as already containing "1".
                                if (activity.filterValue?.tournamentIds != null && !activity.filterValue?.tournamentIds?.split(",")?.contains(
                                        filterModel.id
                                    )!!
                                ) {
                                    // Each newly appended id adds one to filterCount. For example,
                                    // "7" plus tournament 9 gives "7,9" and one more count.
                                    activity.filterCount++
                                    activity.filterValue?.tournamentIds = "${activity.filterValue?.tournamentIds},${filterModel.id}"
                                }
                            }

                            // The model is checked whether or not its id was already in
                            // tournamentIds, so the list and the id string stay in agreement.
                            filterModel.isCheck = true
                        }

                        // Every tournament is kept; unlike most arrays below, there is no "-1"
                        // check here.
                        activity.tournaments.add(filterModel)
                    }

                    // sortSelectedFirst reorders the same list in place and returns it, putting
                    // checked tournaments first, each group sorted by name.
                    activity.tournaments = activity.sortSelectedFirst(activity.tournaments)
                }

                // Team entries are objects keyed by team_id and team_name; all of them are kept
                // and sorted selected-first.
                jsonArray = json.optJSONArray("teams")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val teamId = FilterModel()
                        teamId.id = jsonArray.optJSONObject(i).optString("team_id")
                        teamId.name = jsonArray.optJSONObject(i).optString("team_name")


                        // check filter value not null and contain the team id then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.teamIds)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.teamIds?.split(",")!!.toTypedArray()

                            // select the team if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(teamId.id)
                            ) {
                                teamId.isCheck = true
                            }
                        }



                        activity.teams.add(teamId)
                    }
                    activity.teams = activity.sortSelectedFirst(activity.teams)
                }
                // Overs arrive as plain strings, so each value serves as both id and label.
                jsonArray = json.optJSONArray("overs")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val overs = FilterModel()
                        overs.id = jsonArray.optString(i)
                        overs.name = jsonArray.optString(i)


                        // check filter value not null and contain the overs value then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.overs)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.overs?.split(",")!!.toTypedArray()

                            // select the overs if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(overs.id)
                            ) {
                                overs.isCheck = true
                            }
                        }

                        // An entry equal to "-1" is dropped even when it is checked. Overs are not
                        // re-sorted and keep the server's order.
                        if (!overs.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.overs.add(overs)
                        }
                    }
                }
                // Years are plain strings, like overs, and are matched against filterValue.years.
                jsonArray = json.optJSONArray("years")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val year = FilterModel()
                        year.id = jsonArray.optString(i)
                        year.name = jsonArray.optString(i)


                        // check filter value not null and contain the year then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.years)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.years?.split(",")!!.toTypedArray()

                            // select the year if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(year.id)
                            ) {
                                year.isCheck = true
                            }
                        }

                        // Skips the "-1" entry. Unlike overs, years are sorted selected-first
                        // after the loop.
                        if (!year.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.years.add(year)
                        }
                    }

                    activity.years = activity.sortSelectedFirst(activity.years)
                }
                // Match-type entries are objects whose "id" and "text" fill the matchFormats list,
                // matched against filterValue.matchFormats.
                jsonArray = json.optJSONArray("match_type")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val matchType = FilterModel()
                        matchType.id = jsonArray.optJSONObject(i).optString("id")
                        matchType.name = jsonArray.optJSONObject(i).optString("text")


                        // check filter value not null and contain the match type id then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.matchFormats)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.matchFormats?.split(",")!!.toTypedArray()

                            // select the match type if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(matchType.id)
                            ) {
                                matchType.isCheck = true
                            }
                        }

                        // Skips "-1". Match formats are not sorted afterwards, so they keep the
                        // server's order.
                        if (!matchType.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.matchFormats.add(matchType)
                        }
                    }
                }
                // Ball types are plain strings. Every value is kept, with no "-1" check, and the
                // list is sorted selected-first.
                jsonArray = json.optJSONArray("ball_type")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val ballType = FilterModel()
                        ballType.id = jsonArray.optString(i)
                        ballType.name = jsonArray.optString(i)


                        // check filter value not null and contain the ball type then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.ballTypes)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.ballTypes?.split(",")!!.toTypedArray()

                            // select the ball type if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(ballType.id)
                            ) {
                                ballType.isCheck = true
                            }
                        }

                        activity.ballTypes.add(ballType)
                    }

                    activity.ballTypes = activity.sortSelectedFirst(activity.ballTypes)
                }

                // Tournament categories are plain strings, matched against
                // filterValue.tournamentCategories.
                jsonArray = json.optJSONArray("tournament_category")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val tournamentCategory = FilterModel()
                        tournamentCategory.id = jsonArray.optString(i)
                        tournamentCategory.name = jsonArray.optString(i)


                        // check filter value not null and contain the tournament category then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.tournamentCategories)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.tournamentCategories?.split(",")!!.toTypedArray()

                            // select the tournament category if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(tournamentCategory.id)
                            ) {
                                tournamentCategory.isCheck = true
                            }
                        }
                        // Skips "-1" before the list is sorted selected-first.
                        if (!tournamentCategory.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.tournamentCategories.add(tournamentCategory)
                        }
                    }

                    activity.tournamentCategories =
                        activity.sortSelectedFirst(activity.tournamentCategories)
                }

                // Association entries are objects keyed by association_id and association_name.
                // Here the stored associationIds are split on commas, whereas the tournament
                // auto-select above compares the whole string.
                jsonArray = json.optJSONArray("associations")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val associationCategory = FilterModel()
                        associationCategory.id =
                            jsonArray.optJSONObject(i).optString("association_id")
                        associationCategory.name =
                            jsonArray.optJSONObject(i).optString("association_name")


                        // check filter value not null and contain the association id then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.associationIds)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.associationIds?.split(",")!!.toTypedArray()

                            // select the association if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(associationCategory.id)
                            ) {
                                associationCategory.isCheck = true
                            }
                        }

                        // Skips "-1". The surviving associations are sorted selected-first, and
                        // setupViewPager shows their tab only when some remain.
                        if (!associationCategory.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.associations.add(associationCategory)
                        }

                    }

                    activity.associations = activity.sortSelectedFirst(activity.associations)
                }


                // Match-category entries are objects keyed by match_category_id and
                // match_category_name, matched against filterValue.matchCategories.
                jsonArray = json.optJSONArray("match_category")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val matchCategory = FilterModel()
                        matchCategory.id =
                            jsonArray.optJSONObject(i).optString("match_category_id")
                        matchCategory.name =
                            jsonArray.optJSONObject(i).optString("match_category_name")


                        // check filter value not null and contain the match category id then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.matchCategories)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.matchCategories?.split(",")!!.toTypedArray()

                            // select the match category if it exists in filter ids
                            if (listOf(*splittedId)
                                    .contains(matchCategory.id)
                            ) {
                                matchCategory.isCheck = true
                            }
                        }

                        // Skips "-1". The tab for this list appears only when it is non-empty.
                        if (!matchCategory.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.matchCategories.add(matchCategory)
                        }
                    }

                    activity.matchCategories = activity.sortSelectedFirst(activity.matchCategories)
                }

                // Ground entries are objects keyed by ground_id and ground_name.
                jsonArray = json.optJSONArray("grounds")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val grounds = FilterModel()
                        grounds.id = jsonArray.optJSONObject(i).optString("ground_id")
                        grounds.name = jsonArray.optJSONObject(i).optString("ground_name")


                        // check filter value not null and contain the ground id then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.groundIds)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.groundIds?.split(",")!!.toTypedArray()

                            // select the ground if it exists in filter ids
                            if (splittedId.asList().contains(grounds.id)) {
                                grounds.isCheck = true
                            }
                        }

                        // Skips "-1". The grounds tab is added only when at least one ground
                        // remains.
                        if (!grounds.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.grounds.add(grounds)
                        }

                    }

                    activity.grounds = activity.sortSelectedFirst(activity.grounds)
                }

                // Opponent entries use the same team_id and team_name keys as teams, but they fill
                // their own list and are matched against opponentTeamIds.
                jsonArray = json.optJSONArray("opponent_teams")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val opponentTeam = FilterModel()
                        opponentTeam.id = jsonArray.optJSONObject(i).optString("team_id")
                        opponentTeam.name = jsonArray.optJSONObject(i).optString("team_name")


                        // check filter value not null and contain the opponent team id then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.opponentTeamIds)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.opponentTeamIds?.split(",")!!.toTypedArray()

                            // select the opponent team if it exists in filter ids
                            if (splittedId.asList().contains(opponentTeam.id)) {
                                opponentTeam.isCheck = true
                            }
                        }

                        // Skips "-1". Tab setup shows opponents only when this list is non-empty.
                        if (!opponentTeam.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.opponentTeams.add(opponentTeam)
                        }

                    }

                    activity.opponentTeams = activity.sortSelectedFirst(activity.opponentTeams)
                }




                // "Other" entries are objects with "id" and "text", matched against
                // filterValue.otherIds.
                jsonArray = json.optJSONArray("others")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val others = FilterModel()
                        others.id = jsonArray.optJSONObject(i).optString("id")
                        others.name = jsonArray.optJSONObject(i).optString("text")


                        // check filter value not null and contain the id then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.otherIds)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.otherIds?.split(",")!!.toTypedArray()

                            // select the item if it exists in filter ids
                            if (splittedId.asList().contains(others.id)) {
                                others.isCheck = true
                            }
                        }


                        // Skips "-1". The "others" tab depends on this list being non-empty.
                        if (!others.id.equals(
                                "-1",
                                true
                            )
                        ) {
                            activity.others.add(others)
                        }


                    }

                    activity.others = activity.sortSelectedFirst(activity.others)
                }


                // Pitch types are plain strings. All of them are kept, with no "-1" check, and
                // sorted selected-first.
                jsonArray = json.optJSONArray("pitch_type")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val pitchType = FilterModel()
                        pitchType.id = jsonArray.optString(i)
                        pitchType.name = jsonArray.optString(i)


                        // check filter value not null and contain the pitch type then select it
                        if (!AppUtils.isEmptyString(activity.filterValue?.pitchTypeIds)) {
                            val splittedId: Array<String> =
                                activity.filterValue?.pitchTypeIds?.split(",")!!.toTypedArray()

                            // select the pitch type if it exists in filter ids
                            if (splittedId.asList().contains(pitchType.id)) {
                                pitchType.isCheck = true
                            }
                        }
                        activity.pitchTypes.add(pitchType)
                    }

                    activity.pitchTypes = activity.sortSelectedFirst(activity.pitchTypes)
                }


            }

            // update view pager with new filter data
            FilterPlayerTeamActivity.refreshViewPager(activity)
        } catch (e: JSONException) {
            // A parse failure only prints the stack trace, so the dialog is closed but the tabs
            // are not rebuilt.
            e.printStackTrace()
        }
    }

}
