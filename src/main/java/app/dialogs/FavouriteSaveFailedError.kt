package app.dialogs

import com.belronex.fleetcars.R

/** The error shown when a favourite's changes could not be saved. */
object FavouriteSaveFailedError : ErrorDialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.favourite_save_failed_message
)
