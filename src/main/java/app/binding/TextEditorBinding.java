/*
 * Holds typed references to the views of the activity_text_editor layout. These are a rich text
 * editor, a character-limit label, cancel and done buttons, and a set of formatting image buttons
 * for alignment, headings, lists, indentation, colours, links, images, undo and redo. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up every required child by id
 * in a fixed order and builds a binding only when all of them are found. A missing child stops the
 * lookups and raises a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor. Binding another view hierarchy therefore
 * means calling bind again and getting a new object.
 */
public final class TextEditorBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton alignCenterButton;

  @NonNull
  public final ImageButton alignLeftButton;

  @NonNull
  public final ImageButton alignRightButton;

  @NonNull
  public final ImageButton bgColorButton;

  @NonNull
  public final ImageButton blockquoteButton;

  @NonNull
  public final ImageButton boldButton;

  @NonNull
  public final Button cancelButton;

  /**
   * This label is found by the tvDescriptionCharacterLimit id; this class only holds it and never
   * sets its text.
   */
  @NonNull
  public final TextView characterLimitView;

  @NonNull
  public final Button doneButton;

  /**
   * This is the editor view itself. Nothing in this class connects the formatting buttons to it;
   * they are only held alongside it.
   */
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final ImageButton heading1Button;

  @NonNull
  public final ImageButton heading2Button;

  @NonNull
  public final ImageButton heading3Button;

  @NonNull
  public final ImageButton heading4Button;

  @NonNull
  public final ImageButton heading5Button;

  @NonNull
  public final ImageButton heading6Button;

  @NonNull
  public final ImageButton indentButton;

  @NonNull
  public final ImageButton insertBulletsButton;

  @NonNull
  public final ImageButton insertCheckboxButton;

  @NonNull
  public final ImageButton insertImageButton;

  @NonNull
  public final ImageButton insertLinkButton;

  @NonNull
  public final ImageButton insertNumbersButton;

  @NonNull
  public final ImageButton italicButton;

  @NonNull
  public final ImageButton outdentButton;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton strikethroughButton;

  @NonNull
  public final ImageButton subscriptButton;

  @NonNull
  public final ImageButton superscriptButton;

  @NonNull
  public final ImageButton txtColorButton;

  @NonNull
  public final ImageButton underlineButton;

  @NonNull
  public final ImageButton undoButton;

  /**
   * The constructor takes 27 ImageButton parameters in a row, then two Buttons, the editor and the
   * label, which is not the field order. Swapping any two image buttons still compiles, so bind's
   * argument list must follow this order exactly, or a field will hold the wrong button.
   */
  public TextEditorBinding(@NonNull LinearLayout rootView, @NonNull ImageButton alignCenterButton,
      @NonNull ImageButton alignLeftButton, @NonNull ImageButton alignRightButton,
      @NonNull ImageButton bgColorButton, @NonNull ImageButton blockquoteButton,
      @NonNull ImageButton boldButton, @NonNull ImageButton heading1Button,
      @NonNull ImageButton heading2Button, @NonNull ImageButton heading3Button,
      @NonNull ImageButton heading4Button, @NonNull ImageButton heading5Button,
      @NonNull ImageButton heading6Button, @NonNull ImageButton indentButton,
      @NonNull ImageButton insertBulletsButton, @NonNull ImageButton insertCheckboxButton,
      @NonNull ImageButton insertImageButton, @NonNull ImageButton insertLinkButton,
      @NonNull ImageButton insertNumbersButton, @NonNull ImageButton italicButton,
      @NonNull ImageButton outdentButton, @NonNull ImageButton redoButton,
      @NonNull ImageButton strikethroughButton, @NonNull ImageButton subscriptButton,
      @NonNull ImageButton superscriptButton, @NonNull ImageButton txtColorButton,
      @NonNull ImageButton underlineButton, @NonNull ImageButton undoButton,
      @NonNull Button cancelButton, @NonNull Button doneButton,
      @NonNull RichEditor editor, @NonNull TextView characterLimitView) {
    this.rootView = rootView;
    this.alignCenterButton = alignCenterButton;
    this.alignLeftButton = alignLeftButton;
    this.alignRightButton = alignRightButton;
    this.bgColorButton = bgColorButton;
    this.blockquoteButton = blockquoteButton;
    this.boldButton = boldButton;
    this.cancelButton = cancelButton;
    this.characterLimitView = characterLimitView;
    this.doneButton = doneButton;
    this.editor = editor;
    this.heading1Button = heading1Button;
    this.heading2Button = heading2Button;
    this.heading3Button = heading3Button;
    this.heading4Button = heading4Button;
    this.heading5Button = heading5Button;
    this.heading6Button = heading6Button;
    this.indentButton = indentButton;
    this.insertBulletsButton = insertBulletsButton;
    this.insertCheckboxButton = insertCheckboxButton;
    this.insertImageButton = insertImageButton;
    this.insertLinkButton = insertLinkButton;
    this.insertNumbersButton = insertNumbersButton;
    this.italicButton = italicButton;
    this.outdentButton = outdentButton;
    this.redoButton = redoButton;
    this.strikethroughButton = strikethroughButton;
    this.subscriptButton = subscriptButton;
    this.superscriptButton = superscriptButton;
    this.txtColorButton = txtColorButton;
    this.underlineButton = underlineButton;
    this.undoButton = undoButton;
  }

  /**
   * This returns the same LinearLayout that bind received and cast when it built this object.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's own
    // layout attributes are not applied as params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps layout params from the parent while leaving attachment to
    // the explicit addView. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, and each one assigns id first, so a null result breaks out of
    // this block with id naming that view. For example, if actionRedo and btnDone are both
    // missing, checking stops at actionRedo, so only actionRedo is reported and btnDone is never
    // examined.
    missingId: {
      id = R.id.actionAlignCenter;
      // If a view with this id exists but is not an ImageButton, the cast throws
      // ClassCastException instead of reaching the null check.
      ImageButton alignCenterButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (alignCenterButton == null) {
        break missingId;
      }

      id = R.id.actionAlignLeft;
      ImageButton alignLeftButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (alignLeftButton == null) {
        break missingId;
      }

      id = R.id.actionAlignRight;
      ImageButton alignRightButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (alignRightButton == null) {
        break missingId;
      }

      id = R.id.actionBgColor;
      ImageButton bgColorButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (bgColorButton == null) {
        break missingId;
      }

      id = R.id.actionBlockquote;
      ImageButton blockquoteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (blockquoteButton == null) {
        break missingId;
      }

      id = R.id.actionBold;
      ImageButton boldButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (boldButton == null) {
        break missingId;
      }

      // The six heading buttons are checked in order from 1 to 6, so a layout missing several of
      // them reports the lowest-numbered one.
      id = R.id.actionHeading1;
      ImageButton heading1Button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (heading1Button == null) {
        break missingId;
      }

      id = R.id.actionHeading2;
      ImageButton heading2Button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (heading2Button == null) {
        break missingId;
      }

      id = R.id.actionHeading3;
      ImageButton heading3Button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (heading3Button == null) {
        break missingId;
      }

      id = R.id.actionHeading4;
      ImageButton heading4Button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (heading4Button == null) {
        break missingId;
      }

      id = R.id.actionHeading5;
      ImageButton heading5Button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (heading5Button == null) {
        break missingId;
      }

      id = R.id.actionHeading6;
      ImageButton heading6Button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (heading6Button == null) {
        break missingId;
      }

      id = R.id.actionIndent;
      ImageButton indentButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (indentButton == null) {
        break missingId;
      }

      id = R.id.actionInsertBullets;
      ImageButton insertBulletsButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (insertBulletsButton == null) {
        break missingId;
      }

      id = R.id.actionInsertCheckbox;
      ImageButton insertCheckboxButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (insertCheckboxButton == null) {
        break missingId;
      }

      id = R.id.actionInsertImage;
      ImageButton insertImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (insertImageButton == null) {
        break missingId;
      }

      id = R.id.actionInsertLink;
      ImageButton insertLinkButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (insertLinkButton == null) {
        break missingId;
      }

      id = R.id.actionInsertNumbers;
      ImageButton insertNumbersButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (insertNumbersButton == null) {
        break missingId;
      }

      id = R.id.actionItalic;
      ImageButton italicButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.actionOutdent;
      ImageButton outdentButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (outdentButton == null) {
        break missingId;
      }

      id = R.id.actionRedo;
      ImageButton redoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.actionStrikethrough;
      ImageButton strikethroughButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (strikethroughButton == null) {
        break missingId;
      }

      id = R.id.actionSubscript;
      ImageButton subscriptButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (subscriptButton == null) {
        break missingId;
      }

      id = R.id.actionSuperscript;
      ImageButton superscriptButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (superscriptButton == null) {
        break missingId;
      }

      id = R.id.actionTxtColor;
      ImageButton txtColorButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (txtColorButton == null) {
        break missingId;
      }

      id = R.id.actionUnderline;
      ImageButton underlineButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (underlineButton == null) {
        break missingId;
      }

      id = R.id.actionUndo;
      ImageButton undoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The close bottom sheet binding also looks up btnCancel. The search covers only this
      // binding's own root, so the same id in two layouts does not clash.
      id = R.id.btnCancel;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.mEditor;
      // The view with the mEditor id must be this RichEditor class, or the cast throws
      // ClassCastException.
      RichEditor editor = (RichEditor) ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView characterLimitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (characterLimitView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. This step is reached only after
      // all 31 child lookups have returned non-null views.
      return new TextEditorBinding((LinearLayout) rootView, alignCenterButton, alignLeftButton,
          alignRightButton, bgColorButton, blockquoteButton, boldButton, heading1Button,
          heading2Button, heading3Button, heading4Button, heading5Button, heading6Button,
          indentButton, insertBulletsButton, insertCheckboxButton, insertImageButton,
          insertLinkButton, insertNumbersButton, italicButton, outdentButton, redoButton,
          strikethroughButton, subscriptButton, superscriptButton, txtColorButton,
          underlineButton, undoButton, cancelButton, doneButton, editor, characterLimitView);
    }
    // This runs only after a break. getResourceName gives the package:type/entry form of id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves both bind and inflate, so neither one ever returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
