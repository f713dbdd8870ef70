package app.ui

/** Whether the pairing code can be submitted. */
enum class ResendButtonState {
    ENABLED,
    DISABLED
}
