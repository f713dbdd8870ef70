/*
 * Holds a domain user together with a booking selection as one value.
 */
package account

import app.booking.selection.BookingSelection
import app.user3.DomainUser

data class UserAccount(
    val account: DomainUser,
    val selection: BookingSelection
)
