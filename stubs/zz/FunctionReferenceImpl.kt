/*
 * Stand-in: `zz.FunctionReferenceImpl` is the readable name that some of the app's bound function-reference classes
 * (app/actions) give R8's `zz.i_2` (Kotlin's kotlin.jvm.internal.FunctionReferenceImpl); `receiver` is its bound receiver.
 */
package zz

typealias FunctionReferenceImpl = i_2

val i_2.receiver: Any? get() = w
