/*
 * One boolean check, isOnline; SettingApiFactory hands an implementation to provideSettingApi.
 */
package com.zaltalia.di;

public interface ConnectionProvider {

    boolean isOnline();
}
