package com.zaltalia.lists;

import com.zaltalia.data.model.PlanType;

import d.b.t;

import java.util.List;

/**
 * Supplies the plan types for a list, delivered through load.
 */
public interface ListSource {

  t<List<PlanType>> load();

}
