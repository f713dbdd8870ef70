package app.addresssearch

import address.search.AddressSearchService
import app.address2.AddressAutoCompleteRecent
import app.address2.AddressAutoCompleteSuggestion
import com.belronex.core.domain.model.address.DomainAddress

/** The suggestion the chosen address came from, if it is still listed. */
fun SearchAddressViewModel.getSelectedId(): String? =
    selectedAddress?.let { selected -> currentItems.firstOrNull { (it as? AddressAutoCompleteSuggestion)?.address == selected }?.id }

/** A place suggestion without coordinates is looked up by its description. */
suspend fun AddressSearchService.fetchDetails(address: DomainAddress): DomainAddress? =
    searchAddress(address.description.orEmpty()).successOrNull()

val AddressAutoCompleteRecent.address: DomainAddress get() = recent.address
