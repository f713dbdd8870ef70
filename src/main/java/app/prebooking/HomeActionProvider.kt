package app.prebooking

/** How the flight form closes (PrebookingScreenViewModel's name; e.g. app.actions.OnCaltaRixDismissedRef). */
typealias HomeActionProvider = () -> Unit
