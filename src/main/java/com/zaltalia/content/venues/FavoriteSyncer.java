/*
 * Sends add-favorite and remove-favorite requests for venues and merges rapid changes per venue.
 * Each public call builds an operation with a random request id, returns a Single that watches the
 * shared result stream for that operation, and pushes the operation into the operation stream.
 * Operations are grouped by venue id, and in each group a 500 ms debounce keeps only the latest
 * one. That operation is executed on the io scheduler, converted to an ApiResult, paired with
 * itself and published on the result stream. Through switchMapSingle, a newer operation for the
 * same venue drops a request still in flight for that venue.
 */
package com.zaltalia.content.venues;

import android.support.v4.util.Pair;

import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.VenueApi;
import com.zaltalia.models.ResponseWrapper;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.Result;

@Singleton
public final class FavoriteSyncer {

  private final VenueApi venueApi;

  private final ApiResultConverter resultConverter;

  private final VenueOperationFactory operationCreator;

  /**
   * Serialized so that onNext may be called from several threads. groupBy opens one group for each
   * distinct venue id pushed here.
   */
  private final Subject<FavoriteOperation> operationSubject;

  /**
   * Carries each finished request's ApiResult paired with its operation, and every waiting caller
   * filters this stream for its own pair. Because it is a PublishSubject, a subscriber that joins
   * after a pair is emitted does not receive that pair.
   */
  private final Subject<Pair<FavoriteOperation, ApiResult<Object>>> resultSubject;

  /**
   * Source of request ids, which tell apart separate calls on the same venue.
   */
  private final Random random;

  @Inject
  public FavoriteSyncer(
      VenueApi venueApi,
      ApiResultConverter apiResultConverter,
      VenueOperationFactory operationCreator
  ) {
    super();
    Intrinsics.checkParameterIsNotNull(venueApi, "venueApi");
    Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
    Intrinsics.checkParameterIsNotNull(operationCreator, "operationCreator");
    this.venueApi = venueApi;
    this.resultConverter = apiResultConverter;
    this.operationCreator = operationCreator;
    Subject<FavoriteOperation> create = PublishSubject.<FavoriteOperation>create().toSerialized();
    Intrinsics.checkExpressionValueIsNotNull(
        create,
        "PublishSubject.create<Operation>().toSerialized()"
    );
    this.operationSubject = create;
    Subject<Pair<FavoriteOperation, ApiResult<Object>>> create2 =
        PublishSubject.<Pair<FavoriteOperation, ApiResult<Object>>>create()
        .toSerialized();
    Intrinsics
        .checkExpressionValueIsNotNull(
            create2,
            "PublishSubject.create<Pa…t<Any>>>().toSerialized()"
        );
    this.resultSubject = create2;
    this.random = new Random();
    // Per venue, only the last operation within the debounce window is sent;
    // its result is published paired with the operation that produced it.
    this.operationSubject.groupBy(VenueIdSelector.INSTANCE)
        .subscribe(
            new Consumer<GroupedObservable<Integer, FavoriteOperation>>() {
              @Override
              public final void accept(
                  GroupedObservable<Integer, FavoriteSyncer.FavoriteOperation> groupedObservable
              ) {
                Intrinsics.checkParameterIsNotNull(groupedObservable, "groupedObservable");
                // Example: add, remove, add on venue 7 within 500 ms leaves only the last add to
                // be executed and published, so the Singles returned for the first two calls get
                // no pair with their request id. Errors from this chain go to
                // OperationErrorLogger, which only logs them.
                groupedObservable
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .switchMapSingle(
                        new Function() {
                          @Override
                          public Object apply(Object o) {
                            return toSingle(
                                (FavoriteSyncer.FavoriteOperation) o
                            );
                          }

                          public final Single toSingle(
                              FavoriteSyncer.FavoriteOperation it
                          ) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            // execute() picks the endpoint through the operation subtype. The map
                            // steps turn the retrofit Result into an ApiResult with the injected
                            // converter and tag it with the operation, so awaitResult can match
                            // it.
                            return it.execute()
                                .map(
                                    new Function() {
                                      @Override
                                      public Object apply(Object o) {
                                        return toApiResult((Result) o);
                                      }

                                      public final ApiResult toApiResult(
                                          Result it
                                      ) {
                                        Intrinsics.checkParameterIsNotNull(it, "it");
                                        return resultConverter.convert(it);
                                      }
                                    }
                                )
                                .map(new ResponseToPairMapper(it))
                                .subscribeOn(
                                    Schedulers.io()
                                );
                          }
                        }
                    )
                    .subscribe(
                        new Consumer<Pair<FavoriteSyncer.FavoriteOperation, ApiResult<Object>>>() {
                          @Override
                          public final void accept(
                              Pair<FavoriteSyncer.FavoriteOperation, ApiResult<Object>> it
                          ) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            // Publishes the tagged result to every caller waiting in awaitResult,
                            // and each caller drops pairs that belong to other operations.
                            resultSubject.onNext(it);
                          }
                        },
                        OperationErrorLogger.INSTANCE
                    );
              }
            },
            SubscriptionErrorLogger.INSTANCE
        );
  }

  public final Single<ApiResult<Object>> addToFavorite2(
      int venueId
  ) {
    // A random 64-bit id marks this call, so its result can be matched even when other calls
    // target the same venue id.
    long requestId = this.random.nextLong();
    FavoriteOperation.AddFavoriteOperation operation = this.operationCreator.createAddToFavorite(
        this.venueApi,
        requestId,
        venueId
    );
    // The returned Single is lazy and listens only once it is subscribed, which happens after the
    // operation below is emitted. The result is published no sooner than the 500 ms debounce after
    // emission.
    Single result = awaitResult(this.resultSubject, operation);
    this.operationSubject.onNext(operation);
    return result;
  }

  /**
   * Same flow as addToFavorite2, but the operation calls the remove endpoint. Adds and removes for
   * one venue share a debounce group, so only the later of the two within the window is sent.
   */
  public final Single<ApiResult<Object>> removeFromFavorite2(int venueId) {
    long requestId = this.random.nextLong();
    FavoriteOperation operation = this.operationCreator.createRemoveFromFavorite(
        this.venueApi,
        requestId,
        venueId
    );
    Single result = awaitResult(this.resultSubject, operation);
    this.operationSubject.onNext(operation);
    return result;
  }

  // Waits for the first result that belongs to the given operation.
  private final Single<ApiResult<Object>> awaitResult(
      Observable<Pair<FavoriteOperation, ApiResult<Object>>> input,
      FavoriteOperation operation
  ) {
    // Keeps only a pair whose venue id and request id both match. take(1) with singleOrError
    // completes on the first match, and PairSecondSelector then strips the operation and leaves
    // the ApiResult.
    Single<ApiResult<Object>> map = input.filter(new SameVenueOperationFilter(operation))
        .take(1L)
        .singleOrError()
        .map(PairSecondSelector.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(
        map,
        "input.filter { pair -> o…{ pair -> pair.second!! }"
    );
    return map;
  }

  /**
   * One favorite request for one venue. It holds the api, venue id and random request id, and each
   * subclass picks the endpoint in execute().
   */
  public abstract static class FavoriteOperation {

    private final VenueApi venueApi;

    private final long requestId;

    private final int venueId;

    private FavoriteOperation(
        VenueApi venueApi,
        long requestId,
        int venueId
    ) {
      this.venueApi = venueApi;
      this.requestId = requestId;
      this.venueId = venueId;
    }

    public abstract Single<Result<ResponseWrapper<Object>>> execute();

    public final long getRequestId() {
      return this.requestId;
    }

    protected final VenueApi getVenueApi() {
      return this.venueApi;
    }

    public final int getVenueId() {
      return this.venueId;
    }

    /**
     * Public constructor that lets the nested subclasses reach the private one. The marker
     * argument is ignored, and the subclasses pass null.
     */
    public FavoriteOperation(
        VenueApi venueApi,
        long requestId,
        int venueId,
        DefaultConstructorMarker marker
    ) {
      this(venueApi, requestId, venueId);
    }

    public static class AddFavoriteOperation extends FavoriteSyncer.FavoriteOperation {

      @Override
      public Single<Result<ResponseWrapper<Object>>> execute() {
        return this.getVenueApi().addToFavorite(this.getVenueId());
      }

      /**
       * The api null check can only run after super(), because a Java constructor must call super
       * first. The api has already been stored by the time it is checked.
       */
      public AddFavoriteOperation(VenueApi venueApi, long requestId, int venueId) {
        super(venueApi, requestId, venueId, null);
        Intrinsics.checkParameterIsNotNull(venueApi, "venueApi");
      }
    }

    public static class RemoveFavoriteOperation extends FavoriteSyncer.FavoriteOperation {

      @Override
      public Single<Result<ResponseWrapper<Object>>> execute() {
        return this.getVenueApi().removeFromFavorite(this.getVenueId());
      }

      public RemoveFavoriteOperation(VenueApi venueApi, long requestId, int venueId) {
        super(venueApi, requestId, venueId, null);
        Intrinsics.checkParameterIsNotNull(venueApi, "venueApi");
      }
    }
  }
}
