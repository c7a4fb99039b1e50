/*
 * Drives the map's geo-select, show-all-pins and track-me buttons from state held in an
 * activity-scoped MapViewModel. Icons are loaded once into companion maps shared by every
 * instance, and the update functions turn each state enum into a visibility and one of those
 * icons. While resumed, the fragment observes the view model's state LiveData under the parent
 * fragment's view lifecycle. Clicks work out the next state and hand it to the view model's
 * controller. Observers are added in onResume and removed in onPause, so each resume registers one
 * fresh set.
 */
package com.milalia.eptt.android.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.googlemap.domain.LocationUseCase
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel.Listener
import app.databinding.BaseMapControlsBinding
import app.viewstate.MapViewState
import java.util.HashMap

class MapButtonsFragment : BaseFragment(MapViewState), View.OnClickListener {
    lateinit var mapViewModel: MapViewModel
    lateinit var binding: BaseMapControlsBinding

    companion object {
        /**
         * These maps live in the companion, so every instance shares them; onViewCreated fills
         * them with drawables loaded from the first fragment's context.
         */
        val geoIcons = HashMap<Listener.GeoButtonStateEnum, Drawable?>()
        val showAllIcons = HashMap<Listener.ShowAllButtonStateEnum, Drawable?>()
        val trackMeIcons = HashMap<LocationUseCase.Listener.TrackMeButtonStateEnum, Drawable?>()

        /**
         * NORMAL and SELECTED show the button with their icon. DISABLED makes it INVISIBLE, which
         * keeps its layout space, and leaves the image as it was.
         */
        fun updateGeoButton(fragment: MapButtonsFragment, gbse: Listener.GeoButtonStateEnum) {
            val visible = when (gbse) {
                Listener.GeoButtonStateEnum.NORMAL, Listener.GeoButtonStateEnum.SELECTED -> View.VISIBLE
                Listener.GeoButtonStateEnum.DISABLED -> View.INVISIBLE
            }
            with(fragment.binding.geoSelectButton) {
                this.visibility = visible
                if (this.visibility == View.VISIBLE) {
                    setImageDrawable(geoIcons[gbse] ?: geoIcons[Listener.GeoButtonStateEnum.DISABLED])
                }
            }
        }

        /**
         * SHOW_ALL_TALKER gets the transmitting icon and SHOW_ALL the plain one. DISABLED hides
         * the button without changing its image.
         */
        fun updateShowAllButton(fragment: MapButtonsFragment, sabse: Listener.ShowAllButtonStateEnum) {
            val visible = when (sabse) {
                Listener.ShowAllButtonStateEnum.SHOW_ALL, Listener.ShowAllButtonStateEnum.SHOW_ALL_TALKER -> View.VISIBLE
                Listener.ShowAllButtonStateEnum.DISABLED -> View.INVISIBLE
            }
            with(fragment.binding.showAllButton) {
                this.visibility = visible
                if (this.visibility == View.VISIBLE) {
                    setImageDrawable(showAllIcons[sabse] ?: showAllIcons[Listener.ShowAllButtonStateEnum.SHOW_ALL])
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The activity's provider returns the same view model instance to every fragment of that
        // activity. If activity is null here, mapViewModel stays unassigned and later reads of it
        // throw.
        activity?.let { mapViewModel = ViewModelProvider(it, viewModelFactory)[MapViewModel::class.java] }

        with(context as Context) {
            // All three maps are filled together, so an empty trackMeIcons means none are loaded
            // yet. Later views reuse the cached drawables.
            if (trackMeIcons.size <= 0) {
                geoIcons[Listener.GeoButtonStateEnum.NORMAL] = getDrawable(R.drawable.maps_btn_ptt)
                geoIcons[Listener.GeoButtonStateEnum.SELECTED] = getDrawable(R.drawable.maps_btn_ptt)

                showAllIcons[Listener.ShowAllButtonStateEnum.SHOW_ALL] = getDrawable(R.drawable.maps_btn_see_all_pins)
                showAllIcons[Listener.ShowAllButtonStateEnum.SHOW_ALL_TALKER] = getDrawable(R.drawable.maps_btn_see_all_pins_and_transmitting)

                trackMeIcons[LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL] = getDrawable(R.drawable.maps_btn_center_self)
                trackMeIcons[LocationUseCase.Listener.TrackMeButtonStateEnum.CENTER] = getDrawable(R.drawable.maps_btn_track_self_if_centered)
                trackMeIcons[LocationUseCase.Listener.TrackMeButtonStateEnum.TRACK] = getDrawable(R.drawable.maps_btn_stop_tracking_self)
            }
        }

        // Listeners can only be attached here because binding was assigned in onCreateView, which
        // runs first.
        setClickListenersEnabled(true)
    }

    fun setClickListenersEnabled(enable: Boolean) {
        with(binding) {
            // One fragment handles all three buttons and tells them apart by view id in onClick;
            // passing null detaches it.
            geoSelectButton.setOnClickListener(if (enable) this@MapButtonsFragment else null)
            showAllButton.setOnClickListener(if (enable) this@MapButtonsFragment else null)
            triMeButton.setOnClickListener(if (enable) this@MapButtonsFragment else null)
        }
    }

    override fun onResume() {
        super.onResume()
        // With no parent fragment nothing is observed, and the buttons keep whatever they last
        // showed.
        parentFragment?.let { parent ->
            with(mapViewModel) {
                // Any contextRefresh emission, whatever its value, hides the geo and show-all
                // buttons until their own state LiveData shows them again.
                contextRefresh.observe(parent.viewLifecycleOwner, Observer<Any?> {
                    updateGeoButton(this@MapButtonsFragment, Listener.GeoButtonStateEnum.DISABLED)
                    updateShowAllButton(this@MapButtonsFragment, Listener.ShowAllButtonStateEnum.DISABLED)
                })
                geoButtonState.observe(parent.viewLifecycleOwner, Observer<Any?> {
                    // The cast throws if the LiveData holds null or a value of another type.
                    updateGeoButton(this@MapButtonsFragment, it as Listener.GeoButtonStateEnum)
                })
                trackMeButtonState.observe(parent.viewLifecycleOwner, Observer<Any?> {
                    updateTrackMeButton(it as LocationUseCase.Listener.TrackMeButtonStateEnum)
                })
                showAllButtonState.observe(parent.viewLifecycleOwner, Observer<Any?> {
                    updateShowAllButton(this@MapButtonsFragment, it as Listener.ShowAllButtonStateEnum)
                })
            }
        }
    }

    override fun onPause() {
        super.onPause()
        parentFragment?.let { parent ->
            with(mapViewModel) {
                // removeObservers drops every observer bound to that owner on these four LiveData,
                // not just the ones added in onResume.
                contextRefresh.removeObservers(parent.viewLifecycleOwner)
                geoButtonState.removeObservers(parent.viewLifecycleOwner)
                trackMeButtonState.removeObservers(parent.viewLifecycleOwner)
                showAllButtonState.removeObservers(parent.viewLifecycleOwner)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onClick(view: View) {
        when (view.id) {
            R.id.geo_select_button -> {
                val state = mapViewModel.geoButtonState.value
                // NORMAL and SELECTED toggle into each other. DISABLED or a null value gives null,
                // so the click changes nothing.
                val newState = when (state) {
                    Listener.GeoButtonStateEnum.NORMAL -> Listener.GeoButtonStateEnum.SELECTED
                    Listener.GeoButtonStateEnum.SELECTED -> Listener.GeoButtonStateEnum.NORMAL
                    else -> null
                }
                newState?.let {
                    // The geo button's state goes out first, then the my-location button's, as the
                    // view-state reset sets both.
                    mapViewModel.controller.setGeoButtonState(it)
                    mapViewModel.controller.setMyLocationButtonState(it)
                }
            }
            R.id.show_all_button -> mapViewModel.controller.showAllPins()
            R.id.tri_me_button -> {
                val state = mapViewModel.trackMeButtonState.value
                // Clicks cycle the states NORMAL to CENTER to TRACK and back to NORMAL. A null
                // current value also starts at CENTER.
                val newState = when (state) {
                    LocationUseCase.Listener.TrackMeButtonStateEnum.CENTER -> LocationUseCase.Listener.TrackMeButtonStateEnum.TRACK
                    LocationUseCase.Listener.TrackMeButtonStateEnum.TRACK -> LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL
                    else -> LocationUseCase.Listener.TrackMeButtonStateEnum.CENTER
                }
                // The button is updated locally before the controller is told, so its icon and tip
                // change at once on the click.
                updateTrackMeButton(newState)
                mapViewModel.controller.setTrackMeButtonState(newState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseMapControlsBinding.inflate(inflater, container, false)
        with(binding) {
            // With a lifecycle owner set, the binding's LiveData expressions follow the view's
            // lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The buttons are detached from the fragment before the binding is unbound.
        setClickListenersEnabled(false)
        binding.unbind()
        super.onDestroyView()
    }

    fun updateTrackMeButton(tmbse: LocationUseCase.Listener.TrackMeButtonStateEnum) {
        // The tip message only appears while the fragment is resumed. The icon below is set
        // whether or not it is.
        if (isResumed) {
            val tipResId = when (tmbse) {
                LocationUseCase.Listener.TrackMeButtonStateEnum.TRACK -> R.string.track_me_tip
                LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL -> R.string.normal_tip
                else -> R.string.center_on_me_tip
            }
            showMessage(0, getString(tipResId))
        }
        with(binding.triMeButton) {
            // Unlike the other two buttons, this one has no hidden state, so any value makes it
            // visible, and an icon missing from the map falls back to NORMAL.
            visibility = View.VISIBLE
            setImageDrawable(trackMeIcons[tmbse] ?: trackMeIcons[LocationUseCase.Listener.TrackMeButtonStateEnum.NORMAL])
        }
    }
}
