/*
 * Supplies the fixed value 3 on every call.
 */
package app.history.composable

import kotlin.jvm.functions.Function0

internal object ConstantThreeSupplier : Function0<Int> {
    override fun invoke(): Int {
        return 3
    }
}
