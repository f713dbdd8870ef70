/*
 * Re-runs DriverDetailsScreen.captionText with the modifier and label it captured. It passes the
 * stored changed flags with the lowest bit set and the stored defaults unchanged, and never reads
 * force.
 */
package app.tormetor

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compat.AppHelpers
import kotlin.jvm.internal.Lambda

internal class DriverDetailsSecondaryLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val label: String,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        DriverDetailsScreen.captionText(
            AppHelpers.updateChangedFlags(changed or 1),
            defaults,
            composer,
            modifier,
            label,
        )
    }
}
