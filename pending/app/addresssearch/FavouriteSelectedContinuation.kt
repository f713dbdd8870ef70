package app.addresssearch

import app.address2.AddressAutoCompleteFavourite
import com.belronex.core.domain.model.address.DomainAddress

class FavouriteSelectedContinuation(
    private val viewModel: SearchAddressViewModel,
    private val favourite: AddressAutoCompleteFavourite
) {

    suspend fun invoke() {
        // 0. Extract the DomainAddress from the selected favourite
        val domainAddress: DomainAddress = favourite.favourite.address

        // 1. Hand the address to the view model (suspends)
        viewModel.setSelectedAddress(domainAddress)
    }
}
