/*
 * Captures a TextView call's modifier, text and flag masks so that calling it with a Composer
 * re-runs TextView with those same values.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class PaymentTextRenderer(private val changed: Int, private val flags: Int, private val modifier: Modifier, private val text: String) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Sets the lowest bit of the stored mask before adjusting it, as the image renderer does.
        val changed: Int = updateChangedFlags(changed or 0x1)
        TextView(
            composer = composer,
            modifier = modifier,
            text = text,
            changed = changed,
            flags = flags,
        )
    }
}
