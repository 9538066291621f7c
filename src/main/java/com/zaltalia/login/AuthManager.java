package com.zaltalia.login;

import android.content.Context;
import android.content.Intent;

import com.zaltalia.data.TokenStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * For actions that need a logged-in member: remembers the action, opens the login screen and runs
 * the action once, after the next successful login.
 */
@Singleton
public class AuthManager {

  private final Context context;

  private Runnable pendingAction;

  @Inject
  public AuthManager(Context context, TokenStore tokenStore) {
    this.context = context;
    tokenStore.getLoggedAuthStateChanges()
        .filter(state -> state == TokenStore.AuthState.LOGGED_IN)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(state -> runPendingAction());
  }

  /** Replaces any action still waiting for a login. */
  public void setPendingAction(Runnable action) {
    pendingAction = action;
  }

  public void requestLogin() {
    login();
  }

  /** Opens the login screen. */
  public void login() {
    final Intent intent = new Intent(context, LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  private void runPendingAction() {
    final Runnable action = pendingAction;
    pendingAction = null;
    if (action != null) {
      action.run();
    }
  }
}
