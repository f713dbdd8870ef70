/*
 * Defines a loader input that passes no arguments, so it takes only LoaderInput's defaults.
 */
package com.belronex.passengerapp.presentation.base

object EmptyLoaderInput : LoaderInput()
