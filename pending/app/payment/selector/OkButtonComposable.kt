/*
 * Draws a text button labelled with the shared OK text. The click reaches onClick through an
 * OkClickLambda that is stored in the composition.
 */
package app.payment.selector

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer

class OkButtonComposable(private val onClick: () -> Unit, changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011 == 0b0010 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            // Remembers the click wrapper until onClick changes
            composer.startReplaceableGroup(1157296644)
            val onClickChanged = composer.changed(onClick)
            var value = composer.rememberedValue()
            // A new wrapper is stored when onClick changed since the last composition or when the
            // slot is still empty on first composition; otherwise the old one is reused.
            if (onClickChanged || value == Composer.Empty) {
                value = OkClickLambda(onClick)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()

            TextButton(
                onClick = value as () -> Unit,
                content = DialogComposables.okButton
            )
        }
    }
}
