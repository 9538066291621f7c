/*
 * RxJava BiFunction singleton that passes a page number and a loading value to
 * VenueActivity.onPageToLoad, then returns the page unchanged.
 */
package com.zaltalia.venueDetail;

import io.reactivex.functions.BiFunction;

public final class VenueIntegerFunction implements BiFunction {

  public static final VenueIntegerFunction INSTANCE = new VenueIntegerFunction();
  private VenueIntegerFunction() {}

  @Override public final Object apply(Object pageToLoad, Object loading) throws Exception {
    Integer page = (Integer) pageToLoad;
    VenueActivity.onPageToLoad(page, loading);
    return page;
  }

}
