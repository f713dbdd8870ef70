/*
 * Wraps a modifier, an image URL and two integers as a Composer-taking lambda that forwards them
 * to PairPayTopBar; its own integer argument goes unused.
 */
package app.pairing.codevalidation

import androidx.compose.ui.Modifier
import r0.Composer

internal class DriverImageContent(
    private val changed: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val imageUrl: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        PairPayTopBar(
            a2.z0_2.z(changed or 1),
            flags,
            composer,
            modifier,
            imageUrl
        )
    }
}
