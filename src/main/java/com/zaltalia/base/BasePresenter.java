package com.zaltalia.base;

import org.jetbrains.annotations.NotNull;

public abstract class BasePresenter<ViewType> {

    private final d.b.z.a_2 disposables = new d.b.z.a_2();

    /**
     * Null before attachView and after detachView; callers of getView must handle both.
     */
    private ViewType view;

    public final void attachView(ViewType view) {
        this.view = view;
    }

    protected final ViewType getView() {
        return this.view;
    }

    public final void detachView() {
        this.view = null;
        this.disposables.a();
    }

    /**
     * Held in the container that detachView acts on.
     */
    protected final void addDisposable(@NotNull d.b.z.b_2 disposable) {
        this.disposables.c(disposable);
    }
}
