package app.fare

import app.ui.mapper.formatFare
import fare2.Fare
import ixderia.FareFormatter

/** The fare as [FareFormatter] formats it, or an empty display when there is no fare (yet). */
fun FareFormatter.formatFare(fare: Fare?, currencyCode: String) = formatFare(this, fare, currencyCode)
