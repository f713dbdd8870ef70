/*
 * A stateless singleton with no members, usable as a plain event value.
 */
package app.booking.offer

object OfferLoadedEvent
