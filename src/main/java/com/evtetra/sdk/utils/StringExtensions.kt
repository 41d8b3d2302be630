/*
 * Builds styled text by substituting a placeholder and then spanning the inserted text. It also
 * holds small helpers that serialise an int map to JSON and post a localized string to LiveData.
 */
package com.evtetra.sdk.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.lifecycle.MutableLiveData
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import org.json.JSONObject

fun String.replaceSpannable(
    placeHolder: String,
    text: String?,
    colorCode: String? = null,
    makeBold: Boolean = false,
    underline: Boolean = false
): SpannableString {
    // Null or empty text removes every occurrence of the placeholder and returns the result
    // without styling.
    if (text.isNullOrEmpty()) return SpannableString(this.replace(placeHolder, ""))
    // replace substitutes every occurrence, but spans cover only the first. For example, "Hi {n}"
    // with "Ann" gives start 3 and a span of 3..6 over "Ann".
    val startIndex = indexOf(placeHolder)
    if (startIndex == -1) {
        // If the placeholder is missing, the string is returned unchanged.
        return SpannableString(this)
    }
    val spannable = SpannableString(this.replace(placeHolder, text))
    colorCode?.let { spannable.applyColor(it, startIndex, startIndex + text.length) }
    if (makeBold) spannable.applyBold(startIndex, startIndex + text.length)
    if (underline) spannable.setSpan(UnderlineSpan(), startIndex, startIndex + text.length, 0)
    return spannable
}

private fun SpannableString.applyColor(colorCode: String, startIndex: Int, endIndex: Int) {
    // parseColor throws IllegalArgumentException when the colour code cannot be parsed.
    setSpan(ForegroundColorSpan(Color.parseColor(colorCode)), startIndex, endIndex,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
}

private fun SpannableString.applyBold(startIndex: Int, endIndex: Int) {
    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
}

fun Map<String, Int>.toJson(): String {
    return JSONObject(this).toString()
}

fun LocalizationRepository.postText(localizeKey: String, textLiveData: MutableLiveData<String>) {
    val text = this.getString(localizeKey)
    // postTo posts only a non-null String, so a null result leaves the LiveData unchanged.
    text.postTo(textLiveData)
}
