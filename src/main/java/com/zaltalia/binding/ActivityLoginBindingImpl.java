/*
 * Connects the login layout to a LoginViewModel in both directions. A change to the model's email,
 * password or progress-visibility observable sets a bit in mDirtyFlags and schedules
 * executeBindings, which copies the current values into the fields and the progress container. In
 * the other direction, text watchers write typed text back into the model, and the three click
 * listeners reach the model's handlers through onItemClick. The flag word is the only shared
 * state, and every read or write of it happens under the instance lock.
 */
package com.zaltalia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.listeners.ClickListener;
import com.zaltalia.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is found by id; mapBindings puts it in slot 7, after the tagged views in
    // slots 0 to 6.
    sViewsWithIds.put(R.id.login_toolbar, 7);
  }
  // views
  private final FrameLayout rootLayout;
  // listeners
  private final View.OnClickListener loginClickListener;
  private final View.OnClickListener toggleClickListener;
  private final View.OnClickListener signUpClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener emailWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
        // writes the typed email back into the view model
        String callbackArg_0 = TextViewBindingAdapter.getTextString(emailField);
        LoginViewModel viewModel = loginViewModel;
        if (viewModel != null) {
            ObservableField<String> viewModelEmail = viewModel.email;
            if (viewModelEmail != null) {
                viewModelEmail.set(callbackArg_0);
            }
        }
    }
  };
  private InverseBindingListener passwordWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
        // writes the typed password back into the view model
        String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);
        LoginViewModel viewModel = loginViewModel;
        if (viewModel != null) {
            ObservableField<String> viewModelPassword = viewModel.password;
            if (viewModelPassword != null) {
                viewModelPassword.set(callbackArg_0);
            }
        }
    }
  };
  // dirty flags: 0x1 email, 0x2 progress visibility, 0x4 password, 0x8 view model, 0x10 everything
  private long mDirtyFlags = -1;
  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated hierarchy and returns eight slots, which the private
      // constructor casts by index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 3 is the number of observables this binding can track: local field ids 0 (email), 1
      // (progress visibility) and 2 (password), as used by updateRegistration and onFieldChange.
      super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[6]
            , (Toolbar) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            );
        // initialize views
        this.loginButton.setTag(null);
        this.signUpText.setTag(null);
        this.progressContainer.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.togglePasswordButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.loginClickListener = new ClickListener(this, 3);
        this.toggleClickListener = new ClickListener(this, 1);
        this.signUpClickListener = new ClickListener(this, 2);
        // Schedules the first pass with the 0x10 bit, which is the only bit that attaches the
        // listeners and watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone already satisfies every mask
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the view model is set only through setViewModel, not by variable id.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires. The local field id says which one, and
        // returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onEmailChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 2 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onEmailChanged(ObservableField<String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed, which is what ObservableField.set reports;
            // any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt ViewModelIsProgressVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPasswordChanged(ObservableField<String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // Marks only 0x8. That makes the next pass re-read all three observables but leaves the
        // listeners alone.
        this.loginViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = loginViewModel;
        java.lang.String viewModelEmailGetEmail = null;
        int viewModelProgressVisibility = 0;
        java.lang.String viewModelPasswordGetPassword = null;

        // Each mask ORs a section's own bit with 0x8 and 0x10: 0x19 for email, 0x1a for progress,
        // 0x1c for password. After setViewModel only 0x8 is set, so all three sections run. After
        // an email change only 0x1 is set, so only the email section runs.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        ObservableField<String> viewModelEmail = viewModel != null ? viewModel.email : null;
                        // Re-registering moves the listener onto the current model's observable,
                        // or drops it when the model or field is null; the value then stays null.
                        updateRegistration(0, viewModelEmail);
                        viewModelEmailGetEmail = viewModelEmail != null ? viewModelEmail.get() : null;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableInt viewModelIsProgressVisible = viewModel != null ? viewModel.progressVisibility : null;
                        updateRegistration(1, viewModelIsProgressVisible);
                        // With no observable the visibility falls back to 0, which is
                        // View.VISIBLE.
                        viewModelProgressVisibility = viewModelIsProgressVisible != null ? viewModelIsProgressVisible.get() : 0;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableField<String> viewModelPassword = viewModel != null ? viewModel.password : null;
                        updateRegistration(2, viewModelPassword);
                        viewModelPasswordGetPassword = viewModelPassword != null ? viewModelPassword.get() : null;
                }
        }
        // Listeners and watchers are attached only on a full invalidation, because the listener
        // objects never change.
        if ((dirtyFlags & 0x10L) != 0) {
                this.loginButton.setOnClickListener(this.loginClickListener);
                this.signUpText.setOnClickListener(this.signUpClickListener);
                TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailWatcher);
                TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordWatcher);
                this.togglePasswordButton.setOnClickListener(this.toggleClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.progressContainer.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // TextViewBindingAdapter.setText leaves the field alone when the text already
                // matches, so text the watcher just wrote back does not start a loop.
                TextViewBindingAdapter.setText(this.emailField, viewModelEmailGetEmail);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGetPassword);
        }
    }

    @Override
    public final void onItemClick(int mSourceId , View callbackArg_0) {
        LoginViewModel viewModel = loginViewModel;
        switch(mSourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onTogglePasswordClicked();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onLoginClicked();
                }
                break;
            }
        }
    }
}
