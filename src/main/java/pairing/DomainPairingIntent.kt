/*
 * Pairs an intent id with its booking, which may be null.
 */
package pairing

import domain.Booking2

data class DomainPairingIntent(val id: String, val booking: Booking2?)
