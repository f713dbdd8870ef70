package app.dialogs

import app.delivery2.OnErrorDismissedRef
import app.delivery2.OnErrorDismissedRef2
import app.error.AppError

/** The delivery form's dialogs, in the form it builds them: the back end's message with its buttons' actions. */
fun GenericDialogErrorEventMessageFromBE(
    error: AppError,
    onOkButtonClicked: (() -> Unit)? = null,
    onSecondaryButtonClicked: (() -> Unit)? = null,
    onCloseClicked: (() -> Unit)? = null,
) = GenericDialogErrorEventMessageFromBE(
    appError = error,
    onShownCallback = onOkButtonClicked,
    onCancel = onSecondaryButtonClicked,
    onDismiss = onCloseClicked,
)

/** The 7-day pre-booking limit, its OK button's action. */
fun BookingDateValidationError(onOkButtonClicked: () -> Unit) = BookingDateValidationError(onShownCallback = onOkButtonClicked)

/** No car covers the route, its OK button's action. */
fun NoCoverageDispatchError(onOkButtonClicked: () -> Unit) = NoCoverageDispatchError(onShownCallback = onOkButtonClicked)

/** Too many ongoing deliveries: the terms (go to history) and the continue actions. */
fun DeliveryCountValidationEvent(onTermsAndConditionsClicked: OnErrorDismissedRef, onContinueClicked: OnErrorDismissedRef2) =
    DeliveryCountValidationEvent(positiveAction = onTermsAndConditionsClicked, onCancel = onContinueClicked)

/** The capacity error as the delivery form names it. */
val BookingCapacityDispatchError.instance: BookingCapacityDispatchError get() = this
