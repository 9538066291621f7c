/*
 * Declares the main screen binding with final references to the bottom navigation, the drawer
 * layout and the navigation drawer, stored after the root view and local field count go to
 * ViewDataBinding. The fragment container is accepted as a parameter but not kept in a field, and
 * setViewModel is abstract.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltalia.main.MainView;
import com.zaltalia.views.NavigationDrawer;

public abstract class MainActivityBinding extends ViewDataBinding {
  // views
  public final BottomNavigationView bottomNavigation;
  public final DrawerLayout drawerLayout;
  public final NavigationDrawer navigationDrawer;

  protected MainActivityBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      BottomNavigationView bottomNavigation,
      DrawerLayout drawerLayout,
      FrameLayout mainFragmentContainer,
      NavigationDrawer navigationDrawer) {
    super(bindingComponent, root, localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.navigationDrawer = navigationDrawer;
  }

  public abstract void setViewModel(MainView viewModel);
}
