/*
 * Holds the currency code that a custom tip is entered in.
 */
package customtip

data class CustomTipInputState(val currencyCode: String)
