package domain.update

/**
 * DomainUpdate
 *
 * Clean representation of application update metadata.
 *
 * Represents:
 * - Availability of an update
 * - Deprecation status of the current version
 * - Optional store URL
 *
 */
data class DomainUpdate(
    val isAvailable: Boolean,
    val isDeprecated: Boolean,
    val storeUrl: String?,
)
