/*
 * Immutable list row model that carries one section header label; its equality and hash depend
 * only on that label.
 */
package com.zaltalia.main.bookings.checkin;

import kotlin.jvm.internal.Intrinsics;

import com.zaltalia.ui.customview.adapter.RecyclerItem;

public final class CheckInHeaderModel implements RecyclerItem {

    private final String name;

    public CheckInHeaderModel(String name) {
        // A null label throws here, so name is never null once construction succeeds.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean isHeader() {
        // Always true, marking this item as a header for code that reads RecyclerItem entries.
        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Two headers are equal when they hold the same label, for example two models built from
        // the same month text.
        if(this != other) {
            if(other instanceof CheckInHeaderModel) {
                CheckInHeaderModel otherModel = (CheckInHeaderModel)other;
                if(Intrinsics.areEqual(this.name, otherModel.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String currentName = this.name;
        return currentName != null?currentName.hashCode():0;
    }

    @Override
    public String toString() {
        return "CheckInHeaderModel(name=" + this.name + ")";
    }
}
