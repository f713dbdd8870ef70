/*
 * Stand-in: `zz.i_2` is R8's name for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl, the base of
 * the app's bound function-reference classes (app/navigation7, app/actions ...). Kotlin does not
 * let a class extend the real one and also implement FunctionN, so this keeps what those classes
 * use: the bound receiver `w`, which their invoke() calls.
 */
package zz

@Suppress("ClassName", "UNUSED_PARAMETER")
abstract class i_2(arity: Int, @JvmField val w: Any?, owner: Class<*>, name: String, signature: String, flags: Int = 0)
