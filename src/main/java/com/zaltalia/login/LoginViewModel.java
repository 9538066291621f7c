package com.zaltalia.login;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import io.reactivex.Observer;

/**
 * What the login layout binds to: the two fields, the progress overlay and three clicks, which go
 * on to the observers LoginPresenter gives.
 */
public class LoginViewModel {

  public final ObservableField<String> email = new ObservableField<>("");

  public final ObservableField<String> password = new ObservableField<>("");

  public final ObservableInt progressVisibility = new ObservableInt(View.GONE);

  private final Observer<Object> loginClicks;

  private final Observer<Object> signUpClicks;

  private final Observer<Object> togglePasswordClicks;

  LoginViewModel(Observer<Object> loginClicks, Observer<Object> signUpClicks, Observer<Object> togglePasswordClicks) {
    this.loginClicks = loginClicks;
    this.signUpClicks = signUpClicks;
    this.togglePasswordClicks = togglePasswordClicks;
  }

  public void onLoginClicked() {
    loginClicks.onNext(new Object());
  }

  /** The link under the password field, which opens password recovery. */
  public void onSignUpClicked() {
    signUpClicks.onNext(new Object());
  }

  public void onTogglePasswordClicked() {
    togglePasswordClicks.onNext(new Object());
  }
}
