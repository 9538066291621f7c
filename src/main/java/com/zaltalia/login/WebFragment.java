package com.zaltalia.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.zaltalia.R;
import com.zaltalia.views.USCWebView;

import org.json.JSONException;

/**
 * Shows a web page (the sign-up page) in a USCWebView. The page hands the token JSON back by
 * calling {@code window.app.onTokenReceived(json)}, which goes on to the host's Listener.
 */
public class WebFragment extends Fragment {

  /** Implemented by the host activity. */
  public interface Listener {
    void onTokenReceived(String tokenResponse) throws JSONException;
  }

  private USCWebView webView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    webView = new USCWebView(inflater.getContext(), null);
    webView.setVisibility(View.INVISIBLE);
    webView.addJavascriptInterface(new TokenBridge(), "app");
    webView.setOnLoadingListener(new USCWebView.LoadingListener() {
      @Override public void onPageLoading() {
      }

      @Override public void onTitleReceived(String title) {
      }

      @Override public void onPageLoaded() {
      }

      @Override public void onError(String failingUrl, boolean connectionError) {
        Snackbar.make(webView, R.string.snack_network_retry, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.snack_network_retry_action, v -> webView.reloadUrl(failingUrl))
            .show();
      }
    });
    return webView;
  }

  public void loadUrl(String url) {
    webView.loadUrl(url);
  }

  /** Called by the page on a background thread; the host hears of the token on the main thread. */
  final class TokenBridge {
    @JavascriptInterface
    public void onTokenReceived(String tokenResponse) {
      new Handler(Looper.getMainLooper()).post(() -> {
        try {
          if (getActivity() != null) {
            ((Listener) getActivity()).onTokenReceived(tokenResponse);
          }
        } catch (JSONException e) {
          timber.log.Timber.e(e, "unreadable token response");
        }
      });
    }
  }
}
