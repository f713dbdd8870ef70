/*
 * Binds the history-confirmation cancellation reason list to
 * HistoryCancellationReasonListViewModel by handing that class object to the generic base
 * constructor.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason

import app.history.cancellation.HistoryCancellationReasonListHiltBase
import app.history.cancellation.HistoryCancellationReasonListViewModel

class HistoryConfirmationCancellationReasonListBottomSheetFragment :
    HistoryCancellationReasonListHiltBase<HistoryCancellationReasonListViewModel>(
        HistoryCancellationReasonListViewModel::class.java
    )
