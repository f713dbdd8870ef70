/*
 * Loader input showing the save favourite loading message.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object SaveFavouriteLoaderInput : LoaderInput(R.string.save_favourite_loader_input)
