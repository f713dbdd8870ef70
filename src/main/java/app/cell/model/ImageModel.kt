/*
 * Sealed image contract: every image exposes a nullable content description.
 */
package app.cell.model

sealed interface ImageModel {
    val contentDescription: String?
}
