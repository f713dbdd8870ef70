/*
 * Availability status with a single value, AVAILABLE.
 */
package availability

enum class AvailabilityStatus {
    AVAILABLE
}
