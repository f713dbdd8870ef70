/*
 * Repeatedly sends the location for the current booking from a coroutine, waiting a configured
 * interval between sends.
 */
package app.tormetor

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun DriverDetailsViewModel.sendUserLocation(enabled: Boolean) {
    launch {
        // The value of enabled is fixed at launch. If it is false, nothing is sent; if it is true,
        // the loop runs until the coroutine is cancelled.
        while (isActive && enabled) {
            locationSharingSettings.sendLocation(booking?.id)
            // the interval is configured in seconds
            val sendLocationInterval = staticConfigRepository.getSendLocationInterval()
            delay(sendLocationInterval * 1000L)
        }
    }
}
