/*
 * Routes a deep link string to a screen. If the link contains "venues", the venue screen opens
 * with the parsed numeric ID. Otherwise the main screen opens with the result of b_2.d().
 */
package com.zaltalia.deeplink

import android.app.Activity
import b.b.a.c.b_2
import com.zaltalia.main.MainActivity
import com.zaltalia.venueDetail.VenueActivity
import javax.inject.Inject

class DeepLinkHandler @Inject constructor() {

    // Returns the leading digits after "venues/", or an empty string if there are none.
    private fun parseVenueId(deeplink: String): String {
        val pathName = "venues"
        val index = deeplink.indexOf(pathName) + pathName.length + 1
        if (index == -1 || index > deeplink.length) return ""
        var venueId = deeplink.substring(index)
        // Cuts at the first non-digit, turning "42?x" into "42".
        for (i in venueId.indices) {
            if (!Character.isDigit(venueId[i])) {
                venueId = venueId.substring(0, i)
                break
            }
        }
        return venueId
    }

    fun handleDeepLink(activity: Activity, deeplink: String) {
        if (deeplink.contains("venues")) {
            val venueId = parseVenueId(deeplink)
            // A link with no digits after "venues/" opens no screen at all.
            if (venueId.isNotEmpty()) {
                VenueActivity.start(activity, venueId.toInt(), true)
            }
        } else {
            MainActivity.start(activity, b_2.d())
        }
    }
}
