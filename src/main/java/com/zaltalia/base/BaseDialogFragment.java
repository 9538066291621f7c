/*
 * Base dialog fragment that is injected by Dagger on attach and reports its start and stop to the
 * New Relic application state monitor. Once the view is destroyed, it makes subclasses drop their
 * cached views; onDestroyView calls clearCachedViews only after the superclass has torn the view
 * down.
 */
package com.zaltalia.base;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.android.support.AndroidSupportInjection;
import org.jetbrains.annotations.NotNull;

@Instrumented
public abstract class BaseDialogFragment extends DialogFragment implements TraceFieldInterface {

    @Override
    public void onAttach(@NotNull Context context) {
        // Injecting before super.onAttach means fields are set before any later lifecycle callback
        // reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Called by New Relic's instrumentation with the current trace; nothing here uses it.
     */
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    public abstract void clearCachedViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop, so each start reported to the monitor is matched
        // by a stop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
