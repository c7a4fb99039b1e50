/*
 * MapViewModel points the shared MapUseCase at either one selected group or a list of contacts.
 * Both entry points lock on mapUseCase. If the map is already showing that same group or contact
 * set, they restart the location timer and request fresh pin locations. Otherwise they switch
 * mapContext, load the new group or pins, and notify the listener if one is set. Each call ends by
 * setting active to true only when no listener is attached.
 */
package app.map.state

import androidx.lifecycle.ViewModel
import app.calls.util.ContactEntryUtilsKt
import app.state.CallManager
import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.domain.MapPin
import com.milalia.eptt.android.googlemap.domain.MapUseCase
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger

class MapViewModel(
    @JvmField val mapUseCase: MapUseCase,
    callManagerUseCase: CallManager,
) : ViewModel() {

    fun onGroupSelected(entry: GroupList.Entry) {
        synchronized(mapUseCase) {
            // Reselecting the group already shown refreshes its locations instead of switching
            // context and calling the listener again.
            if (mapUseCase.mapContext == MapContextEnum.GROUP && mapUseCase.mapContext.matchesGroup(entry)) {
                if (mapUseCase.mapContext == MapContextEnum.GROUP) {
                    mapUseCase.startLocationTimer()
                    mapUseCase.requestPinLocations(mapUseCase.mapContext)
                }
            } else {
                mapUseCase.mapContext = MapContextEnum.GROUP
                mapUseCase.mapContext.setGroup(entry)
                if (mapUseCase.listener != null) {
                    mapUseCase.listener?.onContextSwitched(mapUseCase.mapContext)
                }
            }
            // Since onContextSwitched is only called when a listener exists, active stays true
            // whenever nobody received the switch or refresh.
            mapUseCase.active = mapUseCase.listener == null
        }
    }

    /**
     * Pins are built before taking the lock, so the lock covers only the MapUseCase state.
     */
    fun showContactPins(contacts: ArrayList<ContactList.Entry>) {
        val newPins = ArrayList<MapPin>()
        for (entry in contacts) {
            // Only contacts with an idle location get a pin; for example, three contacts with two
            // qualifying give two pins.
            if (ContactEntryUtilsKt.hasIdleLocation(entry)) {
                val pin = MapPin()
                val p = pin.participant
                p.userId = entry.id
                p.name = entry.username
                p.firstName = entry.firstName
                p.lastName = entry.lastName
                p.state = entry.presence
                newPins.add(pin)
            }
        }

        synchronized(mapUseCase) {
            Debugger.i("MUC", "showContactsPins context=${mapUseCase.mapContext} pins.size=${newPins.size} listener=${mapUseCase.listener} pending=${mapUseCase.active}")
            // Matching is done against the newly built pins, so a change in which contacts qualify
            // counts as a new context.
            if (mapUseCase.mapContext == MapContextEnum.CONTACTS && mapUseCase.mapContext.matchesContacts(newPins)) {
                if (mapUseCase.mapContext == MapContextEnum.CONTACTS) {
                    mapUseCase.startLocationTimer()
                    mapUseCase.requestPinLocations(mapUseCase.mapContext)
                }
            } else {
                mapUseCase.mapContext = MapContextEnum.CONTACTS
                mapUseCase.mapContext.context.replacePins(newPins)
                if (mapUseCase.listener != null) {
                    mapUseCase.listener?.onContextSwitched(mapUseCase.mapContext)
                }
            }
            mapUseCase.active = mapUseCase.listener == null
        }
    }
}
