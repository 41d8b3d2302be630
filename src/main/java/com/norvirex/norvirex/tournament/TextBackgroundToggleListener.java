/*
 * Click listener that alternates the editor's text background colour, tracking which colour comes
 * next in its own flag.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;

import com.norvirex.android.view.RichEditor;

import app.binding.TextEditorBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the editor's text background between yellow and transparent on each click.
 */
public final class TextBackgroundToggleListener implements View.OnClickListener {
    public final TextEditorBinding binding;
    /**
     * False before the first click, so that click applies -256 and the next one applies 0.
     */
    public boolean toggled;

    public TextBackgroundToggleListener(TextEditorBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        RichEditor richEditor = this.binding.editor;
        Intrinsics.checkNotNull(richEditor);
        // The flag belongs to this listener instance only. It is never read back from the editor,
        // so it can drift from the editor's real state if the background is changed some other
        // way.
        richEditor.setTextBackgroundColor(this.toggled ? 0 : -256);
        this.toggled = !this.toggled;
    }
}
