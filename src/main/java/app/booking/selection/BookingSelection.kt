package app.booking.selection

/**
 * The signed-in account: its id is the subject of the id token.
 */
data class BookingSelection(
    val id: String
)
