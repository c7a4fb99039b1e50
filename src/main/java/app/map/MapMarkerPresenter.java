/*
 * Presents map pins: it builds the info-window contents for a tapped marker, remembers which pin
 * and marker are current, and carries out the action picked from a popup menu on that pin. A
 * cluster-item tap or info-window tap stores the pin in mapPin, getInfoContents stores the marker
 * in currentInfo, and onMenuItemClick reads both, so the menu acts on whatever was last tapped.
 * Closing the window clears currentInfo. Two static icon maps keyed by integer codes are filled
 * once, by the first instance that has a context, and shared by every instance after it.
 */
package app.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import databinding.MapMarkerInfoWindowBinding;
import app.map.state.ContactsViewModel;
import app.messaging.MessagingEvent;
import app.viewstate.ComposeViewState;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.android.util.messaging.MessagingDestination;
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel;
import com.milalia.eptt.core.common.ContactList;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import kotlin.collections.CollectionsKt;

import ui.tab.OrientationManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class to handle google map marker presentation.
 */
public final class MapMarkerPresenter implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowCloseListener, PopupMenu.OnMenuItemClickListener,
        ClusterManager.OnClusterItemClickListener<MapPin>, ClusterManager.OnClusterItemInfoWindowClickListener<MapPin>,
        ClusterManager.OnClusterItemInfoWindowLongClickListener<MapPin> {

    /**
     * The hosting fragment supplies the context, the view-model factory, the map frame the menu is
     * anchored to, and the strings and messages the menu shows.
     */
    public final MapFragment fragment;
    /**
     * Receives the navigation request after contacts are chosen for a message.
     */
    public final OrientationManager listener;


    /**
     * Static, so the first instance with a context fills it and later instances reuse it; lookups
     * must use these same integer keys.
     */
    public static final HashMap<Integer, Drawable> pinIcons = new HashMap<>();
    /**
     * Its emptiness is the only test for filling either map, and both maps are filled in the same
     * block.
     */
    public static final HashMap<Integer, Drawable> sharedPinIcons = new HashMap<>();
    /**
     * One inflated view serves every info window; getInfoContents rewrites its text each time.
     */
    public final MapMarkerInfoWindowBinding binding;

    /**
     * Both view models stay null when the fragment has no activity at construction time.
     */
    public ContactsViewModel mapPinViewModel;
    public SharedMessagingViewModel messageViewModel;

    /**
     * The pin last tapped, set by each of the three cluster-item callbacks and read by the menu.
     */
    public MapPin mapPin;
    /**
     * The marker whose window is showing; the navigate action reads its position.
     */
    public Marker currentInfo;

    public MapMarkerPresenter(final @NonNull MapFragment fragment,
                              final @NonNull OrientationManager listener) {
        this.fragment = fragment;
        this.listener = listener;
        // Inflating with a null parent and attachToRoot false gives a detached view, which the map
        // can then take as window contents.
        final LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
        binding = MapMarkerInfoWindowBinding.inflate(inflater, null, false);
        FragmentActivity parent_activity = fragment.getActivity();

        if (parent_activity != null) {
            // Scoped to the activity, so other fragments of that activity asking through the same
            // factory receive the same instances.
            mapPinViewModel = new ViewModelProvider(parent_activity, fragment.getViewModelFactory()).get(ContactsViewModel.class);
            messageViewModel = new ViewModelProvider(parent_activity, fragment.getViewModelFactory()).get(SharedMessagingViewModel.class);
        }
        // The context is read again inside the block because getContext can return null between
        // calls.
        if (sharedPinIcons.isEmpty() && fragment.getContext() != null) {
            Context context = fragment.getContext();
            if (context != null) {
                pinIcons.put(0, context.getDrawable(R.drawable.user_grey));
                pinIcons.put(1, context.getDrawable(R.drawable.user_green));
                pinIcons.put(2, context.getDrawable(R.drawable.user_red));
                pinIcons.put(3, context.getDrawable(R.drawable.user_dnd));
                pinIcons.put(4, context.getDrawable(R.drawable.user_green_qm));
                pinIcons.put(5, context.getDrawable(R.drawable.user_silent));
                pinIcons.put(6, context.getDrawable(2131231195));
                pinIcons.put(7, context.getDrawable(R.drawable.user_red));
                pinIcons.put(8, context.getDrawable(R.drawable.user_grey_signed_out));
                // Codes 4097 and 4098 sit in the same map as the status codes 0 to 8.
                pinIcons.put(4097, context.getDrawable(R.drawable.sound_wave));
                pinIcons.put(4098, context.getDrawable(2131231195));

                // In the shared map almost every code gets the grey user icon; only 2, 4097 and
                // 4098 get a different one.
                sharedPinIcons.put(1, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(2, context.getDrawable(R.drawable.user_green));
                sharedPinIcons.put(4097, context.getDrawable(R.drawable.sound_wave));
                sharedPinIcons.put(4098, context.getDrawable(2131231195));
                sharedPinIcons.put(0, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(3, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(4, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(5, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(6, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(7, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(8, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(9, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(10, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(11, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(12, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(12, context.getDrawable(R.drawable.user_grey));
                sharedPinIcons.put(6, context.getDrawable(R.drawable.user_grey));
            }
        }

    }


    /**
     * Returning null keeps the map's default window frame, so the map then asks getInfoContents
     * for the inner view.
     */
    @Override
    @Nullable
    public View getInfoWindow(@Nullable Marker callInfo) {
        return null;
    }

    @Override
    @Nullable
    public View getInfoContents(final @Nullable Marker callInfo) {
        // Recorded so the navigate menu item can later read this marker's position.
        currentInfo = callInfo;
        final String infoTitle = callInfo.getTitle();
        TextView tv = binding.textView;
        SpannableString ssBuilder2 = new SpannableString(infoTitle);
        // set black text color
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
        // The span runs from 0 to the title's length, so a five-character title is coloured over 0
        // to 5, with flags 0.
        ssBuilder2.setSpan(
                foregroundColorSpan,
                0, ssBuilder2.length(),
                0);
        CharSequence infoTitle2 = ssBuilder2;
        tv.setText(infoTitle2);

        return binding.getRoot();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MapFragment localFragment = fragment;
        final ContactsViewModel localViewModel = mapPinViewModel;
        // Falls back to user id 0 when there is no pin or no participant; a pin whose participant
        // has userId 42 gives 42.
        int pinUserId = mapPin != null && mapPin.participant != null ? mapPin.participant.userId : 0;
        MapPin localPin = mapPin;
        // Each branch tests the item id; a null or unknown item does nothing, yet the method still
        // returns true.
        if (item != null && item.getItemId() == R.id.contact_info) {
                // Holds rows, each a two-string list of label and value; when the pin has no
                // location the dialog receives an empty list.
                final ArrayList contactInfo = new ArrayList<>();
                Context context = localFragment.getContext();
                if (context != null && localPin != null && localPin.androidLocation != null) {
                    Location location = localPin.androidLocation;
                    contactInfo.add(
                            CollectionsKt.listOf(new String[]{
                                    context.getString(R.string.location),
                                    "(" + location.getLatitude() + ", " + location.getLongitude() + ")"}));
                }
                final DialogFactory df = localViewModel.dialogFactory;
                DialogFactory.showContactInfoDialog(df, pinUserId, contactInfo, 4);
        } else if (item != null && item.getItemId() == R.id.hide_contact) {
                String hideText = fragment.getString(R.string.hide_contact);
                fragment.showMessage(0, hideText);
        } else if (item != null && item.getItemId() == R.id.send_message) {
            // Only a contact the view model knows can be messaged; otherwise this item does
            // nothing.
            ContactList.Entry contactListEntry = localViewModel.getContactEntry(pinUserId);
            final boolean success;
            if (contactListEntry != null) {
                ComposeViewState state = ComposeViewState.INSTANCE;
                ArrayList<ContactList.Entry> contacts = new ArrayList<>();
                contacts.add(contactListEntry);
                success = messageViewModel.setMessagingContacts(
                        new MessagingEvent(
                                MessagingDestination.MAP_LIST,
                                contacts));

                // The result of setting the messaging contacts is handed on together with the
                // compose state.
                listener.navigate(state, true, success);
            }
        } else if (item != null && item.getItemId() == R.id.alert_call) {
            // As with messaging, an unknown contact means no call is originated.
            ContactList.Entry contactListEntry = localViewModel.getContactEntry(pinUserId);
            if (contactListEntry != null) {
                localViewModel.callManager.originateContactCall(contactListEntry);
            }
        } else if (item != null && item.getItemId() == R.id.navigate_to) {
            if (currentInfo != null) {
                // Builds a navigation URI from the marker's position, for example
                // "google.navigation:q=51.5,-0.12".
                Intent gmmIntentUri =
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "google.navigation:q=" +
                                        currentInfo.getPosition().latitude +
                                        "," +
                                        currentInfo.getPosition().longitude));
                // Limits the intent to one package; resolveActivity then returns null when that
                // package cannot handle it, and nothing is started.
                gmmIntentUri.setPackage("com.google.android.apps.maps");
                Context context = localFragment.getActivity();
                if (context != null && gmmIntentUri.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(gmmIntentUri);
                }
            }
        }
        // Returning true reports the click as handled for every item.
        return true;
    }

    /** The tapped pin is the one the info window's menu acts on; the map then shows its window. */
    @Override
    public boolean onClusterItemClick(MapPin item) {
        mapPin = item;
        return false;
    }

    /** A tap on the pin's info window opens the pin's actions, which onMenuItemClick carries out. */
    @Override
    public void onClusterItemInfoWindowClick(MapPin item) {
        mapPin = item;
        // The menu is anchored to the end edge of the map frame rather than to the pin, so the
        // fragment's binding must exist here.
        PopupMenu menu = new PopupMenu(fragment.requireContext(), fragment.binding.mapFrame, Gravity.END);
        menu.inflate(R.menu.menu_map_pin);
        menu.setOnMenuItemClickListener(this);
        menu.show();
    }

    @Override
    public void onClusterItemInfoWindowLongClick(MapPin item) {
        // A long click only records the pin; no menu is shown.
        mapPin = item;
    }

    /** A closed window leaves no marker for the menu's navigation to use. */
    @Override
    public void onInfoWindowClose(@NonNull Marker marker) {
        // Only the current marker's close clears the field, so a late close from an older marker
        // leaves a newer one in place.
        if (marker.equals(currentInfo)) {
            currentInfo = null;
        }
    }
}
