/*
 * Draws a row of tappable stars for a rating model and highlights stars up to the rounded rating.
 * Each star click reports its 1-based position back to the model as a float. The row keeps no
 * selection state of its own, so what it shows comes only from the model passed in.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.cell.model.RatingBarModel
import theme.AppDimens
import theme.LocalPassengerColors
import com.belronex.fleetcars.R
import kotlin.math.roundToInt

@Composable
fun RatingStars(
    model: RatingBarModel,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start

) {
    val (rating, numStars, _) = model
    // A rating below 0 or above numStars draws nothing at all, not even empty stars.
    if (rating in 0f..numStars.toFloat()) {
        // roundToInt rounds ties upward, so 2.5 becomes 3 and lights three stars, while 2.4
        // becomes 2.
        val intRating = rating.roundToInt()
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Indices are 1-based. For example, star 3 is selected when intRating is at least 3,
            // and tapping it reports 3f.
            for (index in 1..numStars) {
                RatingStar(
                    selected = (index - 1) < intRating,
                    onClick = { model.onRatingChanged(index.toFloat()) }
                )
            }
        }
    }
}

@Composable
fun RatingStar(
    selected: Boolean,
    onClick: () -> Unit
) {
    // Selected stars take the theme's onPrimary colour and unselected ones take onBackground.
    val tint = when (selected) {
        false -> LocalPassengerColors.current.onBackground

        true -> LocalPassengerColors.current.onPrimary
    }
    Icon(
        modifier = Modifier
            .padding(AppDimens.iconPadding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            ),
        painter = painterResource(id = R.drawable.ic_rating_star),
        contentDescription = "",
        tint = tint
    )
}
