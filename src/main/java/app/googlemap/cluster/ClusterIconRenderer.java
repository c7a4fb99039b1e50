package app.googlemap.cluster;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.n_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.maps.android.ui.RotationLayout;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import alerts.AlertUtils;

import app.fragment.listeners.MapFragmentCompanion;

import maps.cluster.i_2;

import f7.k_2;

import k7.c_2;

import util.GoogleMapUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Draws pins and clusters. All cluster icons come from one shared generator whose inner oval color
 * and count text are changed before each icon is rendered.
 */
public final class ClusterIconRenderer extends k_2 {

    public static final MapFragmentCompanion zoomRange = new MapFragmentCompanion(15, 0);
    /**
     * These static maps are shared by every renderer. getUserIcon reads them with the keys 0x1001
     * for talking, 0x1002 for emergency, and otherwise the participant state.
     */
    public static final HashMap userIcons = new HashMap();
    public static final HashMap groupIcons = new HashMap();
    public static final HashMap selectedIcons = new HashMap();
    public static final HashMap txIcons = new HashMap();
    public float minZoomLevel;
    public float maxZoomLevel;
    public float zoomLevel;
    public ShapeDrawable innerOval;
    public float clusterZoomLevel;
    public final Context context;
    public float density;
    public a5.a_2 defaultClusterDescriptor;
    public k7.b_2 iconGenerator;
    public MapContextEnum mapContext;

    public ClusterIconRenderer(Context context, n_2 clusterProperties, i_2 clusterManager) {
        super(context, clusterProperties, clusterManager);
        this.context = context;
        // With minZoomLevel at its default 0, the clustering threshold in j() is (20 - 0) * 0.8 =
        // 16, so clustering is allowed at this starting zoom.
        this.zoomLevel = 16.0f;
        this.maxZoomLevel = 20.0f;
        this.clusterZoomLevel = 0.8f;
        k = 3;
        // Converts dp to pixels. At density 2, 12dp of padding becomes 24px.
        density = context.getResources().getDisplayMetrics().density;

        // Cluster generator
        k7.b_2 generator = new k7.b_2(context);
        View view = new c_2(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setId(R.id.amu_text);
        int twelveDp = (int) (12 * density);
        view.setPadding(twelveDp, twelveDp, twelveDp, twelveDp);
        RotationLayout rotationLayout = generator.c;
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);

        // We need to be sure we have a text view be set to mText
        View foundView = rotationLayout.findViewById(R.id.amu_text);
        // This is null when the view with that id is not a TextView, so later code checks for null
        // before setting the count text.
        generator.d = foundView instanceof TextView ? (TextView) foundView : null;
        // Style the text view if one was found
        if (generator.d != null) {
            generator.d.setTextAppearance(context, R.style.amu_ClusterIcon_TextAppearance);
        }
        // Outer oval with the inner oval kept for recoloring
        ShapeDrawable outerOval = new ShapeDrawable(new OvalShape());
        // ARGB color: semi-transparent white for the outer ring.
        outerOval.getPaint().setColor(0x80FFFFFF);
        innerOval = new ShapeDrawable(new OvalShape());
        LayerDrawable layers = new LayerDrawable(new Drawable[]{outerOval, innerOval});
        int borderWidthPx = (int) (3 * density);
        // Insets layer 1, the inner oval, on every side so the outer oval shows as a border. At
        // density 2 the inset is 6px.
        layers.setLayerInset(1, borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx);
        generator.b(layers);
        this.iconGenerator = generator;
        // This is the fallback icon when createClusterDescriptor throws. If that happens during
        // this call, the fallback is still null, so this field stays null.
        this.defaultClusterDescriptor = createClusterDescriptor(1, false, false);
    }

    /**
     * A null participant gives an empty title. Concatenating with "" turns a null from formatName
     * into the text "null".
     */
    public static String getTitle(MapPin pin) {
        Objects.requireNonNull(pin);
        String title = "";
        Participant participant = pin.participant;
        if (participant != null) {
            title = ParticipantNames.formatName(participant.name, participant.firstName, participant.lastName);
        }
        title = title + "";
        return title;
    }

    /**
     * True when at least one item is a talking MapPin. An empty cluster gives false and null items
     * are skipped. Items that are not MapPins throw ClassCastException, and null items() throws
     * with the message "cluster.items".
     */
    public static boolean hasTalkingPin(d7.a_2 cluster) {
        Collection clusterItems = cluster.b();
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
    public final a5.a_2 d(d7.a_2 cluster) {
        Objects.requireNonNull(cluster);
        int size = k_2.b(cluster);
        boolean containsTalking = hasTalkingPin(cluster);
        boolean containsSelected = false;
        // The scan stops at the first selected pin. A single one is enough to mark the whole
        // cluster as selected.
        Collection clusterItems = cluster.b();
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
        // Each call recolors and relabels the shared oval and generator, so the icon has to be
        // rendered before any other cluster icon is built.
        return this.createClusterDescriptor(size, containsTalking, containsSelected);
    }


    @Override
    public final void f(d7.b_2 item, MarkerOptions mo) {
        MapPin mapPin = (MapPin) item;
        Objects.requireNonNull(mapPin);
        mo.i = false;
        mo.b = getTitle(mapPin);
        mo.d = getUserIcon(mapPin);
        mo.r = getZIndex(mapPin);
    }

    /**
     * Sets the title and icon of the marker options for the given cluster.
     *
     * @param cluster The cluster to be rendered
     * @param mo      The marker options to fill in
     */
    @Override
    public final void g(d7.a_2 cluster, MarkerOptions mo) {
        Objects.requireNonNull(cluster);
        // g() and i() build the same title, so a reused cluster marker matches a newly created
        // one.
        Object[] args = new Object[]{cluster.a(), GoogleMapUtils.formatDistance(context, GoogleMapUtils.computeBoundsSpan(cluster.b()))};
        mo.b = context.getString(R.string.cluster_info_contents, args);
        a5.a_2 z = d(cluster);
        mo.d = z;
    }

    /**
     * Applies the title, icon and z-index of the given MapPin to its marker.
     *
     * @param item   The MapPin that was being rendered
     * @param marker The marker of the pin
     */
    @Override
    public final void h(d7.b_2 item, a5.c_2 marker) {
        MapPin mapPin = (MapPin) item;
        Objects.requireNonNull(mapPin);

        // Direct call to the marker's remote delegate
        try {
            t4.a_2 markerDelegate = (w4.f_2) marker.a;
            Parcel parcel = markerDelegate.m();
            parcel.writeInt(0);
            markerDelegate.n(parcel, 20);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        marker.h(getTitle(mapPin));
        marker.e(getUserIcon(mapPin));
        marker.j(getZIndex(mapPin));
        marker.g(mapPin);
    }

    /**
     * Applies the title and icon of the given Cluster to its marker.
     *
     * @param cluster The Cluster that was being rendered
     * @param marker  The marker of the cluster
     */
    @Override
    public final void i(d7.a_2 cluster, a5.c_2 marker) {
        Objects.requireNonNull(cluster);
        Object[] args = new Object[]{cluster.a(), GoogleMapUtils.formatDistance(context, GoogleMapUtils.computeBoundsSpan(cluster.b()))};
        marker.h(context.getString(R.string.cluster_info_contents, args));
        marker.e(d(cluster));
        marker.g(cluster);
        // The superclass runs after the title and icon have been applied.
        super.i(cluster, marker);
    }

    /**
     * Logic for how markers should be clustered together at a given map zoom level.
     * True if the cluster meets the requirements to be represented as a cluster pin.
     *
     * @param cluster The cluster to be checked
     * @return Boolean
     */
    @Override
    public final boolean j(d7.a_2 cluster) {
        Objects.requireNonNull(cluster);
        boolean shouldClusterResult = false;

        // Never cluster talking users for the current selected TX call
        if (mapContext != MapContextEnum.CURRENT_SELECTED_TX_CALL || !hasTalkingPin(cluster)) {
            boolean shouldClusterBasedOnZoom = false;

            Debugger.v("MPR", "shouldClusterBasedOnZoom zoom=" + zoomLevel + " maxZoomLevel=" + maxZoomLevel + " minZoomLevel=" + this.minZoomLevel + " clusterZoomLevel=" + clusterZoomLevel);
            // With max 20, min 0 and factor 0.8, zoom 16 passes and zoom 16.5 does not.
            if (zoomLevel <= (maxZoomLevel - minZoomLevel) * clusterZoomLevel) {
                shouldClusterBasedOnZoom = true;
            }
            if (shouldClusterBasedOnZoom) {
                // The zoom test only gates; the superclass has the final say.
                shouldClusterResult = super.j(cluster);
            }
        }
        return shouldClusterResult;
    }

    /**
     * Order matters: color first, then text, then rendering, because the bitmap reflects whatever
     * state the shared drawables hold at that moment.
     */
    public final a5.a_2 createClusterDescriptor(int clusterTotal, boolean isContainTalkingUsers, boolean hasSelected) {
        // Update the inner oval color based on whether users are talking
        Paint paint = innerOval != null ? innerOval.getPaint() : null;
        if (paint != null) {
            paint.setColor(context.getColor(!isContainTalkingUsers
                    ? R.color.map_cluster_background
                    : R.color.map_cluster_background_tx));
        }
        // Update the count number in the cluster
        if (iconGenerator != null) {
            String text = k_2.c(clusterTotal);
            TextView textView = iconGenerator.d;
            if (textView != null) {
                textView.setText(text);
            }
            iconGenerator.a();
        }
        // Update the drawing on the cluster icon
        a5.a_2 z;
        try {
            int selectDrawable = hasSelected ? R.drawable.cluster_geoselected : -1;
            z = AlertUtils.createIconDescriptor(selectDrawable, context, new BitmapDrawable(context.getResources(), iconGenerator != null ? iconGenerator.a() : null), hasSelected);
        } catch (Exception e) {
            Debugger.w("MPR", "Fail getDescriptorForCluster " + e);
            z = defaultClusterDescriptor;
        }
        return z;
    }

    public final a5.a_2 getClusterIcon(MapPin pin) {
        HashMap iconMap = mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking ? txIcons : txIcons;
        int index = mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking ? 0x1001 : 0x1000;
        return (a5.a_2) iconMap.get(index);
    }

    /**
     * Precedence in the selected TX call is talking, then emergency, then state. An unknown state
     * falls back to key 1 there and key 0 elsewhere. The result is null when a map lacks the key.
     */
    public final a5.a_2 getUserIcon(MapPin pin) {
        a5.a_2 pinIcon = null;
        Objects.requireNonNull(pin);
        // Dereferences participant, so a pin with no participant throws here, unlike getTitle.
        Debugger.s("MPR", "getUserIcon mapContext=" + mapContext + " name=" + pin.participant.name + " talking=" + pin.talking + " isEmergency=" + pin.participant.isEmergency + " state=" + pin.participant.state);

        if (mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL) {
            HashMap iconThing;
            if (pin.talking) {
                iconThing = selectedIcons;
                pinIcon = (a5.a_2) iconThing.get(0x1001);
            } else if (pin.participant.isEmergency) {
                iconThing = selectedIcons;
                pinIcon = (a5.a_2) iconThing.get(0x1002);
            } else {
                iconThing = selectedIcons;
                Integer state = pin.participant.state;
                pinIcon = (a5.a_2) iconThing.get(state);
                if (pinIcon == null) {  // fall back to the default icon for an unknown state
                    pinIcon = (a5.a_2) iconThing.get(1);
                }
            }
        } else if (pin.selected) {
            HashMap iconThing = groupIcons;
            Integer state = pin.participant.state;
            pinIcon = (a5.a_2) iconThing.get(0);
            pinIcon = (a5.a_2) iconThing.get(state);
            if (pinIcon == null) {  // fall back to the default icon for an unknown state
                pinIcon = (a5.a_2) iconThing.get(0);
            }
        } else {
            HashMap iconThing = userIcons;
            Integer state = pin.participant.state;
            pinIcon = (a5.a_2) iconThing.get(0);
            pinIcon = (a5.a_2) iconThing.get(state);
            if (pinIcon == null) {  // fall back to the default icon for an unknown state
                pinIcon = (a5.a_2) iconThing.get(0);
            }
        }

        return pinIcon;
    }

    // z-index of the marker: talking users in the selected TX call on top, then emergencies
    public final float getZIndex(MapPin pin) {
        float zIndex;
        Objects.requireNonNull(pin);
        boolean doAnythingTest = mapContext == MapContextEnum.CURRENT_SELECTED_TX_CALL && pin.talking;
        // Talking counts only in the selected TX call; emergency counts in every context. A
        // talking emergency participant in that call gets 4.
        zIndex = doAnythingTest ? 4f : pin.participant.isEmergency ? 2f : 1f;
        return zIndex;
    }

}
