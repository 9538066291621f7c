package com.zaltalia.main.venues;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.e.a.a_2;
import b.e.a.b_2;
import b.e.a.c_2;

import com.google.android.gms.maps.g_2;

/**
 * Map fragment that passes every lifecycle callback to lifecycleDelegate.
 */
public class LifecycleMapFragment extends g_2 implements c_2 {

  /**
   * Created once per fragment instance and kept across view recreation.
   */
  private final b.e.a.e.c_2 lifecycleDelegate = b.e.a.e.c_2.m();

  @Override
  public final <T> void a(a_2<T> provider, b_2<T> consumer) {
    lifecycleDelegate.a(provider, consumer);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Setup-type callbacks run super first, so the delegate sees a fully initialized fragment.
    super.onActivityCreated(savedInstanceState);
    lifecycleDelegate.a(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    lifecycleDelegate.a(requestCode, resultCode, data);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    lifecycleDelegate.a(activity);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    lifecycleDelegate.a(context);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    lifecycleDelegate.a(newConfig);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleDelegate.b(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Here the delegate runs before super creates the map view.
    lifecycleDelegate.c(savedInstanceState);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // Teardown-type callbacks call the delegate first, while the fragment is still intact, and
    // then super.
    lifecycleDelegate.c();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    lifecycleDelegate.d();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    lifecycleDelegate.e();
    super.onDetach();
  }

  @Override
  public void onPause() {
    lifecycleDelegate.g();
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    lifecycleDelegate.a(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    // The delegate hears about resume only after super has resumed.
    super.onResume();
    lifecycleDelegate.i();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    lifecycleDelegate.f(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycleDelegate.j();
  }

  @Override
  public void onStop() {
    // The delegate is stopped before super stops.
    lifecycleDelegate.k();
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The delegate runs before super here as well, unlike the other setup callbacks.
    lifecycleDelegate.a(view, savedInstanceState);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    lifecycleDelegate.g(savedInstanceState);
  }

  /**
   * Passes the consumer straight to the delegate.
   */
  @Override
  public final <T> void a(b_2<T> consumer) {
    lifecycleDelegate.a(consumer);
  }
}
