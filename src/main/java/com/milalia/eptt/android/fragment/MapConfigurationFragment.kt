/*
 * Lets the user pick the map mode, toggle traffic and 3D details, and set clustering with a seek
 * bar, reflecting the view state held by MapViewModel's controller. onCreateView inflates the
 * binding; onViewCreated fetches the activity-scoped view model, maps enums to buttons, loads
 * icons once and attaches listeners. onResume redraws the buttons and subscribes refreshButtons to
 * detail and 3D changes; onPause unsubscribes. Clicks and seek-bar drags are forwarded to the
 * controller. onDestroyView detaches listeners and empties the shared button maps.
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
import android.widget.Button
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.googlemap.domain.MapView.Details
import com.milalia.eptt.android.googlemap.domain.MapView.Mode
import com.milalia.eptt.android.googlemap.viewmodel.ButtonStateEnum
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel
import app.databinding.MapOverlayBinding as MapConfigurationFragBinding
import util.AlertUtils
import app.viewstate.MapViewState

class MapConfigurationFragment : BaseFragment(MapViewState),
  View.OnClickListener, SeekBar.OnSeekBarChangeListener {

  lateinit var mapViewModel: MapViewModel
  lateinit var binding: MapConfigurationFragBinding
  private val refreshObserver = Observer<Any?> { refreshButtons() }

  /**
   * Companion maps are shared by every instance of this fragment: button maps are refilled in
   * onViewCreated and cleared in onDestroyView, while icon maps are filled once and then reused.
   */
  companion object {
    val modeIconsDisabled: MutableMap<Mode, Drawable?> = HashMap<Mode, Drawable?>()
    val modeIconsEnabled: MutableMap<Mode, Drawable?> = HashMap<Mode, Drawable?>()
    val detailIconsDisabled: MutableMap<Details, Drawable?> = HashMap<Details, Drawable?>()
    val detailIconsEnabled: MutableMap<Details, Drawable?> = HashMap<Details, Drawable?>()
    val modeToButton = HashMap<Mode, Button>()
    val detailToButton = HashMap<Details, Button>()
    val DEFAULT_DETAIL_SELECTION = mapOf(
      Pair(Details.TRAFFIC, true),
      Pair(Details.THREE_D, false)
    )
  }

  /**
   * Redraws immediately so the buttons match any state that changed while paused.
   */
  override fun onResume() {
    super.onResume()
    refreshButtons()

    //observe modelview changes
    parentFragment?.let {
      // Both sources use the single refreshObserver, so a change to either redraws every button;
      // registration only happens when a parent fragment exists.
      mapViewModel.mapDetailsState.observe(it.viewLifecycleOwner, refreshObserver)
      mapViewModel.threeDToggle.observe(viewLifecycleOwner, refreshObserver)
    }
  }

  /**
   * Passing false sets null on every view, so neither the buttons nor the seek bar call back into
   * this fragment.
   */
  fun setClickListeners(enabled: Boolean) {
    val l = if (enabled) this else null
    binding.mapModeButtonStandard.setOnClickListener(l)
    binding.mapModeButtonSatellite.setOnClickListener(l)
    binding.mapModeButtonTerrain.setOnClickListener(l)
    binding.mapDetailsButtonTraffic.setOnClickListener(l)
    binding.mapDetailsButton3d.setOnClickListener(l)
    binding.close.setOnClickListener(l)
    binding.progressSeekBar.setOnSeekBarChangeListener(l)
  }

  override fun onPause() {
    super.onPause()


    // Removal sits under the same parentFragment condition as the registration in onResume.
    parentFragment?.let { parent ->
      mapViewModel.mapDetailsState.removeObserver(refreshObserver)
      mapViewModel.threeDToggle.removeObserver(refreshObserver)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The view model is scoped to the activity and must be set before onResume calls
    // refreshButtons; if activity is null, the lateinit stays unset and any later access throws.
    activity?.let {
      mapViewModel = ViewModelProvider(it, viewModelFactory).get(MapViewModel::class.java)
    }

    // Throws if the fragment is not attached to a context.
    val ctx = context as Context

    // Rebuilt from the current binding on each view creation, because the companion maps outlive
    // any single view.
    modeToButton[Mode.STANDARD] = binding.mapModeButtonStandard
    modeToButton[Mode.SATELLITE] = binding.mapModeButtonSatellite
    modeToButton[Mode.TERRAIN] = binding.mapModeButtonTerrain

    detailToButton[Details.TRAFFIC] = binding.mapDetailsButtonTraffic
    detailToButton[Details.THREE_D] = binding.mapDetailsButton3d
    // Icons are loaded only while detailIconsEnabled is empty, so later instances reuse the
    // drawables already loaded.
    if (detailIconsEnabled.isEmpty() || detailIconsEnabled.size <= 0) {
      modeIconsDisabled[Mode.STANDARD] = ctx.getDrawable(R.drawable.ic_map)
      modeIconsDisabled[Mode.SATELLITE] = ctx.getDrawable(R.drawable.ic_satellite)
      modeIconsDisabled[Mode.TERRAIN] = ctx.getDrawable(R.drawable.ic_terrain)
      modeIconsEnabled[Mode.STANDARD] = ctx.getDrawable(R.drawable.ic_map_sel)
      modeIconsEnabled[Mode.SATELLITE] = ctx.getDrawable(R.drawable.ic_satellite_sel)
      modeIconsEnabled[Mode.TERRAIN] = ctx.getDrawable(R.drawable.ic_terrain_sel)

      detailIconsDisabled[Details.TRAFFIC] = ctx.getDrawable(R.drawable.ic_traffic)
      detailIconsDisabled[Details.THREE_D] = ctx.getDrawable(R.drawable.ic_three_d)

      detailIconsEnabled[Details.TRAFFIC] = ctx.getDrawable(R.drawable.ic_traffic_sel)
      detailIconsEnabled[Details.THREE_D] = ctx.getDrawable(R.drawable.ic_three_d_sel)

    }
    // Listeners are attached last, after the button maps are filled.
    setClickListeners(true)
  }

  fun refreshButtons() {
    val md = mapViewModel.controller.context.context.view
    // The seek bar is the inverse of the clustering fraction: clusteringZoomPercentage 0.25 gives
    // 100 - 25 = 75.
    val percent =
      Math.round(100f - md.clusteringZoomPercentage * 100f)
    // While the listener is attached, this assignment also reaches onProgressChanged, which
    // skips changes not made by the user.
    binding.progressSeekBar.progress = percent
    val mode = md.mode
    val details = md.details
    for (m in modeToButton.keys) {
      modeToButton[m]?.let {
        // Only the button of the current mode gets the enabled icon; every other mode button gets
        // its disabled icon.
        val isSelected = mode === m
        val bse: ButtonStateEnum =
          if (isSelected) ButtonStateEnum.ENABLED else ButtonStateEnum.DISABLED
        when (bse) {
          ButtonStateEnum.ENABLED ->
            styleButton(
              it,
              modeIconsEnabled[m], bse
            )

          ButtonStateEnum.DISABLED ->
            styleButton(
              it,
              modeIconsDisabled[m], bse
            )

          else -> it.visibility = View.INVISIBLE
        }
      }
    }
    for (d in detailToButton.keys) {
      detailToButton[d]?.let {
        // A missing or null entry counts as not selected; for example, details without THREE_D
        // leaves the 3D button unselected.
        val isSelected = java.lang.Boolean.TRUE.equals(details[d])
        val bse: ButtonStateEnum
          = if (isSelected) ButtonStateEnum.ENABLED else ButtonStateEnum.DISABLED
        when (bse) {
          ButtonStateEnum.ENABLED ->
            styleButton(
              it,
              detailIconsEnabled[d], bse
            )

          ButtonStateEnum.DISABLED ->
            styleButton(
              it,
              detailIconsDisabled[d], bse
            )

          else -> it.visibility = View.INVISIBLE
        }
      }
    }
  }

  /**
   * Both states show the button with its icon on top and differ only in the selected flag and text
   * colour.
   */
  fun styleButton(button: Button, icon: Drawable?, bse: ButtonStateEnum) {
    when (bse) {
      ButtonStateEnum.ENABLED -> {
        button.visibility = View.VISIBLE
        button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        button.isSelected = true
        button.setTextColor(resources.getColor(R.color.eschat_blue, null))
      }
      ButtonStateEnum.DISABLED -> {
        button.visibility = View.VISIBLE
        button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        button.isSelected = false
        button.setTextColor(resources.getColor(R.color.white, null))
      }
      else -> {
        button.visibility = View.INVISIBLE
      }
    }
  }

  fun toggleDetail(details: Details) {
    // If the detail has no button, the safe call assigns nothing.
    detailToButton[details]?.isSelected = !(detailToButton[details]?.isSelected ?: true)
    //calculate new info
    val currentUpdate = HashMap<Details, Boolean>()
    // Sends the selected flag of every detail button, not just the toggled one: with traffic on
    // and 3D off, tapping 3D sends TRAFFIC=true, THREE_D=true.
    for (entry: MutableMap.MutableEntry<Details, Button> in detailToButton.entries) {
      currentUpdate.put(entry.key, entry.value.isSelected)
    }
    mapViewModel.controller.updateMapDetails(currentUpdate)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
  }

  /**
   * Unknown view ids are ignored.
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.map_mode_button_standard -> {
        mapViewModel.controller.setDetailsMode(Mode.STANDARD)
      }
      R.id.map_mode_button_satellite -> {
        mapViewModel.controller.setDetailsMode(Mode.SATELLITE)
      }
      R.id.map_mode_button_terrain -> {
        mapViewModel.controller.setDetailsMode(Mode.TERRAIN)
      }
      R.id.map_details_button_traffic -> {
        toggleDetail(Details.TRAFFIC)
      }
      R.id.map_details_button_3d -> {
        toggleDetail(Details.THREE_D)
      }
      R.id.close -> {
        mapViewModel.controller.hideLoading()
      }
    }
  }

  override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    if (!fromUser) return

    // Reverses the mapping in refreshButtons: progress 75 gives 1 - 0.75 = 0.25.
    mapViewModel.controller.setZoomLevel((1.0f - progress / 100.0f))
  }

  override fun onStartTrackingTouch(seekBar: SeekBar?) {

  }

  override fun onStopTrackingTouch(seekBar: SeekBar?) {

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without attaching, so the fragment manager adds the root to the container.
    binding = MapConfigurationFragBinding.inflate(inflater, container, false)
    // Binds the binding's lifecycle to the view's, not the fragment's, so it stops with the view.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  /**
   * Listeners and shared maps are released before unbinding, so the companion maps keep no buttons
   * from this destroyed view.
   */
  override fun onDestroyView() {
    setClickListeners(false)
    modeToButton.clear()
    detailToButton.clear()
    binding.unbind()
    super.onDestroyView()
  }

}
