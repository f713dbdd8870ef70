package app.dialogs

import com.belronex.fleetcars.R

/** The dialog shown when the passenger already has as many favourites as the server allows. */
class FavouriteLimitEvent(onShownCallback: () -> Unit) : ErrorDialogEvent(
    titleRes = R.string.favourite_limit_title,
    messageRes = R.string.favourite_limit_message,
    onShownCallback = onShownCallback
)
