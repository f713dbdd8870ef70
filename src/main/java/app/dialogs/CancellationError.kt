/*
 * Singleton error dialog event with fixed cancellation title and message resources.
 */
package app.dialogs

import com.belronex.fleetcars.R

object CancellationError : ErrorDialogEvent(
    titleRes = R.string.cancellation_error_title,
    messageRes = R.string.cancellation_error_description
)
