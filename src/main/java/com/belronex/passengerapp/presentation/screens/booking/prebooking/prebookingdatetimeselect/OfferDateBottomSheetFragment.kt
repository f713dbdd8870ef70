/*
 * Bottom sheet bound to PreBookDateTimeViewModel through its base class, with no behavior of its
 * own.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect

import datetime.BaseBottomSheetFragment
import app.ui.prebook2.PreBookDateTimeViewModel

internal class OfferDateBottomSheetFragment :
    BaseBottomSheetFragment<PreBookDateTimeViewModel>(PreBookDateTimeViewModel::class.java)
