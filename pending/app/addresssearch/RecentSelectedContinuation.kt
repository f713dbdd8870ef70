package app.addresssearch

import app.address2.AddressAutoCompleteRecent
import com.belronex.core.domain.model.address.DomainAddress

class RecentSelectedContinuation(
    private val viewModel: SearchAddressViewModel,
    private val recent: AddressAutoCompleteRecent
) {

    suspend fun invoke() {
        // 0. Extract the DomainAddress from the selected recent item
        val domainAddress: DomainAddress = recent.recent.address

        // 1. Hand the address to the view model (suspends)
        viewModel.setSelectedAddress(domainAddress)
    }
}
