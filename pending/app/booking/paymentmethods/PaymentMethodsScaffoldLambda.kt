/*
 * Holds every argument of a PaymentMethodsScaffold call and replays it when invoked with a
 * Composer, so the scaffold can be drawn again with the same toolbar, flags and payment list.
 */
package app.booking.paymentmethods

import app.compat.z0_2
import app.cell.model.ToolbarConfig
import kotlin.jvm.internal.Lambda
import r0.Composer

class PaymentMethodsScaffoldLambda(
    @JvmField val isEditMode: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val isReadOnly: Boolean,
    @JvmField val toolbar: ToolbarConfig,
    @JvmField val paymentMethods: List<PaymentMethodItem>,
    @JvmField val changedFlags: Int,
    @JvmField val extraFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        PaymentMethodsScaffold(
            isEditMode,
            isEnabled,
            isLoading,
            isReadOnly,
            toolbar,
            paymentMethods,
            composer,
            z0_2.z(changedFlags or 1),
            extraFlags
        )
    }
}
