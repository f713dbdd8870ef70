package app.injection.elnovia

/**
 * The assigning-driver screen's two forms: the animated short wait or the long wait with the trip's details.
 */
enum class ScreenType {
    SHORT_WAIT_SCREEN,
    LONG_WAIT_SCREEN,
}
