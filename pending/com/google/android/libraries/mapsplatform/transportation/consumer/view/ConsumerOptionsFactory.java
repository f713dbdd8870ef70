/*
 * Builds and serves the default look of the consumer map's markers, route polylines and traffic
 * colours. create loads drawable icons and a dimension resource from a Context into two read-only
 * maps keyed by internal marker and polyline types, and the constructor checks that every enum
 * constant is present as a key. The getters pass the stored defaults through MarkerTypes.copy or
 * PolylineTypes.copy. buildTrafficStyle lays a partial custom TrafficStyle over the static
 * DEFAULT_TRAFFIC_STYLES table. The static initializer sets the colour constants and that table
 * once, when the class loads.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.transportation_consumer.Checks;
import com.google.android.gms.internal.transportation_consumer.InternalMarkerType;
import com.google.android.gms.internal.transportation_consumer.InternalPolylineType;
import com.google.android.gms.internal.transportation_consumer.MarkerTypes;
import com.google.android.gms.internal.transportation_consumer.PolylineTypes;
import com.google.android.gms.internal.transportation_consumer.ReadOnlyMap;
import com.google.android.gms.internal.transportation_consumer.ReadOnlyMapBuilder;
import com.google.android.gms.internal.transportation_consumer.TrafficStyleSpec;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.libraries.mapsplatform.transportation.consumer.R;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

/** Utilities to create default marker and polyline options. */
@SuppressLint("RestrictedApi")
final class ConsumerOptionsFactory {
  /**
   * Tag for the warning logged by createDefaultIcon; assigned in the static block.
   */
  private static final String LOG_TAG;

  /** Cap to use to style polyline end-points as round. */
  private static final Cap ROUND_CAP = new RoundCap();

  /**
   * Colour ints parsed from hex strings in the static block below; TRAFFIC_LOW_COLOR reuses
   * ACTIVE_ROUTE_COLOR.
   */
  private static final int ACTIVE_ROUTE_COLOR;
  private static final int TRAFFIC_LOW_COLOR;
  private static final int TRAFFIC_MEDIUM_COLOR;
  private static final int TRAFFIC_HIGH_COLOR;

  /**
   * Default colours of the active and remaining route polylines built in create.
   */
  private static final int ROUTE_COLOR;
  private static final int REMAINING_ROUTE_COLOR;

  /**
   * Default TrafficStyleSpec per polyline type; buildTrafficStyle uses it as the fallback for
   * unset colours and visibility.
   */
  static final ReadOnlyMap DEFAULT_TRAFFIC_STYLES;

  /**
   * Default MarkerOptions per InternalMarkerType, with a key for every constant as checked in the
   * constructor.
   */
  private final ReadOnlyMap markerOptionsByType;

  private final ReadOnlyMap polylineOptionsByType;

  public ConsumerOptionsFactory(ReadOnlyMap markerOptionsByType, ReadOnlyMap polylineOptionsByType) {
    // Both maps must contain every enum constant as a key, so the lookups in getMarkerOptions and
    // getPolylineOptions find an entry for any type; a marker map without TRIP_VEHICLE, for
    // example, fails this check.
    Checks.checkArgument(markerOptionsByType.keySet().containsAll(Arrays.asList(InternalMarkerType.values().clone())));
    Checks.checkArgument(polylineOptionsByType.keySet().containsAll(Arrays.asList(InternalPolylineType.values().clone())));
    this.markerOptionsByType = markerOptionsByType;
    this.polylineOptionsByType = polylineOptionsByType;
  }

  /**
   * Loads default icons specified in project resource and creates {@link ConsumerOptionsFactory}.
   */
  public static ConsumerOptionsFactory create(Context context) {
    ReadOnlyMapBuilder markerStylesBuilder = new ReadOnlyMapBuilder();
    // The point markers share zIndex 0.5 and the anchor (0.5, 0.5), so each icon is centered on
    // its location.
    markerStylesBuilder.put(
        InternalMarkerType.TRIP_PICKUP_POINT,
        new MarkerOptions()
            .icon(
                createDefaultIcon(context, "pickup", R.drawable.ic_pickuppointselected))
            .zIndex(0.5f)
            .anchor(0.5f, 0.5f));
    markerStylesBuilder.put(
        InternalMarkerType.TRIP_DROPOFF_POINT,
        new MarkerOptions()
            .icon(createDefaultIcon(context, "dropoff", R.drawable.ic_dropoff))
            .zIndex(0.5f)
            .anchor(0.5f, 0.5f));
    markerStylesBuilder.put(
        InternalMarkerType.TRIP_INTERMEDIATE_DESTINATION,
        new MarkerOptions()
            .icon(
                createDefaultIcon(
                    context,
                    "intermediate_destination",
                    R.drawable.ic_intermediate_destination))
            .zIndex(0.5f)
            .anchor(0.5f, 0.5f));
    // The vehicle marker is flat and at zIndex 1, above the 0.5 of the point markers, so it draws
    // on top where they overlap.
    markerStylesBuilder.put(
        InternalMarkerType.TRIP_VEHICLE,
        new MarkerOptions()
            .flat(true)
            .icon(createDefaultIcon(
                context, "vehicle", R.drawable.vehicle))
            .zIndex(1f)
            .anchor(0.5f, 0.5f));
    ReadOnlyMap markerStyles = markerStylesBuilder.build();
    // Both route polylines take their width from the same dimension resource, converted to pixels.
    Resources resources = context.getResources();
    ReadOnlyMapBuilder polylineStylesBuilder = new ReadOnlyMapBuilder();
    // The active route is drawn at zIndex 1 with round caps at both ends.
    polylineStylesBuilder.put(
        InternalPolylineType.ACTIVE_ROUTE,
        new PolylineOptions()
            .width(resources.getDimensionPixelSize(R.dimen.polyline_width))
            .color(ROUTE_COLOR)
            .startCap(ROUND_CAP)
            .endCap(ROUND_CAP)
            .zIndex(1));
    // The remaining route starts hidden through visible(false).
    polylineStylesBuilder.put(
        InternalPolylineType.REMAINING_ROUTE,
        new PolylineOptions()
            .width(resources.getDimensionPixelSize(R.dimen.polyline_width))
            .startCap(ROUND_CAP)
            .endCap(ROUND_CAP)
            .color(REMAINING_ROUTE_COLOR)
            .visible(false));
    ReadOnlyMap polylineStyles = polylineStylesBuilder.build();
    return new ConsumerOptionsFactory(markerStyles, polylineStyles);
  }

  /**
   * Loads icons from project drawable resources.
   *
   * @param context the context.
   * @param name name of the drawable. For logging purpose.
   * @param resourceId resource ID of drawable.
   * @return the icon, or null if the drawable cannot be loaded.
   */
  public static BitmapDescriptor createDefaultIcon(
      Context context, String name, int resourceId) {
    // A missing resource is logged and yields a null icon instead of an exception; a null drawable
    // returned by ContextCompat takes the same path.
    Drawable drawable = null;
    try {
      drawable = ContextCompat.getDrawable(context, resourceId);
    } catch (Resources.NotFoundException e) {
      Log.w(LOG_TAG, "Failed to load default icon for ".concat(name), e);
    }
    if (drawable == null) {
      return null;
    } else {
      // The drawable is rasterized at its intrinsic size, so a 48x48 drawable gives a 48x48
      // ARGB_8888 bitmap, and setBounds makes it fill the whole canvas.
      Bitmap bitmap =
          Bitmap.createBitmap(
              drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
  }
  /**
   * Objects.requireNonNull throws NullPointerException if the map has no value for the type; the
   * found value goes through MarkerTypes.copy.
   */
  public final MarkerOptions getMarkerOptions(InternalMarkerType type) {
    return MarkerTypes.copy(
        (MarkerOptions) Objects.requireNonNull(markerOptionsByType.get(type)));
  }

  public final PolylineOptions getPolylineOptions(InternalPolylineType type) {
    return PolylineTypes.copy((PolylineOptions) Objects.requireNonNull(polylineOptionsByType
            .get(type)));
  }

  /**
   * Returns customized traffic style for a Polyline type.
   *
   * <p>If an incomplete custom style is given, color fallback to the {@link
   * #DEFAULT_TRAFFIC_STYLES}.
   *
   * @param polylineType the Polyline type.
   * @param customStyle the custom style, null if no custom defined.
   */
  public final TrafficStyleSpec buildTrafficStyle(
      InternalPolylineType polylineType, @Nullable TrafficStyle customStyle) {
    // getClass() throws NullPointerException when the table has no spec for the type; ACTIVE_ROUTE
    // and REMAINING_ROUTE both have entries in the static table.
    TrafficStyleSpec defaultStyles = (TrafficStyleSpec) DEFAULT_TRAFFIC_STYLES.get(polylineType);
    defaultStyles.getClass();

    // With no custom style, the shared default spec itself is returned rather than a new one.
    if (customStyle == null) {
      return defaultStyles;
    }

    boolean visible = defaultStyles.isVisible();
    ReadOnlyMapBuilder builder = new ReadOnlyMapBuilder();

    // A non-null custom visibility overrides the default, which is false for both table entries.
    Boolean visibility = customStyle.getTrafficVisibility();
    visible = visibility != null ? visibility : visible;

    // Each interval from allIntervals gets a colour: the custom one when set, the default
    // otherwise. For example, if only key 2 has a custom colour, key 2 takes it and every other
    // key takes its default, so keys 0 and 1 get TRAFFIC_LOW_COLOR.
    Iterator iterator = TrafficData.SpeedReadingInterval.allIntervals().valueIterator();
    while (iterator.hasNext()) {
      int speedReadingInterval = (Integer) iterator.next();
      Integer colorInteger = customStyle.getTrafficColor(speedReadingInterval);
      if (colorInteger != null) {
        builder.put(speedReadingInterval, colorInteger);
      } else {
        builder.put(speedReadingInterval,
                defaultStyles.getColor(speedReadingInterval));
      }
    }
    return new TrafficStyleSpec(visible, builder.build());
  }

  static {
    // Order matters: ACTIVE_ROUTE_COLOR must be parsed before TRAFFIC_LOW_COLOR copies it, and
    // every traffic colour must be set before the table below is built.
    LOG_TAG = "zzch";
    ACTIVE_ROUTE_COLOR = (Color.parseColor("#2C99FF"));
    TRAFFIC_LOW_COLOR = (ACTIVE_ROUTE_COLOR);
    TRAFFIC_MEDIUM_COLOR = (Color.parseColor("#FFA719"));
    TRAFFIC_HIGH_COLOR = (Color.parseColor("#ED0016"));
    ROUTE_COLOR = (Color.parseColor("#4597FF"));
    REMAINING_ROUTE_COLOR = (Color.parseColor("#AFCDFF"));
    ReadOnlyMapBuilder builder = new ReadOnlyMapBuilder();
    // Both polyline types get equal specs: traffic hidden, keys 0 and 1 sharing the low colour,
    // key 2 the medium colour and key 3 the high colour.
    builder.put(
        InternalPolylineType.ACTIVE_ROUTE,
            new TrafficStyleSpec(
                false, ReadOnlyMap.of( 0,
                  TRAFFIC_LOW_COLOR,
                  1,
                  TRAFFIC_LOW_COLOR,
                  2,
                  TRAFFIC_MEDIUM_COLOR,
                  3,
                  TRAFFIC_HIGH_COLOR)));
    builder.put(
        InternalPolylineType.REMAINING_ROUTE,
            new TrafficStyleSpec(
                false, ReadOnlyMap.of( 0,
                  TRAFFIC_LOW_COLOR,
                  1,
                  TRAFFIC_LOW_COLOR,
                  2,
                  TRAFFIC_MEDIUM_COLOR,
                  3,
                  TRAFFIC_HIGH_COLOR)));
    DEFAULT_TRAFFIC_STYLES = builder.build();
  }
}
