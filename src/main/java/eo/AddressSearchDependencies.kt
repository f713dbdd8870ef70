package eo

/** The pair-pay destination search's source of suggestions (recents, favourites, places) under the name it uses. */
typealias AddressSearchDependencies = app.address2.AddressAutoCompleteRepository
