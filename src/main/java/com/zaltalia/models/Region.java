/*
 * Plain data for a region with its cities, each city with its districts, plus the region's
 * latitude and longitude.
 */
package com.zaltalia.models;

import java.util.List;

public class Region {

    public int id;
    public String name;
    public List<City> cities;
    public double lat;
    public double lon;

    /**
     * Equality and hashCode both use only id, so two regions with id 5 but different names are
     * equal and hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Region && id == ((Region) obj).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * toString returns just the name, or null when the name is unset.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * City follows the same rules as Region: equal and hashed by id alone, shown by name.
     */
    public static class City {
        public int id;
        public String name;
        public List<District> districts;

        @Override
        public boolean equals(Object obj) {
            return obj instanceof City && id == ((City) obj).id;
        }

        @Override
        public int hashCode() {
            return id;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * District is likewise equal and hashed by id only, so duplicate ids collapse in a HashSet.
     */
    public static class District {
        public int id;
        public String name;

        @Override
        public boolean equals(Object obj) {
            return obj instanceof District && id == ((District) obj).id;
        }

        @Override
        public int hashCode() {
            return id;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
