/*
 * Binds one past-match row of a tournament: the formatted date, the "A vs B" team line, the
 * result, the overs and the toss winner. For a "Resulted" match the result reads "Won by" plus the
 * margin, and the winner's name is tinted inside the team line. Other results are shown as given.
 * An overs value of "-1" turns the overs cell into an underlined, clickable "T", and any other
 * value undoes that setup so recycled rows start clean.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.zimbabwecricket.R

class TournamentLastMatchesAdapter(layoutResId: Int, private val lastMatches: List<LastMatch>) :
    BaseQuickAdapter<LastMatch, BaseViewHolder>(
        layoutResId, lastMatches
    ) {

    /**
     * Counts the list passed to the constructor, overriding the base adapter's own count.
     */
    override fun getItemCount(): Int {
        return lastMatches.size
    }

    public override fun convert(holder: BaseViewHolder, item: LastMatch) {

        // The stored timestamp is reparsed from the yyyy-MM-dd'T'HH:mm:ss pattern into a two-digit
        // day/month/year form by Utils.
        holder
            .setText(
                R.id.tvDate, Utils.changeDateformate(
                    item.matchDateTime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd/MM/yy"
                )
            )

        val tvMatch = holder.getView<TextView>(R.id.tvMatch)
        val matchString = "${item.teamAName} vs ${item.teamBName}"

        // The comparison ignores case, so "resulted" also takes the winner branch.
        if (item.matchResult.equals("Resulted", true)) {
            holder.setText(R.id.tvResult, "Won by " + item.winBy)

            val spannable = SpannableString(matchString)
            // The span covers the first occurrence of the winner's name, so if team A's name
            // contains team B's, the wrong part may be tinted; a name that is not found is left
            // untinted.
            val winner = item.winningTeamName
            // Example: "Alpha vs Beta" with winner "Beta" gives start 9, so characters 9 to 13 are
            // tinted; a null winner gives -1 and skips the span.
            val start = if (winner == null) -1 else matchString.indexOf(winner)
            if (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#14b393")),
                    start,
                    start + winner.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            tvMatch.setText(spannable)
        } else {
            holder.setText(R.id.tvResult, item.matchResult)
            tvMatch.setText(matchString)
        }

        val tvOvers = holder.getView<TextView>(R.id.tvOvers)
        // Only the exact text "-1" matches; clicks on the "T" then reach the adapter's child-click
        // listener.
        if (item.overs.equals("-1", true)) {
            holder.setText(R.id.tvOvers, "T")
            holder.addOnClickListener(R.id.tvOvers)
            tvOvers.paintFlags = tvOvers.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            // Rows are recycled, so the underline and child click set for a "-1" row must be cleared here.
            tvOvers.paintFlags = tvOvers.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            holder.childClickViewIds.remove(R.id.tvOvers)
            tvOvers.setOnClickListener(null)
            tvOvers.isClickable = false
            holder.setText(R.id.tvOvers, "" + item.overs)
        }

        holder.setText(R.id.tvTossWonBy, item.tossWonTeamName)

    }
}
