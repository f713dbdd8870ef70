/*
 * This draws a ripple behind content using four values, each looping from 0 to 1 over 4000 ms and
 * started one second apart. Each value drives a filled circle that grows from one to two times its
 * size while fading out, and the content is centred on top.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay
import theme.PassengerTheme
import w.c0_2

@Composable
fun WaveAnimation(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Each remember call site keeps its own Animatable across recompositions, so the rebuilt list
    // always holds the same four instances.
    val animatables = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
    )

    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(durationMillis = 4000, easing = c0_2.c)
    )

    // The effect is keyed on the Animatable, so each loop starts once and is not restarted by
    // recomposition.
    animatables.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // For example, index 2 waits 2000 ms, so with 4000 ms cycles the rings stay a quarter
            // cycle apart.
            delay(index * 1000L) // stagger start
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = animationSpec
            )
        }
    }

    val values = animatables.map { it.value }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        values.forEach { scale ->
            Box(
                modifier = modifier
                    .align(Alignment.Center)
                    .graphicsLayer {
                        // At value 0.5, the circle is drawn at 1.5 times its size with alpha 0.5.
                        // At 1, it is twice its size and fully transparent.
                        this.scaleX = scale + 1f
                        this.scaleY = scale + 1f
                        this.alpha = 1f - scale
                    }
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = PassengerTheme.LocalPassengerColors.current.onSecondary,
                            shape = CircleShape,
                        )
                )
            }
        }

        Box(modifier = modifier.align(Alignment.Center)) {
            content()
        }
    }
}
