/*
 * Draws a row of equal-width progress bars in which segments before `filled` are complete, the one
 * at `filled` pulses, and later ones are empty. Each bar's LaunchedEffect drives two remembered
 * states: progressStart sets how far the indicator is filled, and progressEnd sets the alpha of
 * the primary color. Changing a bar's progress cancels its running animation and starts the
 * matching one.
 */
package app.injection.elnovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
public fun AnimatedProgressBar(
  modifier: Modifier = Modifier,
  progress: Float = 0.5F,
  strokeCap: StrokeCap = StrokeCap.Round,
): Unit {
  // Both run from 0 to 1 and survive recomposition, so a finishing animation starts from whatever
  // values the cancelled cycle left.
  val progressStart: MutableState<Float> = remember { mutableFloatStateOf(0F) }
  val progressEnd: MutableState<Float> = remember { mutableFloatStateOf(0F) }
  // Milliseconds between steps, so one 101-step fill or fade pass takes about 505 ms.
  val cycleTime: Int = 5
  LaunchedEffect(progress) {
    if (progress > 0F && progress < 1F) {
      progressStart.value = 0F
      progressEnd.value = 1F
    }
    // Partial progress keeps cycling: fill the bar, then fade it out, and repeat.
    while (progress > 0F && progress < 1F) {
      progressEnd.value = 1F
      for (step in 0..100) {
        progressStart.value = step / 100F
        delay(cycleTime.toLong())
      }
      for (step in 100 downTo 0) {
        progressEnd.value = step / 100F
        delay(cycleTime.toLong())
      }
    }
    // Reached only when progress is not strictly between 0 and 1, because the loop above repeats
    // until the effect is cancelled; a full bar finishes filling at 1 ms per step and ends opaque,
    // while any other value fades out.
    if (progress == 1F) {
      for (step in (progressStart.value * 100).toInt()..100) {
        progressStart.value = step / 100F
        delay(1L)
      }
      progressStart.value = 1F
      progressEnd.value = 1F
    } else {
      for (step in (progressEnd.value * 100).toInt() downTo 0) {
        progressEnd.value = step / 100F
        delay(1L)
      }
    }
  }
  LinearProgressIndicator(
    progress = progressStart.value,
    modifier = modifier,
    color = MaterialTheme.colors.primary.copy(alpha = progressEnd.value),
    strokeCap = strokeCap,
  )
}

@Composable
public fun segmentedProgressBar(
  modifier: Modifier = Modifier,
  segments: Int = 4,
  filled: Int = 0,
): Unit {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    repeat(segments) {
      // With segments = 4 and filled = 2, indices 0 and 1 get 1F, index 2 gets 0.5F and index 3
      // gets 0F; if filled is at least segments, every bar is full.
      val progress: Float = if(it < filled) 1F else if(it > filled) 0F else 0.5F
      AnimatedProgressBar(
        modifier = Modifier.weight(weight = 1F).height(8.dp),
        progress = progress,
        strokeCap = StrokeCap.Round,
      )
      if(it != segments - 1) {
        Spacer(modifier = Modifier.width(5.dp))
      }
    }
  }
}
