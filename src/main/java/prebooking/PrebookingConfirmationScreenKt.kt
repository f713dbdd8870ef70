/*
 * Renders a bottom sheet for confirming a prebooking over a dimmed backdrop, fed by LiveData from
 * PrebookingViewModel. PrebookingConfirmationScreen collects the view model's state, builds the
 * backdrop and passes plain values to PrebookingConfirmationContent. That content shows a header
 * row from ClearableText, then either a spinner or the booking summary with its two buttons. Taps
 * on the backdrop and on the header's clear icon return to the view model through OnCancelAction
 * and OnConfirmAction.
 */
package prebooking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import app.booking.model.BookingDetailsModel
import app.cell.model.PrimaryButtonModel
import theme.AppDimens
import theme.PassengerTheme
import app.ui.ActionButtons
import app.ui.BookingSummary
import app.ui.Spinner

import com.belronex.fleetcars.R

@Composable
fun PrebookingConfirmationScreen(
    viewModel: PrebookingViewModel,
    onLayout: () -> Unit,
) {
    // Each observeAsState value is used until its LiveData first emits, and the initial button
    // models have an empty title and a no-op click, so the sheet can draw before the view model
    // has data.
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    val isFinal by viewModel.isFinal.observeAsState(initial = false)
    val text by viewModel.text.observeAsState(initial = "")
    val details by viewModel.details.observeAsState(initial = BookingDetailsModel())
    val actionModel by viewModel.actionModel.observeAsState(
        initial = PrimaryButtonModel(title = "", onClick = NoOpAction),
    )
    val cancelModel by viewModel.cancelModel.observeAsState(
        initial = PrimaryButtonModel(title = "", onClick = NoOpCallback),
    )
    // onGloballyPositioned fires after layout whenever the sheet's position or size changes, so
    // onLayout may run many times and must tolerate repeated calls.
    val layoutModifier = Modifier.onGloballyPositioned(onGloballyPositioned = { onLayout() })
    // Remembered so the same interaction source survives recomposition rather than being
    // recreated.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the top corners are rounded, because the sheet sits flush against the bottom edge.
    val sheetShape =
        RoundedCornerShape(
            topStart = AppDimens.sheetCornerRadius,
            topEnd = AppDimens.sheetCornerRadius,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )

    PassengerTheme {
        // Dimmed backdrop; tapping outside the sheet dismisses it
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.25f))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = OnCancelAction(viewModel = viewModel),
                    ),
        ) {
            // The weighted spacer takes all the height the sheet does not need, which pushes the
            // sheet to the bottom of the full-screen column.
            Spacer(modifier = Modifier.weight(weight = 1f))

            // align(End) places the sheet at the column's end edge when it is narrower than the
            // screen.
            PrebookingConfirmationContent(
                modifier =
                    layoutModifier
                        .background(color = MaterialTheme.colors.surface, shape = sheetShape)
                        .align(alignment = Alignment.End),
                isLoading = isLoading,
                isFinal = isFinal,
                text = text,
                details = details,
                actionModel = actionModel,
                cancelModel = cancelModel,
                onConfirm = OnConfirmAction(viewModel = viewModel),
            )
        }
    }
}

@Composable
fun ClearableText(
    text: String,
    onClear: () -> Unit,
) = ConstraintLayout(
    modifier = Modifier.fillMaxWidth(),
) {
    val (textRef, clearRef) = createRefs()

    // ChainConstraints stretches the text from the parent's start to the icon's start, so long
    // text wraps before it reaches the icon.
    Text(
        text = text,
        modifier = Modifier.constrainAs(textRef, ChainConstraints(chain = clearRef)),
        style = PassengerTheme.typography.title,
        color = PassengerTheme.colors.textPrimary,
    )
    // The unbounded ripple with a fixed radius draws around the icon and is not clipped to the
    // box.
    Box(
        modifier =
            Modifier
                .constrainAs(clearRef, EndConstraints)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = AppDimens.clearIconRippleRadius),
                    role = Role.Button,
                    onClick = onClear,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = null,
            tint = PassengerTheme.colors.iconPrimary,
        )
    }
}

/**
 * Takes every value as a plain parameter instead of reading the view model, so the caller decides
 * where the state comes from. onConfirm defaults to EmptyCallback.
 */
@Composable
fun PrebookingConfirmationContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isFinal: Boolean,
    text: String,
    details: BookingDetailsModel,
    actionModel: PrimaryButtonModel,
    cancelModel: PrimaryButtonModel,
    onConfirm: () -> Unit = EmptyCallback,
) = Column(
    modifier =
        modifier
            .padding(
                start = AppDimens.contentPadding,
                top = AppDimens.contentTopPadding,
                end = AppDimens.contentPadding,
                bottom = AppDimens.contentPadding,
            )
            .clickable(enabled = false, onClick = EmptyAction),
) {
    // Together with the top padding above, this spacer makes the gap before the header twice
    // contentTopPadding.
    Spacer(modifier = Modifier.height(height = AppDimens.contentTopPadding))

    ClearableText(
        text = text,
        onClear = onConfirm,
    )

    Spacer(modifier = Modifier.height(height = AppDimens.sheetCornerRadius))

    // isLoading is checked first, so when both flags are true only the spinner shows. When both
    // are false, nothing is drawn below the header.
    when {
        isLoading ->
            Spinner(
                modifier =
                    Modifier
                        .padding(vertical = dimensionResource(R.dimen.padding_large))
                        .align(alignment = Alignment.CenterHorizontally),
            )

        // The summary and buttons share a scrolling column, so they stay reachable when they are
        // taller than the space the sheet gets.
        isFinal ->
            Column(
                modifier = Modifier.verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(space = AppDimens.summarySpacing),
            ) {
                BookingSummary(
                    bookingDetailsModel = details,
                )
                ActionButtons(
                    leftActionModel = actionModel,
                    rightActionModel = cancelModel,
                )
            }
    }
}
