/*
 * Declares the login screen's binding: final references to seven widgets of the inflated layout,
 * plus a protected view-model slot that a subclass fills in. The constructor hands the root view
 * and local field count to ViewDataBinding and then stores each widget. setViewModel is left to
 * the concrete binding, which also decides how the stored widgets are wired to the model.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltalia.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  // variables
  protected LoginViewModel loginViewModel;
  // views
  public final Button loginButton;
  public final TextView signUpText;
  public final FrameLayout progressContainer;
  public final Toolbar toolbar;
  public final EditText emailField;
  public final EditText passwordField;
  public final ImageView togglePasswordButton;

  protected ActivityLoginBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      Button loginButton,
      TextView signUpText,
      FrameLayout progressContainer,
      Toolbar toolbar,
      EditText emailField,
      EditText passwordField,
      ImageView togglePasswordButton) {
    super(bindingComponent, root, localFieldCount);
    this.loginButton = loginButton;
    this.signUpText = signUpText;
    this.progressContainer = progressContainer;
    this.toolbar = toolbar;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.togglePasswordButton = togglePasswordButton;
  }

  public abstract void setViewModel(LoginViewModel loginViewModel);
}
