/*
 * Wraps an ImmutableCityArea for parceling by passing it to the superclass constructor.
 */
package com.zaltalia.models;

public class ImmutableCityArea$$Parcelable extends CityArea$$Parcelable {
  public ImmutableCityArea$$Parcelable(ImmutableCityArea value) {
    super(value);
  }

}
