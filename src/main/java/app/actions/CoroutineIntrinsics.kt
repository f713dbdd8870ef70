package app.actions

import app.text.TextFormatter

/**
 * The set-tip screens' percentage input: whole digits up to [formatLabel]'s maximum. Input past it, or not a
 * number, is refused: the previous input stays.
 */
class CoroutineIntrinsics : TextFormatter {

    override fun formatLabel(label: String, postcode: String, minBeds: Int?, landlordNeeds: String?): String {
        val value = postcode.toDoubleOrNull()?.toInt()
        return if (value != null && (minBeds == null || value <= minBeds)) value.toString() else label
    }
}
