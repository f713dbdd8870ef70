/*
 * Renders the card shown while a driver is being assigned: a heading, an animated wait message, a
 * segmented progress bar and a trip-details button. It holds no state of its own; every value
 * comes from parameters, so the caller recomposes it with new progress or messages.
 */
package app.injection.elnovia

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import androidx.compose.ui.res.stringResource
import app.ui.PrimaryButtonWithColors
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles
import theme.spacing

@Composable
fun showWaitingCard(
    title: String,
    waitMessageText: String,
    progress: Int,
    total: Int,
    isAssigned: Boolean,
    onTripDetailsClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.onSurface,
            style = AppTextStyles.secondaryTypography.heading3
        )

        Spacer(modifier = Modifier.height(AppDimens.spacing))
        // Animates between successive wait messages
        AnimatedContent(
            targetState = waitMessageText,
            label = ""
        ) { message ->
            Text(text = message)
        }

        Spacer(modifier = Modifier.height(AppDimens.spacing))

        // progress and total are passed through unchanged as the filled and segment counts.
        segmentedProgressBar(
            modifier = Modifier.fillMaxWidth(),
            filled = progress,
            segments = total
        )

        Spacer(modifier = Modifier.height(AppDimens.spacing))

        // isLoading is the inverse of isAssigned. While isAssigned is false the button shows as
        // loading, and once it becomes true the button shows normally. onClick is passed in either
        // case.
        PrimaryButtonWithColors(
            modifier = Modifier.fillMaxWidth(),
            primaryButtonModel = PrimaryButtonModel(
                title = stringResource(R.string.assigning_driver_trip_details_button),
                isLoading = !isAssigned,
                onClick = onTripDetailsClick,
            )
        )
    }
}
