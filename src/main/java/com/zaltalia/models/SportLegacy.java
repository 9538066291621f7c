/*
 * A mutable sport record with image and icon URLs, a name and an id, exposed through getters.
 */
package com.zaltalia.models;

public class SportLegacy {

    String imageUrl;

    String name;
    int id;
    String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Equality and hashCode use only id, so two sports with id 3 and different names compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SportLegacy && id == ((SportLegacy) obj).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
