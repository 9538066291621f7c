/*
 * Owns the login screen's views for LoginActivity. bind sets the layout and builds the
 * LoginViewModel, and setup wires the toolbar and the password field's Done key. Each user action
 * goes into its own PublishSubject, which the activity reads through the matching getter. The
 * activity drives the screen back through the show, set and fill methods, which write to the
 * binding, to the view model's observable fields or to a Snackbar. bind must run before setup and
 * before every other method, since they all read binding, viewModel or activity.
 */
package com.zaltalia.login;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.binding.ActivityLoginBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The login screen's views for LoginActivity: sets the layout, hands out the user's actions as
 * streams and shows what the activity decides.
 */
class LoginPresenter {

  /**
   * Each subject is fed from one view callback; the getters below hand them out only as
   * Observables, so only this class emits.
   */
  private final PublishSubject<Object> loginClicks = PublishSubject.create();
  private final PublishSubject<Object> passwordRecoveryClicks = PublishSubject.create();
  private final PublishSubject<Object> toggleClicks = PublishSubject.create();
  private final PublishSubject<Object> doneActions = PublishSubject.create();
  /**
   * Carries the mode that showRetry was given, so the activity knows which step to repeat.
   */
  private final PublishSubject<LoginActivity.LoginMode> retryClicks = PublishSubject.create();
  private final PublishSubject<Object> messageDismissals = PublishSubject.create();
  private final PublishSubject<Object> closeClicks = PublishSubject.create();

  /**
   * All four are null until bind runs.
   */
  private Activity activity;
  private ActivityLoginBinding binding;
  private LoginViewModel viewModel;
  /**
   * The Snackbar shown last, kept so hideSnackbar can dismiss it; null when none is held.
   */
  private Snackbar snackbar;

  /** Sets the login layout on the activity; later calls keep the first binding. */
  void bind(Activity activity) {
    if (binding != null) {
      return;
    }
    this.activity = activity;
    binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
    // The view model's sign-up callback feeds passwordRecoveryClicks, so the link under the
    // password field opens password recovery.
    viewModel = new LoginViewModel(loginClicks, passwordRecoveryClicks, toggleClicks);
    binding.setViewModel(viewModel);
  }

  /**
   * Needs bind first, because it reads binding.
   */
  void setup() {
    binding.toolbar.setNavigationOnClickListener(v -> closeClicks.onNext(new Object()));
    binding.passwordField.setOnEditorActionListener((v, actionId, event) -> {
      // Only the Done key is consumed and turned into an event; other editor actions return false
      // and keep their default handling.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        doneActions.onNext(new Object());
        return true;
      }
      return false;
    });
  }

  Observable<Object> passwordRecoveryClicks() {
    return passwordRecoveryClicks;
  }

  Observable<Object> toggleClicks() {
    return toggleClicks;
  }

  Observable<Object> loginClicks() {
    return loginClicks;
  }

  Observable<Object> doneActions() {
    return doneActions;
  }

  Observable<LoginActivity.LoginMode> retryClicks() {
    return retryClicks;
  }

  Observable<Object> messageDismissals() {
    return messageDismissals;
  }

  Observable<Object> closeClicks() {
    return closeClicks;
  }

  /** E-mail first, password second. */
  Pair<String, String> credentials() {
    // Reads the bound fields as they are now; before any typing or fillCredentials both are empty
    // strings, the view model's initial values.
    return new Pair<>(viewModel.email.get(), viewModel.password.get());
  }

  /** Shows the password in plain text, or hides it again. */
  void setLoginVisible(boolean visible) {
    // A null transformation method shows the text in plain characters.
    binding.passwordField.setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
    // Puts the cursor back after the last character once the transformation method is swapped.
    binding.passwordField.setSelection(binding.passwordField.length());
  }

  void fillCredentials(String email, String password) {
    // Writing the observable fields updates the bound layout.
    viewModel.email.set(email);
    viewModel.password.set(password);
  }

  /** Reached from the intro pages: the toolbar leads back to them. */
  void showIntroLayout() {
    binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
  }

  /** Opened over another screen: the toolbar closes the login. */
  void showDefaultLayout() {
    binding.toolbar.setNavigationIcon(R.drawable.ic_cross);
  }

  void hideSnackbar() {
    // Does nothing when no Snackbar is held; the reference is dropped so a second call also does
    // nothing.
    if (snackbar != null) {
      snackbar.dismiss();
      snackbar = null;
    }
  }

  void showInputError(boolean show) {
    // A null error clears the field's error marker.
    binding.passwordField.setError(show ? activity.getString(R.string.login_msg_wrong_input) : null);
  }

  void hideKeyboard() {
    AppUtils.hideKeyboard(activity, activity.getCurrentFocus());
  }

  void showError(String message) {
    // LENGTH_LONG hides by itself and has no action.
    snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG);
    snackbar.show();
  }

  /** The action repeats the failed step. */
  void showRetry(String message, LoginActivity.LoginMode mode) {
    // LENGTH_INDEFINITE stays until it is dismissed or its action is tapped, and each tap emits
    // the mode given here.
    snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.snack_network_retry_action, v -> retryClicks.onNext(mode));
    snackbar.show();
  }

  void setLoading(boolean loading) {
    // GONE rather than INVISIBLE, so the overlay takes no space when hidden.
    viewModel.progressVisibility.set(loading ? View.VISIBLE : View.GONE);
  }

  /** The membership message; closing it lets the login finish. */
  void showMessage(String message) {
    // The dismiss listener fires however the dialog closes, through OK or back, so every shown
    // message emits one dismissal.
    new AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener(dialog -> messageDismissals.onNext(new Object()))
        .show();
  }
}
