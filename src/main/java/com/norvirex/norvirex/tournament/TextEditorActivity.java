/*
 * Hosts a rich-text editor that a caller opens for a result and that returns the edited HTML.
 * onCreate inflates the binding, and then setupListeners wires each toolbar button to a static
 * helper that forwards one command to the RichEditor. After that, applyIntentExtras reads an
 * optional title, starting HTML, placeholder and min/max limits from the launching Intent. The two
 * limit fields are shared between the live counter in the text-change listener and the checks in
 * onDoneClick, and both read them at event time. Done checks the plain-text length and, if it
 * passes, returns the HTML under "extra_editor_text" with RESULT_OK. Cancel, back and the Up arrow
 * finish without calling setResult.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

import app.binding.TextEditorBinding;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import utils.AppUtils;
import utils.ToastUtils;

public final class TextEditorActivity extends BaseActivity {
    /**
     * Assigned in onCreate. Every later reader checks it and throws
     * UninitializedPropertyAccessException if it is still unset, so nothing that touches it may
     * run before onCreate.
     */
    public TextEditorBinding binding;

    /**
     * -1 means no minimum. Only a value above 0 enables the empty-text and minimum-length checks
     * in onDoneClick.
     */
    public int minCharacters = -1;

    /**
     * -1 means no maximum. Only a value above 0 enables the limit check and shows the counter, but
     * the text listener updates the counter for any value other than -1.
     */
    public int maxCharacters = -1;

    /**
     * Runs three checks in a fixed order, each showing a message and returning early with the
     * activity still open: maximum length, then empty text, then minimum length. Only when all
     * pass does it build the result, so a failed check never sets a result.
     */
    public static final void onDoneClick(TextEditorActivity textEditorActivity, TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorActivity, "this$0");
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        AppUtils.hideKeyboard(textEditorActivity);
        // The keyboard is already hidden at this point, so a missing editor makes the tap close
        // the keyboard and do nothing else.
        if (textEditorBinding.editor == null) {
            return;
        }
        // Lengths are measured on the plain contents, so HTML markup never counts toward the
        // limit. For example, with maxCharacters 500 and 520 visible characters, 520 > 500 shows
        // the maximum message built with "500".
        if (textEditorActivity.maxCharacters > 0) {
            String plainContents = textEditorBinding.editor.getPlainContents();
            // Null plain contents count as length 0, which can never exceed a positive limit.
            int length = plainContents != null ? plainContents.length() : 0;
            int limit = textEditorActivity.maxCharacters;
            if (length > limit) {
                String string = textEditorActivity.getString(R.string.maximum_character_allowed, String.valueOf(limit));
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.maxim\u2026haracterLimit.toString())");
                ToastUtils.showToast(textEditorActivity, string);
                return;
            }
        }
        // The empty test runs before the length test, so empty text gets the enter-description
        // prompt rather than the minimum-length message. The empty test applies only when a
        // minimum is set.
        if (textEditorActivity.minCharacters > 0 && AppUtils.isEmptyString(textEditorBinding.editor.getPlainContents())) {
            String emptyMessage = textEditorActivity.getString(R.string.enter_description);
            Intrinsics.checkNotNullExpressionValue(emptyMessage, "getString(R.string.enter_description)");
            ToastUtils.showMessage(textEditorActivity, "", emptyMessage);
            return;
        }
        if (textEditorActivity.minCharacters > 0) {
            String minPlainContents = textEditorBinding.editor.getPlainContents();
            int minLength = minPlainContents != null ? minPlainContents.length() : 0;
            int minimum = textEditorActivity.minCharacters;
            // With minCharacters 50 and 30 visible characters, 30 < 50 shows the minimum message
            // with 50. Exactly 50 passes.
            if (minLength < minimum) {
                String minMessage = textEditorActivity.getString(R.string.minimum_character_allowed, Integer.valueOf(minimum));
                Intrinsics.checkNotNullExpressionValue(minMessage, "getString(R.string.minim\u2026                 ?: \"50\")");
                ToastUtils.showMessage(textEditorActivity, "", minMessage);
                return;
            }
        }
        // The result carries the HTML, not the plain text that was just measured.
        Intent intent = new Intent();
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        intent.putExtra("extra_editor_text", richEditor.getHtml());
        // The caller reads "extra_editor_text" from the RESULT_OK result.
        textEditorActivity.setResult(RESULT_OK, intent);
        AppUtils.finishActivity(textEditorActivity);
    }

    /**
     * The formatting helpers each take the binding captured by their button's listener and forward
     * a single command to its editor. The checkNotNull throws a NullPointerException if the
     * binding has no editor.
     */
    public static final void onAlignCenterClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setAlignCenter();
    }

    public static final void onSuperscriptClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setSuperscript();
    }

    public static final void onStrikethroughClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setStrikeThrough();
    }

    public static final void onInsertImageClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.insertImage("http://www.photos.example/dachshund/image/7.21/7.21_3_thumb.JPG", "dachshund");
    }

    /**
     * The six heading helpers differ only in the level they pass, 1 through 6.
     */
    public static final void onHeading1Click(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setHeading(1);
    }

    public static final void onHeading2Click(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setHeading(2);
    }

    public static final void onHeading3Click(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setHeading(3);
    }

    public static final void onHeading4Click(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setHeading(4);
    }

    public static final void onHeading5Click(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setHeading(5);
    }

    public static final void onHeading6Click(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setHeading(6);
    }

    public static final void onIndentClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setIndent();
    }

    public static final void onOutdentClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setOutdent();
    }

    /**
     * Finishes without setting a result, so the caller receives the Activity default of
     * RESULT_CANCELED and no "extra_editor_text".
     */
    public static final void onCancelClick(TextEditorActivity textEditorActivity, View view) {
        Intrinsics.checkNotNullParameter(textEditorActivity, "this$0");
        AppUtils.finishActivity(textEditorActivity);
    }

    public static final void onAlignLeftClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setAlignLeft();
    }

    public static final void onAlignRightClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setAlignRight();
    }

    public static final void onBlockquoteClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setBlockquote();
    }

    public static final void onBulletsClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setBullets();
    }

    public static final void onNumbersClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setNumbers();
    }

    public static final void onInsertLinkClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.insertLink("https://github.com/sample-user", "sample-user");
    }

    public static final void onInsertTodoClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.insertTodo();
    }

    /**
     * Undo and redo forward to the editor's own history; this class keeps no edit history of its
     * own.
     */
    public static final void onUndoClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.undo();
    }

    public static final void onRedoClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.redo();
    }

    public static final void onBoldClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setBold();
    }

    public static final void onItalicClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setItalic();
    }

    public static final void onSubscriptClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setSubscript();
    }

    public static final void onUnderlineClick(TextEditorBinding textEditorBinding, View view) {
        Intrinsics.checkNotNullParameter(textEditorBinding, "$this_apply");
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.setUnderline();
    }

    /**
     * Run from the delayed Handler post in applyIntentExtras. It reads this.binding when it runs,
     * not when it was posted, and throws if the binding was never assigned.
     */
    public static final void requestEditorFocus(TextEditorActivity textEditorActivity) {
        Intrinsics.checkNotNullParameter(textEditorActivity, "this$0");
        TextEditorBinding textEditorBinding = textEditorActivity.binding;
        if (textEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textEditorBinding = null;
        }
        RichEditor richEditor = textEditorBinding.editor;
        Intrinsics.checkNotNull(richEditor);
        richEditor.focusEditor();
    }

    /**
     * Must run after binding is assigned, as onCreate does. Copying the field into a final local
     * lets every anonymous listener capture the same binding instance.
     */
    public final void setupListeners() {
        TextEditorBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        final TextEditorBinding binding = currentBinding;
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onCancelClick(TextEditorActivity.this, view);
            }
        });
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onDoneClick(TextEditorActivity.this, binding, view);
            }
        });
        RichEditor richEditor = binding.editor;
        Intrinsics.checkNotNull(richEditor);
        // onHtmlChange only logs. The counter and its colour are driven by plain-text changes
        // alone.
        richEditor.setOnTextChangeListener(new RichEditor.RichEditorTextListener() {
            @Override
            public void onHtmlChange(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                Logger.log("HTMl Text " + text);
            }

            @Override
            public void onPlainTextChange(String plainText) {
                Intrinsics.checkNotNullParameter(plainText, "plainText");
                // getMaxCharacters is read on every change rather than captured here. That matters
                // because onCreate calls this method before applyIntentExtras sets maxCharacters,
                // so the listener sees the final value.
                if (TextEditorActivity.this.getMaxCharacters() != -1) {
                    binding.characterLimitView.setText(plainText.length() + "/" + TextEditorActivity.this.getMaxCharacters());
                    // The comparison is >=, so reaching the limit exactly already turns the
                    // counter red_link. With a maximum of 200, text of 200 shows "200/200" in
                    // red_link, while 199 shows "199/200" in sign_up_text_light.
                    if (plainText.length() >= TextEditorActivity.this.getMaxCharacters()) {
                        binding.characterLimitView.setTextColor(ContextCompat.getColor(TextEditorActivity.this, R.color.red_link));
                    } else {
                        binding.characterLimitView.setTextColor(ContextCompat.getColor(TextEditorActivity.this, R.color.sign_up_text_light));
                    }
                }
                Logger.log("Plain Text " + plainText);
            }
        });
        binding.alignLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onAlignLeftClick(binding, view);
            }
        });
        binding.alignCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onAlignCenterClick(binding, view);
            }
        });
        binding.alignRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onAlignRightClick(binding, view);
            }
        });
        binding.blockquoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onBlockquoteClick(binding, view);
            }
        });
        binding.insertBulletsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onBulletsClick(binding, view);
            }
        });
        binding.insertNumbersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onNumbersClick(binding, view);
            }
        });
        binding.insertCheckboxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onInsertTodoClick(binding, view);
            }
        });
        binding.undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onUndoClick(binding, view);
            }
        });
        binding.redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onRedoClick(binding, view);
            }
        });
        binding.boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onBoldClick(binding, view);
            }
        });
        binding.italicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onItalicClick(binding, view);
            }
        });
        binding.subscriptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onSubscriptClick(binding, view);
            }
        });
        binding.superscriptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onSuperscriptClick(binding, view);
            }
        });
        binding.strikethroughButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onStrikethroughClick(binding, view);
            }
        });
        binding.insertImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onInsertImageClick(binding, view);
            }
        });
        binding.insertLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onInsertLinkClick(binding, view);
            }
        });
        binding.indentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onIndentClick(binding, view);
            }
        });
        binding.outdentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onOutdentClick(binding, view);
            }
        });
        binding.underlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onUnderlineClick(binding, view);
            }
        });
        binding.heading1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onHeading1Click(binding, view);
            }
        });
        binding.heading2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onHeading2Click(binding, view);
            }
        });
        binding.heading3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onHeading3Click(binding, view);
            }
        });
        binding.heading4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onHeading4Click(binding, view);
            }
        });
        binding.heading5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onHeading5Click(binding, view);
            }
        });
        binding.heading6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextEditorActivity.onHeading6Click(binding, view);
            }
        });
        // Each colour button gets its own toggle instance, and its flag persists for the life of
        // this activity.
        binding.txtColorButton.setOnClickListener(new TextColorToggleListener(binding));
        binding.bgColorButton.setOnClickListener(new TextBackgroundToggleListener(binding));
    }

    /**
     * Layers the AppThemeMarketPlace style over the base theme, with force set to true, when the
     * Intent's "extra_type" equals "MARKETPLACE". Without that extra, or with any other value, the
     * base theme is returned unchanged.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        if (getIntent() != null && getIntent().hasExtra("extra_type")) {
            Bundle extras = getIntent().getExtras();
            Boolean isMarketplace = null;
            Object extraType = extras != null ? extras.get("extra_type") : null;
            if (extraType != null) {
                // equals is called on the stored Object, so only a String with exactly that text
                // matches. A different type or different case does not match.
                isMarketplace = Boolean.valueOf(extraType.equals("MARKETPLACE"));
            }
            // If "extra_type" is present but maps to null, isMarketplace stays null and this check
            // throws.
            Intrinsics.checkNotNull(isMarketplace);
            if (isMarketplace.booleanValue()) {
                theme.applyStyle(R.style.AppThemeMarketPlace, true);
            }
        }
        Intrinsics.checkNotNullExpressionValue(theme, "theme");
        return theme;
    }

    /**
     * Back finishes without setting a result, exactly like cancel.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }

    /**
     * The order matters. The binding must be stored before setupListeners and applyIntentExtras,
     * because both read this.binding. Listeners are attached before the extras load the starting
     * HTML and limits.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextEditorBinding inflate = TextEditorBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setupListeners();
        applyIntentExtras();
    }

    /**
     * The home id is the Up arrow that applyIntentExtras enables, and it takes the same path as
     * the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Every extra is optional and is read only behind hasExtra. When an extra is missing, the
     * matching default stays in place: the existing title, an empty editor, no placeholder, and -1
     * for both limits.
     */
    public final void applyIntentExtras() {
        if (getIntent().hasExtra("activity_title")) {
            Bundle extras = getIntent().getExtras();
            Intrinsics.checkNotNull(extras);
            // The "" default applies when the key is present but maps to null.
            String string = extras.getString("activity_title", "");
            setTitle(string);
        }
        TextEditorBinding textEditorBinding = null;
        if (getIntent().hasExtra("extra_editor_text")) {
            TextEditorBinding htmlBinding = this.binding;
            if (htmlBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                htmlBinding = null;
            }
            RichEditor richEditor = htmlBinding.editor;
            Intrinsics.checkNotNull(richEditor);
            Bundle editorTextExtras = getIntent().getExtras();
            Intrinsics.checkNotNull(editorTextExtras);
            // The starting HTML is loaded before focus is requested. The focus request waits 900
            // ms and runs only when starting text was supplied.
            richEditor.setHtml(editorTextExtras.getString("extra_editor_text", ""));
            // Focus the editor after a short delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TextEditorActivity.requestEditorFocus(TextEditorActivity.this);
                }
            }, 900L);
        }
        if (getIntent().hasExtra("extra_editor_hint_text")) {
            TextEditorBinding hintBinding = this.binding;
            if (hintBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hintBinding = null;
            }
            RichEditor hintEditor = hintBinding.editor;
            Intrinsics.checkNotNull(hintEditor);
            Bundle hintExtras = getIntent().getExtras();
            Intrinsics.checkNotNull(hintExtras);
            hintEditor.setPlaceholder(hintExtras.getString("extra_editor_hint_text", ""));
        }
        if (getIntent().hasExtra("extra_max_character")) {
            Bundle maxExtras = getIntent().getExtras();
            Intrinsics.checkNotNull(maxExtras);
            // The hasExtra guard keeps the -1 default when the key is absent, instead of getInt's
            // 0.
            this.maxCharacters = maxExtras.getInt("extra_max_character");
        }
        if (getIntent().hasExtra("extra_min_character")) {
            Bundle minExtras = getIntent().getExtras();
            Intrinsics.checkNotNull(minExtras);
            this.minCharacters = minExtras.getInt("extra_min_character");
        }
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        // checkNotNull throws if the theme provides no support action bar.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        TextEditorBinding paddingBinding = this.binding;
        if (paddingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            paddingBinding = null;
        }
        RichEditor paddedEditor = paddingBinding.editor;
        Intrinsics.checkNotNull(paddedEditor);
        // Padding is reset to 10 on every side each time this runs, replacing any padding from the
        // layout.
        paddedEditor.setPadding(10, 10, 10, 10);
        // The counter is shown only for a positive maximum and starts at zero. For example, a
        // maximum of 200 shows "0/200" until the first plain-text change.
        if (this.maxCharacters > 0) {
            TextEditorBinding visibilityBinding = this.binding;
            if (visibilityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                visibilityBinding = null;
            }
            visibilityBinding.characterLimitView.setVisibility(View.VISIBLE);
            StringBuilder counterBuilder = new StringBuilder();
            counterBuilder.append('0');
            counterBuilder.append('/');
            counterBuilder.append(this.maxCharacters);
            String counterText = counterBuilder.toString();
            TextEditorBinding counterBinding = this.binding;
            if (counterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                textEditorBinding = counterBinding;
            }
            textEditorBinding.characterLimitView.setText(counterText);
        }
    }

    /**
     * Read by the text-change listener on every change, so it always reflects the current field
     * value.
     */
    public final int getMaxCharacters() {
        return this.maxCharacters;
    }
}
