/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package app.delivery.time

class DeliveryTimeFormatter
