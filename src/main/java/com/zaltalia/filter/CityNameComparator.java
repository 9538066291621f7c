/*
 * Orders cities ascending by name; FilterActivity sorts its region spinner entries with it.
 */
package com.zaltalia.filter;

import com.zaltalia.models.City;

import java.util.Comparator;

public class CityNameComparator implements Comparator<City> {
    @Override
    public int compare(City lhs, City rhs) {
        return lhs.name().compareTo(rhs.name());
    }
}
