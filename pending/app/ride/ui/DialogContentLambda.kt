/*
 * Adapts a three-argument content lambda to Function2 by passing
 * androidx.compose.foundation.layout.c_2.a as its first argument.
 */
package app.ride.ui

import r0.Composer

class DialogContentLambda(
    val content: (b0.j_2, Composer, Int) -> Unit,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // With changed=2, 2 and 0xB is 2, so composer.s() picks the branch; with changed=3 the
        // result is 3, so the content always runs.
        if (changed and 0xB != 2 || !composer.s()) {
            // For example, flags=127 gives 127 and 112 = 112, then 112 or 6 = 118.
            val contentFlags: Int = this.flags and 112 or 6
            val boxScope = androidx.compose.foundation.layout.c_2.a
            content(
                boxScope,
                composer,
                contentFlags
            )
        } else {
            composer.w()
        }
    }

}
