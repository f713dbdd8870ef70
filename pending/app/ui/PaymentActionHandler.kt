/*
 * Forwards an image painter error state to the owning model's onError, ignoring the error's
 * details.
 */
package app.ui

import app.cell.model.ImageModel
import app.cell.model.UrlImageModel
import app.image.ImagePainter

class PaymentActionHandler(val owner: ImageModel) : (ImagePainter.State.Error) -> Unit {
    override fun invoke(it: ImagePainter.State.Error) {
        (owner as UrlImageModel).onError()
    }
}
