/*
 * Holds a presenter's view and its Rx subscriptions: attachView stores the view, addDisposable
 * collects subscriptions, and detachView drops the view and disposes them all.
 */
package com.zaltalia.base;

import org.jetbrains.annotations.NotNull;

public abstract class BasePresenter<ViewType> {

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private ViewType view;

    public final void attachView(ViewType view) {
        this.view = view;
    }

    /**
     * Null before attachView and after detachView.
     */
    protected final ViewType getView() {
        return this.view;
    }

    public final void detachView() {
        this.view = null;
        // clear disposes the collected subscriptions but keeps the container usable, so a later
        // attachView and addDisposable still work.
        this.disposables.clear();
    }

    protected final void addDisposable(@NotNull io.reactivex.disposables.Disposable disposable) {
        this.disposables.add(disposable);
    }
}
