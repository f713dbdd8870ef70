/*
 * Restart object from subtitleText: invoke ignores its own changed argument and calls subtitleText
 * again with the saved subtitle and changedFlags or 1.
 */
package tips

import app.compat.z0_2
import cellmodel.HeaderCellModel
import kotlin.jvm.internal.Lambda
import r0.Composer

// Restarts subtitleText with updated change flags.
class SubtitleTextContent(
    val subtitle: HeaderCellModel,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        subtitleText(subtitle, composer, z0_2.z(changedFlags or 1))
    }
}
