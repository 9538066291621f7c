package com.zaltalia.di;

import com.zaltalia.main.CountryDialog;

/**
 * Bound to CountryDialog; the nested Builder adds no members of its own.
 */
public interface MainSubcomponentBuilder extends c.c.b_2<CountryDialog> {

  abstract class Builder extends c.c.b_2.a_2<CountryDialog> {

  }
}
