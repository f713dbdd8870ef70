/*
 * Preview body that passes the literal "toolbar content" to n8_2.b, with every other argument
 * zero, false or null and masks 6, 0 and 0x1FFFE. When (changed and 0x0B) equals 2 and s() is
 * true, it only calls w().
 */
package app.ui

import kotlin.jvm.internal.Lambda
import m0.n8_2
import r0.Composer

object ToolbarContentPreview : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0x0B != 2 || !composer.s()) {
            n8_2.b(
                "toolbar content",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                0x1FFFE,
            )
        } else {
            composer.w()
        }
    }
}
