package autocomplete

/** The prebooking pickup search's source of suggestions (recents, favourites, places) under the name it uses. */
typealias AddressAutoCompleteHelperImpl = app.address2.AddressAutoCompleteRepository
