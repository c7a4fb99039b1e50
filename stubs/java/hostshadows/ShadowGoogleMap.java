package hostshadows;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for Google Play services' map rendering, which the served play-services-maps hands on to
 * and which Robolectric has not (no Play services, so getMapAsync never answers). The map
 * fragment's getMapAsync hands its callback this map: it keeps its camera, type, settings, listeners
 * and markers, works out camera moves and the visible region over its fragment's view (Web
 * Mercator, 256 dp tiles) and tells the camera-idle, map-loaded, marker and info-window listeners as
 * a map does; it draws nothing. A test taps a marker and its info window with tap and tapInfoWindow.
 * The shadows of GoogleMap and of the classes it hands out are named in robolectric.properties.
 */
@Implements(GoogleMap.class)
public class ShadowGoogleMap {

    /** The zoom range of the normal map type. */
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final Handler main = new Handler(Looper.getMainLooper());
    private SupportMapFragment fragment;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean traffic;
    private boolean buildings = true;
    /** As a map starts: indoor maps on, the my-location layer off (the app does not turn it on). */
    private final boolean indoor = true;
    private final boolean myLocation = false;
    private MapStyleOptions style;
    private UiSettings uiSettings;
    private final Map<Class<?>, Object> listeners = new HashMap<>();
    private final List<Marker> markers = new ArrayList<>();
    private Marker infoWindowMarker;
    /** The info window's contents, as the adapter made them. */
    public View infoWindow;

    /** The markers on the map. */
    public synchronized List<Marker> markers() {
        return new ArrayList<>(markers);
    }

    /** A tap on a marker: unless its listener consumes it, the camera centers on it and its info window opens. */
    public void tap(Marker marker) {
        GoogleMap.OnMarkerClickListener l = listener(GoogleMap.OnMarkerClickListener.class);
        if (l == null || !l.onMarkerClick(marker)) {
            LatLng at = marker.getPosition();
            move(map -> new CameraPosition(at, camera.zoom, 0, 0));
            marker.showInfoWindow();
        }
    }

    /** A tap on the open info window. */
    public void tapInfoWindow() {
        GoogleMap.OnInfoWindowClickListener l = listener(GoogleMap.OnInfoWindowClickListener.class);
        if (l != null && infoWindowMarker != null) {
            l.onInfoWindowClick(infoWindowMarker);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T listener(Class<T> type) {
        return (T) listeners.get(type);
    }

    private synchronized void listen(Class<?> type, Object listener) {
        listeners.put(type, listener);
    }

    private static ShadowGoogleMap of(GoogleMap map) {
        return Shadow.extract(map);
    }

    private void move(Function<ShadowGoogleMap, CameraPosition> update) {
        CameraPosition to = update.apply(this);
        synchronized (this) {
            camera = new CameraPosition(to.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)), to.tilt, to.bearing);
        }
        // The camera settles at once: nothing animates
        main.post(() -> {
            GoogleMap.OnCameraIdleListener l = listener(GoogleMap.OnCameraIdleListener.class);
            if (l != null) {
                l.onCameraIdle();
            }
        });
    }

    private int width() {
        View v = fragment.getView();
        return v == null ? 0 : v.getWidth();
    }

    private int height() {
        View v = fragment.getView();
        return v == null ? 0 : v.getHeight();
    }

    /** The size of the world in pixels at a zoom. */
    private double world(double zoom) {
        return 256 * fragment.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /** Web Mercator: a latitude's distance from the world's top, 0 to 1. */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.min(1, Math.max(0, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)));
    }

    private static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }

    /** The camera that shows the bounds in a width x height area inside the padding. */
    private CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        if (width - 2 * padding <= 0 || height - 2 * padding <= 0) {
            throw new IllegalStateException("The map has no room for the bounds: " + width + "x" + height + " with padding " + padding);
        }
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double xSpan = (lngSpan < 0 ? lngSpan + 360 : lngSpan) / 360;
        double ySpan = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
        double zoom = Math.min(Math.log((width - 2 * padding) / world(0) / xSpan),
                Math.log((height - 2 * padding) / world(0) / ySpan)) / Math.log(2);
        // The greatest zoom, in steps of 1/256, that fits: the edges' points stay inside the region shown
        return new CameraPosition(bounds.getCenter(), (float) Math.min(MAX_ZOOM, Math.floor(zoom * 256) / 256), 0, 0);
    }

    @Implementation
    protected synchronized CameraPosition getCameraPosition() {
        return camera;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        move(((ShadowCameraUpdate) Shadow.extract(update)).move);
    }

    @Implementation
    protected Projection getProjection() {
        Projection projection = Shadow.newInstanceOf(Projection.class);
        ((ShadowProjection) Shadow.extract(projection)).map = this;
        return projection;
    }

    @Implementation
    protected synchronized UiSettings getUiSettings() {
        if (uiSettings == null) {
            uiSettings = Shadow.newInstanceOf(UiSettings.class);
        }
        return uiSettings;
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = Shadow.newInstanceOf(Marker.class);
        ShadowMarker m = Shadow.extract(marker);
        m.map = this;
        m.position = options.getPosition();
        m.title = options.getTitle();
        m.snippet = options.getSnippet();
        m.icon = options.getIcon();
        m.zIndex = options.getZIndex();
        m.visible = options.isVisible();
        m.flat = options.isFlat();
        synchronized (this) {
            markers.add(marker);
        }
        return marker;
    }

    @Implementation
    protected synchronized int getMapType() {
        return mapType;
    }

    @Implementation
    protected synchronized void setMapType(int type) {
        mapType = type;
    }

    @Implementation
    protected synchronized boolean isTrafficEnabled() {
        return traffic;
    }

    @Implementation
    protected synchronized void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    @Implementation
    protected synchronized boolean isBuildingsEnabled() {
        return buildings;
    }

    @Implementation
    protected synchronized void setBuildingsEnabled(boolean enabled) {
        buildings = enabled;
    }

    @Implementation
    protected boolean isIndoorEnabled() {
        return indoor;
    }

    @Implementation
    protected boolean isMyLocationEnabled() {
        return myLocation;
    }

    @Implementation
    protected float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    @Implementation
    protected float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    /** The style is kept for the tiles, which this map does not draw. */
    @Implementation
    protected synchronized boolean setMapStyle(MapStyleOptions options) {
        style = options;
        return style != null;
    }

    @Implementation
    protected void setContentDescription(String description) {
        View v = fragment.getView();
        if (v != null) {
            v.setContentDescription(description);
        }
    }

    @Implementation
    protected void setLocationSource(LocationSource source) {
        listen(LocationSource.class, source);
    }

    /** This map has nothing to load: it is loaded once the callback is set. */
    @Implementation
    protected void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback) {
        if (callback != null) {
            main.post(callback::onMapLoaded);
        }
    }

    @Implementation
    protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener l) {
        listen(GoogleMap.OnCameraIdleListener.class, l);
    }

    @Implementation
    protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener l) {
        listen(GoogleMap.OnMarkerClickListener.class, l);
    }

    @Implementation
    protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener l) {
        listen(GoogleMap.OnInfoWindowClickListener.class, l);
    }

    @Implementation
    protected void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener l) {
        listen(GoogleMap.OnInfoWindowCloseListener.class, l);
    }

    @Implementation
    protected void setOnInfoWindowLongClickListener(GoogleMap.OnInfoWindowLongClickListener l) {
        listen(GoogleMap.OnInfoWindowLongClickListener.class, l);
    }

    @Implementation
    protected void setOnMarkerDragListener(GoogleMap.OnMarkerDragListener l) {
        listen(GoogleMap.OnMarkerDragListener.class, l);
    }

    @Implementation
    protected void setOnCircleClickListener(GoogleMap.OnCircleClickListener l) {
        listen(GoogleMap.OnCircleClickListener.class, l);
    }

    @Implementation
    protected void setOnPolygonClickListener(GoogleMap.OnPolygonClickListener l) {
        listen(GoogleMap.OnPolygonClickListener.class, l);
    }

    @Implementation
    protected void setOnPolylineClickListener(GoogleMap.OnPolylineClickListener l) {
        listen(GoogleMap.OnPolylineClickListener.class, l);
    }

    @Implementation
    protected void setOnGroundOverlayClickListener(GoogleMap.OnGroundOverlayClickListener l) {
        listen(GoogleMap.OnGroundOverlayClickListener.class, l);
    }

    @Implementation
    protected void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
        listen(GoogleMap.InfoWindowAdapter.class, adapter);
    }

    /**
     * The map fragment hands its map, once made, to each callback on the main thread; as the SDK's,
     * a map fragment taken off its host before then (its map destroyed with it) answers none.
     */
    @Implements(SupportMapFragment.class)
    public static class ShadowSupportMapFragment {
        @RealObject
        private SupportMapFragment realFragment;
        private GoogleMap map;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            if (map == null) {
                map = Shadow.newInstanceOf(GoogleMap.class);
                of(map).fragment = realFragment;
            }
            GoogleMap ready = map;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (realFragment.isAdded()) {
                    callback.onMapReady(ready);
                }
            });
        }
    }

    /** A marker on the stand-in map: what the app and the cluster renderer set on it. */
    @Implements(Marker.class)
    public static class ShadowMarker {
        @RealObject
        private Marker realMarker;
        ShadowGoogleMap map;
        volatile LatLng position;
        volatile String title;
        volatile String snippet;
        /** The icon the renderer gave. */
        public volatile BitmapDescriptor icon;
        volatile float zIndex;
        volatile boolean visible;
        volatile boolean flat;
        /** The pin or cluster the renderer tagged it with. */
        public volatile Object tag;

        @Implementation
        protected LatLng getPosition() {
            return position;
        }

        @Implementation
        protected void setPosition(LatLng to) {
            position = to;
        }

        @Implementation
        protected String getTitle() {
            return title;
        }

        @Implementation
        protected void setTitle(String t) {
            title = t;
        }

        @Implementation
        protected String getSnippet() {
            return snippet;
        }

        @Implementation
        protected void setSnippet(String s) {
            snippet = s;
        }

        @Implementation
        protected void setIcon(BitmapDescriptor i) {
            icon = i;
        }

        @Implementation
        protected void setZIndex(float z) {
            zIndex = z;
        }

        @Implementation
        protected boolean isVisible() {
            return visible;
        }

        @Implementation
        protected void setVisible(boolean v) {
            visible = v;
        }

        @Implementation
        protected void setFlat(boolean f) {
            flat = f;
        }

        @Implementation
        protected void setTag(Object t) {
            tag = t;
        }

        /** The map's adapter makes the window (its own frame, or contents in the map's frame); the one open before closes. */
        @Implementation
        protected void showInfoWindow() {
            GoogleMap.InfoWindowAdapter adapter = map.listener(GoogleMap.InfoWindowAdapter.class);
            closeInfoWindowOf(map.infoWindowMarker);
            View window = adapter == null ? null : adapter.getInfoWindow(realMarker);
            map.infoWindow = window != null || adapter == null ? window : adapter.getInfoContents(realMarker);
            map.infoWindowMarker = realMarker;
        }

        private void closeInfoWindowOf(Marker open) {
            GoogleMap.OnInfoWindowCloseListener l = map.listener(GoogleMap.OnInfoWindowCloseListener.class);
            if (open != null) {
                map.infoWindowMarker = null;
                map.infoWindow = null;
                if (l != null) {
                    l.onInfoWindowClose(open);
                }
            }
        }

        @Implementation
        protected boolean isInfoWindowShown() {
            return map.infoWindowMarker == realMarker;
        }

        @Implementation
        protected void remove() {
            if (isInfoWindowShown()) {
                closeInfoWindowOf(realMarker);
            }
            synchronized (map) {
                map.markers.remove(realMarker);
            }
        }

        @Override
        @Implementation
        public boolean equals(Object other) {
            return other == realMarker;
        }

        @Override
        @Implementation
        public int hashCode() {
            return System.identityHashCode(realMarker);
        }
    }

    /** The map's settings for its own controls, which this map does not draw. */
    @Implements(UiSettings.class)
    public static class ShadowUiSettings {
        private volatile boolean zoomControls;
        private volatile boolean myLocationButton = true;
        private volatile boolean mapToolbar = true;

        @Implementation
        protected boolean isZoomControlsEnabled() {
            return zoomControls;
        }

        @Implementation
        protected void setZoomControlsEnabled(boolean enabled) {
            zoomControls = enabled;
        }

        @Implementation
        protected void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButton = enabled;
        }

        @Implementation
        protected void setMapToolbarEnabled(boolean enabled) {
            mapToolbar = enabled;
        }
    }

    /** The map's projection: the region that its camera shows over its view. */
    @Implements(Projection.class)
    public static class ShadowProjection {
        ShadowGoogleMap map;

        @Implementation
        protected VisibleRegion getVisibleRegion() {
            CameraPosition at = map.getCameraPosition();
            double world = map.world(at.zoom);
            double x = (at.target.longitude + 180) / 360;
            double y = y(at.target.latitude);
            double halfWidth = map.width() / 2.0 / world;
            double halfHeight = map.height() / 2.0 / world;
            double west = Math.max(-180, (x - halfWidth) * 360 - 180);
            double east = Math.min(180, (x + halfWidth) * 360 - 180);
            double north = latitude(Math.max(0, y - halfHeight));
            double south = latitude(Math.min(1, y + halfHeight));
            LatLng nearLeft = new LatLng(south, west);
            LatLng farRight = new LatLng(north, east);
            return new VisibleRegion(nearLeft, new LatLng(south, east), new LatLng(north, west), farRight,
                    new LatLngBounds(nearLeft, farRight));
        }
    }

    /** A camera move, worked out against the map it is applied to. */
    @Implements(CameraUpdate.class)
    public static class ShadowCameraUpdate {
        Function<ShadowGoogleMap, CameraPosition> move;

        static CameraUpdate of(Function<ShadowGoogleMap, CameraPosition> move) {
            CameraUpdate update = Shadow.newInstanceOf(CameraUpdate.class);
            ((ShadowCameraUpdate) Shadow.extract(update)).move = move;
            return update;
        }
    }

    /** The camera moves the app asks for. */
    @Implements(CameraUpdateFactory.class)
    public static class ShadowCameraUpdateFactory {
        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
            return ShadowCameraUpdate.of(map -> new CameraPosition(target, zoom, 0, 0));
        }

        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
            return ShadowCameraUpdate.of(map -> map.fit(bounds, map.width(), map.height(), padding));
        }

        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
            return ShadowCameraUpdate.of(map -> map.fit(bounds, width, height, padding));
        }
    }
}
