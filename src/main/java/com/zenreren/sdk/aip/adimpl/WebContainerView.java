/*
 * A WebView whose own WebViewClient forwards every finished page load to one optional listener.
 */
package com.zenreren.sdk.aip.adimpl;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that tells its PageLoadListener when a page has finished loading.
 */
public class WebContainerView extends WebView {

    public interface PageLoadListener {
        void onLoadCompleted();
    }

    /**
     * Public, so it can also be set directly; it is read on each onPageFinished, and null drops
     * the event.
     */
    public PageLoadListener pageLoadListener;

    public WebContainerView(Context context) {
        super(context);
        // Setting another WebViewClient later replaces this one and silences the listener.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadListener != null) {
                    pageLoadListener.onLoadCompleted();
                }
            }
        });
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.pageLoadListener = listener;
    }
}
