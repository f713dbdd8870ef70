/*
 * Stored by tipGrid as its restart. invoke drops the incoming changed value and calls tipGrid
 * again with the saved modifier, which is already resolved, the saved defaults, and changedFlags
 * or 1.
 */
package tips

import app.compat.z0_2
import androidx.compose.ui.Modifier
import app.booking.model.TipOptionsItemModel
import kotlin.jvm.internal.Lambda
import r0.Composer

// Restarts tipGrid with updated change flags.
class TipGridWrapper(
    val changedFlags: Int,
    val flags: Int,
    val modifier: Modifier,
    val items: List<TipOptionsItemModel>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        tipGrid(
            z0_2.z(changedFlags or 1),
            flags,
            composer,
            modifier,
            items
        )
    }
}
