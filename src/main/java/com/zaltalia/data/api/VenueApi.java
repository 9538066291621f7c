/*
 * Retrofit declarations for venues: a filtered, paged venue search, one venue's details, and
 * adding, removing and listing favorites.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.ResponseWrapper;
import com.zaltalia.models.Venue;
import com.zaltalia.models.VenueBasic;

import io.reactivex.Single;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VenueApi {
    /**
     * Unlike getCourses, this search takes no start date or duration; a null searchQuery or an
     * empty or null filter list adds no query pairs.
     */
    @GET("venues")
    Single<Result<ResponseWrapper<List<VenueBasic>>>> getVenues(
            @Query("cityId") int cityId,
            @Query("districtId[]") List<Integer> districtIds,
            @Query("categoryId[]") List<Integer> categoryIds,
            @Query("planType[]") String[] planType,
            @Query("query") String searchQuery,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("venues/{venueId}")
    Single<Result<ResponseWrapper<Venue>>> getVenue(@Path("venueId") int venueId);

    /**
     * PUT and DELETE on the same favorites path add or remove the venue whose id is in the path.
     */
    @PUT("venues/favorites/{venueId}")
    Single<Result<ResponseWrapper<Object>>> addToFavorite(@Path("venueId") int venueId);

    @DELETE("venues/favorites/{venueId}")
    Single<Result<ResponseWrapper<Object>>> removeFromFavorite(@Path("venueId") int venueId);

    /**
     * Returns favorites as VenueBasic summaries, like the search, rather than full Venue details.
     */
    @GET("venues/favorites")
    Single<Result<ResponseWrapper<List<VenueBasic>>>> getFavoriteVenues();
}
