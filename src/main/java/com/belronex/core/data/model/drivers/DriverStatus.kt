/*
 * Pairs a nullable DriverStatusType with the time it was last updated.
 */
package com.belronex.core.data.model.drivers

data class DriverStatus(
    val lastUpdatedAt: Long? = null,
    val status: DriverStatusType? = null
)
