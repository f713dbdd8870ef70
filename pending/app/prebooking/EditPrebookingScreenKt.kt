/*
 * Renders the edit-prebooking screen from the view model's UI state. A modal bottom sheet, whose
 * content switches with state.sheetContent, sits over a loading scaffold showing the booking
 * details. A payment method selector is laid over both while the state asks for it. Cancel only
 * posts a confirmation dialog whose action is CancelPrebookingAction, while confirm just sets the
 * view model to processing. The sheet is expanded only when loading has succeeded.
 */
package app.prebooking

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.model.ToolbarModel
import app.dialogs.ConfirmationDialogEvent
import app.util.getString
import app.util2.Event
import com.belronex.fleetcars.R

@Composable
fun EditPrebookingScreen(
	viewModel: ViewModel,
) {
	// Collecting the state flow makes each new UI state recompose this screen and the sheet below.
	val state by viewModel.uiState.collectAsState()

	// Cancel does not act at once: it posts a one-shot Event wrapping a confirmation dialog titled
	// and worded from string resources, and CancelPrebookingAction runs only from that dialog; the
	// fourth argument is null.
	PrebookingSheet(
		state = state,
		onBack = viewModel::onBack,
		onCancel = {
			val text = viewModel.getString(R.string.preBookConfirmation_dialog_text_cancel)
			viewModel.dialogEvent.postValue(
				Event(
					ConfirmationDialogEvent(
						viewModel.getString(R.string.preBookConfirmation_dialog_title_cancel),
						text,
						CancelPrebookingAction(viewModel),
						null,
					)
				)
			)
		},
		onConfirm = { viewModel.setProcessing(true) },
	)
	// The selector is animated in and out as showPaymentMethodSelector flips, and its selection
	// and dismissal go back to the view model through action objects.
	AnimatedVisibility(visible = state.showPaymentMethodSelector) {
		PaymentMethodSelector(
			selected = state.bookingPaymentMethod,
			visible = false,
			onSelected = SelectPaymentMethodAction(viewModel),
			onDismiss = DismissPaymentMethodSelectorAction(viewModel)
		)
	}
}

/**
 * The opt-in is required because ModalBottomSheetState and its constructor are experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrebookingSheet(
	state: SytaTraState,
	onBack : () -> Unit,
	onCancel: () -> Unit,
	onConfirm: () -> Unit,
){
	// isLoading is true only for SUCCESS, so LOADING and ERROR both keep the sheet hidden; it also
	// drives showContent below.
	val isLoading = state.loadingState == SytaTraState.LoadState.SUCCESS
	val sheetValue = if (isLoading) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden
	// the user cannot swipe the sheet away; its state follows the load state only
	val confirmValueChange = remember { HiddenSheetPredicate.INSTANCE }
	// The sheet state is rebuilt from sheetValue on each composition, with half-expansion allowed
	// and every value change refused by the predicate.
	val sheetState = ModalBottomSheetState(
		initialValue = sheetValue,
		animationSpec = SwipeableDefaults.AnimationSpec,
		isSkipHalfExpanded = false,
		confirmValueChange = confirmValueChange,
	)
	// Each sheetContent value is rendered by PrebookingSheetContent with the same state and
	// callbacks, animated when the value changes.
	ModalBottomSheetLayout(
		sheetContent = {
			AnimatedContent(targetState = state.sheetContent, label = "") { content ->
				PrebookingSheetContent(content, state, onBack, onCancel, onConfirm)
			}
		},
		sheetState = sheetState,
		sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
	) {
		// LOADING sets isLoading, ERROR sets isError and SUCCESS sets showContent; a load state
		// other than these three sets none of them.
		LoadingScaffold(
			modifier = Modifier.fillMaxSize(),
			isLoading = state.loadingState == SytaTraState.LoadState.LOADING,
			showContent = isLoading,
			isError = state.loadingState == SytaTraState.LoadState.ERROR,
			toolbar = ToolbarModel(stringResource(R.string.prebook_screen_title), null, null, null, null),
		) {
			PrebookingDetails(state)
		}
	}
}
