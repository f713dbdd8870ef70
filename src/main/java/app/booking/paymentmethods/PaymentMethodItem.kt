/*
 * Marker type with no members, so that header, card and action rows can share one list.
 */
package app.booking.paymentmethods

interface PaymentMethodItem
