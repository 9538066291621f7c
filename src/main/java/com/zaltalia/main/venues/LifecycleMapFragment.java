/*
 * Provides a map fragment that reports its own lifecycle to listeners, using the Navi library's
 * NaviComponent contract. Each lifecycle override calls both the SupportMapFragment implementation
 * and a fragment-type NaviEmitter, which dispatches the matching Event to registered listeners.
 * Listeners are added and removed through the same emitter.
 */
package com.zaltalia.main.venues;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.navi2.Event;
import com.trello.navi2.Listener;
import com.trello.navi2.NaviComponent;

import com.google.android.gms.maps.SupportMapFragment;

public class LifecycleMapFragment extends SupportMapFragment implements NaviComponent {

  /**
   * Holds every registered listener and receives each forwarded callback. It is created with the
   * fragment emitter, so handlesEvents reports only the events a fragment can deliver.
   */
  private final com.trello.navi2.internal.NaviEmitter lifecycleDelegate = com.trello.navi2.internal.NaviEmitter.createFragmentEmitter();

  @Override
  public final boolean handlesEvents(Event... events) {
    return lifecycleDelegate.handlesEvents(events);
  }

  @Override
  public final <T> void addListener(Event<T> provider, Listener<T> consumer) {
    lifecycleDelegate.addListener(provider, consumer);
  }

  /**
   * For onActivityCreated, onActivityResult, the onAttach overloads, onConfigurationChanged,
   * onCreate, onRequestPermissionsResult, onSaveInstanceState and onViewStateRestored, super runs
   * before the emitter. Listeners therefore see the fragment after its own handling of the event
   * is done.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    lifecycleDelegate.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    lifecycleDelegate.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    lifecycleDelegate.onAttach(activity);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    lifecycleDelegate.onAttach(context);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    lifecycleDelegate.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleDelegate.onCreate(savedInstanceState);
  }

  /**
   * The emitter fires before super builds the map view, so onCreateView listeners run while no
   * view exists yet.
   */
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    lifecycleDelegate.onCreateView(savedInstanceState);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * In onDestroy, onDestroyView, onDetach, onPause and onStop the emitter fires before super.
   * Listeners can still use the map and view before the fragment tears them down; swapping the
   * order would hand them a torn-down fragment.
   */
  @Override
  public void onDestroy() {
    lifecycleDelegate.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    lifecycleDelegate.onDestroyView();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    lifecycleDelegate.onDetach();
    super.onDetach();
  }

  @Override
  public void onPause() {
    lifecycleDelegate.onPause();
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    lifecycleDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * In onStart and onResume super runs first, so listeners see a started or resumed fragment.
   */
  @Override
  public void onResume() {
    super.onResume();
    lifecycleDelegate.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    lifecycleDelegate.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycleDelegate.onStart();
  }

  @Override
  public void onStop() {
    lifecycleDelegate.onStop();
    super.onStop();
  }

  /**
   * Listeners get the view before SupportMapFragment's own onViewCreated handling runs.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    lifecycleDelegate.onViewCreated(view, savedInstanceState);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    lifecycleDelegate.onViewStateRestored(savedInstanceState);
  }

  @Override
  public final <T> void removeListener(Listener<T> consumer) {
    lifecycleDelegate.removeListener(consumer);
  }
}
