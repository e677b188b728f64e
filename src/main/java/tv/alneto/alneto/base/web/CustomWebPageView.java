/*
 * Callbacks a page host implements to receive progress and title updates.
 */
package tv.alneto.alneto.base.web;

import android.webkit.WebView;

public interface CustomWebPageView {
    void onProgressChanged(WebView view, int newProgress);
    void setTitle(String title);
}
