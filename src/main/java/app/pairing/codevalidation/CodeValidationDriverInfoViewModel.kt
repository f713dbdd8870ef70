/*
 * Immutable holder for a driver image URL, name and vehicle description. Every field defaults to
 * null, so any of them may be absent.
 */
package app.pairing.codevalidation

import com.belronex.passengerapp.presentation.base.PropertyState

data class CodeValidationDriverInfoViewModel(
    val driverImageUrl: String? = null,
    val driverName: PropertyState<String>? = null,
    val vehicleDescription: PropertyState<String>? = null
)
