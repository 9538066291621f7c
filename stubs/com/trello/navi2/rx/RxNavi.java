package com.trello.navi2.rx;

import com.trello.navi2.Event;
import com.trello.navi2.Listener;
import com.trello.navi2.NaviComponent;

import io.reactivex.Observable;

/**
 * Stand-in for Navi's rx module (navi-rx is not served): a component's lifecycle events as an
 * Observable. Subscribing adds a listener to the component, disposing removes it.
 */
public final class RxNavi {

    private RxNavi() {
    }

    public static <T> Observable<T> observe(NaviComponent component, Event<T> event) {
        if (!component.handlesEvents(event)) {
            throw new IllegalArgumentException("This component does not handle event " + event);
        }
        return Observable.create(emitter -> {
            Listener<T> listener = emitter::onNext;
            component.addListener(event, listener);
            emitter.setCancellable(() -> component.removeListener(listener));
        });
    }
}
