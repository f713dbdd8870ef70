/*
 * Grid body from tipGrid that passes items.size to scope.a along with a TipItemContent over the
 * same list, so the count and the indexed list come from one source.
 */
package tips

import app.booking.model.TipOptionsItemModel
import d0.k0_2
import d0.l0_2
import kotlin.jvm.internal.Lambda

// Adds one grid item per tip option.
class TipGridItemsContent(
    val items: List<TipOptionsItemModel>
) : Lambda<Unit>(1), Function1<l0_2, Unit> {
    override fun invoke(scope: l0_2) {
        scope.a(items.size, null, null, k0_2.w, z0.a_2(
            181327559,
            TipItemContent(items), true))
    }
}
