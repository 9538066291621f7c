package com.zaltalia.base;

public interface ObservableEvents {

    /**
     * Items are typed Object, so subscribers must check or cast each one.
     */
    d.b.h0.d_2<Object> events();
}
