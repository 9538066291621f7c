package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.PlanTypesApi;
import com.zaltalia.data.model.PlanType;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.lists.ListSource;

import d.b.b0.f_2;
import d.b.b0.n;
import d.b.h0.a_2;
import d.b.t;

import e.h.a.d_2;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;

/** A ListSource that fetches and returns a list of PlanType from server. */
public final class PlanTypesRepository implements ListSource {
    private final PlanTypesApi planTypesApi;
    private final ApiResultConverter apiResultConverter;
    private final a_2<List<PlanType>> planTypesSubject;

    /**
     * Subscribes at construction. Plan types are refetched each time the user stream emits a
     * loaded result that passes ValidMemberPredicate.
     */
    public PlanTypesRepository(
            PlanTypesApi planTypesApi,
            UserStore userStore,
            ApiResultConverter apiResultConverter) {
        d_2.b(planTypesApi, "planTypesApi");
        d_2.b(userStore, "userStore");
        d_2.b(apiResultConverter, "apiResultConverter");
        this.planTypesApi = planTypesApi;
        this.apiResultConverter = apiResultConverter;
        // The subject starts empty, so load() goes to the server until a list has been published.
        a_2<List<PlanType>> create = a_2.e();
        d_2.a(create, "BehaviorSubject.create()");
        this.planTypesSubject = create;
        userStore
                .getUserStream()
                .ofType(MembersResult.ValueLoaded.class)
                .filter(ValidMemberPredicate.INSTANCE)
                .switchMapSingle(new n() {
                    @Override
                    public Object a(Object it) {
                        return planTypesFor((MembersResult.ValueLoaded) it);
                    }

                    public final t planTypesFor(MembersResult.ValueLoaded valueLoaded) {
                        d_2.b(valueLoaded, "it");
                        return getPlanTypesApi(PlanTypesRepository.this)
                                .getPlanTypes()
                                .c(new n() {
                                    @Override
                                    public Object a(Object it) {
                                        return toApiResult((Result) it);
                                    }

                                    public final ApiResult toApiResult(Result result) {
                                        d_2.b(result, "result");
                                        return getApiResultConverter(
                                                PlanTypesRepository.this).convert(result);
                                    }
                                });

                    }
                })
                .filter(SuccessResultPredicate.INSTANCE)
                .map(PlanTypesBodyMapper.INSTANCE)
                .doOnNext(new f_2() {
                    @Override
                    public void a(Object it) {
                        publish((List) it);
                    }

                    public final void publish(List<PlanType> result) {
                        d_2.b(result, "result");
                        getPlanTypesSubject(PlanTypesRepository.this).onNext(result);
                    }
                })
                .subscribe();
    }

    /**
     * Static accessors let the anonymous classes above reach the private fields.
     */
    public static final ApiResultConverter getApiResultConverter(PlanTypesRepository repository) {
        return repository.apiResultConverter;
    }

    public static final PlanTypesApi getPlanTypesApi(PlanTypesRepository repository) {
        return repository.planTypesApi;
    }

    public static final a_2 getPlanTypesSubject(PlanTypesRepository repository) {
        return repository.planTypesSubject;
    }

    /**
     * Direct fetch whose list is also published to planTypesSubject for later load() calls. No
     * success filter runs first, so a result without a body fails this stream.
     */
    private final t<List<PlanType>> fetchPlanTypes() {
        t planTypes = planTypesApi
                .getPlanTypes()
                .c(new n() {
                    @Override
                    public Object a(Object it) {
                        return toApiResult((Result) it);
                    }

                    public final ApiResult toApiResult(Result result) {
                        d_2.b(result, "result");
                        return getApiResultConverter(PlanTypesRepository.this).convert(result);
                    }
                })
                .c(PlanTypesDataExtractor.INSTANCE)
                .c(new f_2() {
                    @Override
                    public void a(Object it) {
                        publish((List) it);
                    }

                    public final void publish(List<PlanType> result) {
                        d_2.b(result, "result");
                        getPlanTypesSubject(PlanTypesRepository.this).onNext(result);
                    }
                });
        d_2.a(
                planTypes,
                "planTypesApi.getPlanType\u2026 subject.onNext(result) }");
        return planTypes;
    }

    @Override
    public t<List<PlanType>> load() {
        // Fetches from the server when planTypesSubject.c() is empty. Otherwise it returns the
        // subject's current list with no request.
        return (planTypesSubject.c().length == 0 ? 1 : 0) != 0 ? fetchPlanTypes() : planTypesSubject.firstOrError();
    }
}
