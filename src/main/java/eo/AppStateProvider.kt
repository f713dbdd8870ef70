package eo

/** The address-search view models' source of suggestions (recents, favourites, places) under the name they use. */
typealias AppStateProvider = app.address2.AddressAutoCompleteRepository
