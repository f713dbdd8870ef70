/*
 * A single shared error dialog event with the generic title and the favourite-delete-failed
 * message.
 */
package app.dialogs

import com.belronex.fleetcars.R

object FavouriteDeleteFailedError : ErrorDialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.favourite_delete_failed_message
)
