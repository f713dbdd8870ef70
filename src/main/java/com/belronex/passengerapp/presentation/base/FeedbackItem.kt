/*
 * Describes a feedback entry that can give its icon and message either as resources or as direct
 * values, over a white background unless overridden.
 */
package com.belronex.passengerapp.presentation.base

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belronex.fleetcars.R

/**
 * Sealed, so every subclass must sit in this package and module.
 */
sealed class FeedbackItem(
    @DrawableRes val iconResId: Int? = null,
    val icon: Drawable? = null,
    @ColorRes val backgroundColorRes: Int? = R.color.white,
    @StringRes val messageResId: Int? = null,
    val message: String? = null
)
