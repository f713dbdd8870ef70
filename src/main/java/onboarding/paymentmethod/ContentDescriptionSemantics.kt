/*
 * Sets a cell's accessibility content description from its CellModel, using an empty string when
 * the model's description is null.
 */
package onboarding.paymentmethod

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import cellmodel.CellModel

internal class ContentDescriptionSemantics(
    private val item: CellModel
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = item.contentDescription.orEmpty()
    }
}
