/*
 * Shared singleton callback whose invoke does nothing.
 */
package app.ui

class NoOpAction2 : kotlin.jvm.functions.Function0<kotlin.Unit> {
   companion object {
       val Instance = NoOpAction2()
   }

    override fun invoke() {
        // do nothing
    }
}
