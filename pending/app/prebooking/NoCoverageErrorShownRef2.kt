/*
 * Binds trackNoCoverageErrorShown on one view model as a no-argument function, with arity 0 and
 * signature "()V" recorded in the reference.
 */
package app.prebooking

import kotlin.jvm.internal.FunctionReference

/** References `trackNoCoverageErrorShown` for callback bindings. */
internal class NoCoverageErrorShownRef2(receiver: EditPrebookingViewModel) :
    FunctionReference(0, receiver, EditPrebookingViewModel::class.java, "trackNoCoverageErrorShown", "trackNoCoverageErrorShown()V"),
    Function0<Unit> {
    /**
     * Casts the stored receiver back to the view model before calling it.
     */
    override fun invoke() {
        (receiver as EditPrebookingViewModel).trackNoCoverageErrorShown()
    }
}
