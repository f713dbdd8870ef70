package app.navigation

/** The address autocomplete under the name the history edit's pickup search (PrebookingPickupViewModel) takes it. */
typealias AddressNavigator = autocomplete.AddressAutoCompleteHelperImpl
