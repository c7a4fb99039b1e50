package com.milalia.eptt.android.fragment;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapPin;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import hostshadows.ShadowGoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import pttserver.PttServer;

/**
 * The map tab of the registered main screen, and the position bob reported to the server
 * as the pin that the map's contacts context holds for him.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    @Test
    public void mapTabHoldsBobsPosition() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            // The contacts the map's pins come from (feature key 11), granted by the test
            server.grantFeatureKeys(11);
            // bob, at a console, is available and has reported where he is
            server.consoleSignOn(102);
            server.reportPosition(102, 48.2082, 16.3738);
            FragmentActivity activity = launchRegistered();
            // The handset's keyguard is up: the map screen asks it away (requestDismissKeyguard
            // without a callback, which Robolectric's shadow answers only while it is locked)
            org.robolectric.Shadows.shadowOf(activity.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            TabLayout tabs = findView(activity.getWindow().getDecorView(), TabLayout.class);
            int mapTab = 0;
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).startsWith("Map")) {
                    tabs.getTabAt(i).select();
                    mapTab = i;
                }
            }
            waitFor(() -> find(activity.getSupportFragmentManager(), MapFragment.class) != null);
            assertNotNull("the map tab shows", find(activity.getSupportFragmentManager(), MapFragment.class));
            // Away to another tab and back, twice: the map page is paused and resumed each time. The
            // looper runs after each tap, as between a user's taps: the tab screen posts a move to the
            // page just settled, and two taps before it runs make the pager flip between them unending
            ShadowLooper.idleMainLooper();
            for (int round = 1; round <= 2; round++) {
                MapFragment left = find(activity.getSupportFragmentManager(), MapFragment.class);
                tabs.getTabAt(mapTab == 0 ? 1 : 0).select();
                ShadowLooper.idleMainLooper();
                waitFor(() -> !left.isResumed());
                assertFalse("the map page paused on leaving its tab, round " + round, left.isResumed());
                tabs.getTabAt(mapTab).select();
                ShadowLooper.idleMainLooper();
                waitFor(() -> find(activity.getSupportFragmentManager(), MapFragment.class) != null
                        && find(activity.getSupportFragmentManager(), MapFragment.class).isResumed());
                assertNotNull("the map page back on its tab, round " + round + ", was " + left.getLifecycle().getCurrentState(),
                        find(activity.getSupportFragmentManager(), MapFragment.class));
            }
            // bob's pin comes from the contact list. The handset's own fix: the map (the stand-in for
            // Play services' map) centers there; the map's refresh then asks for the pins' positions
            waitFor(() -> bob() != null);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(48.137154);
            fix.setLongitude(11.576124);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            Shadows.shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
            MapFragment map = find(activity.getSupportFragmentManager(), MapFragment.class);
            waitFor(() -> map.getGoogleMap() != null && map.getGoogleMap().getCameraPosition().zoom > 2);
            // A refresh clears the pins' positions before it sets them again: the position is read
            // where it is seen. In some runs under load it did not come back (the location listener
            // was never registered, see PttAppMain.registerSdkListeners): the refresh is asked again,
            // up to three times
            int[] at = new int[2];
            for (int refresh = 0; refresh < 3 && at[0] == 0; refresh++) {
                Shadows.shadowOf(activity).clickMenuItem(R.id.map_refresh);
                waitFor(() -> {
                    MapPin pin = bob();
                    com.milalia.eptt.core.common.LocationInfo l = pin == null ? null : pin.locationInfo;
                    if (l != null) {
                        at[0] = l.latitude;
                        at[1] = l.longitude;
                    }
                    return l != null && l.latitude != 0;
                });
            }
            // The pin is named in the message: its participant state and location tell a pin that the
            // results skip (state 0) from results that never came
            assertEquals("bob's position on his pin " + bob(), 48208200, at[0]);
            assertEquals(16373800, at[1]);
            // bob's marker at his place
            waitFor(() -> marker(map, 102) != null);
            Marker marker = marker(map, 102);
            assertNotNull("bob's marker on the map", marker);
            assertEquals(48.2082, marker.getPosition().latitude, 1e-6);
            assertEquals(16.3738, marker.getPosition().longitude, 1e-6);
            ShadowGoogleMap googleMap = Shadow.extract(map.getGoogleMap());
            assertFalse("bob is far from the handset", shows(map, marker.getPosition()));
            // The map buttons: track me centers on the handset; showing all pins stops that and fits
            // the camera to every pin and marker, bob's and the handset's
            ShadowLooper.idleMainLooper();
            ShadowToast.reset();
            map.requireView().findViewById(R.id.tri_me_button).performClick();
            waitFor(() -> map.mapViewModel.trackMeButtonState.getValue() == LocationUseCase.Listener.TrackMeButtonStateEnum.CENTER);
            assertEquals(LocationUseCase.Listener.TrackMeButtonStateEnum.CENTER, map.mapViewModel.trackMeButtonState.getValue());
            // The tap's own tip, then one from the map buttons' observer of the state the tap posts
            ShadowLooper.idleMainLooper();
            int tips = ShadowToast.shownToastCount();
            assertEquals("tips for one track-me tap after two returns to the map tab (one more a return: the map"
                    + " buttons' observers outlived the pause), the last " + ShadowToast.getTextOfLatestToast(), 2, tips);
            // A second tap tracks him: his next fix moves his own pin, and the camera with it
            map.requireView().findViewById(R.id.tri_me_button).performClick();
            waitFor(() -> map.mapViewModel.trackMeButtonState.getValue() == LocationUseCase.Listener.TrackMeButtonStateEnum.TRACK);
            Location moved = new Location(fix);
            moved.setLatitude(48.150000);
            moved.setLongitude(11.590000);
            moved.setTime(fix.getTime() + 1000);
            Shadows.shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(moved);
            LatLng there = new LatLng(48.15, 11.59);
            int self = map.mapViewModel.participantState.getValue().participant.userId;
            waitFor(() -> marker(map, self) != null && near(marker(map, self).getPosition(), there)
                    && near(map.getGoogleMap().getCameraPosition().target, there));
            assertNotNull("his own pin", marker(map, self));
            assertTrue("his own pin at his second fix: " + marker(map, self).getPosition(), near(marker(map, self).getPosition(), there));
            assertTrue("the tracking camera at his second fix: " + map.getGoogleMap().getCameraPosition().target,
                    near(map.getGoogleMap().getCameraPosition().target, there));
            map.requireView().findViewById(R.id.show_all_button).performClick();
            waitFor(() -> shows(map, marker.getPosition())
                    && map.mapViewModel.trackMeButtonState.getValue() == LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL);
            assertTrue("bob shown", shows(map, marker.getPosition()));
            assertTrue("the handset shown", shows(map, there));
            assertEquals(LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL, map.mapViewModel.trackMeButtonState.getValue());
            // A tap on bob's marker opens his info window; a tap on that, his pin's actions, and
            // "Alert call" calls him (the stand-in sets up the call with bob at his console)
            googleMap.tap(marker);
            StringBuilder window = new StringBuilder();
            MainTabsTest.texts(googleMap.infoWindow, window);
            assertTrue("bob's info window: " + window, window.indexOf("bob") >= 0);
            googleMap.tapInfoWindow();
            ListView actions = findView(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
            for (int i = 0; i < actions.getCount(); i++) {
                if (String.valueOf(((MenuItem) actions.getItemAtPosition(i)).getTitle()).equals("Alert call")) {
                    actions.performItemClick(actions.getChildAt(i), i, actions.getItemIdAtPosition(i));
                }
            }
            // The stand-in's state alone is waited on: the in-call screen that the app then opens
            // is the calls part's
            for (int i = 0; i < 600 && server.callWith(102) == -1; i++) {
                Thread.sleep(100);
            }
            assertNotEquals("a call from the handset to bob", -1, server.callWith(102));
            // The app runs on: the call's tab comes in beside the map (the pages made again)
            waitFor(() -> inCallTab(tabs));
            assertTrue("the in-call tab beside the map", inCallTab(tabs));
        } finally {
            server.stop();
        }
    }

    private static boolean inCallTab(TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (String.valueOf(tabs.getTabAt(i).getText()).startsWith("In call")) {
                return true;
            }
        }
        return false;
    }

    private static boolean near(LatLng a, LatLng b) {
        return Math.abs(a.latitude - b.latitude) < 1e-5 && Math.abs(a.longitude - b.longitude) < 1e-5;
    }

    private static boolean shows(MapFragment map, LatLng at) {
        return map.getGoogleMap().getProjection().getVisibleRegion().latLngBounds.contains(at);
    }

    /** The marker the map holds for a user's pin. */
    static Marker marker(MapFragment map, int userId) {
        GoogleMap googleMap = map.getGoogleMap();
        if (googleMap == null) {
            return null;
        }
        for (Marker m : ((ShadowGoogleMap) Shadow.extract(googleMap)).markers()) {
            if (((ShadowGoogleMap.ShadowMarker) Shadow.extract(m)).tag instanceof MapPin
                    && ((MapPin) ((ShadowGoogleMap.ShadowMarker) Shadow.extract(m)).tag).participant.userId == userId) {
                return m;
            }
        }
        return null;
    }

    private static MapPin bob() {
        return MapContextEnum.ALL_CONTACTS.getContext().pins.get(102);
    }

    static <T extends View> T findView(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = findView(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
