/*
 * Wraps the shared loading indicator lambda in a full-width Surface whose top two corners are
 * rounded by 20 dp, matching the shape used for the authorization content.
 */
package app.ui.prebook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

internal object SpacerPreviewAlt {

    @Composable
    fun SpacerAlt() {
        Surface(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).fillMaxWidth(),
            content = DividerPreviewHolder.dividerContent
        )
    }
}
