// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/** The controller of the map's journey-sharing sessions; the app keeps it beside the map, and no session starts here. */
public class ConsumerController {
  ConsumerController() {}

  /** Takes the journey-sharing sessions off the map: none is ever shown here. */
  public void hideAllSessions() {}
}
