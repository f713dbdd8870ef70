package app.pairing5

import app.addresssearch.SearchAddressViewModel

/** Leaves the search screen through its dismiss callback (the pair-pay coordinator pops it back to the pay screen). */
internal fun SearchAddressViewModel.closeScreen() = requestDismiss()
