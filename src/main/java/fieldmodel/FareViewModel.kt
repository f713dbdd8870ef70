/*
 * Holds mutable display state for a fare row, which is empty and hidden by default.
 */
package fieldmodel

data class FareViewModel(
    var label: String? = null,
    var estimatedFare: String? = null,
    var isVisible: Boolean = false,
    var contentDescriptor: String? = null
)
