// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession;

/** The controller of the map's journey-sharing sessions: the session on show and the style it is drawn with. */
public class ConsumerController {
  private final ConsumerMapStyle consumerMapStyle = new ConsumerMapStyle();
  private JourneySharingSession shownSession;

  ConsumerController() {}

  public ConsumerMapStyle getConsumerMapStyle() {
    return consumerMapStyle;
  }

  /** Shows [session] on the map, in place of any other. */
  public void showSession(JourneySharingSession session) {
    shownSession = session;
  }

  /** The session on show, or null. */
  public JourneySharingSession getShownSession() {
    return shownSession;
  }

  /** Takes the journey-sharing sessions off the map. */
  public void hideAllSessions() {
    shownSession = null;
  }
}
