/*
 * Contract for a component that exposes an Rx Subject of untyped events, which callers can both
 * emit into and subscribe to.
 */
package com.zaltalia.base;

public interface ObservableEvents {

    io.reactivex.subjects.Subject<Object> events();
}
