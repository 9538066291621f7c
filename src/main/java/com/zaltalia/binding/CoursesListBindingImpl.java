/*
 * Binding that drives three views from three observables on a BaseMainFragment. contentVisibility
 * sets the container's visibility, loaderVisibility sets the empty-text view's visibility, and
 * title sets the title text. Each observable has its own dirty bit: 0x1, 0x2 and 0x4. A new view
 * model sets 0x8 and a full invalidation sets 0x10. executeBindings reads and registers only the
 * observables whose own bit or a shared bit is set, then writes only the matching views.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.main.BaseMainFragment;

public class CoursesListBindingImpl extends CoursesListBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;
  /**
   * Only swipe_refresh and events_list are found by id. Slots 0 to 3 are views found through their
   * tags.
   */
  private static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.swipe_refresh, 4);
    VIEW_IDS.put(R.id.events_list, 5);
  }

  private long dirtyFlags = -1L;
  private final FrameLayout root;
  /**
   * Kept private: only this binding writes the title.
   */
  private final TextView titleText;

  public CoursesListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: root 0, container 1, title 2, empty text 3, swipe_refresh 4 and events_list 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }

  private CoursesListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per observable: 0 contentVisibility, 1 title, 2 loaderVisibility.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[4]
    );
    // Clears the tags that mapBindings used to find the tagged views.
    this.container.setTag(null);
    this.emptyText.setTag(null);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-invalidation bit, and every mask in executeBindings includes it.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // The cases must match the updateRegistration slots in executeBindings. A mismatch would set
    // the wrong dirty bit, so the wrong view would be refreshed.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelFirstVisibility((android.databinding.ObservableInt) object, fieldId);
      case 1:
        return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 2:
        return onChangeViewModelSecondVisibility((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelFirstVisibility(android.databinding.ObservableInt ViewModelFirstVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondVisibility(android.databinding.ObservableInt ViewModelSecondVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears under the lock, so a change during the pass schedules another pass
      // instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    BaseMainFragment viewModel = this.viewModel;
    int viewModelFirstVisibility = 0;
    android.databinding.ObservableInt viewModelFirstVisibilityGet = null;
    java.lang.String viewModelTitleGet = null;
    android.databinding.ObservableField<String> viewModelTitle = null;
    int viewModelSecondVisibility = 0;
    android.databinding.ObservableInt viewModelSecondVisibilityGet = null;

    // 0x1f is the union of all five bits. Each inner mask is one observable's bit plus 0x8 and
    // 0x10, so a new view model or a full invalidation refreshes all three.
    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x19 = 0x1 | 0x8 | 0x10.
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.contentVisibility
          viewModelFirstVisibilityGet = viewModel.contentVisibility;
        }
        // Passing null when there is no view model unregisters slot 0 from an earlier observable.
        updateRegistration(0, viewModelFirstVisibilityGet);

        if (viewModelFirstVisibilityGet != null) {
          // read viewModel.contentVisibility.get()
          viewModelFirstVisibility = viewModelFirstVisibilityGet.get();
        }
      }
      // 0x1a = 0x2 | 0x8 | 0x10. A change of title alone, flags 0x2, skips both visibility reads.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        updateRegistration(1, viewModelTitle);


        // A null title observable leaves the text null, and that null is what gets passed to the
        // view.
        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      // 0x1c = 0x4 | 0x8 | 0x10.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.loaderVisibility
          viewModelSecondVisibilityGet = viewModel.loaderVisibility;
        }
        updateRegistration(2, viewModelSecondVisibilityGet);

        if (viewModelSecondVisibilityGet != null) {
          // read viewModel.loaderVisibility.get()
          viewModelSecondVisibility = viewModelSecondVisibilityGet.get();
        }
      }
    }
    // Writes views only for the bits set in this pass. For example, flags 0x4 update the empty
    // text's visibility and leave the container and title untouched.
    if ((dirtyFlags & 0x19L) != 0) {

      this.container.setVisibility(viewModelFirstVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      this.emptyText.setVisibility(viewModelSecondVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
  }
  @Override
  public void setViewModel(BaseMainFragment viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    // Announces property id 1, then schedules the pass that reads the new view model's
    // observables.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
