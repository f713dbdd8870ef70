/*
 * Keeps a single width and height pair for the whole process, reached through getInstance(); both
 * values read 0 until setSize stores a pair, and each call to setSize replaces both.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/** Process-wide holder for a width and height pair. */
final class ScreenDimensions {
  private static final ScreenDimensions INSTANCE = new ScreenDimensions();

  public static ScreenDimensions getInstance() {
    return INSTANCE;
  }

  private int width;
  private int height;

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }

  public final void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  private ScreenDimensions() {}
}
