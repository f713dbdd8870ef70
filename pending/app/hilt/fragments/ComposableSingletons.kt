package app.hilt.fragments

import androidx.compose.runtime.Composer
import app.ui.tracking.ElnoViaComposables

internal object ComposableSingletons {

    val composableLambda = z0.a_2(
        182865446,
        { composer: Composer, changed: Int ->
            // Nothing to redraw when the inputs are unchanged and recomposition can be skipped
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ElnoViaComposables.showIndicator(composer, 0)
            }
        },
        false
    )
}
