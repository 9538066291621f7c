/*
 * Derives filter state from a Filter and the current member. currentFilterSingle builds the reset
 * filter: the given filter with city areas, districts, sports and start hour cleared, the search
 * optionally cleared, and the membership set from the member's plan code after sanitizeMembership.
 * isFilterActive repeats the comparison with that reset filter on each member change.
 * filterForMember changes only the membership, and the calendar helpers turn a filter or today
 * into Calendar values.
 */
package com.zaltalia.filter2

import com.zaltalia.data.UserStore
import com.zaltalia.models.Filter
import com.zaltalia.models.ImmutableFilter
import com.zaltalia.models.Member

import b.b.a.b.a_2
import b.b.a.c.b_2
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterRepository @Inject constructor(private val userStore: UserStore, preferenceManager: PreferenceStore) {

    fun newCalendar(): Calendar = Calendar.getInstance()


    /**
     * The month is passed straight to Calendar.set, so filter.month() must follow Calendar's
     * zero-based months; each read of calendar.time makes Calendar recompute its fields before
     * logging.
     */
    fun filterCalendar(filter: Filter) : Calendar {
        val calendar = newCalendar()
        calendar.set(filter.year(), filter.month(), filter.day())
        calendar.time
        timber.log.Timber.d("time %s", calendar.toString())
        // Sets the hour from starttimeHourOffsetOpt().a(0) and zeroes minute, second and
        // millisecond, so the result falls exactly on that hour of the filter's day.
        calendar.set(Calendar.HOUR_OF_DAY, filter.starttimeHourOffsetOpt().a(0))
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.time
        timber.log.Timber.d("time %s", calendar.toString())
        timber.log.Timber.d("date %s", calendar.time.toString())
        return calendar
    }

    /**
     * The districtId[] of a request: the chosen districts, else the chosen city areas.
     */
    fun getCityDistrictIds(filter: Filter) : b_2<List<Int>> =
            if (filter.cityDistrictIdsOpt().b()) filter.cityDistrictIdsOpt() else filter.cityAreaIdsOpt()

    /**
     * Emits true whenever the given filter differs from its reset form by equals. startWith
     * triggers one check at subscription, and switchMap drops a pending check when a newer member
     * change arrives.
     */
    fun isFilterActive(filter: Filter, clearSearch: Boolean) : Observable<Boolean> = userStore.getMemberChanges()
            .map(ResetSignalMapper)
            .startWith(Any())
            .switchMap { _: Any ->
                currentFilterSingle(filter, clearSearch)
                        .doOnSuccess(Consumer<Filter> { resetFilter: Filter -> timber.log.Timber.d("isFilterActive this: %s VS reset: %s", filter, resetFilter) })
                        .map(Function<Filter, Boolean> { resetFilter: Filter -> resetFilter != filter })
                        .toObservable()
            }

    /**
     * The member itself goes unused, because currentFilterSingle reads it again from
     * userStore.memberOnce.
     */
    private object ResetSignalMapper : Function<b_2<Member>, Any> {
        override fun apply(option: b_2<Member>): Any {
            // the emitted value only serves as a trigger for a new check
            return Any()
        }
    }

    private object PlanCodeExtractor : Function<b_2<Member>, b_2<String>> {
        override fun apply(opt: b_2<Member>): b_2<String> {
            return opt.a(MemberPlanCodeFunction)
        }

        object MemberPlanCodeFunction : a_2<Member, String> {
            override fun a(member: Member): String {
                return member.membership().planCode()
            }
        }

    }

    fun calendarTwoWeeksAhead(): Calendar {
        val calendar = newCalendar()
        // Adds 13 days and keeps the time of day, so the span from today to the result covers 14
        // calendar days.
        calendar.add(Calendar.DAY_OF_MONTH, 13)
        return calendar
    }

    fun currentFilterSingle(filter: Filter, clearSearch: Boolean): Single<Filter> {
        return userStore.memberOnce
                .map(PlanCodeExtractor)
                // after having transformed to option, convert to observable first
                .toObservable()
                .map { optCode: b_2<String> -> ImmutableFilter.copyOf(filter)
                        .withCityAreaIds(null)
                        .withCityDistrictIds(null)
                        .withSportIds(null)
                        .withMembership(sanitizeMembership(optCode))
                        .withStarttimeHourOffset(null)
                        .withSearchQuery(if (clearSearch) null else filter.searchQueryOpt().c() as String?) as Filter
                }
                .firstOrError()
    }

    /**
     * Returns null when b() is false or the plan code is XL or XL flex, so those plans leave the
     * membership unset; any other code, such as M, is returned unchanged.
     */
    private fun sanitizeMembership(optCode: b_2<String>): String? {
        if (!optCode.b()) {
            return null
        }
        val code = optCode.a()
        return if (code == "XL" || code == "XL flex") null else code
    }

    fun filterForMember(user: Member, filter: Filter): Single<Filter> =
            Single.just(user.membership().planCode())
                    .map(Function<String, Filter> { planCode ->
                        ImmutableFilter.copyOf(filter)
                            .withMembership(sanitizeMembership(b_2.c(planCode))) })

}
