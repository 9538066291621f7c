/*
 * Holds a sport's id, name and icon in final fields; the second constructor takes id(), name() and
 * iconOpt() from the data-layer Sport of the same simple name.
 */
package com.zaltalia.domain.venues.model;

import b.b.a.c.b_2;

public final class Sport {

    private final int id;
    private final String name;
    private final b_2<String> icon;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final b_2<String> getIcon() {
        return this.icon;
    }

    public Sport(int id, String name, b_2<String> icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public Sport(com.zaltalia.models.Sport data) {
        this(data.id(), data.name(), data.iconOpt());
    }
}
