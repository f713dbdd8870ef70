/*
 * Holds the arguments of one FareAndPaymentImage call and, when the runtime invokes it with a
 * Composer, repeats that call with those same arguments. The Int argument is ignored.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cell.model.ImageModel

internal class PaymentDetailsRenderer(
    private val modifier: Modifier,
    private val model: ImageModel,
    private val color: Color?,
    private val changed: Int, private val flags: Int,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The stored changed mask gets its lowest bit set and then passes through
        // updateChangedFlags; flags are passed on unchanged.
        FareAndPaymentImage(
            modifier = modifier,
            model = model,
            color = color,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
            flags,
        )
    }
}
