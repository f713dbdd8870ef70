package com.belronex.core.presentation

import android.os.Parcelable

/**
 * Which address field of the booking form is meant: pickup (default), a via stop, or none.
 * Passed between screens, so every kind is [Parcelable].
 */
interface AddressFieldType : Parcelable
