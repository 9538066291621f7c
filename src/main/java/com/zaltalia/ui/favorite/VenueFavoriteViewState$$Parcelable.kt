/*
 * Turns a VenueFavoriteViewState into Parcel data and back in a fixed order: an identity id,
 * loadingPage, a size-prefixed list of VenueBasic items with -1 for null, pageError,
 * loadingPullToRefresh and favoriteStateChange. One IdentityCollection is passed through a whole
 * write or read, including the nested VenueBasic calls, so an object seen before is written only
 * as its id and read back as the same instance. write fetches each field by name through
 * InjectionUtil, while read builds a new state through the constructor, so the two methods must
 * keep the same order.
 */
package com.zaltalia.ui.favorite

import android.os.Parcel
import android.os.Parcelable
import com.zaltalia.domain.venues.model.VenueBasic
import com.zaltalia.domain.venues.model.`VenueBasic$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parcelable wrapper for VenueFavoriteViewState; Parceler finds it through its class name.
class `VenueFavoriteViewState$$Parcelable`(
    venueFavoriteViewState: VenueFavoriteViewState
) : Parcelable, ParcelWrapper<VenueFavoriteViewState> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh IdentityCollection per top-level write makes the ids start anew for each parcel.
        write(venueFavoriteViewState, parcel, flags, IdentityCollection())
    }

    private val venueFavoriteViewState: VenueFavoriteViewState

    override fun getParcel(): VenueFavoriteViewState {
        return venueFavoriteViewState
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`VenueFavoriteViewState$$Parcelable`> = object : Parcelable.Creator<`VenueFavoriteViewState$$Parcelable`> {
            override fun createFromParcel(
                parcel: Parcel
            ): `VenueFavoriteViewState$$Parcelable` {
                // Reads with a fresh IdentityCollection, matching the fresh one used when writing.
                return `VenueFavoriteViewState$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(
                size: Int
            ): Array<`VenueFavoriteViewState$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(
            parcel: Parcel,
            identityMap: IdentityCollection
        ): VenueFavoriteViewState {
            // The first int is always the identity id written by write, whether or not the fields
            // follow.
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // An id that is reserved but not yet filled belongs to an object still being
                // built, so meeting it again means a reference loop.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // Returns the instance already built for this id, so shared references stay
                    // shared after reading.
                    return identityMap.get(id) as VenueFavoriteViewState
                }
            }
            // Reserved before the nested VenueBasic reads, so a reference back to this object
            // during them is caught as a loop.
            val _id = identityMap.reserve()
            val __c_loadingPage = parcel.readInt() == 1
            // Holds the list size, or -1 for null: three venues give 3 followed by three
            // VenueBasic records, while 0 gives an empty list, not null.
            val __isNonNull = parcel.readInt()
            val __c_data = if (__isNonNull < 0) null else {
                val __collection = ArrayList<VenueBasic>(__isNonNull)
                for (__i in 0 until __isNonNull) {
                    `VenueBasic$$Parcelable`.read(parcel, identityMap).let { __collection.add(it) }
                }
                __collection
            }
            val __c_pageError = parcel.readString()
            val __c_loadingPullToRefresh = parcel.readInt() == 1
            val __c_favoriteStateChange = parcel.readInt() == 1
            // Arguments follow the data class's constructor order, not the order in which they
            // were read.
            val _ret = VenueFavoriteViewState(__c_loadingPage, __c_data, __c_pageError, __c_loadingPullToRefresh, __c_favoriteStateChange)
            identityMap.put(_id, _ret)
            // Stored under both the reserved id and the parcel's id, so later references by either
            // id return this instance.
            identityMap.put(id, _ret)
            return _ret
        }

        @JvmStatic
        fun write(
            venueFavoriteViewState: VenueFavoriteViewState,
            parcel: Parcel,
            flags: Int,
            identityMap: IdentityCollection
        ) {
            // getKey gives -1 for an object not yet written to this parcel.
            val id = identityMap.getKey(venueFavoriteViewState)
            if (id != -1) {
                // Only the id is written for a repeat, with no fields, which read resolves through
                // its identity map.
                parcel.writeInt(id)
            } else {
                // put assigns a new id, and it is written before the fields so read finds it
                // first.
                parcel.writeInt(identityMap.put(venueFavoriteViewState))
                // Fields are fetched by their name string, so renaming a VenueFavoriteViewState
                // property breaks this lookup.
                val _f_loadingPage = InjectionUtil.getField(Boolean::class.javaPrimitiveType, VenueFavoriteViewState::class.java, venueFavoriteViewState, "loadingPage") as Boolean
                // Booleans are written as 1 or 0, and read treats only 1 as true.
                parcel.writeInt(if (_f_loadingPage) 1 else 0)
                val _f_data = InjectionUtil.getField(InjectionUtil.GenericType<ArrayList<VenueBasic>>(), VenueFavoriteViewState::class.java, venueFavoriteViewState, "data") as ArrayList<VenueBasic>?
                if (_f_data == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(_f_data.size)
                    for (__item in _f_data) {
                        // Each item shares the same identity map, so a venue repeated in the list
                        // is written in full only once.
                        `VenueBasic$$Parcelable`.write(__item, parcel, flags, identityMap)
                    }
                }
                val _f_pageError = InjectionUtil.getField(String::class.java, VenueFavoriteViewState::class.java, venueFavoriteViewState, "pageError") as String?
                parcel.writeString(_f_pageError)
                val _f_loadingPullToRefresh = InjectionUtil.getField(Boolean::class.javaPrimitiveType, VenueFavoriteViewState::class.java, venueFavoriteViewState, "loadingPullToRefresh") as Boolean
                parcel.writeInt(if (_f_loadingPullToRefresh) 1 else 0)
                val _f_favoriteStateChange = InjectionUtil.getField(Boolean::class.javaPrimitiveType, VenueFavoriteViewState::class.java, venueFavoriteViewState, "favoriteStateChange") as Boolean
                parcel.writeInt(if (_f_favoriteStateChange) 1 else 0)
            }
        }
    }

    init {
        this.venueFavoriteViewState = venueFavoriteViewState
    }
}
