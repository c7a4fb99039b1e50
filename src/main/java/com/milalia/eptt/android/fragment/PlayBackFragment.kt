/*
 * Shows the playback list screen on top of a shared base fragment and switches between two layouts
 * depending on `orientationManager.isFixed`: its own toolbar with an options menu, or a tab-hosted
 * layout. Back presses, toolbar navigation and user stops all go through `stopPlayback(true)`.
 * That call also clears the orientation manager's playback flag and pushes true into the tab
 * config queue. While the options menu exists, it observes the activity-scoped audio path data to
 * keep the path icon current. `removeObservers` drops that observer again.
 */
package com.milalia.eptt.android.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.groupchat.AudioPathViewModel
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BasePlayBackFragment
import com.milalia.eptt.android.domain.ApwManager
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.jcommon.Debugger
import javax.inject.Inject
import app.permissions.ViewStateProvider
import app.viewstate.PlaybackViewState

class PlayBackFragment : BasePlayBackFragment(), ViewStateProvider {

    /**
     * Both view models are activity-scoped, so their state is shared with other fragments of the
     * same activity.
     */
    private val audioPathViewModel: AudioPathViewModel by activityViewModels { viewModelFactory }
    private val tabViewModel: TabViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var apwMng: ApwManager

    override fun B0() {
        super.B0()
        Q0(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Debugger.i(TAG, "onViewCreated this=$this")

        setupRecyclerView()
    }

    /**
     * Only stops with `fromButton` set reset the orientation playback flag and signal the tab
     * queue; other stops run just the base behaviour.
     */
    override fun stopPlayback(fromButton: Boolean) {
        super.stopPlayback(fromButton)

        if (fromButton) {
            orientationManager.setPlaybackActive(false)
            tabViewModel.tabConfigQueue.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            // The callback is tied to this fragment's lifecycle, so it stops intercepting back
            // presses once the fragment is destroyed.
            it.onBackPressedDispatcher.addCallback(this) {
                stopPlayback(true)
            }
        } ?: Debugger.i(TAG, "onBackPressedDispatcher activity null skipping")

        // Stays null when no context is attached.
        playIconDrawable = context?.let {
            ContextCompat.getDrawable(it, R.drawable.ic_playback_btn_play)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Debugger.i(TAG, "menu options in Playback list fragment")
        if (!this@PlayBackFragment.h0()) {
            return
        }
        // With a fixed orientation the menu is not cleared, so the playback items are added to the
        // entries already present.
        if (!orientationManager.isFixed) {
            menu.clear()
        }
        inflater.inflate(R.menu.playback_menu, menu)

        menu.findItem(R.id.playback_menu_trash)?.isVisible = true

        val isOrientationVisible = !orientationManager.isFixed
        menu.findItem(R.id.playback_menu_apw)?.isVisible = isOrientationVisible

        if (isOrientationVisible) {
            // Removing first keeps the observer count at one when the menu is created again.
            audioPathViewModel.activePathsData.removeObservers(viewLifecycleOwner)
            audioPathViewModel.activePathsData.observe(viewLifecycleOwner) {
                menu.findItem(R.id.playback_menu_apw)?.apply {
                    setIcon(audioPathViewModel.currentAudioPathDrawable())
                }
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        with(binding) {
            actionButton.setOnClickListener(this@PlayBackFragment)
            menuButton.setOnClickListener(this@PlayBackFragment)
            backButton.setOnClickListener(this@PlayBackFragment)
        }
        // When not fixed, this fragment installs its toolbar as the activity's action bar. When
        // fixed, the title goes to the tab view model and the app bar is hidden.
        if (!orientationManager.isFixed) {
            (activity as? AppCompatActivity)?.let { appBar ->
                appBar.setSupportActionBar(binding.toolbar)
                appBar.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setTitle(R.string.playback_toolbar_title)
                }
            } ?: run {
                Debugger.w(TAG, "setSupportActionBar skip")
            }
            binding.toolbar.setNavigationOnClickListener {
                stopPlayback(true)
            }
        } else {
            tabViewModel.tabTitle.value = X(R.string.playback_toolbar_title)
            binding.appBarLayout.visibility = View.GONE
        }
    }

    override fun removeObservers() {
        super.removeObservers()
        // The value is null when no view exists, so the path observer is removed only while a view
        // lifecycle is present.
        viewLifecycleOwnerLiveData.value?.let {
            audioPathViewModel.activePathsData.removeObservers(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Debugger.i(TAG, "onHiddenChanged $hidden this=$this")
        super.onHiddenChanged(hidden)
        // Runs on every change, so playback pauses both when the fragment is hidden and when it is
        // shown again.
        pausePlayback()
    }

    override val viewState: ViewState
        get() = PlaybackViewState

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true; any other item returns false so that other menu handlers can
        // process it.
        val result = true
        when (item.itemId) {
            R.id.playback_menu_trash -> {
                this.deletePlayBackMenuItems {
                }
            }

            R.id.playback_menu_apw -> {
                apwMng.refresh()
            }

            else ->
                return !result
        }
        return result
    }

    override fun onPause() {
        Debugger.i(TAG, "onPause this=$this")
        super.onPause()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val TAG = "PBF"
    }
}
