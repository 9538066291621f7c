/*
 * Plain holder with public fields for a legacy filter: date parts, a city, districts, sports, a
 * membership string and a start hour offset.
 */
package com.zaltalia.models;

import java.util.List;

public class FilterLegacy {

    public CityLegacy city;
    public int day;
    public List<Region.District> districts;
    public String membership;
    public int month;
    public List<SportLegacy> sports;
    public int starttimeHourOffset;
    public int year;

}
