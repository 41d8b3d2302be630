package com.norvirex.android.view;

/**
 * Web pages offer some downloads as blob: URLs, which only the page itself can read. The script
 * built here reads the blob in the page and navigates to it as a data: URL, which reaches the
 * web view's download listener like any other download.
 */
public final class BlobUrlHelper {

    private BlobUrlHelper() {
    }

    public static String convertBlob(String blobUrl) {
        return "javascript:(function() {"
                + "var xhr = new XMLHttpRequest();"
                + "xhr.open('GET', '" + blobUrl.replace("'", "\\'") + "', true);"
                + "xhr.responseType = 'blob';"
                + "xhr.onload = function() {"
                + "  if (this.status == 200) {"
                + "    var reader = new FileReader();"
                + "    reader.onloadend = function() { window.location.href = reader.result; };"
                + "    reader.readAsDataURL(this.response);"
                + "  }"
                + "};"
                + "xhr.send();"
                + "})()";
    }
}
