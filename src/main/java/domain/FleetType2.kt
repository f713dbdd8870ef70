package domain

/**
 * The kind of fleet that serves an offer: the app's own fleet or a partner's.
 */
enum class FleetType2 {
    STANDARD,
    PARTNER,
}
