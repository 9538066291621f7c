/*
 * Builds a GoogleApiClient for the location services API when asked and ties its connect and
 * disconnect calls to a host activity's lifecycle, publishing connection state through a
 * BehaviorSubject. bindActivity must run before requestConnect, because it subscribes the streams
 * that react to connectSubject, and that subject does not replay earlier emissions. Once a client
 * exists, each START connects it and each STOP disconnects it until DESTROY. The Google callbacks
 * push CONNECTED or DISCONNECTED into stateSubject, and a failure with a resolution goes through
 * an activity result that either retries the connection or reports DISCONNECTED.
 */
package com.zaltalia.location;

import android.support.v4.util.Pair;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;

import b.b.a.c.b_2;
import com.trello.navi2.NaviComponent;

import com.google.android.gms.common.api.GoogleApiClient;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GoogleApiClientManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  public enum ConnectionState {
    CONNECTED, DISCONNECTED;
  }

  /**
   * Replaced on each connect request and reset on DESTROY; the lifecycle subscribers read it when
   * they fire, so they always act on the most recently built client.
   */
  private b_2<GoogleApiClient> clientHolder = b_2.d();
  /**
   * A BehaviorSubject, so each new subscriber of connectionStream first receives the latest state;
   * until the first callback arrives, subscribers wait.
   */
  private io.reactivex.subjects.BehaviorSubject<Pair<ConnectionState, GoogleApiClient>> stateSubject = io.reactivex.subjects.BehaviorSubject.create();
  /**
   * A PublishSubject: requestConnect calls made before bindActivity has subscribed are dropped.
   */
  private io.reactivex.subjects.PublishSubject<Object> connectSubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Used as the builder context and as the host for the resolution dialog; it is null after
   * DESTROY.
   */
  private Activity activity;

  @Inject
  public GoogleApiClientManager() {
  }

  public void bindActivity(Activity activity, NaviComponent lifecycle) {
    timber.log.Timber.d("gapi bindActivity");
    this.activity = activity;
    com.trello.navi2.rx.RxNavi.observe(lifecycle, com.trello.navi2.Event.CREATE).map(any -> new Object());
    Observable started = com.trello.navi2.rx.RxNavi.observe(lifecycle, com.trello.navi2.Event.START);
    Observable stopped = com.trello.navi2.rx.RxNavi.observe(lifecycle, com.trello.navi2.Event.STOP);
    var activityResults = com.trello.navi2.rx.RxNavi.observe(lifecycle, com.trello.navi2.Event.ACTIVITY_RESULT);
    Observable<Object> destroyed = com.trello.navi2.rx.RxNavi.observe(lifecycle, com.trello.navi2.Event.DESTROY);
    // share() makes the builder side effect run once per connect request, even though the START
    // and STOP pipelines both subscribe to it.
    Observable<Object> clientCreated = connectSubject.doOnNext(any -> {
      timber.log.Timber.d("gapi client shall created");
      GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
      builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
      builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
      builder.addApi((com.google.android.gms.common.api.Api) com.google.android.gms.location.LocationServices.API);
      clientHolder = b_2.c(builder.build());
      timber.log.Timber.d("gapi client created");
    }).share();
    Observable.combineLatest(
        clientCreated,
        started,
        LocationPassThrough.instance)
        .doOnNext((o) -> timber.log.Timber.d("in gapi started combined"))
        .takeUntil(destroyed)
        .doOnSubscribe(d -> timber.log.Timber.d("in gapi subscribed"))
        .subscribe((o) -> {
          // combineLatest fires only after both a client and a START exist, and then again on
          // either one, for example requestConnect then START connects, STOP disconnects, and a
          // later START connects again.
          if (clientHolder.b()) clientHolder.a().connect();
        });
    Observable.combineLatest(
        clientCreated,
        stopped.doOnNext((o) -> timber.log.Timber.d("in gapi stopped")),
        ConnectionPassThrough.instance)
        .takeUntil(destroyed)
        .subscribe((o) -> {
          if (clientHolder.b()) clientHolder.a().disconnect();
        });
    // Drops the activity and client references; the other pipelines end through
    // takeUntil(destroyed).
    destroyed.doOnNext((o) -> timber.log.Timber.d("in gapi destroyed")).subscribe((o) -> {
          this.activity = null;
          clientHolder = b_2.d();
        });
    // The request code must match the one passed in onConnectionFailed below. OK retries the
    // connection; anything else reports DISCONNECTED.
    activityResults.takeUntil(destroyed).subscribe(activityResult -> {
      // result of the connection resolution started in onConnectionFailed
      if (activityResult.requestCode() == 182469328) {
        if (activityResult.resultCode() == Activity.RESULT_OK) {
          if (clientHolder.b()) clientHolder.a().connect();
        } else {
          // A cancelled or failed resolution is reported with a null client, the same shape that
          // onConnectionSuspended uses.
          stateSubject.onNext(new Pair<>(ConnectionState.DISCONNECTED, null));
        }
      }
    });
  }

  @Override
  public void onConnected(Bundle bundle) {
    timber.log.Timber.d("google client onConnected");
    // LocationProvider takes the client for its location query from the second element of this
    // pair.
    stateSubject.onNext(new Pair<>(ConnectionState.CONNECTED, clientHolder.a()));
  }

  /**
   * Logging is added per subscriber; the replay of the latest state comes from the subject
   * underneath.
   */
  public Observable<Pair<ConnectionState, GoogleApiClient>> connectionStream() {
    return stateSubject.doOnNext(s -> timber.log.Timber.d("connectionStream %s", s.first));
  }

  @Override
  public void onConnectionSuspended(int i) {
    stateSubject.onNext(new Pair<>(ConnectionState.DISCONNECTED, null));
  }

  public void requestConnect() {
    connectSubject.onNext(true);
  }

  @Override
  public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    timber.log.Timber.d("google client onConnectionFailed, resolution? %b", connectionResult.hasResolution());
    if (connectionResult.hasResolution()) {
      try {
        // Uses the activity stored by bindActivity, so this path needs a bound, not yet destroyed
        // activity.
        connectionResult.startResolutionForResult(activity, 182469328);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
        stateSubject.onNext(new Pair<>(ConnectionState.DISCONNECTED, null));
      }
    } else {
      stateSubject.onNext(new Pair<>(ConnectionState.DISCONNECTED, null));
    }
  }
}
