/*
 * Shows the map-context buttons and keeps them in step with the activity-scoped MapViewModel.
 * onViewCreated fetches the view model, onResume subscribes three observers to its button bar
 * state, current context and progress visibility, and onPause removes them, so the buttons change
 * only while the fragment is resumed. Taps reach onClick, which picks a MapContextEnum from the
 * button id and hands it to the map controller.
 */
package com.milalia.eptt.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContextsBinding
import app.map.state.ContextsStateEvent
import app.viewstate.MapViewState
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.googlemap.viewmodel.ButtonStateEnum
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel
import com.renvetro.eptt.android.R

/**
 * The map's context panel (map_contexts_frag inside map_frag): one button per map context, the
 * selected one styled as enabled. A tap switches the map controller to that context and closes the
 * panel; the configure button opens the map configuration panel.
 */
class MapContextsFragment : BaseFragment(MapViewState), View.OnClickListener {
    /**
     * Set only in onViewCreated, and only when the fragment has an activity; onResume, onPause and
     * onClick read it and throw if it was never set.
     */
    lateinit var mapViewModel: MapViewModel
    lateinit var binding: ContextsBinding

    /**
     * Built once per fragment so that onPause can hand removeObserver the same instance it got in
     * onResume.
     */
    private val stateObserver = Observer<Any?>(ContextsStateObserver(this))
    private val contextObserver = Observer<Any?>(ContextChangeObserver(this))
    private val enabledObserver = Observer<Any?>(ContextEnabledObserver(this))

    companion object {
        /** All contacts selected, as the view model's context bar starts. */
        val DEFAULT_MCE_STATE = ContextsStateEvent(
            ButtonStateEnum.ENABLED, ButtonStateEnum.DISABLED, ButtonStateEnum.DISABLED, ButtonStateEnum.DISABLED
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContextsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { mapViewModel = ViewModelProvider(it, viewModelFactory)[MapViewModel::class.java] }
        setClickListeners(true)
    }

    override fun onResume() {
        super.onResume()
        parentFragment?.let { parent ->
            mapViewModel.buttonBarState.observe(parent.viewLifecycleOwner, stateObserver)
            mapViewModel.currentContext.observe(parent.viewLifecycleOwner, contextObserver)
            mapViewModel.progressVisible.observe(parent.viewLifecycleOwner, enabledObserver)
        }
    }

    override fun onPause() {
        super.onPause()
        mapViewModel.buttonBarState.removeObserver(stateObserver)
        mapViewModel.currentContext.removeObserver(contextObserver)
        mapViewModel.progressVisible.removeObserver(enabledObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    fun setClickListeners(enabled: Boolean) {
        // Passing null clears each listener, which onDestroyView uses so the buttons stop calling
        // back into this fragment.
        val l = if (enabled) this else null
        with(binding) {
            allContactsButton.setOnClickListener(l)
            inCallButton.setOnClickListener(l)
            selectedContactsButton.setOnClickListener(l)
            selectedGroupButton.setOnClickListener(l)
            closeButton.setOnClickListener(l)
            configureButton.setOnClickListener(l)
        }
    }

    /** Styles the buttons so that only the given context's button is the enabled one. */
    fun updateContext(mce: MapContextEnum) {
        // Starting from all DISABLED means no earlier selection carries over into the new state.
        val state = ContextsStateEvent(
            ButtonStateEnum.DISABLED, ButtonStateEnum.DISABLED, ButtonStateEnum.DISABLED, ButtonStateEnum.DISABLED
        )
        state.applyMapContext(mce)
        // A fresh ContextsStateObserver runs the same styling path that buttonBarState updates go
        // through.
        ContextsStateObserver(this).invoke(state)
    }

    /** ENABLED is the selected context (blue text), DISABLED a selectable one (white text). */
    fun styleContextButton(button: Button, bse: ButtonStateEnum) {
        button.visibility = View.VISIBLE
        button.isSelected = bse == ButtonStateEnum.ENABLED
        button.setTextColor(resources.getColor(if (button.isSelected) R.color.eschat_blue else R.color.white, null))
    }

    override fun onClick(v: View) {
        // For example, the in-call button maps to CURRENT_SELECTED_TX_CALL, which is set as the
        // controller's context. The configure button starts loading and yields null, as do the
        // close button and any unknown id, so the context is left unchanged.
        val mce = when (v.id) {
            R.id.maps_context_btn_menu_all_contacts -> MapContextEnum.ALL_CONTACTS
            R.id.maps_context_btn_menu_in_call -> MapContextEnum.CURRENT_SELECTED_TX_CALL
            R.id.maps_context_btn_menu_all_selected_contacts -> MapContextEnum.CONTACTS
            R.id.maps_context_btn_menu_selected_group -> MapContextEnum.GROUP
            R.id.configure_button -> {
                mapViewModel.controller.showLoading()
                null
            }
            else -> null
        }
        mce?.let { mapViewModel.controller.setContext(it) }
        // Every tap except configure clears the progress, the close button included.
        if (v.id != R.id.configure_button) {
            mapViewModel.controller.clearProgress()
        }
    }

    override fun onDestroyView() {
        // Listeners are cleared while the binding still holds the views, and super runs last.
        setClickListeners(false)
        binding.unbind()
        super.onDestroyView()
    }
}
