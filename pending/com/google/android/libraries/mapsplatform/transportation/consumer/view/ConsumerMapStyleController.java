/*
 * Answers and records style customizations for the consumer map's markers, polylines and traffic
 * colours. Each public method first maps the public integer type to an internal enum through
 * MarkerTypes.TYPE_MAP or PolylineTypes.TYPE_MAP, and logs and returns early when the integer is
 * unknown. Getters prefer a style stored in the MapStyleRepository and otherwise use the
 * ConsumerOptionsFactory defaults. Setters validate the options and write them into the
 * repository, so later getters see them. An optional event logger held in a field is told about
 * marker and polyline reads and writes, but not about traffic-style calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.transportation_consumer.ErrorReporter;
import com.google.android.gms.internal.transportation_consumer.InternalMarkerType;
import com.google.android.gms.internal.transportation_consumer.InternalPolylineType;
import com.google.android.gms.internal.transportation_consumer.MapStyleEventLogger;
import com.google.android.gms.internal.transportation_consumer.MapStyleRepository;
import com.google.android.gms.internal.transportation_consumer.MarkerTypes;
import com.google.android.gms.internal.transportation_consumer.PolylineTypes;
import com.google.android.gms.internal.transportation_consumer.TrafficStyleSpec;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.PolylineType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

/**
 * Controller with capabilities of customizing map styles.
 *
 * <p>The controller is used to customize marker and polyline options for all supported styles.
 */
final class ConsumerMapStyleController implements ConsumerMapStyle {

  /**
   * Null until setEventLogger is called; every use below checks for null, so without a logger the
   * style calls behave the same except for logging.
   */
  @Nullable
  private MapStyleEventLogger eventLogger;

  /** Style repository for maintaining set of customized styles. */
  private final MapStyleRepository styles;

  /** Default style factory, for fallback if no customized style is set for a given type. */
  private final ConsumerOptionsFactory optionsFactory;

  /**
   * Set up the controller with a style repository and a default style factory.
   *
   * @param styles the style repository.
   * @param optionsFactory the style factory.
   */
  public ConsumerMapStyleController(MapStyleRepository styles, ConsumerOptionsFactory optionsFactory) {
    this.styles = styles;
    this.optionsFactory = optionsFactory;
  }

  @Override
  @Nullable
  public final MarkerOptions getMarkerStyleOptions(@MarkerType int type) {
    try {
      InternalMarkerType internalType = (InternalMarkerType) MarkerTypes.TYPE_MAP.get(type);
      // An unknown integer is not thrown back to the caller: it is logged and null is returned.
      // The builder is presized to the 20 characters of "Invalid MarkerType: " plus the digits of
      // the type, so type 7 gives a capacity of 21.
      if (internalType == null) {
        Log.e("ConsumerMapStyle", new StringBuilder(20 + String.valueOf(type).length()).append("Invalid MarkerType: ").append(type).toString());
        return null;
      }

      if (eventLogger != null) {
        eventLogger.logGetMarkerStyle();
      }

      // A stored customization wins and is passed through MarkerTypes.copy before it is returned;
      // if none is stored, the factory default for the type is returned.
      MarkerOptions customizedStyle = styles.getMarkerOptions(internalType);
      return customizedStyle != null
          ? MarkerTypes.copy(customizedStyle)
          : optionsFactory.getMarkerOptions(internalType);
    } catch (Error | RuntimeException e) {
      // Unexpected failures are reported before being propagated.
      ErrorReporter.report(e);
      throw e;
    }
  }

  @Override
  @Nullable
  public final PolylineOptions getPolylineStyleOptions(@PolylineType int type) {
    try {
      InternalPolylineType internalType = (InternalPolylineType) PolylineTypes.TYPE_MAP.get(type);
      // Same handling as for markers, with the 22-character prefix "Invalid PolylineType: ".
      if (internalType == null) {
        Log.e(
            "ConsumerMapStyle",
            new StringBuilder(22 + String.valueOf(type).length()).append("Invalid PolylineType: ").append(type).toString());

        return null;
      }

      if (eventLogger != null) {
        eventLogger.logGetPolylineStyle();
      }

      PolylineOptions customizedStyle = styles.getPolylineOptions(internalType);
      return customizedStyle != null
          ? PolylineTypes.copy(customizedStyle)
          : optionsFactory.getPolylineOptions(internalType);
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  @Override
  @Nullable
  public final TrafficStyle getPolylineTrafficStyle(@PolylineType int type) {
    try {
      InternalPolylineType internalType = (InternalPolylineType) PolylineTypes.TYPE_MAP.get(type);
      if (internalType == null) {
        Log.e(
            "ConsumerMapStyle",
            new StringBuilder(22 + String.valueOf(type).length()).append("Invalid PolylineType: ").append(type).toString());

        return null;
      }

      // The stored traffic style may be null, and buildTrafficStyle then returns the default spec
      // for the type. Otherwise it fills any colour or visibility the custom style leaves unset
      // from the defaults, and the result is converted back to a TrafficStyle.
      TrafficStyle trafficStyle = styles.getTrafficStyle(internalType);
      TrafficStyleSpec customizedTrafficStyle = optionsFactory.buildTrafficStyle(internalType, trafficStyle);
      return customizedTrafficStyle.toTrafficStyle();
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  @Override
  public final void setMarkerStyleOptions(@MarkerType int type, @Nullable MarkerOptions options) {
    try {
      InternalMarkerType internalType = (InternalMarkerType) MarkerTypes.TYPE_MAP.get(type);
      if (internalType == null) {
        Log.e("ConsumerMapStyle", new StringBuilder(20 + String.valueOf(type).length()).append("Invalid MarkerType: ").append(type).toString());
        return;
      }

      MarkerOptions flatOptions;
      // Null options reset the type to its factory default by storing that default explicitly,
      // rather than removing the entry.
      if (options != null) {
        // Only appearance can be styled here: a set position, or any rotation other than 0 (for
        // example 90), throws IllegalArgumentException, which the catch below reports and
        // rethrows.
        if (options.getPosition() != null) {
          throw new IllegalArgumentException(
              new StringBuilder(38 + String.valueOf(options.getPosition()).length()).append("Marker position cannot be customized: ").append(options.getPosition()).toString());
        }

        if (options.getRotation() != 0) {
          throw new IllegalArgumentException(
              new StringBuilder(38 + String.valueOf(options.getRotation()).length()).append("Marker rotation cannot be customized: ").append(options.getRotation()).toString());
        }

        // Draggability is refused only for the vehicle marker; pickup, dropoff and intermediate
        // destination markers may be draggable.
        if (internalType.equals(InternalMarkerType.TRIP_VEHICLE) && options.isDraggable()) {
          throw new IllegalArgumentException("Vehicle marker cannot be draggable.");
        }

        flatOptions = MarkerTypes.copy(options);
      } else {
        flatOptions = optionsFactory.getMarkerOptions(internalType);
      }

      // Logging runs before the store so that styles.getMarkerOptions still returns the previous
      // value, letting the logger see the old and new options together.
      if (eventLogger != null) {
        eventLogger.logSetMarkerStyle(flatOptions, styles.getMarkerOptions(internalType));
      }

      styles.setMarkerOptions(internalType, flatOptions);
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  @Override
  public final void setPolylineStyleOptions(@PolylineType int type, @Nullable PolylineOptions options) {
    try {
      InternalPolylineType internalType = (InternalPolylineType) PolylineTypes.TYPE_MAP.get(type);
      if (internalType == null) {
        Log.e(
            "ConsumerMapStyle",
            new StringBuilder(22 + String.valueOf(type).length()).append("Invalid PolylineType: ").append(type).toString());

        return;
      }

      PolylineOptions flatOptions;
      if (options == null) {
        flatOptions = optionsFactory.getPolylineOptions(internalType);
      } else {
        // A polyline style may not carry geometry: any points in the options throw, while an empty
        // point list is accepted.
        if (!options.getPoints().isEmpty()) {
          throw new IllegalArgumentException("Polyline points cannot be customized.");
        }

        flatOptions = PolylineTypes.copy(options);
      }

      // As for markers, the previous value is read for the logger before it is overwritten.
      if (eventLogger != null) {
        eventLogger.logSetPolylineStyle(flatOptions, styles.getPolylineOptions(internalType));
      }

      styles.setPolylineOptions(internalType, flatOptions);
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  @Override
  public final void setPolylineTrafficStyle(
      @PolylineType int type, @Nullable TrafficStyle trafficStyle) {
    try {
      InternalPolylineType internalType = (InternalPolylineType) PolylineTypes.TYPE_MAP.get(type);
      if (internalType == null) {
        Log.e(
            "ConsumerMapStyle",
            new StringBuilder(22 + String.valueOf(type).length()).append("Invalid PolylineType: ").append(type).toString());

        return;
      }
      // Unlike the other setters, the value is stored without validation or copying, and null is
      // passed through as is; when getPolylineTrafficStyle reads back a null style,
      // buildTrafficStyle uses the defaults.
      styles.setTrafficStyle(internalType, trafficStyle);
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  /** Sets an event logger to log customized map styles. */
  public final void setEventLogger(MapStyleEventLogger eventLogger) {
    // Replaces any earlier logger; passing null turns logging off, because every use checks for
    // null.
    this.eventLogger = eventLogger;
  }
}
