/*
 * Declares an empty singleton object with no members in the delivery package.
 */
package app.delivery2

object DeliveryOrderSingleton
