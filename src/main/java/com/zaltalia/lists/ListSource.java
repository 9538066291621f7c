/*
 * Loads the plan types as one list, delivered through a Single.
 */
package com.zaltalia.lists;

import com.zaltalia.data.model.PlanType;

import io.reactivex.Single;

import java.util.List;

public interface ListSource {

  Single<List<PlanType>> load();

}
