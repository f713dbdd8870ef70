/*
 * Adds no members of its own: it only fixes the type parameter of
 * HistoryCustomCancellationReasonHiltBase and passes HistoryCustomCancellationReasonViewModel's
 * class object to its constructor.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason

import app.history.cancellation.HistoryCustomCancellationReasonHiltBase
import app.history.cancellation.HistoryCustomCancellationReasonViewModel

class HistoryConfirmationCustomCancellationReasonBottomSheetFragment :
    HistoryCustomCancellationReasonHiltBase<HistoryCustomCancellationReasonViewModel>(
        HistoryCustomCancellationReasonViewModel::class.java
    )
