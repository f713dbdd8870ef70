/*
 * Formats a fare through the given formatter, or returns an empty FareDisplay when the fare is
 * null.
 */
package app.ui.mapper

import fare2.Fare
import app.util2.FareDisplay
import ixderia.FareFormatter

fun formatFare(fareFormatter: FareFormatter, fare: Fare?, currencyCode: String): FareDisplay =
    fare?.let { fareFormatter.formatFare(fare, currencyCode) } ?: FareDisplay()
