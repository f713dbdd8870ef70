/*
 * Holds the string resource ids for the two sharing buttons; the no-argument constructor supplies
 * the initial share and stop sharing labels.
 */
package app.sharelocation

import androidx.annotation.StringRes
import com.belronex.fleetcars.R

data class ShareLiveLocationScreenState(
    @StringRes val shareLocationButtonText: Int,
    @StringRes val dontShareLocationButtonText: Int,
) {
    constructor() : this(
        shareLocationButtonText = R.string.ride_tracking_location_sharing_screen_share_location_button,
        dontShareLocationButtonText = R.string.ride_tracking_location_sharing_screen_stop_sharing_location_button,
    )
}
