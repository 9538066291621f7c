/*
 * Hosts a WebFragment under a toolbar with an up arrow, for signup or for a given URL. On create
 * it clears web cookies, then loads either the URL carried in the launch arguments or, on a fresh
 * start, the signup URL. Later intents that carry a URL reload the fragment. When the fragment
 * reports a token response, it is saved to TokenStore and MainActivity is started as a new task
 * before this screen closes.
 */
package com.zaltalia.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import b.b.a.c.b_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.data.TokenStore;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.main.MainActivity;
import com.zaltalia.views.USCWebView;

import javax.inject.Inject;

import org.json.JSONException;

public class WebActivity extends LocalizedActivity implements WebFragment.Listener {

  @BindView(R.id.toolbar) Toolbar mToolbar;

  @Inject TokenStore sessionStore;

  @Inject BaseUrlProvider2 signupUrlHelper;

  WebFragment webFragment;

  public static void start(Context context) {
    context.startActivity(new Intent(context, WebActivity.class));
  }

  /**
   * If saveTokenResponse throws JSONException, the exception propagates, MainActivity does not
   * start and this activity does not finish.
   */
  @Override public void onTokenReceived(String tokenResponse) throws JSONException {
    sessionStore.saveTokenResponse(tokenResponse);
    MainActivity.startNewTask(this, b_2.d());
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    USCWebView.clearCookies();
    setContentView(R.layout.activity_web);
    ButterKnife.bind(this);
    webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.webFragment);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    if (ArgsBuilder.hasUrl(this)) {
      final String url = ArgsBuilder.getUrl(this);
      webFragment.loadUrl(url);
    } else if (savedInstanceState == null) {
      final String signupSuffix = getString(R.string.signup_url_suffix);
      final String signupUrl = signupUrlHelper.urlWithSuffix(signupSuffix);
      final String noHeader = "?noheader=1&client_id=YOUR_CLIENT_ID";
      webFragment.loadUrl(signupUrl + noHeader);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    timber.log.Timber.d("onNewIntent %s", intent.toString());
    if (ArgsBuilder.hasUrl(intent)) {
      webFragment.loadUrl(ArgsBuilder.getUrl(intent));
    }
    // setIntent keeps getIntent() in step with the newest intent.
    setIntent(intent);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
