package com.belronex.passengerapp.presentation.base

/** The loader without a message, shown while a view model waits on the server. */
object DefaultLoaderInput : LoaderInput()
