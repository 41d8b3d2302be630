/*
 * Extension helpers that connect LiveData to views. observeNotNull skips null emissions, and the
 * bind and visibleIf helpers build on it, so a view is written only when a non-null value is
 * delivered while the owner is active. postTo posts a value only when its runtime type matches the
 * target's element type.
 */
package com.evtetra.sdk.utils

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { it?.let(observer) }
}

fun LiveData<String>.bindText(owner: LifecycleOwner, textView: TextView) {
    observeNotNull(owner) { textView.text = it }
}

fun LiveData<SpannableString>.bindSpannable(owner: LifecycleOwner, textView: TextView) {
    observeNotNull(owner) { textView.text = it }
}

fun LiveData<String>.bindHint(owner: LifecycleOwner, editText: EditText) {
    observeNotNull(owner) { editText.hint = it }
}

inline fun <reified T> Any.postTo(liveData: MutableLiveData<T>) {
    // The reified check means a value of another type, or null, is dropped without error.
    if (this is T) liveData.postValue(this)
}

fun ViewGroup.visibleIf(
    visibilityLd: MutableLiveData<Boolean>, owner: LifecycleOwner,
    hiddenVisibility: Int = View.GONE
) {
    visibilityLd.observeNotNull(owner) { contextVisible ->
        this.visibility = when (contextVisible) {
            true -> View.VISIBLE
            // Hidden views get the caller's choice, GONE by default, so passing INVISIBLE keeps
            // their layout space.
            false -> hiddenVisibility
        }
    }
}

fun LiveData<String>.bindText(owner: LifecycleOwner, button: Button) {
    observeNotNull(owner) { button.text = it }
}
