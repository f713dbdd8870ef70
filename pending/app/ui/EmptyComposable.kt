/*
 * Composable body that draws nothing; w() runs only when (changed and 0x0B) equals 2 and s() is
 * true.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import r0.Composer

object EmptyComposable : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0x0B != 2 || !composer.s()) return
        composer.w()
    }
}
