package app.pickup

/** Where the pickup sheet sends the passenger next (posted on PickupViewModel.navigationEvent). */
sealed interface PickupNavigation
