/*
 * Web view that hides itself on load errors and shows itself when a real page finishes, reporting
 * each stage to an optional LoadingListener. The pageError flag links the client callbacks:
 * onPageStarted clears it, onReceivedError sets it and hides the view, and onPageFinished shows
 * the page only if the flag is still clear. A page at about:blank never shows the view or reaches
 * the listener's title and loaded callbacks, which lets reloadUrl pass through a blank page. The
 * view also handles the back key, file choosing and clearing cookies.
 */
package com.zaltalia.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltalia.USCApp;

import timber.log.Timber;

/**
 * Opinionated WebView that loads page into hidden view and displays it after load.
 * Handles page load errors internally.
 */
public class USCWebView extends WebView {
    /**
     * Callbacks for load progress. The flag passed to onError says whether the error code counts
     * as a connection failure.
     */
    public interface LoadingListener {
        void onPageLoading();

        void onTitleReceived(String title);

        void onPageLoaded();

        void onError(String failingUrl, boolean connectionError);
    }

    public interface FileChooserListener {
        void onFileChosen(ValueCallback<Uri[]> uri);
    }

    private LoadingListener loadingListener;
    private boolean pageError;
    private FileChooserListener fileChooserListener;

    @SuppressLint("SetJavaScriptEnabled")
    public USCWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Remote debugging of web contents is turned on only for debuggable builds, and only on
        // API levels that have it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))
                WebView.setWebContentsDebuggingEnabled(true);
        }

        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The blank page's title is skipped, so reloadUrl never reports it.
                if(loadingListener != null && !"about:blank".equals(title)) {
                    loadingListener.onTitleReceived(title);
                }
            }


            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> path, FileChooserParams fileChooserParams) {
                // Returning true tells WebView that the listener will answer the path callback.
                fileChooserListener.onFileChosen(path);
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks console messages as handled, so WebView does not log them
                // itself.
                return true;
            }


        });
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, final String url) {
                Timber.d("onPageFinished %s", url);
                super.onPageFinished(view, url);
                // The view is shown only if no error arrived since onPageStarted and the page is
                // not the blank placeholder.
                if(!pageError && !"about:blank".equals(url)) {
                    view.setVisibility(VISIBLE);
                    if(loadingListener != null) {
                        loadingListener.onPageLoaded();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Timber.d("onPageStarted %s", url);
                super.onPageStarted(view, url, favicon);
                if(loadingListener != null) {
                    loadingListener.onPageLoading();
                }
                // The flag is cleared at each start, so an error from an earlier load does not
                // keep a later page hidden.
                pageError = false;
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Timber.d("onReceivedError %s, code: %d", description, errorCode);
                // Hiding the view and setting pageError make the onPageFinished that follows keep
                // the view hidden and skip onPageLoaded.
                view.setVisibility(INVISIBLE);
                pageError = true;
                if(loadingListener != null) {
                    loadingListener.onError(failingUrl, isConnectionError(errorCode));
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Timber.d("original %s, current %s, url to override: %s", getOriginalUrl(), getUrl(), url);
                // This only logs, and the default result lets the WebView load the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_DOWN handles each back press once. In every other case the
            // listener returns false and leaves the key to the activity.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_BACK
                    && canGoBack()
                    && getUrl() != null) {
                goBack();
                return true;
            }
            return false;
        });
    }

    public void setOnFileChosenListener(FileChooserListener listener) {
        this.fileChooserListener = listener;
    }

    public void setOnLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public static void clearCookies() {
        // From API 22, cookies are removed through CookieManager and flushed to storage. Older
        // versions go through CookieSyncManager and sync at the end.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMgr = CookieSyncManager.createInstance(USCApp.getInstance());
            cookieSyncMgr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMgr.stopSync();
            cookieSyncMgr.sync();
        }
    }

    public void reloadCurrentUrl() {
        reloadUrl(getUrl());
    }

    public void reloadUrl(String url) {
        Timber.d("reloading %s", url);
        // The blank page loads first. The callbacks ignore about:blank, so the listener sees only
        // the target page's title and finish.
        loadBlank();
        loadUrl(url);
    }

    public void loadBlank() {
        super.loadUrl("about:blank");
    }

    private boolean isConnectionError(int errorCode) {
        // Only these two codes count as connection errors, and any other code gives false.
        return errorCode == -6 || errorCode == -2;
    }
}
