/*
 * Defines a loader input whose message is the delete-card string resource.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object DeleteCardLoaderInput : LoaderInput(messageResId = R.string.delete_card_loader_input)
