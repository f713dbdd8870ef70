/*
 * Two driver statuses, whose name-based lookups match only these exact lowercase names.
 */
package com.belronex.core.data.model.drivers

enum class DriverStatusType { available, busy }
