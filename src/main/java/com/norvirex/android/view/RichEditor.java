/*
 * Runs a rich text editor inside a web view. init loads EDITOR_PAGE, whose script exposes exec,
 * setHtml and the editor element, and registers Bridge under the name RichEditorBridge. Java calls
 * become script strings sent through run, which queues them until onPageFinished and then
 * evaluates them in order. The page reports each change through Bridge.onTextChange, which updates
 * html and plainContents on the main thread and then tells textListener.
 */
package com.norvirex.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * WYSIWYG HTML editor: a web view holding one contenteditable block. Formatting calls run the
 * browser's editing commands on the current selection; every change is reported to the listener
 * as HTML and as plain text, and the latest of both is kept for getHtml and getPlainContents.
 * Calls made before the editor page has loaded are run once it has.
 */
public class RichEditor extends WebView {

    /** Hears every change of the editor's content. */
    public interface RichEditorTextListener {
        void onHtmlChange(String text);

        void onPlainTextChange(String plainText);
    }

    /**
     * exec and setHtml call notify themselves because scripted edits do not raise the input event
     * that typing does. The placeholder rule shows the placeholder attribute only while the editor
     * is empty.
     */
    private static final String EDITOR_PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;}"
            + "#editor{outline:0;min-height:100%;word-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#9e9e9e;}</style></head>"
            + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var editor=document.getElementById('editor');"
            + "function notify(){RichEditorBridge.onTextChange(editor.innerHTML,editor.innerText);}"
            + "editor.addEventListener('input',notify);"
            + "function exec(cmd,value){editor.focus();document.execCommand(cmd,false,value);notify();}"
            + "function setHtml(html){editor.innerHTML=html;notify();}"
            + "</script></body></html>";

    /**
     * JavascriptInterface methods run on a web view thread, so Bridge posts its updates here
     * before it touches fields or the listener.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> pendingScripts = new ArrayList<>();
    private boolean pageLoaded;
    private String html = "";
    private String plainContents = "";
    private RichEditorTextListener textListener;

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                // Flushes calls made before loading in the order they were made. pageLoaded is
                // never reset, so later calls run at once.
                for (String script : pendingScripts) {
                    evaluateJavascript(script, null);
                }
                pendingScripts.clear();
            }
        });
        // The asset base URL makes relative links in the content resolve against the app's assets.
        loadDataWithBaseURL("file:///android_asset/", EDITOR_PAGE, "text/html", "utf-8", null);
    }

    private final class Bridge {
        @JavascriptInterface
        public void onTextChange(final String newHtml, final String newPlain) {
            mainHandler.post(() -> {
                // Null values from the page become empty strings, so getHtml and getPlainContents
                // never return null.
                html = newHtml == null ? "" : newHtml;
                plainContents = newPlain == null ? "" : newPlain;
                if (textListener != null) {
                    textListener.onHtmlChange(html);
                    textListener.onPlainTextChange(plainContents);
                }
            });
        }
    }

    private void run(String script) {
        if (pendingScripts == null) {
            // Called from the WebView constructor (setPadding) before this class is set up.
            return;
        }
        if (pageLoaded) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    private void exec(String command, String value) {
        // For example, exec("foreColor", "rgba(255,0,0,1.000)") sends
        // exec('foreColor','rgba(255,0,0,1.000)'); a null value is passed as the script literal
        // null.
        run("exec('" + command + "'," + (value == null ? "null" : quote(value)) + ");");
    }

    private static String quote(String text) {
        // Wraps text as a single-quoted script string. Backslashes and quotes are escaped, line
        // feeds become \n and carriage returns are dropped, so a'b becomes 'a\'b'.
        return "'" + text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "") + "'";
    }

    private static String escapeHtml(String text) {
        // Escapes text for use inside double-quoted attributes and element text; a null argument
        // becomes the text null through String.valueOf.
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String cssColor(int color) {
        // Splits an ARGB int into a CSS rgba value with alpha scaled to 0-1, and Locale.US keeps
        // the decimal point a dot. 0x80FF0000 gives rgba(255,0,0,0.502).
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", (color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff,
                ((color >>> 24) & 0xff) / 255f);
    }

    public void setOnTextChangeListener(RichEditorTextListener listener) {
        this.textListener = listener;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String contents) {
        // Stored at once so getHtml returns it before the page has loaded; the page's notify later
        // replaces it with the browser's serialization.
        html = contents == null ? "" : contents;
        run("setHtml(" + quote(html) + ");");
    }

    public String getPlainContents() {
        return plainContents;
    }

    public void setPlaceholder(String placeholder) {
        run("editor.setAttribute('placeholder'," + quote(placeholder == null ? "" : placeholder) + ");");
    }

    /** Pads the editable text inside the web view (pixels), as well as the view itself. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // The arguments follow the CSS shorthand order: top, right, bottom, left.
        run(String.format(Locale.US, "document.body.style.padding='%dpx %dpx %dpx %dpx';", top, right, bottom, left));
    }

    public void focusEditor() {
        // Focuses the web view itself first, then the editable block inside the page.
        requestFocus();
        run("editor.focus();");
    }

    public void undo() {
        exec("undo", null);
    }

    public void redo() {
        exec("redo", null);
    }

    public void setBold() {
        exec("bold", null);
    }

    public void setItalic() {
        exec("italic", null);
    }

    public void setUnderline() {
        exec("underline", null);
    }

    public void setStrikeThrough() {
        exec("strikeThrough", null);
    }

    public void setSuperscript() {
        exec("superscript", null);
    }

    public void setSubscript() {
        exec("subscript", null);
    }

    public void setHeading(int heading) {
        // Wraps the current block in an h tag; for example, heading 2 gives <h2>.
        exec("formatBlock", "<h" + heading + ">");
    }

    public void setTextColor(int color) {
        exec("foreColor", cssColor(color));
    }

    public void setTextBackgroundColor(int color) {
        exec("hiliteColor", cssColor(color));
    }

    public void setIndent() {
        exec("indent", null);
    }

    public void setOutdent() {
        exec("outdent", null);
    }

    public void setAlignLeft() {
        exec("justifyLeft", null);
    }

    public void setAlignCenter() {
        exec("justifyCenter", null);
    }

    public void setAlignRight() {
        exec("justifyRight", null);
    }

    public void setBlockquote() {
        exec("formatBlock", "<blockquote>");
    }

    public void setBullets() {
        exec("insertUnorderedList", null);
    }

    public void setNumbers() {
        exec("insertOrderedList", null);
    }

    public void insertImage(String url, String alt) {
        // The URL and alt text are HTML-escaped for the attributes, then exec quotes the whole
        // markup as a script string.
        exec("insertHTML", "<img src=\"" + escapeHtml(url) + "\" alt=\"" + escapeHtml(alt) + "\" style=\"max-width:100%\"/>");
    }

    public void insertLink(String href, String title) {
        exec("insertHTML", "<a href=\"" + escapeHtml(href) + "\">" + escapeHtml(title) + "</a>");
    }

    public void insertTodo() {
        exec("insertHTML", "<input type=\"checkbox\"/>&nbsp;");
    }
}
