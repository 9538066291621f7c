/*
 * AndroidInjector for ReferFriendActivity together with a nested abstract AndroidInjector.Builder
 * that declares no members.
 */
package com.zaltalia.di;

import com.zaltalia.main.referfriend.ReferFriendActivity;

import dagger.android.AndroidInjector;

public interface ReferFriendActivityInjector extends AndroidInjector<ReferFriendActivity> {

    abstract class ReferFriendActivityInjectorBuilder extends AndroidInjector.Builder<ReferFriendActivity> {
    }
}
