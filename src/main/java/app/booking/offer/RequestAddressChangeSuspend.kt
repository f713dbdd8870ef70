/*
 * Requests an address change by passing the field type to onAddressFieldUpdate with the flag set
 * to true.
 */
package app.booking.offer

import com.belronex.core.presentation.AddressFieldType

suspend fun OfferViewModelImpl.onRequestAddressChange(addressType: AddressFieldType) =
    onAddressFieldUpdate(addressType, true)
