/*
 * Orders city areas ascending by the natural ordering of their names.
 */
package com.zaltalia.filter;

import com.zaltalia.models.CityArea;

import java.util.Comparator;

public class CityAreaNameComparator implements Comparator<CityArea> {
    @Override
    public int compare(CityArea lhs, CityArea rhs) {
        return lhs.name().compareTo(rhs.name());
    }
}
