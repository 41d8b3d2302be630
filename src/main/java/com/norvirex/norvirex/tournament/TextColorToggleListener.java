package com.norvirex.norvirex.tournament;

import android.view.View;

import com.norvirex.android.view.RichEditor;

import app.binding.TextEditorBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the editor's text colour between red and black on each click.
 */
public final class TextColorToggleListener implements View.OnClickListener {
    public final TextEditorBinding binding;
    public boolean toggled;

    public TextColorToggleListener(TextEditorBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        RichEditor richEditor = this.binding.editor;
        Intrinsics.checkNotNull(richEditor);
        // -16777216 is opaque black (0xFF000000) and -65536 is opaque red (0xFFFF0000); the first
        // click sets red.
        richEditor.setTextColor(this.toggled ? -16777216 : -65536);
        this.toggled = !this.toggled;
    }
}
