/*
 * Binds the prebooking edit screen's CaltaRix step to PrebookingScreenViewModel by passing its
 * class to the shared base fragment.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.prebooking.EditPrebookingCaltaRixFragmentBase
import app.prebooking.PrebookingScreenViewModel

class EditPrebookingConfirmationCaltaRixFragment :
    EditPrebookingCaltaRixFragmentBase<PrebookingScreenViewModel>(PrebookingScreenViewModel::class.java)
