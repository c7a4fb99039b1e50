/*
 * Five fixed map contexts, each enum constant owning one MapContext. getDebugInfo flattens that
 * context's group fields, view settings and pins into Logger2 rows. The match methods compare a
 * call's participants or a group with the context, and setGroup writes a group's id and
 * permissions into it.
 */
package com.milalia.eptt.android.googlemap.domain

import android.os.Looper
import androidx.annotation.Keep
import com.milalia.eptt.core.common.GroupList
import app.keystore.Logger2

@Keep
enum class MapContextEnum(val context: MapContext) {
    ALL_CONTACTS(MapContext()),
    CONTACTS(MapContext()),
    GROUP(MapContext()),
    CURRENT_SELECTED_TX_CALL(MapContext()),
    NONE(MapContext()),
    ;

    /**
     * Returns a flat list of rows: one naming the constant, one for the context fields, one for
     * the view, then the rows of each pin in turn.
     */
    fun getDebugInfo(): ArrayList<ArrayList<String>> {
        val result = arrayListOf<ArrayList<String>>()

        // The name is followed by its ordinal, so GROUP logs as "GROUP (2)".
        result.add(Logger2.line("mapContext", "$name ($ordinal)"))

        val contextLines = arrayListOf<ArrayList<String>>()

        with(context) {
            contextLines.add(
                Logger2.line(
                    "mapContext",
                    "gid=$gid, canCall=$canInitiate, lo=$listenOnly, disp=$displayedBefore"
                )
            )

            val v: MapView = context.view
            with(contextLines) {
                add(
                    Logger2.line(
                        "mapView",
                        "lat=${v.lat}, lng=${v.lng}, zoom=${v.zoom}, clusterZoom=${v.clusteringZoomPercentage}, mode=${v.mode}, traffic=${v.details.get(MapView.Details.TRAFFIC)}, 3d=${v.details.get(MapView.Details.THREE_D)}}"
                    )
                )
            }

            for (entry in copyPins()) {
                val pin = entry.value

                val pinLines = arrayListOf<ArrayList<String>>()

                pinLines.add(
                    Logger2.line(
                        "mapPin",
                        "talking=${pin.talking}, selected=${pin.selected}, hidden=${pin.hidden}, clusterable=${pin.clusterable}",
                    ),
                )

                val participant = pin.participant

                with(pinLines) {
                    add(
                        Logger2.line(
                            "participant userId=${participant.userId}",
                            "i=${participant.index}, name=${participant.name}, state=${participant.state}, eme=${participant.isEmergency}, lo=${participant.listenOnly}, first=${participant.firstName}, last=${participant.lastName}",
                        )
                    )
                }

                val block = pin.locationInfo

                // A pin without locationInfo or androidLocation simply adds no row for it.
                if (block != null) {
                    pinLines.addAll(Logger2.locationLines(block))
                }

                val androidLocation = pin.androidLocation

                if (androidLocation != null) {
                    pinLines.add(Logger2.line("alocation", androidLocation.toString()))
                }

                // The marker is only queried on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    val marker = pin.marker
                    if (marker != null) {
                        pinLines.add(
                            Logger2.line(
                                "marker",
                                "id=${marker.id}, target=${marker.position}, z=${marker.zIndex}, t=${marker.title}, s=${marker.snippet}, v=${marker.isVisible}, i=${marker.isInfoWindowShown}, tag=${marker.tag}",
                            )
                        )
                    }
                } else {
                    // Off the main thread, this placeholder row records that the marker was not
                    // read. On the main thread, a null marker adds no row.
                    pinLines.add(Logger2.line("marker", "skipped"))
                }

                contextLines.addAll(pinLines)
            }
        }

        result.addAll(contextLines)

        return result
    }

    /**
     * Calls are matched by the same rule as contacts.
     */
    fun matchesCall(callParticipants: ArrayList<MapPin>?): Boolean =
        matchesContacts(callParticipants)

    /**
     * True only when the participants' userIds and the context's pin keys form the same set. A
     * null list gives false. With keys {5, 7}, the ids [7, 5, 5] match, because duplicates are
     * ignored, while [5] does not. An empty list matches an empty context.
     */
    fun matchesContacts(callParticipants: ArrayList<MapPin>?): Boolean {
        var result = false
        if (callParticipants != null) {
            val callPins = callParticipants.map { it.participant.userId }.toMutableList()

            val selectedPins: MutableSet<Int> = mutableSetOf()
            selectedPins.addAll(context.pins.keys)

            result = selectedPins.containsAll(callPins) && callPins.containsAll(selectedPins)
        }
        return result
    }

    /**
     * True only when the context's gid equals the group's id. A null group gives false.
     */
    fun matchesGroup(currentGroup: GroupList.Entry?): Boolean {
        var result = false
        if (currentGroup != null) {
            with(this.context) {
                if (gid == currentGroup.id) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * A null group resets gid to 0 and clears both permissions. With clearPins false, replacePins
     * is skipped and the current pins remain.
     */
    fun setGroup(currentGroup: GroupList.Entry?, clearPins: Boolean = true) {
        with(this.context) {
            gid = currentGroup?.id ?: 0
            listenOnly = currentGroup?.listenOnly ?: false
            canInitiate = currentGroup?.canInitiate ?: false
            if (clearPins) {
                replacePins(null)
            }
        }
    }
}
