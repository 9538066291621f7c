/*
 * A ListSource that caches the server's plan types in a BehaviorSubject. The constructor
 * subscribes to the user stream and refetches whenever a loaded member passes
 * ValidMemberPredicate. Only successful results are published to the subject. load() serves the
 * cached list when one exists and otherwise performs a one-off fetch, which also publishes.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.PlanTypesApi;
import com.zaltalia.data.model.PlanType;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.lists.ListSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;

/** A ListSource that fetches and returns a list of PlanType from server. */
public final class PlanTypesRepository implements ListSource {
    private final PlanTypesApi planTypesApi;
    private final ApiResultConverter apiResultConverter;
    /**
     * Holds the latest plan-type list. It starts empty, which is what makes load() fetch.
     */
    private final BehaviorSubject<List<PlanType>> planTypesSubject;

    public PlanTypesRepository(
            PlanTypesApi planTypesApi,
            UserStore userStore,
            ApiResultConverter apiResultConverter) {
        Intrinsics.checkParameterIsNotNull(planTypesApi, "planTypesApi");
        Intrinsics.checkParameterIsNotNull(userStore, "userStore");
        Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
        this.planTypesApi = planTypesApi;
        this.apiResultConverter = apiResultConverter;
        BehaviorSubject<List<PlanType>> create = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "BehaviorSubject.create()");
        this.planTypesSubject = create;
        // switchMapSingle cancels a fetch still in flight when a newer member event arrives.
        // Failed ApiResults are filtered out before unwrapping, so an error never reaches the
        // subject.
        userStore
                .getUserStream()
                .ofType(MembersResult.ValueLoaded.class)
                .filter(ValidMemberPredicate.INSTANCE)
                .switchMapSingle(new Function() {
                    @Override
                    public Object apply(Object it) {
                        return planTypesFor((MembersResult.ValueLoaded) it);
                    }

                    public final Single planTypesFor(MembersResult.ValueLoaded valueLoaded) {
                        Intrinsics.checkParameterIsNotNull(valueLoaded, "it");
                        return getPlanTypesApi(PlanTypesRepository.this)
                                .getPlanTypes()
                                .map(new Function() {
                                    @Override
                                    public Object apply(Object it) {
                                        return toApiResult((Result) it);
                                    }

                                    public final ApiResult toApiResult(Result result) {
                                        Intrinsics.checkParameterIsNotNull(result, "result");
                                        return getApiResultConverter(
                                                PlanTypesRepository.this).convert(result);
                                    }
                                });

                    }
                })
                .filter(SuccessResultPredicate.INSTANCE)
                .map(PlanTypesBodyMapper.INSTANCE)
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object it) {
                        publish((List) it);
                    }

                    public final void publish(List<PlanType> result) {
                        Intrinsics.checkParameterIsNotNull(result, "result");
                        getPlanTypesSubject(PlanTypesRepository.this).onNext(result);
                    }
                })
                .subscribe();
    }

    /**
     * Static accessors that let the anonymous Function and Consumer classes reach the private
     * fields.
     */
    public static final ApiResultConverter getApiResultConverter(PlanTypesRepository repository) {
        return repository.apiResultConverter;
    }

    public static final PlanTypesApi getPlanTypesApi(PlanTypesRepository repository) {
        return repository.planTypesApi;
    }

    public static final BehaviorSubject getPlanTypesSubject(PlanTypesRepository repository) {
        return repository.planTypesSubject;
    }

    /**
     * Unlike the constructor's stream, this path does not filter failures. A failed response
     * becomes an error through PlanTypesDataExtractor, and nothing is published.
     */
    private final Single<List<PlanType>> fetchPlanTypes() {
        Single planTypes = planTypesApi
                .getPlanTypes()
                .map(new Function() {
                    @Override
                    public Object apply(Object it) {
                        return toApiResult((Result) it);
                    }

                    public final ApiResult toApiResult(Result result) {
                        Intrinsics.checkParameterIsNotNull(result, "result");
                        return getApiResultConverter(PlanTypesRepository.this).convert(result);
                    }
                })
                .map(PlanTypesDataExtractor.INSTANCE)
                .doOnSuccess(new Consumer() {
                    @Override
                    public void accept(Object it) {
                        publish((List) it);
                    }

                    public final void publish(List<PlanType> result) {
                        Intrinsics.checkParameterIsNotNull(result, "result");
                        getPlanTypesSubject(PlanTypesRepository.this).onNext(result);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(
                planTypes,
                "planTypesApi.getPlanType\u2026 subject.onNext(result) }");
        return planTypes;
    }

    /**
     * Two load() calls made before the first response both see an empty subject, and each starts
     * its own request.
     */
    @Override
    public Single<List<PlanType>> load() {
        // Fetches from the server when planTypesSubject has no value. Otherwise it returns the
        // subject's current list with no request.
        return (planTypesSubject.getValues().length == 0 ? 1 : 0) != 0 ? fetchPlanTypes() : planTypesSubject.firstOrError();
    }
}
