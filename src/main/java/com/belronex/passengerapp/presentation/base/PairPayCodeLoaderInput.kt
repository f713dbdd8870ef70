/*
 * Loader input showing the pair pay code loading message.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object PairPayCodeLoaderInput : LoaderInput(R.string.pair_pay_code_loader_input)
