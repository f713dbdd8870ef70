/*
 * Renders the ride rating screen in Jetpack Compose from state held by RatingViewModel.
 * BindRatingScreen observes the view model's LiveData fields, supplying defaults until each emits,
 * and passes plain values to RatingStateContent inside PassengerTheme. RatingStateContent shows a
 * tinted placeholder while loading, the full form when the idle state is true, and nothing
 * otherwise. RatingContent stacks the title, stars, optional feedback options, comment field and
 * submit button in one vertically scrolling column. User input flows back only through callbacks
 * carried inside the models, so these functions keep no rating data of their own.
 */
package app.rating3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.RatingBarModel
import app.cell.model.RatingFeedbackModel
import androidx.compose.runtime.livedata.observeAsState
import app.ui.PrimaryButton
import app.ui.RatingStars
import app.ui.SelectableButton
import app.ui.InputTextField
import app.ui.TintedBox
import com.belronex.fleetcars.R
import java.util.Locale
import theme.AppDimens.Companion.SIZE_BOTTOM_PADDING
import theme.AppDimens.Companion.SIZE_CONTENT_TOP
import theme.AppDimens.Companion.SIZE_GAP
import theme.AppDimens.Companion.SIZE_HEADER_GAP
import theme.AppDimens.Companion.SIZE_HORIZONTAL
import theme.AppDimens.Companion.SIZE_TITLE_TOP
import theme.AppDimens.Companion.SIZE_TOP_GAP
import theme.AppTextStyles
import theme.LocalPassengerColors
import theme.PassengerTheme
import app.rating3.RatingViewModel

@Composable
fun FeedbackList(
    list: List<RatingFeedbackModel>,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        // The title appears only when there is at least one option, so an empty list renders an
        // empty column.
        if (list.isNotEmpty()) {
            Text(
                text = stringResource(R.string.ride_rating_feedback_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SIZE_TOP_GAP, bottom = SIZE_GAP),
                color = LocalPassengerColors.current.onSurface,
                textAlign = TextAlign.Center,
                style = AppTextStyles.primaryTypography.subHead,
            )
        }
        // The first item gets no top padding because the title's bottom padding already separates
        // it; each later item is spaced SIZE_GAP below the previous one.
        list.forEachIndexed { index, item ->
            val topPadding = if (index > 0) SIZE_GAP else 0.dp
            val itemModifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
            // A selected item inverts its colours: the background takes onPrimary and the text
            // takes surface.
            val backgroundColor = if (item.isSelected) {
                LocalPassengerColors.current.onPrimary
            } else {
                MaterialTheme.colors.surface
            }
            val contentColor = if (item.isSelected) {
                MaterialTheme.colors.surface
            } else {
                MaterialTheme.colors.onSurface
            }
            // The border of a selected item matches its background so it blends in, while
            // unselected items get the outline colour.
            val borderColor = if (item.isSelected) {
                LocalPassengerColors.current.onPrimary
            } else {
                LocalPassengerColors.current.outline
            }
            // Feedback labels are shown with only the first letter in upper case
            val label = item.value.lowercase(Locale.ROOT).replaceFirstChar { it.uppercaseChar() }
            // The lambda is remembered per item, so a new callback is built only when the item
            // changes. A click reports the item's id, does nothing when no handler is set, and
            // always returns Unit.
            val onClick = remember(item) { { item.onRatingOptionSelected?.invoke(item.id); Unit } }
            SelectableButton(
                itemModifier,
                PrimaryButtonModel(title = label, onClick = onClick),
                backgroundColor,
                contentColor,
                borderColor,
                isLoading = false,
            )
        }
    }
}

@Composable
fun BindRatingScreen(viewModel: RatingViewModel) {
    // The initial values keep the screen renderable before any LiveData emits. Not loading and not
    // enabled means RatingStateContent draws nothing, and the rating starts at zero with a no-op
    // callback.
    val isLoading = viewModel.isLoading.observeAsState(false)
    val enabled = viewModel.idleState.observeAsState(false)
    val message = viewModel.message.observeAsState("")
    val rating = viewModel.rating.observeAsState(RatingBarModel(0f, 0) {})
    val feedbacks = viewModel.feedbackOptions.observeAsState(emptyList())
    // commentState is read through its value directly rather than observed with observeAsState
    // like the other fields.
    val comment = viewModel.commentState
    // A placeholder button with an empty title and a no-op click stands in until the view model
    // supplies one.
    val buttonState = viewModel.buttonState.observeAsState(PrimaryButtonModel(title = "", onClick = {}))

    PassengerTheme {
        RatingStateContent(
            isLoading = isLoading.value,
            enabled = enabled.value,
            message = message.value,
            rating = rating.value,
            comment = comment.value,
            feedbacks = feedbacks.value,
            buttonState = buttonState.value,
        )
    }
}

@Composable
fun RatingMessageHeader(
    model: InputFieldModel,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Text(
            text = stringResource(R.string.ride_rating_message_title),
            modifier = Modifier.fillMaxWidth(),
            color = LocalPassengerColors.current.onPrimary,
            textAlign = TextAlign.Start,
            style = AppTextStyles.secondaryTypography.subHead,
        )
        Spacer(modifier = Modifier.height(SIZE_HEADER_GAP))
        // A null value or hint becomes an empty string. Each edit is forwarded to the model's
        // onValueChange with null as the second argument.
        InputTextField(
            value = model.value ?: "",
            label = model.hint ?: "",
            onValueChange = { model.onValueChange(it, null) },
            modifier = Modifier.sizeIn(maxHeight = SIZE_BOTTOM_PADDING).fillMaxWidth(),
        )
    }
}

@Composable
fun RatingContent(
    message: String,
    rating: RatingBarModel,
    comment: InputFieldModel,
    feedbacks: List<RatingFeedbackModel>?,
    buttonState: PrimaryButtonModel,
) {
    // The whole form scrolls as one column, so content taller than the screen, such as many
    // feedback options, stays reachable.
    Column(
        Modifier
            .padding(top = SIZE_TITLE_TOP, bottom = SIZE_HORIZONTAL)
            .verticalScroll(rememberScrollState())
    ) {
        RatingSectionTitle(
            modifier = Modifier.padding(horizontal = SIZE_HORIZONTAL),
            text = message,
        )
        RatingBar(
            rating = rating,
            modifier = Modifier
                .padding(start = SIZE_HORIZONTAL,
                    top = SIZE_GAP,
                    end = SIZE_HORIZONTAL
                ),
        )
        // Null feedbacks skip the list entirely, while an empty list still adds FeedbackList's
        // padding around an empty column.
        if (feedbacks != null) {
            FeedbackList(
                modifier = Modifier
                    .padding(start = SIZE_HORIZONTAL,
                        top = SIZE_GAP,
                        end = SIZE_HORIZONTAL
                    ),
                list = feedbacks,
            )
        }
        RatingMessageHeader(
            comment,
            modifier = Modifier.padding(horizontal = SIZE_HORIZONTAL, vertical = SIZE_GAP),
        )
        // Despite its name, RatingTextField renders the primary submit button from buttonState.
        RatingTextField(
            Modifier.padding(horizontal = SIZE_HORIZONTAL),
            buttonState = buttonState,
        )
    }
}

@Composable
fun RatingBar(
    rating: RatingBarModel,
    modifier: Modifier = Modifier,
) {
    // The stars are centred across the full available width.
    RatingStars(rating, modifier.fillMaxWidth(), Arrangement.Center)
}

@Composable
fun RatingTextField(
    modifier: Modifier = Modifier,
    buttonState: PrimaryButtonModel,
) {
    PrimaryButton(
        modifier = modifier.fillMaxWidth(),
        primaryButtonModel = buttonState,
    )
}

@Composable
fun RatingSectionTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    Column(modifier) {
        // The null contentDescription marks the handle image as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.ic_drag_tab),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(SIZE_GAP))
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SIZE_TOP_GAP, bottom = SIZE_GAP),
            color = LocalPassengerColors.current.onPrimary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.secondaryTypography.heading4,
        )
        // The divider separates the heading from the rating stars below it.
        Divider(color = LocalPassengerColors.current.surface)
    }
}

@Composable
fun RatingStateContent(
    isLoading: Boolean = false,
    enabled: Boolean = true,
    message: String,
    rating: RatingBarModel,
    comment: InputFieldModel,
    feedbacks: List<RatingFeedbackModel>?,
    buttonState: PrimaryButtonModel,
) {
    // Loading takes precedence over enabled, so the placeholder shows even when enabled is also
    // true. When both are false, no branch matches and nothing is emitted.
    when {
        isLoading -> {
            TintedBox(
                Modifier.padding(vertical = SIZE_CONTENT_TOP),
            )
        }
        enabled -> {
            RatingContent(message, rating, comment, feedbacks, buttonState)
        }
    }
}
