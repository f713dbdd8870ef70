/*
 * Wraps the button-drawing call as a two-argument composable lambda that passes the stored
 * modifier and model to showActionButton, with bit 1 set in flags.
 */
package app.coupons

import app.compat.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel

internal class CouponScreenLambda(
    val flags: Int,
    val changed: Int,
    val modifier: Modifier,
    val model: PrimaryButtonModel,
): Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int){
        val composerHashKey = z0_2.z(flags or 1)
        showActionButton(composerHashKey, changed, p1, modifier, model)
    }
}
