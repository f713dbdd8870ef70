package domain

/**
 * Which fleets to ask for offers: those carrying passengers or those making deliveries.
 */
enum class FleetType {
    STANDARD,
    DELIVERY,
}
