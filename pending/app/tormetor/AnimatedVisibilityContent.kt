/*
 * Shows a payment method selector inside an animated visibility block. The visible flag is shared
 * by two callbacks. The first callback hides the block and then passes the chosen method on to
 * onDismiss. The second callback only hides the block. Each callback is remembered in the
 * composition, so recomposition reuses the same instance until one of its captured inputs changes.
 */
package app.tormetor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.belronex.core.domain.model.payment.PaymentMethod2

private class AnimatedVisibilityContent(
    private val item: PaymentMethod2,
    private val visibleState: MutableState<Boolean>,
    private val onDismiss: (PaymentMethod2) -> Unit,
) : @Composable AnimatedVisibilityScope.(Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(511388516)
        val invalid = composer.changed(visibleState)
        val invalid2 = composer.changed(onDismiss)
        var function = composer.rememberedValue()
        // A new callback is built when visibleState or onDismiss changed, or on first composition,
        // when nothing has been stored yet.
        if ((invalid or invalid2) || function == Composer.Empty) {
            function = DismissAndCallbackAction(onDismiss, visibleState)
            composer.updateRememberedValue(function)
        }
        composer.endReplaceableGroup()

        // This group is keyed only on visibleState, because ResetVisibilityAction captures nothing
        // else.
        composer.startReplaceableGroup(1157296644)
        val invalid3 = composer.changed(visibleState)
        var function2 = composer.rememberedValue()
        if (invalid3 || function2 == Composer.Empty) {
            function2 = ResetVisibilityAction(visibleState)
            composer.updateRememberedValue(function2)
        }
        composer.endReplaceableGroup()

        // The casts depend on the two remembered values being the actions stored just above.
        PaymentMethodSelector(
            item,
            false,
            function as (PaymentMethod2) -> Unit,
            function2 as () -> Unit,
            composer,
            56,
        )
    }
}
