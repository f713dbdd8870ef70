/*
 * Draws a message string as AppText unless the composer can skip it.
 */
package app.payment.selector

import androidx.compose.runtime.Composer
import m0.AppText

class TextComposable(private val text: String, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011 == 0b0010 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            // The stored flags are shifted right by 6 and masked with 14; for example, 384 gives
            // 6.
            AppText(
                text,
                composer,
                this.changed.shr(0b0110).and(0b1110)
            )
        }
    }
}
