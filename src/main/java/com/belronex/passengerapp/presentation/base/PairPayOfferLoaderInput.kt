/*
 * Loader input showing the pair pay offer loading message.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object PairPayOfferLoaderInput : LoaderInput(R.string.pair_pay_offer_loader_input)
