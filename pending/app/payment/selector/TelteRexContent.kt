/*
 * Draws the payment selector body as a composable function object: on invoke it either skips its
 * group or runs AnimatedContent on loadingState, with inner content built from the captured
 * methods, selection and callbacks.
 */
package app.payment.selector

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda
import paymentmethod.PaymentMethod

/**
 * changedBits is forwarded both to AnimatedContent and to the inner content.
 */
class TelteRexContent(
    val loadingState: LoadingState,
    val changedBits: Int,
    val paymentMethods: List<PaymentMethod>,
    val selectedMethod: PaymentMethod,
    val onSelect: (PaymentMethod) -> Unit,
    val onDismiss: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group.
        if (changed and 0xb != 2 || !composer.skipping) {
            // loadingState is the animation target, so each new value swaps the shown content with
            // a transition.
            AnimatedContent(
                loadingState,
                null,
                null,
                null,
                "",
                null,
                composableLambda(
                    composer,
                    -1599486359,
                    true,
                    PaymentMethodAnimatedContent(paymentMethods, selectedMethod, onSelect, onDismiss, changedBits),
                ),
                composer,
                changedBits and 0xe or 0x186000,
                46,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
