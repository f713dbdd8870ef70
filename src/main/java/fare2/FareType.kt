package fare2

enum class FareType {
    FIXED,
    ESTIMATE,
    RANGE
}
