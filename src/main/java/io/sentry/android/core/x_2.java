/*
 * Declares an empty final class with no fields or methods.
 */
package io.sentry.android.core;

public final class x_2 {}
