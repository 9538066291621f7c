/*
 * Immutable pairing of a cached model with a long timestamp.
 */
package com.zaltalia.data;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

@Value.Immutable
@Gson.TypeAdapters
public interface CacheWrapper<T> {

	T model();
	long timestamp();
}
