/*
 * Declares building one display string from a label, a postcode and optional details.
 */
package app.text

interface TextFormatter {
    fun formatLabel(label: String, postcode: String, minBeds: Int?, landlordNeeds: String?) : String
}
