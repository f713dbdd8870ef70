/*
 * Singleton error dialog event with fixed title and message resources, carrying no callbacks.
 */
package app.dialogs

import com.belronex.fleetcars.R

object BookingCapacityDispatchError : ErrorDialogEvent(
    titleRes = R.string.booking_capacity_dispatch_error_title,
    messageRes = R.string.booking_capacity_dispatch_error_description
)
