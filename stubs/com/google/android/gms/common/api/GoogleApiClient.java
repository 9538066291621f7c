// Stand-in for Google Play services' GoogleApiClient (play-services-base): Play services do not
// exist under Robolectric, so the real client could never connect. This one "connects" locally and
// play-services-base is excluded from the class path (see pom.xml, firebase-messaging). The
// location API behind it hands on to Android's LocationManager (see LocationServices).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * As in the SDK, connect() reports asynchronously (posted to the main looper) to the
 * ConnectionCallbacks or OnConnectionFailedListener. The stand-in connects whenever the context
 * has a LocationManager (the only service its APIs use); otherwise it fails with
 * {@link ConnectionResult#SERVICE_MISSING}.
 */
public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean hasConnectedApi(Api<?> api);

    public abstract Context getContext();

    public static final class Builder {

        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            connectionCallbacks.add(listener);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            return new LocalClient(this);
        }
    }

    private static final class LocalClient extends GoogleApiClient {

        private final Context context;
        private final List<Api<?>> apis;
        private final List<ConnectionCallbacks> connectionCallbacks;
        private final List<OnConnectionFailedListener> failedListeners;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private boolean connecting;
        private boolean connected;

        LocalClient(Builder builder) {
            context = builder.context;
            apis = new ArrayList<>(builder.apis);
            connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
            failedListeners = new ArrayList<>(builder.failedListeners);
        }

        @Override
        public void connect() {
            if (connected || connecting) {
                return;
            }
            connecting = true;
            mainHandler.post(() -> {
                if (!connecting) {
                    return; // disconnected before the result arrived
                }
                connecting = false;
                if (context.getSystemService(Context.LOCATION_SERVICE) != null) {
                    connected = true;
                    for (ConnectionCallbacks callbacks : connectionCallbacks) {
                        callbacks.onConnected(null);
                    }
                } else {
                    ConnectionResult result = new ConnectionResult(ConnectionResult.SERVICE_MISSING);
                    for (OnConnectionFailedListener listener : failedListeners) {
                        listener.onConnectionFailed(result);
                    }
                }
            });
        }

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected && apis.contains(api);
        }

        @Override
        public Context getContext() {
            return context;
        }
    }
}
