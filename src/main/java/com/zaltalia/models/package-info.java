/**
 * Has Immutables generate Gson type adapters for this package's immutable models.
 */
@Gson.TypeAdapters
package com.zaltalia.models;

import org.immutables.gson.Gson;
