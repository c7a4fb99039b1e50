/*
 * Customizes the map-utils clustering of MapPin items in three ways. It decides when a group is
 * drawn as one cluster marker, using the current zoom, the map context and whether any pin is
 * talking. It draws cluster bubbles from one shared icon generator over a two-oval background,
 * recoloring the background when someone talks and marking it when a pin is selected. It picks
 * each pin's icon, title and z-order from static icon tables by map context and pin state. The
 * mapContext and zoom fields are read on every render call, so callers must set them before the
 * map reclusters.
 */
package app.googlemap.cluster;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import util.AlertUtils;

import util.GoogleMapUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class ClusterIconRenderer extends DefaultClusterRenderer<MapPin> {

    /**
     * These icon tables are shared by every renderer instance, are untyped and are keyed by
     * Integer; readers cast the values to BitmapDescriptor, and a missing key yields null.
     */
    public static final HashMap userIcons = new HashMap();
    public static final HashMap groupIcons = new HashMap();
    public static final HashMap selectedIcons = new HashMap();
    public static final HashMap txIcons = new HashMap();
    /**
     * The zoom bounds and the current zoom feed the threshold in shouldRenderAsCluster;
     * minZoomLevel is not assigned here, so it starts at 0.
     */
    public float minZoomLevel;
    public float maxZoomLevel;
    public float zoomLevel;
    /**
     * Inner layer of the cluster background; createClusterDescriptor recolors its paint before
     * each icon is drawn, so one drawable serves all clusters.
     */
    public ShapeDrawable innerOval;
    /**
     * Fraction of the zoom range at or below which clustering is allowed.
     */
    public float clusterZoomLevel;
    public final Context context;
    public float density;
    public BitmapDescriptor defaultClusterDescriptor;
    public IconGenerator iconGenerator;
    /**
     * Chooses the icon tables, the z-order and whether talking pins may be clustered.
     */
    public MapContextEnum mapContext;

    public ClusterIconRenderer(Context context, GoogleMap clusterProperties, ClusterManager<MapPin> clusterManager) {
        super(context, clusterProperties, clusterManager);
        this.context = context;
        this.zoomLevel = 16.0f;
        this.maxZoomLevel = 20.0f;
        this.clusterZoomLevel = 0.8f;
        // The base renderer's cluster check draws groups smaller than three as single pin markers.
        setMinClusterSize(3);
        density = context.getResources().getDisplayMetrics().density;

        // Cluster generator
        IconGenerator generator = new IconGenerator(context);
        View view = new SquareTextView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setId(R.id.amu_text);
        // At density 2.0 this gives 24 px of padding on each side of the count.
        int twelveDp = (int) (12 * density);
        view.setPadding(twelveDp, twelveDp, twelveDp, twelveDp);
        // The generator finds its count text view by the amu_text id, and styles it when found
        generator.setContentView(view);
        generator.setTextAppearance(context, R.style.amu_ClusterIcon_TextAppearance);
        // Outer oval with the inner oval kept for recoloring
        ShapeDrawable outerOval = new ShapeDrawable(new OvalShape());
        // Semi-transparent white outer ring.
        outerOval.getPaint().setColor(0x80FFFFFF);
        innerOval = new ShapeDrawable(new OvalShape());
        LayerDrawable layers = new LayerDrawable(new Drawable[]{outerOval, innerOval});
        int borderWidthPx = (int) (3 * density);
        // Insetting the inner oval by the border width leaves the outer oval visible as a ring; at
        // density 3.0 the ring is 9 px wide.
        layers.setLayerInset(1, borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx);
        generator.setBackground(layers);
        this.iconGenerator = generator;
        // This must run after innerOval and iconGenerator are set, because createClusterDescriptor
        // reads both. Its result becomes the fallback icon when a later build throws.
        this.defaultClusterDescriptor = createClusterDescriptor(1, false, false);
    }

    /**
     * Builds the title from the participant's names, and a pin without a participant gets an empty
     * title.
     */
    public static String getTitle(MapPin pin) {
        Objects.requireNonNull(pin);
        String title = "";
        Participant participant = pin.participant;
        if (participant != null) {
            title = ParticipantNames.joinNames(participant.name, participant.firstName, participant.lastName);
        }
        title = title + "";
        return title;
    }

    /**
     * Stops at the first talking pin; an empty cluster, or one holding only null or silent items,
     * gives false.
     */
    public static boolean hasTalkingPin(Cluster<MapPin> cluster) {
        Collection clusterItems = cluster.getItems();
        Objects.requireNonNull(clusterItems, "cluster.items");
        boolean mayberesult = !clusterItems.isEmpty();
        if (mayberesult) {
            Iterator entryThing = clusterItems.iterator();
            while (true) {
                mayberesult = entryThing.hasNext();
                if (!mayberesult) {
                    mayberesult = false;
                    break;
                }
                Object it;
                it = entryThing.next();
                MapPin mapPinItem = it != null ? (MapPin) it : null;
                boolean isTalking = mapPinItem != null && mapPinItem.talking;
                if (isTalking) {
                    mayberesult = true;
                    break;
                }
            }
        }
        return mayberesult;
    }

    @Override
    public BitmapDescriptor getDescriptorForCluster(Cluster<MapPin> cluster) {
        Objects.requireNonNull(cluster);
        // getBucket gives the bucketed size the base renderer uses for labels, which is not always
        // the exact item count.
        int size = getBucket(cluster);
        boolean containsTalking = hasTalkingPin(cluster);
        // Like hasTalkingPin, this loop stops at the first selected pin; the two flags pick the
        // icon's color and its selection mark.
        boolean containsSelected = false;
        Collection clusterItems = cluster.getItems();
        Objects.requireNonNull(clusterItems, "cluster.items");
        if (!clusterItems.isEmpty()) {
            Iterator entryThing = clusterItems.iterator();
            while (true) {
                if (!entryThing.hasNext()) {
                    break;
                } else {
                    Object it = entryThing.next();
                    MapPin mapPinItem = it != null ? (MapPin) it : null;
                    boolean isSelected = mapPinItem != null && mapPinItem.selected;
                    if (isSelected) {
                        containsSelected = true;
                        break;
                    }
                }
            }
        }
        return this.createClusterDescriptor(size, containsTalking, containsSelected);
    }


    @Override
    protected void onBeforeClusterItemRendered(MapPin item, MarkerOptions mo) {
        MapPin mapPin = item;
        Objects.requireNonNull(mapPin);
        // This fills the options before the marker exists, and onClusterItemRendered applies the
        // same values to an existing marker, so both paths must stay in step.
        mo.flat(false);
        mo.title(getTitle(mapPin));
        mo.icon(getUserIcon(mapPin));
        mo.zIndex(getZIndex(mapPin));
    }

    /**
     * Sets the title and icon of the marker options for the given cluster.
     *
     * @param cluster The cluster to be rendered
     * @param mo      The marker options to fill in
     */
    @Override
    protected void onBeforeClusterRendered(Cluster<MapPin> cluster, MarkerOptions mo) {
        Objects.requireNonNull(cluster);
        // onBeforeClusterRendered and onClusterRendered build the same title, so a reused cluster
        // marker matches a newly created one.
        Object[] args = new Object[]{cluster.getSize(), GoogleMapUtils.formatDistance(context, GoogleMapUtils.computeBoundsSpan(cluster.getItems()))};
        mo.title(context.getString(R.string.cluster_info_contents, args));
        BitmapDescriptor z = getDescriptorForCluster(cluster);
        mo.icon(z);
    }

    /**
     * Applies the title, icon and z-index of the given MapPin to its marker.
     *
     * @param item   The MapPin that was being rendered
     * @param marker The marker of the pin
     */
    @Override
    protected void onClusterItemRendered(MapPin item, Marker marker) {
        MapPin mapPin = item;
        Objects.requireNonNull(mapPin);

        marker.setFlat(false);
        marker.setTitle(getTitle(mapPin));
        marker.setIcon(getUserIcon(mapPin));
        marker.setZIndex(getZIndex(mapPin));
        // The tag lets the pin be read back from the marker with getTag.
        marker.setTag(mapPin);
    }

    /**
     * Applies the title and icon of the given Cluster to its marker.
     *
     * @param cluster The Cluster that was being rendered
     * @param marker  The marker of the cluster
     */
    @Override
    protected void onClusterRendered(Cluster<MapPin> cluster, Marker marker) {
        Objects.requireNonNull(cluster);
        Object[] args = new Object[]{cluster.getSize(), GoogleMapUtils.formatDistance(context, GoogleMapUtils.computeBoundsSpan(cluster.getItems()))};
        marker.setTitle(context.getString(R.string.cluster_info_contents, args));
        marker.setIcon(getDescriptorForCluster(cluster));
        // The tag holds the cluster, and the base method runs only after the marker is updated.
        marker.setTag(cluster);
        super.onClusterRendered(cluster, marker);
    }

    /**
     * Logic for how markers should be clustered together at a given map zoom level.
     * True if the cluster meets the requirements to be represented as a cluster pin.
     *
     * @param cluster The cluster to be checked
     * @return Boolean
     */
    @Override
    protected boolean shouldRenderAsCluster(Cluster<MapPin> cluster) {
        Objects.requireNonNull(cluster);
        boolean shouldClusterResult = false;

        // Never cluster talking users for the current selected TX call
        if (mapContext != MapContextEnum.CURRENT_SELECTED_TX_CALL || !hasTalkingPin(cluster)) {
            boolean shouldClusterBasedOnZoom = false;

            Debugger.v("MPR", "shouldClusterBasedOnZoom zoom=" + zoomLevel + " maxZoomLevel=" + maxZoomLevel + " minZoomLevel=" + this.minZoomLevel + " clusterZoomLevel=" + clusterZoomLevel);
            // With max 20, min 0 and factor 0.8 the limit is 16, so zoom 16 may cluster while zoom
            // 16.5 shows every pin. When clustering is allowed, the base check, including the
            // minimum size of three, decides.
            if (zoomLevel <= (maxZoomLevel - minZoomLevel) * clusterZoomLevel) {
                shouldClusterBasedOnZoom = true;
            }
            if (shouldClusterBasedOnZoom) {
                shouldClusterResult = super.shouldRenderAsCluster(cluster);
            }
        }
        return shouldClusterResult;
    }

    /**
     * Draws one cluster icon with the shared generator and inner oval, so builds must not
     * interleave: the paint color set here must still hold when makeIcon draws. The bitmap, the
     * selection flag and a selection drawable id are passed on; the id is -1 when nothing is
     * selected.
     */
    public final BitmapDescriptor createClusterDescriptor(int clusterTotal, boolean isContainTalkingUsers, boolean hasSelected) {
        // Update the inner oval color based on whether users are talking
        Paint paint = innerOval != null ? innerOval.getPaint() : null;
        if (paint != null) {
            // Talking users switch the inner oval to the transmit color; otherwise the normal
            // cluster color is used.
            paint.setColor(context.getColor(!isContainTalkingUsers
                    ? R.color.map_cluster_background
                    : R.color.map_cluster_background_tx));
        }
        // Update the count number in the cluster
        if (iconGenerator != null) {
            iconGenerator.makeIcon(getClusterText(clusterTotal));
        }
        // Update the drawing on the cluster icon
        BitmapDescriptor z;
        try {
            int selectDrawable = hasSelected ? R.drawable.cluster_geoselected : -1;
            z = AlertUtils.createIconDescriptor(selectDrawable, context, new BitmapDrawable(context.getResources(), iconGenerator != null ? iconGenerator.makeIcon(getClusterText(clusterTotal)) : null), hasSelected);
        } catch (Exception e) {
            // Any exception while building the icon falls back to the plain descriptor made in the
            // constructor.
            Debugger.w("MPR", "Fail getDescriptorForCluster " + e);
            z = defaultClusterDescriptor;
        }
        return z;
    }

    /**
     * Looks up txIcons under key 0x1001 for a talking pin in the selected TX call and under 0x1000
     * otherwise, and returns null when the key is absent.
     */
    public final BitmapDescriptor getClusterIcon(MapPin pin) {
        HashMap iconMap = mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking ? txIcons : txIcons;
        int index = mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking ? 0x1001 : 0x1000;
        return (BitmapDescriptor) iconMap.get(index);
    }

    public final BitmapDescriptor getUserIcon(MapPin pin) {
        BitmapDescriptor pinIcon = null;
        Objects.requireNonNull(pin);
        // The participant must be non-null, since this log line reads its fields before any branch
        // runs.
        Debugger.s("MPR", "getUserIcon mapContext=" + mapContext + " name=" + pin.participant.name + " talking=" + pin.talking + " isEmergency=" + pin.participant.isEmergency + " state=" + pin.participant.state);

        // In the selected TX call, talking beats emergency, which beats state, so a talking
        // emergency user gets key 0x1001.
        if (mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL) {
            HashMap iconThing;
            if (pin.talking) {
                iconThing = selectedIcons;
                pinIcon = (BitmapDescriptor) iconThing.get(0x1001);
            } else if (pin.participant.isEmergency) {
                iconThing = selectedIcons;
                pinIcon = (BitmapDescriptor) iconThing.get(0x1002);
            } else {
                iconThing = selectedIcons;
                // A null or unknown state finds no entry and falls back to key 1; the other tables
                // fall back to key 0.
                Integer state = pin.participant.state;
                pinIcon = (BitmapDescriptor) iconThing.get(state);
                if (pinIcon == null) {  // fall back to the default icon for an unknown state
                    pinIcon = (BitmapDescriptor) iconThing.get(1);
                }
            }
        } else if (pin.selected) {
            HashMap iconThing = groupIcons;
            Integer state = pin.participant.state;
            pinIcon = (BitmapDescriptor) iconThing.get(0);
            pinIcon = (BitmapDescriptor) iconThing.get(state);
            if (pinIcon == null) {  // fall back to the default icon for an unknown state
                pinIcon = (BitmapDescriptor) iconThing.get(0);
            }
        } else {
            HashMap iconThing = userIcons;
            Integer state = pin.participant.state;
            pinIcon = (BitmapDescriptor) iconThing.get(0);
            pinIcon = (BitmapDescriptor) iconThing.get(state);
            if (pinIcon == null) {  // fall back to the default icon for an unknown state
                pinIcon = (BitmapDescriptor) iconThing.get(0);
            }
        }

        return pinIcon;
    }

    // z-index of the marker: talking users in the selected TX call on top, then emergencies
    public final float getZIndex(MapPin pin) {
        float zIndex;
        Objects.requireNonNull(pin);
        boolean doAnythingTest = mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking;
        // A talking emergency user in the selected TX call gets 4, the same user in another
        // context gets 2, and anyone else gets 1.
        zIndex = doAnythingTest ? 4f : pin.participant.isEmergency ? 2f : 1f;
        return zIndex;
    }

}
