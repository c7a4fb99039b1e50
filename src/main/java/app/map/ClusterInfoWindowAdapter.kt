/*
 * Supplies the inner content of a cluster marker's info window and handles the toolbar menu for
 * the last tapped cluster. The cluster listeners record the Cluster in clusterData, and
 * getInfoContents records the Marker in selectedCluster. The menu handler reads both: it builds a
 * details dialog, turns the pins into messaging contacts for the compose panel, or starts
 * turn-by-turn navigation to the marker. The menu therefore acts on whatever cluster and marker
 * were recorded most recently, and these may be null if nothing has been tapped or shown yet.
 */
package app.map

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.SingleTextBaseBinding
import app.map.state.ContactsViewModel
import app.messaging.MessagingEvent
import app.viewstate.ComposeViewState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.fragment.MapFragment
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.core.common.ContactList
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.milalia.eptt.android.googlemap.domain.MapPin
import ui.tab.RightPanelContract
import util.GoogleMapUtils

/**
 * Info window and menu actions for a marker that groups several map pins
 * (a cluster) in one location.
 */
class ClusterInfoWindowAdapter(
    private val fragment: MapFragment,
    private val eventSink: RightPanelContract
) : GoogleMap.InfoWindowAdapter,
    androidx.appcompat.widget.Toolbar.OnMenuItemClickListener,
    ClusterManager.OnClusterClickListener<MapPin>,
    ClusterManager.OnClusterInfoWindowClickListener<MapPin> {

    /**
     * Inflated once and reused, so every getInfoContents call rewrites the same text view and
     * returns the same root view.
     */
    private val binding: SingleTextBaseBinding = SingleTextBaseBinding.inflate(
        LayoutInflater.from(fragment.requireContext())
    )

    private lateinit var mapPinViewModel: ContactsViewModel
    private lateinit var messageViewModel: SharedMessagingViewModel
    /**
     * Holds the marker whose window was drawn last; cluster_info and navigate_to read its
     * position, and it is null until a window has been shown.
     */
    private var selectedCluster: Marker? = null
    /**
     * Written by both cluster listeners and read by the menu for the count, names and contacts; it
     * is null until a cluster is clicked.
     */
    var clusterData: Cluster<MapPin>? = null

    init {
        val activity = fragment.activity
        // The lateinit view models are set only when the fragment has an activity at construction,
        // so the adapter must be created while the fragment is attached before cluster_info or
        // send_message run.
        if (activity != null) {
            mapPinViewModel = ViewModelProvider(
                activity, fragment.viewModelFactory
            ).get(ContactsViewModel::class.java)
            messageViewModel = ViewModelProvider(
                activity, fragment.viewModelFactory
            ).get(SharedMessagingViewModel::class.java)
        }
    }

    /** The tapped cluster is the one the menu acts on; the map then shows its window. */
    override fun onClusterClick(cluster: Cluster<MapPin>): Boolean {
        clusterData = cluster
        return false
    }

    override fun onClusterInfoWindowClick(cluster: Cluster<MapPin>) {
        clusterData = cluster
    }

    override fun getInfoContents(marker: Marker): View? {
        selectedCluster = marker
        val title = SpannableString(marker.title)
        // The span covers the whole title with flags 0, so the title text is drawn black.
        title.setSpan(ForegroundColorSpan(Color.BLACK), 0, title.length, 0)
        binding.textView.text = title
        return binding.root
    }

    /**
     * Returning null here makes the map keep its default window frame and call getInfoContents for
     * the inside.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    /**
     * Every path returns true, including unknown ids and the early return when there is no
     * context, so each click is reported as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.decluster -> fragment.showMessage(0, fragment.getString(R.string.decluster))

            R.id.decluster_map -> fragment.showMessage(0, fragment.getString(R.string.decluster_map))

            R.id.cluster_info -> {
                val c = fragment.context ?: return true

                val numItems: Int
                val distance: String?
                val names: String

                val cluster = clusterData
                if (cluster != null) {
                    numItems = cluster.size
                    distance = fragment.context?.let {
                        // The distance is the formatted span of the bounds around all pins in the
                        // cluster.
                        GoogleMapUtils.formatDistance(it, GoogleMapUtils.computeBoundsSpan(cluster.items))
                    } ?: "0"
                    // With two pins named A and B this gives "\n\nA\nB", so a blank line separates
                    // the names from the details above them.
                    names = "\n\n" + (cluster.items?.joinToString("\n") {
                        ParticipantNames.participantName(it?.participant)
                    } ?: "")
                } else {
                    // With no recorded cluster the dialog still opens, showing zero users, a
                    // distance of "0" and no names.
                    numItems = 0
                    distance = "0"
                    names = ""
                }

                mapPinViewModel.dialogFactory.showNoOpDialog(
                    c.getString(R.string.clustered_users),
                    c.getString(
                        R.string.cluster_info_contents_details, numItems, distance,
                        "(${selectedCluster?.position?.latitude}, ${selectedCluster?.position?.longitude})", names
                    ),
                    "TAG_CLUSTER_INFORMATION",
                    c.getString(R.string.ok)
                )
            }

            R.id.hide_cluster -> fragment.showMessage(0, fragment.getString(R.string.hide_cluster))

            R.id.send_message -> {
                // Pins whose user id yields no contact entry are dropped, and nothing happens when
                // clusterData is null.
                val contacts: List<ContactList.Entry>? = clusterData?.items?.map {
                    mapPinViewModel.getContactEntry(it?.participant?.userId)
                }?.mapNotNull { it }

                contacts?.let {
                    val context = messageViewModel.setMessagingContacts(
                        MessagingEvent(
                            MessagingDestination.MAP_LIST, ArrayList(it.toList())
                        )
                    )
                    // The value returned by setMessagingContacts is handed on to the compose panel
                    // that is opened on the right.
                    eventSink.applyRightFragment(ComposeViewState, true, context)
                }
            }

            R.id.navigate_to -> {
                selectedCluster?.let {
                    // The google.navigation URI takes the marker's latitude and longitude, and
                    // setPackage limits the intent to the Google Maps app.
                    val uri = Uri.parse("google.navigation:q=${it.position.latitude},${it.position.longitude}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage("com.google.android.apps.maps")
                    }
                    fragment.activity?.let { activity ->
                        if (mapIntent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(mapIntent)
                        }
                    }
                }
            }
        }
        return true
    }
}
