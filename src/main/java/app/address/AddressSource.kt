package app.address

/**
 * Where the passenger API took address suggestions from (its `source` field).
 */
enum class AddressSource {
    GOOGLE;

    companion object {
        fun from(source: String?): AddressSource? = entries.firstOrNull { it.name.equals(source, ignoreCase = true) }
    }
}
