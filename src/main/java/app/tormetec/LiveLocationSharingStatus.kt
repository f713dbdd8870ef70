package app.tormetec

/** Whether the passenger shares the live location: not chosen yet (IDLE), sharing (ON) or not (OFF). */
enum class LiveLocationSharingStatus {
    IDLE,
    ON,
    OFF,
}
