package com.norvirex.norvirex.tournament;

import android.graphics.Color;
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
        // The first click sets red.
        richEditor.setTextColor(this.toggled ? Color.BLACK : Color.RED);
        this.toggled = !this.toggled;
    }
}
