/*
 * Event enum with one value, MethodCalled.
 */
package app.calls

enum class MethodCallEvent {
    MethodCalled
}
