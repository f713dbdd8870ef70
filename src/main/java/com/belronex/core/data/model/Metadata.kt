package com.belronex.core.data.model

/**
 * Response metadata of a booking write: the ETag header, which carries the booking's new version.
 */
data class Metadata(
    val etag: String? = null
) {
    val version: Int?
        get() = etag?.toIntOrNull()
}
