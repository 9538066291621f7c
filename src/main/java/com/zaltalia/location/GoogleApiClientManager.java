package com.zaltalia.location;

import a.b.h.g.j_2;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;

import b.b.a.c.b_2;
import b.e.a.c_2;

import com.google.android.gms.common.api.f_2;

import d.b.l;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared manager, so every caller sees the same client holder and the same connection state
 * stream.
 */
@Singleton
public class GoogleApiClientManager implements f_2.b_2, f_2.c_2 {

  public enum ConnectionState {
    CONNECTED, DISCONNECTED;
  }

  /**
   * Starts empty, is replaced on every requestConnect, and is emptied again when destroyed fires.
   */
  private b_2<f_2> clientHolder = b_2.d();
  private d.b.h0.a_2<j_2<ConnectionState, f_2>> stateSubject = d.b.h0.a_2.e();
  private d.b.h0.b_2<Object> connectSubject = d.b.h0.b_2.b();
  private Activity activity;

  @Inject
  public GoogleApiClientManager() {
  }

  public void bindActivity(Activity activity, c_2 lifecycle) {
    j.a.a_2.a("gapi bindActivity");
    this.activity = activity;
    b.e.a.g.b_2.a(lifecycle, b.e.a.a_2.d).map(any -> new Object());
    l started = b.e.a.g.b_2.a(lifecycle, b.e.a.a_2.f);
    l stopped = b.e.a.g.b_2.a(lifecycle, b.e.a.a_2.k);
    var activityResults = b.e.a.g.b_2.a(lifecycle, b.e.a.a_2.p);
    l destroyed = b.e.a.g.b_2.a(lifecycle, b.e.a.a_2.l);
    // Each requestConnect builds a new client bound to the current activity. share() lets both
    // combinations below reuse one build per request instead of building twice.
    l<Object> clientCreated = connectSubject.doOnNext(any -> {
      j.a.a_2.a("gapi client shall created");
      f_2.a_2 builder = new f_2.a_2(activity);
      builder.a((f_2.b_2) this);
      builder.a((f_2.c_2) this);
      builder.a((com.google.android.gms.common.api.a_2) com.google.android.gms.location.c_2.c);
      clientHolder = b_2.c(builder.a());
      j.a.a_2.a("gapi client created");
    }).share();
    // Connects only once a client exists and started has fired, and again whenever either emits
    // later.
    l.combineLatest(
        clientCreated,
        started,
        LocationPassThrough.instance)
        .doOnNext((o) -> j.a.a_2.a("in gapi started combined"))
        .takeUntil(destroyed)
        .doOnSubscribe(d -> j.a.a_2.a("in gapi subscribed"))
        .subscribe((o) -> {
          // Checked because destroyed may already have emptied the holder.
          if (clientHolder.b()) clientHolder.a().a();
        });
    // Mirrors the connect chain: the client is disconnected on stopped.
    l.combineLatest(
        clientCreated,
        stopped.doOnNext((o) -> j.a.a_2.a("in gapi stopped")),
        ConnectionPassThrough.instance)
        .takeUntil(destroyed)
        .subscribe((o) -> {
          if (clientHolder.b()) clientHolder.a().b();
        });
    // Drops the activity and the client so neither outlives destroyed.
    destroyed.doOnNext((o) -> j.a.a_2.a("in gapi destroyed")).subscribe((o) -> {
          this.activity = null;
          clientHolder = b_2.d();
        });
    // The request code must match the one passed in a(connectionResult) below. OK retries the
    // connection; anything else reports DISCONNECTED.
    activityResults.takeUntil(destroyed).subscribe(activityResult -> {
      // result of the connection resolution started in onConnectionFailed
      if (activityResult.b() == 182469328) {
        if (activityResult.c() == Activity.RESULT_OK) {
          if (clientHolder.b()) clientHolder.a().a();
        } else {
          stateSubject.onNext(new j_2<>(ConnectionState.DISCONNECTED, null));
        }
      }
    });
  }

  @Override
  public void e(Bundle bundle) {
    j.a.a_2.a("google client onConnected");
    // Publishes the current client along with the state, so subscribers can use it directly.
    stateSubject.onNext(new j_2<>(ConnectionState.CONNECTED, clientHolder.a()));
  }

  public l<j_2<ConnectionState, f_2>> connectionStream() {
    return stateSubject.doOnNext(s -> j.a.a_2.a("connectionStream %s", s.a_5));
  }

  @Override
  public void c(int i) {
    // Any suspension is reported as DISCONNECTED with no client.
    stateSubject.onNext(new j_2<>(ConnectionState.DISCONNECTED, null));
  }

  public void requestConnect() {
    connectSubject.onNext(true);
  }

  @Override
  public void a(com.google.android.gms.common.b_2 connectionResult) {
    j.a.a_2.a("google client onConnectionFailed, resolution? %b", connectionResult.e());
    if (connectionResult.e()) {
      try {
        // Same request code that bindActivity matches to retry after the user resolves the
        // problem.
        connectionResult.a(activity, 182469328);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
        stateSubject.onNext(new j_2<>(ConnectionState.DISCONNECTED, null));
      }
    } else {
      stateSubject.onNext(new j_2<>(ConnectionState.DISCONNECTED, null));
    }
  }
}
