package domain

/**
 * Whether a fleet is one of the operator's own fleets or a partner's.
 */
enum class FleetType2 {
    STANDARD,
    PARTNER,
}
