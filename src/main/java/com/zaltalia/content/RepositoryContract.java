/*
 * Empty interface that declares no methods and can serve as a marker type.
 */
package com.zaltalia.content;

public interface RepositoryContract { }
