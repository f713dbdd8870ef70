/*
 * Holds four image MIME type strings and one Paint with anti-aliasing and bitmap filtering
 * enabled.
 */
package app.cache

import android.graphics.Paint

/** Shared image constants. */
object ImageConstants {
    val IMAGE_MIME_TYPES = arrayOf("image/jpeg", "image/webp", "image/heic", "image/heif")
    val PAINT = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
