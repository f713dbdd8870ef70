/*
 * Declares an empty public class with no members or behaviour.
 */
package app.config

public class EmptyMarkerX
