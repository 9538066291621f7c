/*
 * Keeps one process-wide, thread-safe set of venues sorted by trimmed, case-insensitive name, with
 * id breaking ties. Every public method locks on the same instance, so readers such as getVenues
 * and containsVenueId never see a replaceAll that is half done. Lookups and removal go by id
 * through linear scans, while ordering and duplicate checks go by the comparator.
 */
package com.zaltalia.content.venues

import com.zaltalia.animation.IterableUtils
import com.zaltalia.domain.venues.model.VenueBasic
import java.util.ArrayList
import java.util.Comparator
import javax.inject.Inject
import javax.inject.Singleton

@Suppress("TooManyFunctions")
@Singleton
class VenueCache @Inject constructor() {
    /**
     * The set uses VenueNameComparator, not equals, so add skips a venue only when its name and id
     * both match one already stored.
     */
    private val venues: MutableSet<VenueBasic> = sortedSetOf(VenueNameComparator)

    @Synchronized
    fun containsVenueId(id: Int): Boolean {
        // This is a linear scan, because the set is ordered by name rather than by id.
        return IterableUtils.INSTANCE.any(venues, VenueCache.VenueIdPredicate(id))
    }

    @Synchronized
    fun getVenues(): ArrayList<VenueBasic> {
        // The copy keeps name order and can be held or changed by callers without the lock.
        val list = arrayListOf<VenueBasic>()
        for (venue in venues) {
            list.add(venue)
        }
        return list
    }

    @Synchronized
    fun addVenue(venue: VenueBasic) {
        venues.add(venue)
    }

    @Synchronized
    fun replaceAll(venues: List<VenueBasic>) {
        this.venues.clear()
        for (venue in venues) {
            this.venues.add(venue)
        }
    }

    @Synchronized
    fun removeVenue(venue: VenueBasic) {
        // Entries are matched by id alone, so every entry with that id is removed even if its name
        // differs from the given venue.
        val it = venues.iterator()
        while (it.hasNext()) {
            val nextVenue = it.next()
            if (venue.id == nextVenue.id) {
                it.remove()
            }
        }
    }

    @Synchronized
    fun clear() {
        venues.clear()
    }

    private class VenueIdPredicate(private val venueId: Int) : IterableUtils.Predicate<VenueBasic> {
        override fun test(input: VenueBasic): Boolean {
            return venueId == input.id
        }
    }

    private object VenueNameComparator : Comparator<VenueBasic> {
        override fun compare(venue1: VenueBasic, venue2: VenueBasic): Int {
            // For example, " Cafe" with id 3 and "cafe " with id 7 compare equal here, fall to the
            // id check, give -1, and both stay in the set.
            val compare = venue1.name.trim().compareTo(venue2.name.trim(), ignoreCase = true)

            // Venues with the same name are ordered by id so the set keeps each of them
            if (compare == 0) {
                return if (venue1.id == venue2.id) {
                    0
                } else if (venue1.id > venue2.id) {
                    1
                } else {
                    -1
                }
            }

            return compare
        }
    }
}
