/*
 * Converts a fare and currency code into display text.
 */
package ixderia

import app.util2.FareDisplay
import fare2.Fare

interface FareFormatter{
    fun formatFare(fare: Fare, currencyCode: String): FareDisplay
}
