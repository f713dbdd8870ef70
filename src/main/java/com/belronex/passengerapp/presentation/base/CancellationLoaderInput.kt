/*
 * Defines a loader input whose message is the cancellation string resource.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object CancellationLoaderInput : LoaderInput(messageResId = R.string.cancellation_loader_input)
