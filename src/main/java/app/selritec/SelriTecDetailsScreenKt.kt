/*
 * Renders the prebooking details screen from SelriTecDetailsViewModel's LiveData.
 * SelriTecDetailsScreen turns each LiveData into Compose state with an initial value, so the first
 * frame draws before anything is emitted, and hands plain values to SelriTecDetailsContent inside
 * PassengerTheme. SelriTecDetailsContent places a scrolling details card above action buttons
 * pinned to the bottom.
 */
package app.selritec

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.booking.model.BookingDetailsModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.ui.ActionButtons
import app.ui.BookingDetailsCard
import app.components.toolbar
import androidx.compose.runtime.livedata.observeAsState
import theme.AppDimens
import theme.PassengerTheme

@Composable
fun SelriTecDetailsScreen(
    viewModel: SelriTecDetailsViewModel
) {
    // The three flags start false until the view model emits, and each emission recomposes the
    // screen.
    val errorState = viewModel.errorState.observeAsState(initial = false)
    val idleState = viewModel.idleState.observeAsState(initial = false)
    val loadingState = viewModel.loadingState.observeAsState(initial = false)
    val screenState =
        viewModel.screenState.observeAsState(initial = ToolbarModel())
    val uiState = viewModel.uiState.observeAsState(initial = BookingDetailsModel())
    // Placeholder buttons have an empty title, isLoading false and an empty trailing lambda until
    // the view model emits a real model.
    val editButtonState = viewModel.editButtonState
        .observeAsState(
            initial = PrimaryButtonModel(
                title = "", isLoading = false
            ) {})
    val calendarButtonState = viewModel.calendarButtonState
        .observeAsState(
            initial = PrimaryButtonModel(
                title = "", isLoading = false
            ) {})
    PassengerTheme {
        // A null posted to uiState falls back to an empty BookingDetailsModel, so the content
        // never receives null.
        SelriTecDetailsContent(
            errorState = errorState.value,
            idleState = idleState.value,
            loadingState = loadingState.value,
            screenState = screenState.value,
            uiState = uiState.value ?: BookingDetailsModel(),
            editButtonState = editButtonState.value,
            calendarButtonState = calendarButtonState.value
        )
    }
}

@Composable
fun SelriTecDetailsContent(
    errorState: Boolean,
    idleState: Boolean,
    loadingState: Boolean,
    screenState: ToolbarModel,
    uiState: BookingDetailsModel,
    editButtonState: PrimaryButtonModel,
    calendarButtonState: PrimaryButtonModel
) {
    // The prebooking's view model posts updateState(2) while it loads and 0 once loaded
    toolbar(
        isErrorVisible = loadingState, isLoaderVisible = errorState, isScreenEnabled = idleState,
        toolbarModel = screenState, content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = AppDimens.screenHorizontalPadding, top = AppDimens.contentPadding,
                        end = AppDimens.screenHorizontalPadding, bottom = AppDimens.screenHorizontalPadding
                    )
            ) {
                // Two references tie the card and the buttons together: the card's bottom is
                // anchored to the buttons' top.
                val (detailsCard, buttons) = createRefs()
                // Details fill the space above the buttons and scroll when they overflow
                BookingDetailsCard(
                    modifier = Modifier
                        .constrainAs(detailsCard) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(buttons.top)
                            // fillToConstraints makes the card exactly as tall as the gap between
                            // the parent top and the buttons, which gives verticalScroll a bounded
                            // height to scroll within.
                            height = Dimension.fillToConstraints
                        }
                        .verticalScroll(rememberScrollState()),
                    uiState = uiState
                )
                // Padding is applied before constrainAs, so the medium gap sits above the buttons
                // and the card ends where that gap begins.
                ActionButtons(
                    modifier = Modifier
                        .padding(top = AppDimens.sizeGapMedium)
                        .constrainAs(buttons) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // Only the bottom is linked vertically, so the buttons keep their own
                            // height and hug the parent's bottom edge.
                            bottom.linkTo(parent.bottom)
                        }, editButton = editButtonState, addToCalendarButton = calendarButtonState
                )
            }
        }
    )
}
