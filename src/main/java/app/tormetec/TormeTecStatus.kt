/*
 * Three sharing states, each value spelling out its constant's name.
 */
package app.tormetec

enum class TormeTecStatus(val value: String) {
    SHARE_LIVE_LOCATION("SHARE_LIVE_LOCATION"),
    DO_NOT_SHARE_LIVE_LOCATION("DO_NOT_SHARE_LIVE_LOCATION"),
    UNKNOWN("UNKNOWN"),
}
