/*
 * Empty abstract base class that CoursesRepository extends.
 */
package com.zaltalia.content;

public abstract class BaseRepository { }
