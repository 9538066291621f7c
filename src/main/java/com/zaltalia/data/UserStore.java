/*
 * Holds the signed-in member and turns it into MembersResult states (InProgress, ValueLoaded,
 * Error). memberSubject is the shared current value: userStream fills it once per run from memory,
 * the disk cache or a profile fetch chosen by auth state, and getUserStream keeps following it
 * after that run ends. Refreshes, auth changes and country changes clear the member and fire
 * reloadSignal, but only while getUpdates is subscribed. The remaining getters read memberSubject
 * directly.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.customer.CustomerDataSource;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.data.state.MembersStates;
import com.zaltalia.models.AccountMessage;
import com.zaltalia.models.ImmutableAccountMessage;
import com.zaltalia.models.Member;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserStore {

    private final TokenStore authStore;
    private final FilterCache diskCache;
    private final CountryStore countryStore;

    /**
     * Field initializers, including memberSubject and reloadSignal declared further down, run
     * before this body, so the pipeline below can use them. customerDataSource is kept only inside
     * that pipeline.
     */
    @Inject
    public UserStore(
            TokenStore authStore,
            FilterCache diskCache,
            CountryStore countryStore,
            CustomerDataSource customerDataSource) {

        this.countryStore = countryStore;
        this.diskCache = diskCache;
        this.authStore = authStore;

        // A start emits true and each reloadSignal emits false, and switchMap drops any run still
        // in flight. True tries memberSubject, then the disk cache, each yielding only if its
        // value passes b() (and, for the cache, the age check); false goes straight to the auth
        // state. Concat subscribes lazily and takeUntil completes at the first ValueLoaded or
        // Error, so a hit stops later sources from running. LOGGED_OUT yields InProgress(false)
        // then ValueLoaded with b_2.d(), where the stream ends. LOGGED_IN yields InProgress(true),
        // then InProgress(false), then either the profile as ValueLoaded, also written to
        // memberSubject, or an Error.
        userStream =
                Observable.merge(Observable.just(true), reloadSignal.map(x -> false))
                        .switchMap(updateSource ->
                                Observable.<MembersResult>concat(
                                        updateSource ? memberSubject.firstOrError()
                                                .toObservable()
                                                .filter(o -> o.b())
                                                .map(b_2::a)
                                                .map(it -> MembersStates.ValueLoaded.builder().setValue(b_2.c(it)).build()) : Observable.empty(),
                                        updateSource ? loadCachedMember()
                                                .toObservable()
                                                .doOnNext(it -> memberSubject.onNext(b_2.c(it)))
                                                .map(it -> MembersStates.ValueLoaded.builder().setValue(b_2.c(it)).build()) : Observable.empty(),
                                        authStore.getAuthState()
                                                .toObservable()
                                                .publish(authState -> Observable.merge(
                                                        // look for signed out signals
                                                        authState.filter(it -> it == TokenStore.AuthState.LOGGED_OUT)
                                                                .publish(loginNotification -> Observable.merge(
                                                                        loginNotification.map(it -> MembersStates.InProgress.builder().setInProgress(false).build()),
                                                                        loginNotification.map(it -> MembersStates.ValueLoaded.builder().setValue(b_2.d()).build()),
                                                                        loginNotification.map(it -> MembersStates.Error.builder().setApiError(b_2.d()).build())
                                                                )),
                                                        // if logged in, fetch profile
                                                        authState.filter(it -> it == TokenStore.AuthState.LOGGED_IN)
                                                                .flatMap(loginNotification -> customerDataSource.getProfile()
                                                                        .toObservable()
                                                                        .publish(memberResult -> Observable.merge(
                                                                                memberResult.map(ignored -> MembersStates.InProgress.builder().setInProgress(false).build()),
                                                                                memberResult
                                                                                        .filter(ApiResult::successful)
                                                                                        .map(it -> b_2.c(it.result()))
                                                                                        .doOnNext(memberSubject::onNext)
                                                                                        .map(it -> MembersStates.ValueLoaded.builder().setValue(it).build()),
                                                                                memberResult
                                                                                        .filter(it -> !it.successful())
                                                                                        .map(it -> MembersStates.Error.builder().setApiError(b_2.c(it.error())).build())
                                                                        ))
                                                                        .startWith(MembersStates.InProgress.builder().setInProgress(true).build())
                                                        )
                                                )))
                        )
                .takeUntil(userValue -> userValue instanceof MembersResult.Error || userValue instanceof MembersResult.ValueLoaded)
                .doOnNext(it -> Timber.d("UserStoreEmit " + it.toString()))
                .replay()
                .refCount();
    }

    private PublishSubject<Boolean> loadingState = PublishSubject.create();

    /**
     * Keeps the disk copy only when b() holds and it is under an hour old; otherwise the Maybe
     * completes empty and userStream moves on to the auth check. Example: stored at t and read at
     * t + 59 min, t + 3,600,000 exceeds now, so the member passes; read at t + 61 min, it is
     * dropped.
     */
    private Maybe<Member> loadCachedMember() {
        return diskCache.getCachedMember()
                .doOnSuccess(option -> {
                    Timber.d("loadDiskCache %s", option);
                })
                .filter((Predicate<b_2<CacheWrapper<Member>>>) o -> o.b())
                .map(b_2::a)
                .doOnSuccess(it -> {
                    Timber.d("cache NOT EXPIRED? %b exp-at: %d curr: %d", it.timestamp() + cacheExpiryMillis > System.currentTimeMillis(), it.timestamp() + cacheExpiryMillis, System.currentTimeMillis());
                })
                .filter(wrapper -> wrapper.timestamp() + cacheExpiryMillis > System.currentTimeMillis())
                .map(CacheWrapper::model);
    }

    /**
     * Sets memberSubject to b_2.d(), which getMemberChanges and getAccountMessages then emit, and
     * clears the disk copy.
     */
    private void clearMember() {
        memberSubject.onNext(b_2.d());
        diskCache.clearFilter();
    }

    /**
     * 1000 * 60 * 60 = 3,600,000 ms, so cached members last one hour.
     */
    private static long cacheExpiryMillis = 1000 * 60 * 60;

    /**
     * Never empty, starting at b_2.d(). It is written inside userStream when a cached or fetched
     * member arrives, and by clearMember.
     */
    private BehaviorSubject<b_2<Member>> memberSubject = BehaviorSubject.createDefault(b_2.d());
    // used for clearing the cached member on request
    private PublishSubject<Object> logoutSignal = PublishSubject.create();
    // used for initiating a cold reload of the data if reloaded
    private PublishSubject<Object> reloadSignal = PublishSubject.create();
    private Observable<MembersResult> userStream;

    public PublishSubject<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * logoutSignal is a PublishSubject, so this clears and reloads only while getUpdates has a
     * subscriber; otherwise the call is lost.
     */
    public void requestRefresh() {
        logoutSignal.onNext(new Object());
    }

    /**
     * Each start or reload resubscribes to userStream with two seeds. Chained startWith prepends,
     * so Error with b_2.d() comes first, then ValueLoaded with b_2.d(). Once userStream completes,
     * each memberSubject value passing b() yields a ValueLoaded followed by an Error with b_2.d().
     * distinctUntilChanged drops any result equal to the one before it.
     */
    public Observable<MembersResult> getUserStream() {
        return Observable.merge(Observable.just(new Object()), reloadSignal)
                .switchMap(update -> userStream
                        .startWith(MembersStates.ValueLoaded.builder().setValue(b_2.d()).build())
                        .startWith(MembersStates.Error.builder().setApiError(b_2.d()).build())
                        .concatWith(memberSubject.filter(o -> o.b())
                                .map(b_2::a)
                                .map(it -> MembersStates.ValueLoaded.builder().setValue(b_2.c(it)).build())
                                .publish(valueStream -> Observable.merge(
                                        valueStream,
                                        valueStream.map(it -> MembersStates.Error.builder().setApiError(b_2.d()).build()))
                                )

                        )
                )
                .distinctUntilChanged()
                .doOnNext(membersResult -> Timber.d("userStream emits %s", membersResult));
    }

    /**
     * Cold, and run once per subscriber: each signal clears the member before firing reloadSignal,
     * so restarted streams do not see the old member.
     */
    public Observable<Object> getUpdates() {
        return Observable.merge(logoutSignal, authStore.getLoggedAuthStateChanges(), countryStore.getCountryChanges())
                .doOnNext(x -> clearMember())
                .doOnNext(x -> reloadSignal.onNext(new Object()));
    }

    /**
     * waiting for the member state
     */
    public Single<MembersResult> firstUserEvent() {
        // Ignores InProgress and takes the first ValueLoaded or Error; if userStream completes
        // without one, the Single fails with NoSuchElementException.
        return userStream.publish(it ->
                Observable.<MembersResult>merge(
                        it.ofType(MembersResult.ValueLoaded.class),
                        it.ofType(MembersResult.Error.class)
                ))
                .firstOrError();
    }

    /**
     * Returns the held value at once rather than waiting for a load.
     */
    public Single<b_2<Member>> getMemberOnce() {
        return memberSubject.firstOrError();
    }

    public Observable<b_2<Member>> getMemberChanges() {
        // skip(1) drops the value replayed on subscription.
        return memberSubject
                // this will pass all plain member changes and b_2.d() in case of logout
                .skip(1);
    }


    /**
     * Emits for the held value and for each change. A message is built only when the options pass
     * b() and either isPaymentMethodMissing or messageOpt().b() holds; with payment missing, the
     * message is null, otherwise it is messageOpt().a(""). Example: isPaymentMethodMissing false
     * with messageOpt().b() true gives isPaymentMissing false plus that message; both false gives
     * b_2.d().
     */
    public Observable<b_2<AccountMessage>> getAccountMessages() {
        return memberSubject
                .map(memberOption -> memberOption.a(member -> member.membership().options()))
                .map(
                        messageOption -> {
                            if (messageOption.b() && (messageOption.a().isPaymentMethodMissing() || messageOption.a().messageOpt().b())) {
                                return b_2.c(
                                        ImmutableAccountMessage.builder()
                                                .isPaymentMissing(messageOption.a().isPaymentMethodMissing())
                                                .message(messageOption.a().isPaymentMethodMissing() ? null : messageOption.a().messageOpt().a(""))
                                                .build()
                                );
                            } else {
                                return b_2.d();
                            }
                        }
                );
    }
}
