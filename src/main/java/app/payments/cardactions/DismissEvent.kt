/*
 * Marker object posted through dismissEvent to signal that the card actions sheet closes.
 */
package app.payments.cardactions

object DismissEvent
