package com.zaltalia.main;

import android.arch.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Shared by MainActivity and its fragments: the fragments post UI events, the activity handles
 * them.
 */
public class MainViewModel extends ViewModel {

    private final PublishSubject<Object> uiEvents = PublishSubject.create();

    public void postUIEvent(Object event) {
        uiEvents.onNext(event);
    }

    public Observable<Object> uiEvents() {
        return uiEvents;
    }
}
