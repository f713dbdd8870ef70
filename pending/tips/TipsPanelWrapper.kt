/*
 * Restart object stored by tipsPanel. invoke disregards its changed argument and calls tipsPanel
 * again with the three saved Booleans, ToolbarModel, tip list and button model. changedFlags or 1
 * goes through z0_2.z, so 0x8000 becomes 0x8001 first.
 */
package tips

import app.compat.z0_2
import app.booking.model.TipOptionsItemModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import kotlin.jvm.internal.Lambda
import r0.Composer

// Restarts tipsPanel with updated change flags.
class TipsPanelWrapper(
    val enabled: Boolean,
    val checked: Boolean,
    val expanded: Boolean,
    val config: ToolbarModel,
    val tips: List<TipOptionsItemModel>,
    val state: PrimaryButtonModel,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        tipsPanel(
            enabled,
            checked,
            expanded,
            config,
            tips,
            state,
            composer,
            z0_2.z(changedFlags or 1)
        )
    }
}
