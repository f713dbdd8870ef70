package app.logging

/**
 * The severity of a message sent to Graylog; [level] is the syslog level GELF expects.
 */
enum class GraylogLevel(val level: Int) {
    ERROR(3),
    WARNING(4),
    INFORMATIONAL(6),
    DEBUG(7),
}
