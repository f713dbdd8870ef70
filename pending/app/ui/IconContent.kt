/*
 * Draws the icon of an IconModel. Its resourceId is resolved through e2.d_2.a, and a value read
 * with t(r0_2.a_6) between e(-442445211) and F() is cast to q0_2. The painter and that value's g()
 * then go to h3_2.a with flags 56 and 4.
 */
package app.ui

import cellmodel.IconModel
import kotlin.jvm.internal.Lambda
import m0.h3_2
import m0.q0_2
import m0.r0_2
import r0.Composer

class IconContent(val item: IconModel) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0x0B != 2 || !composer.s()) {
            e2.d_2.a(item.resourceId, composer).let { painter ->
                composer.e(-442445211)
                val colors = composer.t(r0_2.a_6) as q0_2
                composer.F()
                h3_2.a(
                    painter,
                    null,
                    null,
                    colors.g(),
                    composer,
                    8 or 48,
                    4,
                )
            }
        } else {
            composer.w()
        }
    }
}
