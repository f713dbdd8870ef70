/*
 * Binds the prebooking edit date step to PreBookDateTimePickerViewModel by passing its class to
 * the shared base fragment.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.prebooking.EditPrebookingDateFragmentBase
import app.selritec.PreBookDateTimePickerViewModel

class EditPrebookingConfirmationDateFragment :
    EditPrebookingDateFragmentBase<PreBookDateTimePickerViewModel>(PreBookDateTimePickerViewModel::class.java)
