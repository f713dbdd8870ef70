/*
 * Draws the markers, terminal markers and polylines of a consumer session on a zzbz map and keeps
 * them up to date, driven by LiveData observers on the zzeq view model. zzb(map) must run first:
 * until it stores the map, zzn() is false and each drawing method returns without effect. The
 * observers registered there send marker data to zzd, polyline data to zzo, terminal groups to zzp
 * and projected route data to zzf, and send session changes to a handler that redraws everything.
 * While auto camera is on, camera data reaches zzc. Drawn objects live in three EnumMaps and carry
 * their source data or options as tags, so later updates can compare against them and reuse them.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.transportation_consumer.zzde;
import com.google.android.gms.internal.transportation_consumer.zzdw;
import com.google.android.gms.internal.transportation_consumer.zzdy;
import com.google.android.gms.internal.transportation_consumer.zzdz;
import com.google.android.gms.internal.transportation_consumer.zzea;
import com.google.android.gms.internal.transportation_consumer.zzec;
import com.google.android.gms.internal.transportation_consumer.zzed;
import com.google.android.gms.internal.transportation_consumer.zzee;
import com.google.android.gms.internal.transportation_consumer.zzef;
import com.google.android.gms.internal.transportation_consumer.zzeg;
import com.google.android.gms.internal.transportation_consumer.zzeq;
import com.google.android.gms.internal.transportation_consumer.zzfa;
import com.google.android.gms.internal.transportation_consumer.zzfe;
import com.google.android.gms.internal.transportation_consumer.zzjh;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Location;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implementation of {@link ConsumerController} that constructs and manages {@link Marker}s and
 * {@link Polyline}s in a {@link com.google.android.gms.maps.GoogleMap}.
 */
/*package*/ @SuppressLint("RestrictedApi")
final class zzb
    implements ConsumerController {
    private static final String zza = "zzb";
    
    /**
     * The map that all markers and polylines are drawn on. It is null until zzb(map) runs, and
     * zzn() checks it for null to gate every drawing path.
     */
    private zzk zzp;
    
    /**
     * Receives each ProjectedRouteEta passed to zzf. While this is null, those updates are
     * dropped.
     */
    private ConsumerController.OnProjectedRouteUpdateCallback zzm;
    
    /**
     * Invoked from zzk when a consumer marker with a known type is clicked. While this is null,
     * the click is only logged.
     */
    private ConsumerController.OnConsumerMarkerClickCallback zzl;
    
    private final Context zzh;
    private final zzeq zzg;
    /**
     * Supplies the two dimension values that are passed with zzj into zzdw.zzg when camera updates
     * are built.
     */
    private final zzcg zzr;
    /**
     * Default styles, created in zzb(map). They are used whenever polyline or marker data carries
     * no options of its own.
     */
    private zzch zzn;
    /**
     * Drawn polylines for each zzec type. A type holds one polyline, or one polyline per traffic
     * interval when traffic coloring applies.
     */
    private final Map zzc = new EnumMap(zzec.class);
    /**
     * The single drawn marker for each zzef type, which zzd replaces or updates in place.
     */
    private final Map zzd = new EnumMap(zzef.class);
    /**
     * Terminal markers for each zzef type, which zzp rebuilds in full on each group update.
     */
    private final Map zze = new EnumMap(zzef.class);
    private final LifecycleOwner zzi;
    /**
     * Logger set by the observer in zza(). While it is null, no calls are logged.
     */
    private zzfe zzq;
    /**
     * Style object returned by getConsumerMapStyle. It is null until zzb(map) runs.
     */
    private zzcc zzo;
    /**
     * Kept as a field so that setAutoCameraEnabled can attach this exact observer instance and
     * later remove it.
     */
    private final Observer zzk;
    /**
     * Random string made once per instance and passed with every zzq logging call, so the calls of
     * different controllers can be told apart.
     */
    private final String zzf;
    private final int zzj;
    
    public zzb(
            Context context,
            LifecycleOwner lifecycleOwner,
            zzeq sessionViewModel,
            zzcg screenDimensions) {
        this.zzh = context;
        this.zzg = sessionViewModel;
        this.zzi = lifecycleOwner;
        this.zzr = screenDimensions;
        this.zzf = UUID.randomUUID().toString();
        // Integer division truncates the density ratio: 480 dpi gives 3, 240 dpi gives 1 rather
        // than 1.5, and anything below 160 dpi gives 0.
        this.zzj = context.getResources().getDisplayMetrics().densityDpi / 160;
        this.zzk = (Observer<zzdw>) this::zzc;
    }
    
    @SuppressLint("MissingPermission")
    public final void zzb(zzbz map) {
        // Stored before the observers are registered. LiveData delivers its current value during
        // observe when the owner is active, and those immediate callbacks must already see zzn()
        // as true.
        this.zzp = map;
        zzn = zzch.zza(zzh);
        // Built after zzn so that it wraps the defaults. It receives any logger that zza() has
        // already stored; a logger that arrives later reaches it through zza().
        zzo = new zzcc(zzg, zzn);
        zzo.zza(zzq);
        map.setIndoorEnabled(false);
        map.zzf(new zzi(this));
        final Observer consumerMarkerDataObserver =
                (Observer<zzeg>) this::zzd;
        zzg.zza().observe(zzi, consumerMarkerDataObserver);
        final Observer polylineDataObserver =
                (Observer<zzed>) polylineData -> zzo(polylineData);
        zzg.zzb().observe(zzi, polylineDataObserver);
        final Observer terminalGroupEntriesObserver =
                (Observer<zzdy>) group -> zzp(group);
        zzg.zzc().observe(zzi, terminalGroupEntriesObserver);
        final Observer projectedRouteObserver =
                (Observer<ProjectedRouteEta>) this::zzf;
        zzg.zzf().observe(zzi, projectedRouteObserver);
        // On a session change, first brings the polylines in line with the new session. Then, only
        // if the map is set and a session exists, removes every marker and terminal marker and
        // redraws them from the session's data.
        final Observer sessionObserver = (Observer<Session>) session -> {
            final HashSet updatedPolylines = new HashSet();
            final Session currentSession = getActiveSession();
            final zzjh emptyPolylines = zzjh.zzh();
            // With no session, the empty zzjh makes the loop below draw nothing, so the cleanup
            // loop after it erases every polyline type.
            final Iterator polylineEntries =
                    (currentSession != null ? currentSession.zzh() : emptyPolylines).zza_4();
            while (polylineEntries.hasNext()) {
                final zzed polylineData = (zzed) polylineEntries.next();
                if (polylineData == null) {
                    continue;
                }
                // Adds/updates any polylines in current session
                zzo(polylineData);
                updatedPolylines.add(polylineData.zza());
            }
            // Each polyline type the session did not supply is stale and is erased. Its list stays
            // in zzc so that later updates can reuse it.
            for (final zzec type : zzec.values()) {
                if (!updatedPolylines.contains(type)) {
                    // Removes all polylines of this type from the map and drops them from zzc
                    final List polylines = (List) zzc.get(type);
                    if (polylines != null) {
                        for (final Polyline polyline : (List<Polyline>) polylines) {
                            polyline.remove();
                        }
                        polylines.clear();
                    }
                }
            }
            final Session session3 = getActiveSession();
            // With no session, markers and terminal markers are left as they are, and only the
            // polylines have been cleared.
            if (!zzn() || session3 == null) {
                return;
            }
            // Clears all markers and terminal markers, and repopulates them for the current
            // session.
            for (final Marker value : (Collection<Marker>) zzd.values()) {
                if (value != null) {
                    value.remove();
                }
            }
            // Cleared so that zzd below creates fresh markers instead of updating the ones just
            // removed.
            zzd.clear();
            for (final Object markers : zze.values()) {
                for (final Marker marker : (List<Marker>) markers) {
                    if (marker != null) {
                        marker.remove();
                    }
                }
            }
            // Cleared so that zzp starts each type with a new list.
            zze.clear();
            final Iterator markerEntries = session3.zzg().zza_4();
            while (markerEntries.hasNext()) {
                zzd((zzeg) markerEntries.next());
            }
            final Iterator groupEntries = session3.zzi().zza_4();
            while (groupEntries.hasNext()) {
                zzp((zzdy) groupEntries.next());
            }
        };
        zzg.zzj().observe(zzi, sessionObserver);
        // Turns auto camera on whenever a map is attached, which also registers zzk on the camera
        // data.
        setAutoCameraEnabled(true);
    }
    
    private final boolean zzn() { return zzp != null; }
    
    /**
     * Animates the map to the camera data; it does nothing before a map exists or for null data.
     * The second argument of animateCamera is the animation duration in milliseconds, taken from
     * zze().
     */
    public final void zzc(final zzdw cameraUpdateData) {
        if (zzp == null || cameraUpdateData == null) {
            return;
        }
        try {
            CameraUpdate cameraUpdate =
                    cameraUpdateData.zzg(zzj, zzr.zza(), zzr.zzb());
            if (cameraUpdate != null) {
                zzp.animateCamera(
                        cameraUpdate,
                        cameraUpdateData.zze(),
                        null);
            }
        } catch (Error | RuntimeException error) {
            // The failure is reported but not rethrown, unlike in the public methods below.
            zzfa.zzb(error);
        }
    }
    
    /**
     * Draws one polyline type. An empty point list removes every polyline of the type. Without
     * traffic coloring or without traffic intervals, zzq keeps a single polyline. With both, one
     * polyline is kept per interval, and existing polylines are reused by index.
     */
    private final void zzo(zzed polylineData) {
        if (!zzn()) {
            return;
        }
        final zzec type = polylineData.zza();
        // Gives the type a list so that the empty-points branch can loop over it without a null
        // check.
        if (!zzc.containsKey(type)) {
            zzc.put(type, new ArrayList());
        }
        if (polylineData.zzb().isEmpty()) {
            final List polylines = (List) zzc.get(type);
            for (final Polyline polyline : (List<Polyline>) polylines) {
                polyline.remove();
            }
            polylines.clear();
            return;
        }
        PolylineOptions basePolylineOptions = polylineData.zzh();
        // Falls back to the default style for this type when the data brings no options.
        if (basePolylineOptions == null) {
            basePolylineOptions = zzn.zzc(polylineData.zza());
        }
        final zzde sessionStyle =
                zzn.zzd(polylineData.zza(), polylineData.zzd());
        // When zza() is false the style does not color by traffic, so the whole route is drawn as
        // a single polyline.
        if (!sessionStyle.zza()) {
            zzq(basePolylineOptions, polylineData);
            return;
        }
        final int trafficSegmentsCount = polylineData.zzc().size();
        if (trafficSegmentsCount == 0) {
            zzq(basePolylineOptions, polylineData);
            return;
        }
        List polylines = (List) zzc.get(polylineData.zza());
        if (polylines == null) {
            polylines = new ArrayList();
            zzc.put(polylineData.zza(), polylines);
        }
        for (int i = 0; i < trafficSegmentsCount; i++) {
            Polyline currentPolyline = null;
            // Reuses the polyline drawn for the same interval index on the previous update; for a
            // new index, zzs creates a polyline.
            if (i < polylines.size()) {
                currentPolyline = (Polyline) polylines.get(i);
            }
            final TrafficData.SpeedReadingInterval trafficSpeedReadingInterval =
                    (TrafficData.SpeedReadingInterval) polylineData.zzc().get(i);
            final PolylineOptions options = zzed.zzi(basePolylineOptions);
            // Each interval takes the color that the style gives to its speed type.
            options.color(
                    sessionStyle.zza()
                            ? sessionStyle
                            .zzb(trafficSpeedReadingInterval.getSpeedType())
                            .intValue()
                            : options.getColor());
            final int speedType = trafficSpeedReadingInterval.getSpeedType();
            // Segments of speed types 1 to 3 are raised slightly above the base z-index.
            options.zIndex(
                    sessionStyle.zza()
                            ? options.getZIndex()
                            + (speedType == 1 ? 0.01f
                                    : speedType == 2 ? 0.02f
                                    : speedType == 3 ? 0.03f
                                    : 0.0f)
                            : options.getZIndex());
            // Only the outer ends of the route keep the base caps. The joins between intervals use
            // the shared round cap zzb, so adjacent segments meet with rounded ends.
            if (i == 0) {
                options.startCap(options.getStartCap());
            } else {
                options.startCap(zzb);
            }
            if (i == polylineData.zzc().size() - 1) {
                options.endCap(options.getEndCap());
            } else {
                options.endCap(zzb);
            }
            // The interval's end index is inclusive while the end of subList is exclusive, hence
            // the +1, clamped to the point count. For example, start 2 and end 5 over 10 points
            // gives subList(2, 6), which is points 2 to 5; end 9 over 8 points clamps the end to
            // 8.
            final int endIndex =
                    Math.min(
                            trafficSpeedReadingInterval.getEndIndex() + 1,
                            polylineData.zzb().size());
            final List polylinePoints =
                    polylineData.zzb().subList(trafficSpeedReadingInterval.getStartIndex(), endIndex);
            final Polyline polyline = zzs(currentPolyline, options, polylinePoints);
            // Only newly created polylines are appended, because a reused one already sits at
            // index i.
            if (currentPolyline == null) {
                polylines.add(polyline);
            }
        }
        // remove stale traffic polylines
        while (polylines.size() > trafficSegmentsCount) {
            ((Polyline) polylines.get(polylines.size() - 1)).remove();
            // Trimming from the end keeps each list index equal to its interval index for the next
            // update. For example, 5 stored polylines and 3 intervals removes index 4, then index
            // 3.
            polylines.remove(polylines.size() - 1);
        }
    }
    
    /**
     * Reduces a type to exactly one polyline drawn with the base options over all points. It
     * creates that polyline if the list is empty; otherwise it restyles the first one and removes
     * the rest.
     */
    private final void zzq(
            PolylineOptions basePolylineOptions, final zzed polylineData) {
        List polylineListByType = (List) zzc.get(polylineData.zza());
        if (polylineListByType == null) {
            polylineListByType = new ArrayList();
            zzc.put(polylineData.zza(), polylineListByType);
        }
        
        if (polylineListByType.isEmpty()) {
            polylineListByType.add(zzr(
                    basePolylineOptions, polylineData.zzb()));
            return;
        }
        Polyline polyline = (Polyline) polylineListByType.get(0);
        zzs(polyline, basePolylineOptions, polylineData.zzb());
        for (int i = 1; i < polylineListByType.size(); i++) {
            ((Polyline) polylineListByType.get(i)).remove();
        }
        // Rebuilds the list with only the kept polyline at index 0, where the traffic path can
        // reuse it later.
        polylineListByType.clear();
        polylineListByType.add(polyline);
    }
    
    /**
     * Adds a polyline whose options have the points appended, and tags it with those options so
     * that zzs can compare them against newer options.
     */
    private final Polyline zzr(final PolylineOptions options, List points) {
        final Polyline polyline =
                zzp.addPolyline(options.addAll(points));
        polyline.setTag(options);
        return polyline;
    }
    
    /**
     * Returns a polyline showing the new options and points. When none exists it creates one;
     * otherwise it returns the same polyline, restyled only when zzed.zzj reports that the tagged
     * options differ from the new ones.
     */
    private final Polyline zzs(final Polyline currentPolyline,
                               final PolylineOptions newPolylineOptions,
                               final List polylineNodes) {
        if (currentPolyline == null) {
            return zzr(newPolylineOptions, polylineNodes);
        }
        final PolylineOptions currentPolylineOptions = (PolylineOptions) currentPolyline.getTag();
        if (!zzed.zzj(currentPolylineOptions, newPolylineOptions)) {
            currentPolyline.setEndCap(newPolylineOptions.getEndCap());
            currentPolyline.setPattern(newPolylineOptions.getPattern());
            currentPolyline.setStartCap(newPolylineOptions.getStartCap());
            currentPolyline.setWidth(newPolylineOptions.getWidth());
            currentPolyline.setZIndex(newPolylineOptions.getZIndex());
            currentPolyline.setClickable(newPolylineOptions.isClickable());
            currentPolyline.setGeodesic(newPolylineOptions.isGeodesic());
            currentPolyline.setVisible(newPolylineOptions.isVisible());
            currentPolyline.setColor(newPolylineOptions.getColor());
            currentPolyline.setJointType(newPolylineOptions.getJointType());
            currentPolyline.setTag(newPolylineOptions);
        }
        // Points are replaced on every call, even when the style has not changed.
        currentPolyline.setPoints(polylineNodes);
        return currentPolyline;
    }
    
    /**
     * Applies one marker update. A missing location removes the type's marker. A missing marker is
     * created. An existing marker is restyled if its options changed, and then moved.
     */
    public final void zzd(final zzeg markerData) {
        if (!zzn()) {
            return;
        }
        
        final zzef type = markerData.zza();
        final Marker existingConsumerMarker = (Marker) zzd.get(type);
        if (markerData.zzb() == null) {
            final Marker marker = (Marker) zzd.remove(type);
            if (marker != null) {
                marker.remove();
            }
            return;
        }
        // Creates a marker if one isn't present yet.
        if (existingConsumerMarker == null) {
            final Marker newMarker = zze(markerData);
            if (newMarker != null) {
                zzd.put(type, newMarker);
            }
            return;
        }
        // Missing options fall back to the type's default, the same choice zze makes when it
        // creates the marker.
        MarkerOptions newMarkerOptions = markerData.zze();
        if (newMarkerOptions == null) {
            newMarkerOptions = zzn.zzb(type);
        }
        // The tag holds the zzeg applied last, so its options are the baseline for deciding
        // whether to restyle.
        final zzeg existingMarkerData = (zzeg) existingConsumerMarker.getTag();
        final MarkerOptions existingMarkerOptions =
                existingMarkerData != null ? existingMarkerData.zze() : null;
        if (!zzeg.zzh(
                newMarkerOptions,
                existingMarkerOptions)) {
            existingConsumerMarker.setAlpha(newMarkerOptions.getAlpha());
            existingConsumerMarker.setAnchor(
                    newMarkerOptions.getAnchorU(), newMarkerOptions.getAnchorV());
            existingConsumerMarker.setDraggable(newMarkerOptions.isDraggable());
            existingConsumerMarker.setInfoWindowAnchor(
                    newMarkerOptions.getInfoWindowAnchorU(), newMarkerOptions.getInfoWindowAnchorV());
            existingConsumerMarker.setSnippet(newMarkerOptions.getSnippet());
            existingConsumerMarker.setTitle(newMarkerOptions.getTitle());
            existingConsumerMarker.setVisible(newMarkerOptions.isVisible());
            if (existingConsumerMarker.isFlat() != newMarkerOptions.isFlat()) {
                existingConsumerMarker.setFlat(newMarkerOptions.isFlat());
            }
            if (existingConsumerMarker.getZIndex() != newMarkerOptions.getZIndex()) {
                existingConsumerMarker.setZIndex(newMarkerOptions.getZIndex());
            }
            if (existingMarkerOptions == null
                    || !Objects.equals(
                    existingMarkerOptions.getIcon(),
                    newMarkerOptions.getIcon())) {
                existingConsumerMarker.setIcon(newMarkerOptions.getIcon());
            }
        }
        
        final zzea markerLocation =
                markerData.zzb();
        // A location without a LatLng still updates the rotation but keeps the marker's previous
        // position.
        if (markerLocation != null) {
            existingConsumerMarker.setRotation(
                    markerLocation.zzb());
            final LatLng position = markerLocation.zza();
            if (position != null) {
                existingConsumerMarker.setPosition(position);
            }
        }
        // Stores this update as the tag, so the next call compares against it and zzk can read its
        // type on a click.
        existingConsumerMarker.setTag(markerData);
    }
    
    /**
     * Logs the request, then maps the int type to a zzef through zzeg.zza. An unknown type gives
     * null, and so does a type with no marker drawn yet. Only markers in zzd are returned, never
     * terminal markers.
     */
    @Override
    public final Marker getConsumerMarker(@MarkerType int markerType) {
        try {
            if (zzq != null) {
                zzq.zzJ(zzm(), zzf, markerType);
            }
            final zzef type = (zzef) zzeg.zza.get(markerType);
            if (type == null) {
                return null;
            }
            return (Marker) zzd.get(type);
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    /**
     * @return the newly created {@link Marker} for the {@code markerData}, or {@code null} if the
     * marker can't be created because {@link #zzp} doesn't exist, the marker has no location, or
     * the creation failed.
     */
    public final Marker zze(final zzeg markerData) {
        if (!zzn()) {
            return null;
        }
        final zzea markerLocation = markerData.zzb();
        if (markerLocation == null) {
            return null;
        }
        final LatLng position = markerLocation.zza();
        if (position == null) {
            return null;
        }
        MarkerOptions markerOptions = markerData.zze();
        // Without options in the data, the type's default is used and is also passed to the active
        // session through zzp. The location supplies the position and rotation, and the tag set
        // below lets zzd and zzk find the data later.
        if (markerOptions == null) {
            markerOptions = zzn.zzb(markerData.zza());
            Session currentSessionModel = getActiveSession();
            if(currentSessionModel!=null){
                currentSessionModel.zzp(markerData.zza(), markerOptions);
            }
        }
        final Marker marker =
                zzp.addMarker(markerOptions.position(position).rotation(markerLocation.zzb()));
        if (marker != null) {
            marker.setTag(markerData);
        }
        return marker;
    }
    
    /**
     * Rebuilds all terminal markers of the group's type. The old markers are removed, then zze
     * creates one marker per terminal location, each with the group's type and zzf value and a
     * rotation of 0. A terminal whose marker cannot be created is left out.
     */
    private final void zzp(final zzdy group) {
        if (!zzn()) {
            return;
        }
        final zzef type = group.zza();
        List terminalMarkers = (List) zze.get(type);
        if (terminalMarkers == null) {
            terminalMarkers = new ArrayList();
            zze.put(type, terminalMarkers);
        } else {
            // The markers must be removed from the map before the list is cleared; clearing the
            // list alone would leave the old markers on the map.
            for (final Object t : terminalMarkers) {
                final Marker marker = (Marker) t;
                if (marker != null) {
                    marker.remove();
                }
            }
            terminalMarkers.clear();
        }
        final Iterator terminals = group.zzc().zza_4();
        while (terminals.hasNext()) {
            final Location terminal = (TerminalLocation) terminals.next();
            final zzee builder = zzeg.zzf();
            builder.zza(group.zza());
            builder.zzc(group.zzf());
            final zzdz markerLocationBuilder = zzea.zzc();
            final LatLng latLng = terminal.getLatLng();
            markerLocationBuilder.zza(latLng);
            group.zzb();
            markerLocationBuilder.zzb(0.0f);
            builder.zzb(markerLocationBuilder.zzd());
            final zzeg markerData = builder.zze();
            final Marker marker = zze(markerData);
            if (marker != null) {
                terminalMarkers.add(marker);
            }
        }
    }
    
    public final void zzf(ProjectedRouteEta projectedRouteEta) {
        if (zzm != null) {
            zzm.onProjectedRouteUpdate(projectedRouteEta);
        }
    }
    
    /**
     * Only a marker tagged with a zzeg whose type maps back to an int through the reverse table
     * zzeg.zza.zzb() is logged and passed to the callback. The result is false for every marker,
     * so a caller that uses it as a map click result does not consume the click.
     */
    public final boolean zzk(final Marker marker) {
        final Object markerDataObject = marker.getTag();
        if (markerDataObject instanceof zzeg) {
            final zzeg markerData = (zzeg) markerDataObject;
            final Object markerTypeEnumRaw =
                    zzeg.zza.zzb().get(markerData.zza());
            if (markerTypeEnumRaw != null) {
                @MarkerType final int markerType = (int) markerTypeEnumRaw;
                if (zzq != null) {
                    zzq.zzu(zzm(), zzf, markerType);
                }
                if (zzl != null) {
                    zzl.onConsumerMarkerClick(
                            new zza(this, markerType, markerData));
                }
            }
        }
        return false;
    }
    
    @Override
    public final ConsumerMapStyle getConsumerMapStyle() {
        // Returns zzo, which stays null until zzb(map) has run.
        try {
            return zzo;
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    /**
     * Subscribes to logger data. Each value replaces zzq and is forwarded to the style object if
     * one exists, while zzb(map) hands the latest zzq to a newly built style. In either call
     * order, both end up with the same logger.
     */
    public final void zza() {
        zzg.zze().observe(zzi, (Observer<zzfe>) eventLoggerData -> {
            this.zzq = eventLoggerData;
            if (zzo != null) {
                zzo.zza(eventLoggerData);
            }
        });
    }
    
    @Override
    public final void showSession(final Session session) {
        try {
            if (zzq != null) {
                zzq.zzE(session.zzf(), zzf);
            }
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
        Objects.requireNonNull(session);
        try {
            zzg.zzo(session);
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    @Override
    public final void hideAllSessions() {
        // Passes null to zzg.zzo, the same entry point that showSession uses.
        try {
            if (zzq != null) {
                zzq.zzG(zzm(), zzf);
            }
            zzg.zzo(null);
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    
    /**
     * @return current {@link Session} object.
     */
    @Override
    public final Session getActiveSession() {
        try {
            if (zzq != null) {
                zzq.zzF(zzm(), zzf);
            }
            return zzl();
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    /**
     * Reads the current session without logging, so internal callers such as zzm add no log
     * entries.
     */
    private final Session zzl() {
        return (Session) zzg.zzj().getValue();
    }
    
    /**
     * Gives the zzf() value of the current session as the first logging argument, or null when
     * there is no session.
     */
    private final String zzm() {
        Session session = zzl();
        return session != null ? session.zzf() : null;
    }
    
    /**
     * @return {@link CameraUpdate} for the camera data of the active {@link Session}, or
     * {@code null} if there is no active session or no camera data.
     */
    @Override
    public final CameraUpdate getCameraUpdate() {
        // Computes the same update that zzc would animate, but only returns it. The call goes
        // through getActiveSession, so that lookup is logged as well.
        try {
            if (zzq != null) {
                zzq.zzH(zzm(), zzf);
            }
            Session session = getActiveSession();
            if (session == null) {
                return null;
            }
            zzdw cameraUpdateData = session.zzj();
            if (cameraUpdateData == null) {
                return null;
            }
            return cameraUpdateData.zzg(zzj, zzr.zza(), zzr.zzb());
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    @Override
    public final boolean isAutoCameraEnabled() {
        try {
            if (zzq != null) {
                zzq.zzK(zzm(), zzf);
            }
            return zzg.zzk();
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    @Override
    public final void setAutoCameraEnabled(boolean isAutoCameraEnabled) {
        // Stores the flag, then reads it back and attaches zzk to the camera data or detaches it.
        // Enabling twice causes no harm, because LiveData ignores an observer that is already
        // registered with the same owner.
        try {
            if (zzq != null) {
                zzq.zzI(zzm(), zzf, isAutoCameraEnabled);
            }
            zzg.zzp(isAutoCameraEnabled);
            if (isAutoCameraEnabled()) {
                zzg.zzd().observe(zzi, zzk);
            } else {
                zzg.zzd().removeObserver(zzk);
            }
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    @Override
    public final void setOnProjectedRouteUpdateCallback(
            ConsumerController.OnProjectedRouteUpdateCallback
                    projectedRouteUpdateCallback) {
        try {
            // Passing null turns off projected-route notifications, since zzf checks this field
            // before calling it.
            this.zzm = projectedRouteUpdateCallback;
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    @Override
    public final void setOnConsumerMarkerClickCallback(
            ConsumerController.OnConsumerMarkerClickCallback consumerMarkerClickCallback) {
        try {
            // Passing null means zzk only logs marker clicks.
            this.zzl = consumerMarkerClickCallback;
        } catch (Error | RuntimeException e) {
            zzfa.zzb(e);
            throw e;
        }
    }
    
    /**
     * Round cap shared by the interior ends of the traffic interval polylines.
     */
    private static final Cap zzb = new RoundCap();
}
