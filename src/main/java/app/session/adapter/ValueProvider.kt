/*
 * Single-method functional contract that synchronously supplies a Result on each call.
 */
package app.session.adapter

import result.Result

fun interface ValueProvider { fun getValue(): Result }
