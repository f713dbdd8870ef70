/*
 * Specializes the shared address search view model for choosing a prebooking destination. The base
 * class gets the lookup and selection providers, while this class keeps the destination setter,
 * recent-address writer and id generator for itself. Applying a destination passes this view
 * model, the setter and DestinationParams to execute. A confirmed selection is stored as a recent
 * address, then the id generator is called, then finish.
 */
package app.addresssearch

import android.app.Application
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.execute
import destination.DestinationAddressSetter
import destination.DestinationAddressSetterImpl
import extensions.getString
import history.RecentAddressWriter
import history.RecentAddressWriterImpl
import params.DestinationParams
import places.SuggestionsProvider
import providers.AddressFieldsProvider
import providers.SelectedAddressCleaner
import providers.SelectedAddressProvider
import providers.UniqueIdGenerator
import recents.RecentAddressesProvider

class PrebookingDestinationViewModel(
    application: Application,
    getRecentAddresses: RecentAddressesProvider,
    getSuggestions: SuggestionsProvider,
    getAddressFields: AddressFieldsProvider,
    clearSelectedAddress: SelectedAddressCleaner,
    getSelectedAddress: SelectedAddressProvider,
    setDestinationAddress: DestinationAddressSetterImpl,
    addRecentAddress: RecentAddressWriterImpl,
    uniqueIdGenerator: UniqueIdGenerator,
) : SearchAddressViewModel(
    application = application,
    getRecentAddresses = getRecentAddresses,
    getSuggestions = getSuggestions,
    getAddressFields = getAddressFields,
    clearSelectedAddress = clearSelectedAddress,
    getSelectedAddress = getSelectedAddress,
) {
    /**
     * The constructor takes the concrete implementations, but these fields hold them through their
     * interface or function types, so the rest of the class reaches the generator only as a plain
     * no-argument call.
     */
    private val setDestinationAddress: DestinationAddressSetter = setDestinationAddress
    private val addRecentAddress: RecentAddressWriter = addRecentAddress
    private val uniqueIdGenerator: () -> Unit = uniqueIdGenerator

    override fun applyDestination() {
        execute(this, setDestinationAddress, DestinationParams)
    }

    override suspend fun onSelection() {
        addRecentAddress.add(selectedAddress)
        uniqueIdGenerator()
        finish()
    }

    override fun getHeaderTitle(): String = getString(this, R.string.generic_header_destination)
}
