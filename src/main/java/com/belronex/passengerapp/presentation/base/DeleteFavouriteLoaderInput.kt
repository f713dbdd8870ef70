/*
 * Defines a loader input whose message is the delete-favourite string resource.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object DeleteFavouriteLoaderInput : LoaderInput(messageResId = R.string.delete_favourite_loader_input)
