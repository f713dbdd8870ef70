package fare2

enum class FareType {
    FIXED,
    ESTIMATED,
    RANGE,
}
