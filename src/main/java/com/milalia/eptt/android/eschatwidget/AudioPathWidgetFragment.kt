/*
 * Shows a view model's audio paths in a RecyclerView widget, either as the active list or as the
 * available list. onViewCreated sets up the list's touch handling, layout and adapter. It then
 * observes two LiveData streams: one gives the adapter the paths for the current mode, and the
 * other shows a failure toast when it emits true. setMode keeps currentMode, the presenter's
 * movement flags and the adapter's mode in step, and it switches between the empty text and the
 * list. onPause passes the presenter's listener to the chat service's session collection, but only
 * while that service is bound.
 */
package com.milalia.eptt.android.eschatwidget

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import alert.AlertUtils
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import channellist.BleErrorPoster
import ui.chat.AudioPathPresenter
import ui.chat.AudioPathTouchListener
import com.bumptech.glide.modifyConstraints
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.adapter.AudioPathListAdapter
import com.milalia.eptt.android.di.base.BaseWidgetFragment
import com.milalia.eptt.android.domain.audiopath.AudioPath
import com.milalia.eptt.android.domain.audiopath.AudioPathList
import com.milalia.eptt.android.util.view.LinearLayoutManagerWithSmoothScroller
import com.milalia.eptt.jcommon.Debugger
import app.databinding.BaseDeviceListBinding
import app.groupchat.AudioPathViewModel
import app.injection.ChatServiceConnection
import java.util.concurrent.CopyOnWriteArrayList
import androidx.core.view.isVisible

open class AudioPathWidgetFragment : BaseWidgetFragment(), BleErrorPoster {

    lateinit var binding: BaseDeviceListBinding
    lateinit var recyclerView: RecyclerView
    lateinit var viewAdapter: AudioPathListAdapter
    /**
     * Scoped to the hosting activity, so fragments of the same activity share one instance built
     * by viewModelFactory.
     */
    val audioPathViewModel: AudioPathViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays UNINITIALIZED until setMode runs, and while it does the active-path observer passes no
     * paths to the adapter.
     */
    var currentMode: AudioPathList.Type = AudioPathList.Type.UNINITIALIZED
    @JvmField val audioPathPresenter: AudioPathPresenter = AudioPathPresenter(this)

    /** The paths of each list type, as the audio path use case holds them. */
    @Suppress("UNCHECKED_CAST")
    val audioPathList: Map<AudioPathList.Type, CopyOnWriteArrayList<AudioPath>>
        get() = AudioPathList.Type.values().mapNotNull { type ->
            audioPathViewModel.audioPathUseCase.pathsByType[type.ordinal]?.let { type to it.paths as CopyOnWriteArrayList<AudioPath> }
        }.toMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Kept for the life of the view and unbound in onDestroyView before the base class tears
        // the view down.
        binding = BaseDeviceListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i(TAG, "onViewCreated")
        // The adapter is created inside this block and attached at its end, so viewAdapter is
        // assigned before setMode below calls it.
        recyclerView = binding.deviceList.apply {
            viewAdapter = AudioPathListAdapter(editable = false)
            setOnTouchListener(AudioPathTouchListener(this@AudioPathWidgetFragment))
            ItemTouchHelper(audioPathPresenter).attachToRecyclerView(this)
            layoutManager = LinearLayoutManagerWithSmoothScroller(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            AlertUtils.configure(this)
            adapter = viewAdapter
            requestFocus()
        }
        context?.let {
            AudioPathListAdapter.initDrawables(it)
        }

        viewAdapter.uiExecutor.register(this)

        audioPathViewModel.apply {

            // Must run after binding and viewAdapter are set, because setMode uses both.
            setMode(AudioPathList.Type.ACTIVE)

            activePathsData.observe(viewLifecycleOwner) { audioPaths ->
                audioPaths?.let {
                    Debugger.v(TAG, "audioPath=$audioPaths")
                    // With ACTIVE set, an update holding two active paths shows those two; with
                    // UNINITIALIZED set, the empty list is chosen and the check below drops the
                    // update.
                    val paths = when (currentMode) {
                        AudioPathList.Type.ACTIVE -> audioPaths.activePaths
                        AudioPathList.Type.AVAILABLE -> audioPaths.availablePaths
                        AudioPathList.Type.UNINITIALIZED -> CopyOnWriteArrayList()
                    }
                    // An empty update leaves the previous rows showing instead of clearing them.
                    if (!paths.isEmpty()) {
                        viewAdapter.setListData(paths, false)
                    }
                }
            }
            // This stream's value is treated as a flag: true shows the failure toast once the
            // activity is started, and false does nothing.
            availablePathsData.observe(viewLifecycleOwner) { busy ->
                if (busy) {
                    context?.let {
                        activity?.let { FragmentActivityExtKt.showToastWhenStarted(it, getString(R.string.audio_path_failure),
                            Toast.LENGTH_SHORT,) }
                    }
                }
            }

            // Fills the list from paths the use case already holds, so rows appear without waiting
            // for the observer; a null result skips this.
            audioPathUseCase.getPaths(AudioPathList.Type.ACTIVE)?.let {
                Debugger.i(
                    TAG,
                    "${currentMode.name} ${it.paths.map { path -> context?.getString(path.labelRes) }}",
                )
                setMode(AudioPathList.Type.ACTIVE)
                if (!it.paths.isEmpty()) {
                    viewAdapter.setListData(it.paths, false)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The list's maximum height is taken from a dimension resource again, because its value
        // can differ between configurations.
        binding.rootLayout.modifyConstraints(null) {
            val margin = resources.getDimension(R.dimen.widget_height_max).toInt()
            getConstraint(R.id.apw_list).layout.heightMax = margin
        }
    }

    override fun onPause() {
        super.onPause()
        audioPathPresenter.let {
            // return@let leaves only the let block, so nothing is forwarded while the chat service
            // is unbound.
            if (!ChatServiceConnection.bound) {
                return@let
            }
            val service = ChatServiceConnection.serviceCore?.service
            service?.coreManager?.let { core ->
                core.sessionCollection.forwardMessage(it.listener)
            }
        }
    }

    /**
     * Example: setMode(AVAILABLE) stores AVAILABLE and sets the flags to 0, so rows cannot be
     * moved; if the adapter's setMode then returns true, the empty text shows and the list hides.
     */
    fun setMode(mode: AudioPathList.Type) {
        Debugger.i(TAG, "mode=${mode.name}")
        currentMode = mode
        // Up/down movement flags apply only to the active list.
        audioPathPresenter.flags = if (audioPathPresenter.fragment.currentMode ==
            AudioPathList.Type.ACTIVE
        ) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else { DEFAULT_PRESENTER_STATE }
        viewAdapter.setMode(mode).also {
            // Shows either the "no devices" text or the list.
            binding.emptyText.isVisible = it
            binding.deviceList.isVisible = !it
        }
    }

    companion object {

        /**
         * Flag value with no movement directions set, used for every mode other than ACTIVE.
         */
        const val DEFAULT_PRESENTER_STATE = 0

        private const val TAG = "APWF"
    }
}
