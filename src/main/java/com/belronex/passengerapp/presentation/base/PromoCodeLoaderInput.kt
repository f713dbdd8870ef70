/*
 * Loader input showing the promo codes loading message.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object PromoCodeLoaderInput : LoaderInput(R.string.promo_codes_loader_input)
