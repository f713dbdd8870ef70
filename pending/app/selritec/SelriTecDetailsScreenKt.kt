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
import app.ui.BookingButtonsCard
import app.ui.BookingDetailsCard
import app.ui.toolbar
import paymentmethods.observeAsStateWithLifecycle
import theme.AppDimens
import theme.PassengerTheme

@Composable
fun SelriTecDetailsScreen(
    viewModel: SelriTecDetailsViewModel
) {
    val errorState = viewModel.errorState.observeAsStateWithLifecycle(initial = false)
    val idleState = viewModel.idleState.observeAsStateWithLifecycle(initial = false)
    val loadingState = viewModel.loadingState.observeAsStateWithLifecycle(initial = false)
    val screenState =
        viewModel.screenState.observeAsStateWithLifecycle(initial = ToolbarModel())
    val uiState = viewModel.uiState.observeAsStateWithLifecycle(initial = BookingDetailsModel())
    val editButtonState = viewModel.editButtonState
        .observeAsStateWithLifecycle(
            initial = PrimaryButtonModel(
                title = "", isLoading = false
            ) {})
    val calendarButtonState = viewModel.calendarButtonState
        .observeAsStateWithLifecycle(
            initial = PrimaryButtonModel(
                title = "", isLoading = false
            ) {})
    PassengerTheme {
        SelriTecDetailsContent(
            errorState = errorState.value,
            idleState = idleState.value,
            loadingState = loadingState.value,
            screenState = screenState.value,
            uiState = uiState.value,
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
    toolbar(
        errorState = errorState, idleState = idleState, loadingState = loadingState,
        screenState = screenState, content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = AppDimens.startPadding, top = AppDimens.contentPadding,
                        end = AppDimens.startPadding, bottom = AppDimens.startPadding
                    )
            ) {
                val (detailsCard, buttons) = createRefs()
                // Details fill the space above the buttons and scroll when they overflow
                BookingDetailsCard(
                    modifier = Modifier
                        .constrainAs(detailsCard) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(buttons.top)
                            height = Dimension.fillToConstraints
                        }
                        .verticalScroll(rememberScrollState()),
                    uiState = uiState
                )
                BookingButtonsCard(
                    modifier = Modifier
                        .padding(top = AppDimens.space_medium)
                        .constrainAs(buttons) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }, editButtonState = editButtonState, calendarButtonState = calendarButtonState
                )
            }
        }
    )
}
