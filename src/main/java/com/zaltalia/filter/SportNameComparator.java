/*
 * Orders sports ascending by name, both for the sport dialog list and for the selected-sports
 * summary.
 */
package com.zaltalia.filter;

import com.zaltalia.models.Sport;

import java.util.Comparator;

public class SportNameComparator implements Comparator<Sport> {
    @Override
    public int compare(Sport lhs, Sport rhs) {
        return lhs.name().compareTo(rhs.name());
    }
}
