package app.util

import app.text.TextFormatter

/**
 * The set-tip screens' currency input: an amount with at most two decimals, up to [formatLabel]'s maximum. Input
 * past it, or not an amount, is refused: the previous input stays.
 */
class CollectionsUtil : TextFormatter {

    override fun formatLabel(label: String, postcode: String, minBeds: Int?, landlordNeeds: String?): String {
        val amount = postcode.trim()
        val value = amount.takeIf { Regex("\\d+([.,]\\d{0,2})?").matches(it) }?.replace(',', '.')?.toDoubleOrNull()
        return if (value != null && (minBeds == null || value <= minBeds)) amount else label
    }
}
