/*
 * Draws a row of three circular dots whose alpha pulses between minAlpha and full opacity. Each
 * dot has its own remembered Animatable, started by its own LaunchedEffect after a delay based on
 * its index. The row reads the animated values while it composes, so the dots pulse one after
 * another in a wave.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import theme.AppColors

@Composable
fun LoadingAnimation(
    color: Color = AppColors.primary,
    dotSize: Int = 24,
    duration: Int = 400,
    minAlpha: Float = 0.3f
) {
    // remember keeps each Animatable across recompositions, so minAlpha is read only at the first
    // composition.
    val dots = listOf(
        remember { Animatable(minAlpha) },
        remember { Animatable(minAlpha) },
        remember { Animatable(minAlpha) },
    )

    dots.forEachIndexed { index, animatable ->
        // Staggers the start of each dot so they pulse one after another.
        LaunchedEffect(Unit) {
            // With the defaults, 400 / 3 = 133 ms, so the three dots start at 0, 133 and 266 ms.
            delay((duration / dots.size).toLong() * index)
            // Runs forever, with each leg taking duration ms. The Unit key means later changes to
            // the parameters do not restart it, and it stops only when the composable leaves
            // composition.
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(duration),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gaps go only between dots, so three 24 dp dots and two 6 dp gaps give a width of 84 dp.
        dots.forEachIndexed { index, animatable ->
            if (index != 0) {
                Spacer(modifier = Modifier.width(6.dp))
            }
            Box(
                modifier = Modifier
                    .size(dotSize.dp)
                    .clip(CircleShape)
                    .background(
                        color = color.copy(alpha = animatable.value)
                    )
            )
        }
    }
}
