package app.pairing.finalization

/**
 * Driver card data posted by fetchCurrentBooking. Each field is nullable and defaults to null.
 */
data class PairingDriverDetailsViewModel(
    val imageUrl: String? = null,
    val line1: String? = null,
    val line2: CharSequence? = null
)
