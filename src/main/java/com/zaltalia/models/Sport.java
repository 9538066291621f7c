/*
 * An immutable sport holding an id, a name and an icon string, with the icon exposed through
 * iconOpt.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import org.immutables.value.Value;

@Value.Immutable
public abstract class Sport {

    public abstract int id();

    public abstract String name();

    abstract String icon();

    /**
     * Derived from icon(): a null or empty icon gives b_2.d(), and any other value gives
     * b_2.c(icon()).
     */
    @Value.Derived
    public b_2<String> iconOpt() {
        return icon() == null || icon().isEmpty() ? b_2.<String>d() : b_2.c(icon());
    }

    /**
     * This package-level factory is used when rebuilding from a Parcel. It feeds icon.c() to the
     * builder's icon.
     */
    static Sport build(int id, String name, b_2<String> icon) {
        return ImmutableSport.builder()
                .id(id)
                .name(name)
                .icon(icon.c())
                .build();
    }

    @Override
    public String toString() {
        return name();
    }
}
