package app.addresssearch

import com.belronex.core.domain.model.address.DomainAddress

/** The address chosen in the search, under the name the history edit's pickup search saves it by. */
val SearchAddressViewModel.booking: DomainAddress? get() = selectedAddress
