/*
 * An empty class with no members or behaviour.
 */
package app.time

class ClockModule
