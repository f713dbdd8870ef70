/*
 * A null response or id gives null; a null booking maps to a null domain booking.
 */
package app.support

import app.mapping.toDomainBooking
import com.belronex.core.data.model.pairing.PairingIntentResponse
import pairing.DomainPairingIntent

fun PairingIntentResponse?.toDomainPairingIntent(): DomainPairingIntent? =
    this?.id?.let { DomainPairingIntent(it, booking?.toDomainBooking()) }
