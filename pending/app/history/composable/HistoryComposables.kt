/*
 * Holds a shared composable lambda that draws a thin rounded bar in the color it is given, meant
 * to run as content inside an animated content scope.
 */
package app.history.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import theme.AppDimens

object HistoryComposables {
    /**
     * Wraps AnimatedContentPadding in a ComposableLambda with a fixed key and tracking turned off,
     * so this object builds it once and every caller reuses that instance.
     */
    val lambda: ComposableLambda = composableLambdaInstance(
        757258787,
        false,
        AnimatedContentPadding
    )

    /**
     * Animated content showing a rounded bar in the target color.
     */
    object AnimatedContentPadding : @Composable AnimatedContentScope.(Color) -> Unit {
        @Composable
        override fun invoke(scope: AnimatedContentScope, color: Color) {
            // The clip comes before the background so the fill is cut to the circle shape; with
            // smallSpacing height and full width, the bar is pill-shaped.
            Spacer(
                Modifier
                    .clip(CircleShape)
                    .background(color)
                    .height(AppDimens.smallSpacing)
                    .fillMaxWidth()
            )
        }
    }
}
