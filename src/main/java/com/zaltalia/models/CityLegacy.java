/*
 * Mutable city with a public id, coordinates, name and a Region.District list.
 */
package com.zaltalia.models;

import java.util.List;

public class CityLegacy {
    public int id;
    public double lat;
    public double lng;
    public String name;

    public List<Region.District> districts;
}
