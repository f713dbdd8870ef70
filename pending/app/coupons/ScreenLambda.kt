/*
 * Wraps the input-field drawing call as a two-argument composable lambda that passes the stored
 * modifier, model and search callback on to showInputField.
 */
package app.coupons

import app.compat.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cell.model.InputFieldModel

internal class ScreenLambda(
    val modifier: Modifier,
    val viewModel: InputFieldModel,
    val onSearchRequested: () -> Unit,
    val flags: Int,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        // Bit 1 is set in flags before it is passed on, and the incoming p2 is not used.
        val composerHashKey = z0_2.z(flags or 1)
        showInputField(modifier, viewModel, onSearchRequested, p1, composerHashKey, changed)
    }
}
