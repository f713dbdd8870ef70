/*
 * Image model holding a URL string, a content description and an onError callback.
 */
package app.cell.model

data class UrlImageModel(
    override val contentDescription: String?,
    val url: String,
    val onError: () -> Unit
) : ImageModel
