package app.onboarding.permissions

/** Which permission the onboarding permissions step asks for. */
enum class PairPayViewModel {
    NONE,
    NOTIFICATION,
    LOCATION
}
