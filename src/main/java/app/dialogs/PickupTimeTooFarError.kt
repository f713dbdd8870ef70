/*
 * Singleton error dialog event with fixed title and message resources and no callbacks.
 */
package app.dialogs

import com.belronex.fleetcars.R

object PickupTimeTooFarError : ErrorDialogEvent(
    titleRes = R.string.pickup_time_update_too_far_into_the_future_error_title,
    messageRes = R.string.pickup_time_update_too_far_into_the_future_error_message,
)
