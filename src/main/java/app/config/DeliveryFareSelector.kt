package app.config

/**
 * Singleton object with no members; only its name is declared.
 */
object DeliveryFareSelector
