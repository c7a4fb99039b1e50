/*
 * Plays back the talk bursts of a recorded call in a list and keeps a progress bar, elapsed and
 * remaining time labels, and a play or pause button in step with the player. A burst list from the
 * activity-scoped playback view model is diffed into the adapter, and each new list resets the
 * totals through prepareNewCall. Player callbacks update the shared viewAdapter.playbackState
 * (state, talkBurst, currentIndex, lastIndex, sequenceNumber) and post view work to a main-looper
 * handler. Button clicks and the skip and play methods drive the view model and player service,
 * and each is refused with a toast while a call is active. onViewCreated must run before any
 * callback or click, because the adapter and layout manager are created there.
 */
package com.milalia.eptt.android.di.base

import com.milalia.eptt.android.dialog.showYesNoDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channellist.PlayBackAdapter
import app.channellist.PlaybackListener
import app.databinding.ListActivityBaseBinding
import app.diff.MixedDiffCallback
import app.injection.ChatServiceConnection
import app.state.CoreStateAccessor
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.domain.RecordingPlaybackState.States
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt.showToastWhenStarted
import com.milalia.eptt.android.viewmodel.CallPlaybackViewModel
import com.milalia.eptt.android.viewmodel.CallViewModel
import com.milalia.eptt.jcommon.Debugger
import com.milalia.eptt.jcommon.recording.RecordedCallPlayerInterface
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import ui.AlertUtils

/**
 * Reset value for lastIndex and the progress bar, and the fallback burst index in playbackComplete
 * when the finished burst is null.
 */
private const val DEFAULT_INDEX = 0

/**
 * Base fragment that plays back the talk bursts of a recorded call and shows them in a list.
 */
abstract class BasePlayBackFragment :
    ESChatDaggerFragment(),
    RecordedCallPlayerInterface.Listener,
    View.OnClickListener,
    PlaybackListener {

    /**
     * Injected before onViewCreated, which hands it to the adapter and to every diff callback.
     */
    @Inject
    lateinit var commonUseCase: CoreStateAccessor

    /**
     * Inflated in onCreateView, and unbind is called on it in onDestroyView.
     */
    lateinit var binding: ListActivityBaseBinding
    /**
     * Copied from the list in setupRecyclerView and null before that; listScrolled and
     * scrollToCurrentBurst do nothing while it is null.
     */
    @JvmField internal var layoutManager: LinearLayoutManager? = null
    /**
     * Mirrors listenOnlyLiveData. While true, every control shows the active-call toast, and the
     * progress and complete callbacks pause playback.
     */
    @JvmField var isCallActive = false
    /**
     * True from onPause until the next onResume; playbackProgress pauses on the next frame report
     * while it is set.
     */
    private var inBackground = false

    // last scroll state reported by the list
    internal var scrollState = 0

    /**
     * Created in onViewCreated, so a callback or click that reaches it earlier throws an
     * uninitialized-property exception.
     */
    lateinit var viewAdapter: PlayBackAdapter

    /**
     * Shown on the menu button when paused or stopped; while it is null, setImageDrawable clears
     * the button image instead.
     */
    @JvmField
    var playIconDrawable: Drawable? = null
    /**
     * Read from resources in onCreate, and written to the remaining-time label by cleanUpPlayerUi,
     * so that reset must not run before onCreate.
     */
    private lateinit var negativeZeroMinutes: String

    /**
     * Activity-scoped, so the call state is shared with other fragments of the same activity.
     */
    private val callViewModel: CallViewModel by activityViewModels { viewModelFactory }

    /**
     * Activity-scoped, so the burst list and the player outlive this fragment's view and are
     * shared with the activity's other fragments.
     */
    val playbackViewModel: CallPlaybackViewModel by activityViewModels { viewModelFactory }

    /**
     * Player callbacks post view changes here, so the work runs on the main thread whatever thread
     * delivers the callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Formats millisecond durations as minutes and seconds. UTC keeps the local offset out, so
     * 1500 frames × 20 ms = 30000 ms prints as 0:30. It is shared across threads, so every use is
     * synchronized on it.
     */
    private val timeFormat = SimpleDateFormat("m:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Gates the auto-scroll in playbackStarted. listScrolled clears it when the user scrolls away
     * from the playing row, and the skip and resume actions set it back to true.
     */
    @JvmField var isCurrentBurstVisible = true
    /**
     * Set by playbackComplete to the index of the next burst queued; stays -1 until then.
     */
    @JvmField internal var currentBurstIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded here rather than lazily, so cleanUpPlayerUi can run from onDestroy without
        // another resource lookup.
        negativeZeroMinutes = getString(R.string.negative_zero_minutes)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // this binding is unbound in onDestroyView
        binding = ListActivityBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here. The adapter and its STOPPED state come first, then the listeners are
     * wired, then the list is set up, and only then are the observers attached, whose first
     * delivery uses both the adapter and the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i("BASEPBF", "onViewCreated this=$this")
        viewAdapter = PlayBackAdapter(commonUseCase)
        // Starting in STOPPED makes the first play press go through resumeStoppedPlayBack.
        States.STOPPED.let {
            viewAdapter.playbackState.setPlaybackState(it)
            setPlaybackSoftKey(it)
        }
        viewAdapter.listener = this
        // This fragment receives the player's talk-burst callbacks only when the service exists at
        // this point.
        playbackViewModel.playBack.getService()?.setListener(this)
        Debugger.w("CPBVM", "onStarted")
        // The player keeps a second listener, the view model itself, separate from the service
        // listener set above.
        playbackViewModel.playBack.listener = playbackViewModel
        setupRecyclerView()
        // bind burst list
        playbackViewModel.burstList.observe(viewLifecycleOwner) { list ->
            with(viewAdapter) {
                // The diff is computed against the old list before the swap. The swap has to
                // happen before dispatch so that rebinds triggered by dispatch read the new list.
                val diffResult = DiffUtil.calculateDiff(MixedDiffCallback(talkBursts, list, commonUseCase, 1))
                talkBursts = list
                diffResult.dispatchUpdatesTo(this)
            }
            // Every list change recomputes the total frame count and resets the progress bar and
            // labels.
            prepareNewCall()
        }
        // bind is call active
        callViewModel.listenOnlyLiveData.observe(viewLifecycleOwner) { inCall ->
            Debugger.i("BASEPBF", "observeActiveCalls inCall=$inCall")
            isCallActive = inCall
            // When a call becomes active, playback is paused at once; a call ending does not
            // resume it.
            if (inCall) {
                Debugger.i("BASEPBF", "callActive: pause recording")
                playbackViewModel.pause()
            }
        }
    }

    /** Drops the list and active-call observers that onViewCreated bound to the view's lifecycle. */
    open fun removeObservers() {
        // Both use viewLifecycleOwner, which throws when the fragment has no view, so call this
        // only between onCreateView and onDestroyView.
        playbackViewModel.burstList.removeObservers(viewLifecycleOwner)
        callViewModel.listenOnlyLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        Debugger.i("BASEPBF", "onResume this=$this")
        super.onResume()
        inBackground = false
    }

    override fun onPause() {
        Debugger.i("BASEPBF", "onPause this=$this")
        super.onPause()
        inBackground = true
        // With the orientation locked, playback is paused right away. Otherwise it keeps going
        // until the next playbackProgress sees inBackground and pauses there.
        if (orientationManager.isLocked) {
            pausePlayback()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Debugger.i("BASEPBF", "onHiddenChanged $hidden this=$this")
        // Runs on both hide and show; pausePlayback ignores every state except PLAYING, so showing
        // the fragment again does not resume anything.
        pausePlayback()
    }

    override fun onDestroyView() {
        Debugger.i("BASEPBF", "onDestroyView this=$this")
        // Listeners are detached before the binding goes, so the adapter and service stop calling
        // into this view. The player's view-model listener stays in place.
        viewAdapter.listener = null
        playbackViewModel.playBack.getService()?.setListener(null)
        binding.unbind()
        super.onDestroyView()
    }

    final override fun onDestroy() {
        Debugger.i("BASEPBF", "onDestroy this=$this")
        // Destroying the fragment always stops the player and the view model, not only the view.
        stopPlayback(false)
        super.onDestroy()
    }

    /**
     * Stops the player and resets the playback UI.
     */
    open fun stopPlayback(force: Boolean) {
        // Stops the player first, then the view model, then resets the progress UI and adapter
        // state to STOPPED.
        playbackViewModel.playBack.stop()
        playbackViewModel.stop()
        cleanUpPlayerUi()
    }

    /**
     * Control playback state
     */
    final override fun onClick(v: View?) {
        // A null view is handled exactly like an active call, including the toast.
        if (isCallActive || v == null) {
            Debugger.w("BASEPBF", "onClick skip isCallActive=$isCallActive " + "v=$v")
            showActiveCallToast()
            return
        }
        when (v.id) {
            R.id.media_reverse_button -> reversePlayBack()

            R.id.media_play_pause_button -> playOrPausePlayBack()

            R.id.media_forward_button -> forwardPlayBack()

            else -> Unit
        }
    }

    /**
     * Marks the burst as not in error and records it as current in the shared state immediately,
     * on the caller's thread. The button, scroll, spinner and list refresh are all posted.
     */
    final override fun playbackStarted(
        b: RecordedTalkBurst?,
        frameCount: Int,
        currentIndex: Int
    ) {
        Debugger.i("BASEPBF", "playbackStarted playbackState= ${viewAdapter.playbackState.playbackState.name}")
        mainHandler.post { setPlaybackSoftKey(States.PLAYING) }
        // A burst that starts is marked as an error only when no bursts are loaded; playbackError
        // marks it.
        playbackViewModel.markBurstError(b, false)
        // lastIndex goes back to 0, the first frame, for the burst that has just started.
        with(viewAdapter.playbackState) {
            setPlaybackState(States.PLAYING)
            this.currentIndex = currentIndex
            lastIndex = DEFAULT_INDEX
            talkBurst = b
        }
        mainHandler.post { binding.menuButton.setImageResource(R.drawable.ic_playback_btn_pause) }
        if (isCurrentBurstVisible) {
            mainHandler.post { scrollToCurrentBurst() }
        }
        // A burst with no frames yet shows the progress bar while it loads.
        if (frameCount == 0) {
            mainHandler.post { binding.progressBar.visibility = View.VISIBLE }
        }
        mainHandler.post { viewAdapter.notifyDataSetChanged() }
    }

    /**
     * Progress counts frames over the whole call, because sequenceNumber, the sum of all bursts,
     * is the bar's maximum.
     */
    final override fun playbackProgress(b: RecordedTalkBurst?, lastFrame: Int, progress: Int) {
        Debugger.i("BASEPBF", "playbackProgress playbackState= ${viewAdapter.playbackState.playbackState.name}")
        mainHandler.post { viewAdapter.notifyDataSetChanged() }
        // call is active or app is in background so pause playback
        if (isCallActive || inBackground) {
            Debugger.i("BASEPBF", "playbackProgress call is active or app in BG so pause playback")
            playbackViewModel.pause()
            // Flips the UI to PAUSED without waiting for the player's own playbackPaused callback.
            mainHandler.post { playbackPaused0() }
        }
        // each frame lasts 20 ms
        val forwardTimeString = synchronized(timeFormat) { timeFormat.format(progress * 20) }
        // Remaining time is total minus played. With 1500 total frames and progress 500, the
        // forward label is 0:10 and the reverse label is -0:20.
        val reverseTimeString = "-" + synchronized(timeFormat) { timeFormat.format((viewAdapter.playbackState.sequenceNumber - progress) * 20) }
        with(viewAdapter.playbackState) {
            // Set immediately, while the label update is posted to the main thread.
            lastIndex = lastFrame
            mainHandler.post { setBurstProgressBar(progress, forwardTimeString, reverseTimeString) }
        }
    }

    /**
     * When the playback of the call is paused toggle the play icon
     * and update playback state
     * @param talkBurst - the current talk burst
     */
    final override fun playbackPaused(talkBurst: RecordedTalkBurst?) {
        Debugger.i("BASEPBF", "playbackPaused")
        // Sets PAUSED in the adapter state, updates the soft key, and restores the play icon on
        // the main thread.
        mainHandler.post { playbackPaused0() }
    }

    /**
     * When a talk burst finishes playing, either stop after the last burst
     * or play the next burst without error.
     */
    final override fun playbackComplete(talkBurst: RecordedTalkBurst?) {
        // The receiver is the state read on entry; the PLAYING check further down uses this
        // snapshot, not any later change.
        with(viewAdapter.playbackState.playbackState) {
            Debugger.i("BASEPBF", "playbackComplete start playBackState ${this.name} burstError = ${talkBurst?.error}")
            mainHandler.post { viewAdapter.notifyDataSetChanged() }
            // This return and the empty-list return both skip the reset at the end, so talkBurst
            // stays set and the skip buttons still work.
            if (isCallActive) {
                Debugger.i("BASEPBF", "playbackComplete during active call pause recording")
                playbackViewModel.pause()
                return
            }
            val burstList: List<RecordedTalkBurst>? = playbackViewModel.burstList.value
            // return if no bursts to play
            if (burstList.isNullOrEmpty()) {
                Debugger.w("BASEPBF", "talk burst are empty")
                return
            }
            // A null talkBurst never matches, so it takes the next-burst branch with index 0.
            val isLastTalkBurst = burstList[burstList.size - 1] == talkBurst
            if (isLastTalkBurst) {
                mainHandler.post { cleanUpPlayerUi() }
                Debugger.i("BASEPBF", "playback complete last burst = true")
            } else {
                // get new talk burst index from last talk burst index
                val burstIndex = talkBurst?.index?.plus(1) ?: DEFAULT_INDEX
                Debugger.i("BASEPBF", "playback complete get burstIndex=$burstIndex size=${burstList.size}")
                // get list of remaining bursts without error
                val remainingBurstList = if (burstIndex < burstList.size) {
                    burstList.subList(
                        burstIndex,
                        burstList.size
                    ).filterNot { burst -> burst.error }
                } else {
                    listOf()
                }
                // Moves on only while the state was PLAYING; a burst that ended while paused or
                // stopped resets the UI instead.
                if (remainingBurstList.isNotEmpty() && this == States.PLAYING) {
                    playbackViewModel.playNextBurstWithDelay(remainingBurstList[0])
                    currentBurstIndex = remainingBurstList[0].index
                    // Refreshes the row right after the finished burst, which is the played burst
                    // only when none were skipped for errors.
                    mainHandler.post { viewAdapter.notifyItemChanged(burstIndex) }
                    Debugger.i("BASEPBF", "playback complete last burst = false. play burst index = $burstIndex")
                } else {
                    mainHandler.post { cleanUpPlayerUi() }
                    Debugger.i("BASEPBF", " playback complete last burst = false. remaining bursts contain errors or incorrect playback state. burstError = ${talkBurst?.error} playBackState ${viewAdapter.playbackState.playbackState.name} ")
                }
            }
            // update so we cannot skip on the finished burst
            val state = viewAdapter.playbackState
            state.lastIndex = state.currentIndex
            // With no current burst, the skip methods only log, and listScrolled and
            // scrollToCurrentBurst find no row.
            state.talkBurst = null
            mainHandler.post { viewAdapter.notifyDataSetChanged() }
        }
    }

    final override fun playbackError(
        talkBurst: RecordedTalkBurst?,
        error: RecordedCallPlayerInterface.Listener.Error?,
        message: String?
    ) {
        Debugger.i("BASEPBF", " playbackError")
        // Error marks make playbackComplete and resumeStoppedPlayBack pass over this burst.
        playbackViewModel.markBurstError(talkBurst, true)
    }

    /**
     * Sets up recycler view with default display
     */
    open fun setupRecyclerView() {
        with(binding.listView) {
            // Inside with, this sets the RecyclerView's own layoutManager, not the fragment field;
            // the fragment field is filled in afterwards.
            layoutManager = LinearLayoutManager(context)
            adapter = viewAdapter
            AlertUtils.setupList(this)
            setHasFixedSize(true)
            requestFocus()
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Kept so that listScrolled can treat an ongoing drag as scrolled away.
                    this@BasePlayBackFragment.scrollState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    listScrolled()
                }
            })
        }
        // Reads back whatever manager the list ends up with after AlertUtils.setupList; the cast
        // throws if that is not a LinearLayoutManager.
        layoutManager = binding.listView.layoutManager as LinearLayoutManager
    }

    /**
     * Updates whether the current burst is still in view after the list was scrolled.
     */
    fun listScrolled() {
        Debugger.i("BASEPBF", "listScrolled playBackState=${viewAdapter.playbackState.playbackState.name}")
        val burstList = playbackViewModel.burstList.value
        val manager = layoutManager
        if (burstList != null && manager != null) {
            // -1 when no burst is current, which lands in the out-of-view branch.
            val burstIndex = burstList.indexOf(viewAdapter.playbackState.talkBurst)
            val firstVisible = manager.findFirstVisibleItemPosition()
            // A drag in progress counts as scrolled away even while the burst row is on screen.
            val scrolledAway = burstIndex < firstVisible && burstIndex > manager.findLastVisibleItemPosition() ||
                scrollState == RecyclerView.SCROLL_STATE_DRAGGING
            isCurrentBurstVisible =
                if (burstIndex < manager.findFirstVisibleItemPosition() ||
                    burstIndex > manager.findLastVisibleItemPosition() ||
                    scrolledAway
                ) {
                    with(viewAdapter.playbackState) {
                        // Out of view normally means not visible. It still counts as visible when
                        // nothing is loaded and playback is STOPPED, so the next start scrolls to
                        // its burst.
                        talkBurst == null && playbackState == States.STOPPED
                    }
                } else {
                    true
                }
        }
    }

    /**
     * Set soft key state
     */
    open fun setPlaybackSoftKey(playbackState: States) {
        // The base only logs; subclasses that show soft keys override it. It is called with every
        // state change made here.
        Debugger.i("BASEPBF", "setPlaybackSoftKey playBackState=" + playbackState.name)
    }

    /**
     * Marks playback as paused and shows the play icon.
     */
    private fun playbackPaused0() {
        // Must run on the main thread, because it touches the binding; callers reach it through
        // mainHandler.
        viewAdapter.playbackState.setPlaybackState(States.PAUSED)
        setPlaybackSoftKey(States.PAUSED)
        binding.menuButton.setImageDrawable(playIconDrawable)
    }

    /**
     * Called only through mainHandler, so the labels are written on the main thread.
     */
    private fun setBurstProgressBar(
        progress: Int,
        forwardTimeString: String,
        reverseTimeString: String
    ) {
        // set progress bar
        binding.progressBar.progress = progress
        // set forward time
        binding.titleText.text = forwardTimeString
        // set reverse time
        binding.subtitleText.text = reverseTimeString
    }

    /**
     * Sets the total time of all talk bursts and resets the progress to 0.
     */
    fun prepareNewCall() {
        // Example: bursts of 100 and 250 frames give sequenceNumber 350, a bar maximum of 350 and
        // a total label of 7000 ms, shown as 0:07. A null list gives 0.
        Debugger.i("BASEPBF", "prepareNewCall")
        // Sum the frames of each talk burst
        viewAdapter.playbackState.sequenceNumber =
            playbackViewModel.burstList.value?.sumOf { it.totalFrames } ?: 0

        // Use the total frames as the range of the progress bar.
        binding.progressBar.max = viewAdapter.playbackState.sequenceNumber
        binding.subtitleText.text = synchronized(timeFormat) { timeFormat.format(viewAdapter.playbackState.sequenceNumber * 20) }
        binding.titleText.text = getString(R.string.zero_minutes)

        // Reset progress bar back to 0.
        binding.progressBar.progress = DEFAULT_INDEX
    }

    /**
     * Skips playback backwards.
     */
    fun reversePlayBack() {
        // A skip works only while talkBurst is set; after a completed burst or a cleanup it only
        // logs.
        Debugger.i("BASEPBF", "reversePlayBack playbackState= ${viewAdapter.playbackState.playbackState.name}")
        if (isCallActive || view == null) {
            Debugger.w("BASEPBF", "reversePlayBack skip isCallActive=$isCallActive v=$view")
            showActiveCallToast()
            return
        }
        if (viewAdapter.playbackState.talkBurst != null) {
            isCurrentBurstVisible = true
            scrollToCurrentBurst()
            with(viewAdapter.playbackState) {
                // A failed skip, or no service, marks the current burst as errored; a successful
                // skip clears the mark.
                playbackViewModel.markBurstError(
                    talkBurst,
                    !(playbackViewModel.playBack.getService()?.skipReverse() ?: false)
                )
                // Set to PLAYING whether or not the skip succeeded.
                setPlaybackState(States.PLAYING)
                binding.menuButton.setImageResource(R.drawable.ic_playback_btn_pause)
                Debugger.i("BASEPBF", " skip reverse")
            }
        } else {
            Debugger.i("BASEPBF", " cant skip reverse current talk burst is null")
        }
    }

    /**
     * Skips playback forwards.
     */
    fun forwardPlayBack() {
        Debugger.i("BASEPBF", "forwardPlayBack playbackState= ${viewAdapter.playbackState.playbackState.name}")
        if (isCallActive || view == null) {
            Debugger.w("BASEPBF", "forwardPlayBack skip isCallActive=$isCallActive v=$view")
            showActiveCallToast()
            return
        }
        if (viewAdapter.playbackState.talkBurst != null) {
            isCurrentBurstVisible = true
            scrollToCurrentBurst()
            // Same rules as reversePlayBack: a failed skip or a missing service marks the burst as
            // errored, a successful skip clears it.
            playbackViewModel.markBurstError(
                viewAdapter.playbackState.talkBurst,
                !(playbackViewModel.playBack.getService()?.skipForward() ?: false)
            )
            with(viewAdapter.playbackState) {
                setPlaybackState(States.PLAYING)
                binding.menuButton.setImageResource(R.drawable.ic_playback_btn_pause)
                Debugger.i("BASEPBF", "skipForward")
            }
        } else {
            Debugger.i("BASEPBF", " cant skipForward null talk burst")
        }
    }

    /**
     * Starts, pauses or resumes playback depending on the current playback state.
     */
    fun playOrPausePlayBack() {
        // The state is read before the guard, so a blocked press only logs it.
        val playBackState = viewAdapter.playbackState.playbackState
        Debugger.i("BASEPBF", "playOrPausePlayBack playBackState=" + playBackState.name)
        if (isCallActive || view == null) {
            Debugger.w("BASEPBF", "playOrPausePlayBack skip isCallActive=$isCallActive v=$view")
            showActiveCallToast()
            return
        }
        // STOPPED starts from the first good burst, PLAYING pauses, PAUSED resumes; any other
        // state is ignored.
        when (playBackState) {
            States.STOPPED -> resumeStoppedPlayBack()
            States.PLAYING -> pausePlayback()
            States.PAUSED -> playPlayBack()
            else -> Unit
        }
    }

    /**
     * Starts playing from the first burst without error.
     */
    fun resumeStoppedPlayBack() {
        Debugger.i("BASEPBF", "resumeStoppedPlayBack adapterPlayBackState=" + viewAdapter.playbackState.playbackState.name)
        // The first burst not marked as an error. It is null for a null or empty list, or when
        // every burst has an error, and then nothing happens.
        val remainingBurst: RecordedTalkBurst? = playbackViewModel.burstList.value
            ?.filterNot { burst -> burst.error }
            ?.firstOrNull()
        if (remainingBurst != null) {
            prepareNewCall()
            if (!remainingBurst.error) {
                Debugger.i("BASEPBF", "resumeStoppedPlayBack playing selected burst")
                binding.menuButton.setImageResource(R.drawable.ic_playback_btn_pause)
                // playSelectedBurst then resets the state to STOPPED through cleanUpPlayerUi, so
                // it reads PLAYING again only once playbackStarted arrives.
                viewAdapter.playbackState.setPlaybackState(States.PLAYING)
                playSelectedBurst(remainingBurst, true)
            } else {
                Debugger.w("BASEPBF", "failed start playing burst=" + remainingBurst.index + " frameCount=" + remainingBurst.totalFrames + " error=" + remainingBurst.error)
            }
        }
    }

    /**
     * Resumes a paused burst, or starts playback when stopped.
     */
    private fun playPlayBack() {
        with(viewAdapter.playbackState) {
            Debugger.i("BASEPBF", "playPlayBack playBackState=" + playbackState.name)
            when (playbackState) {
                States.STOPPED -> resumeStoppedPlayBack()
                States.PAUSED -> {
                    // A paused state with no current burst does nothing.
                    if (talkBurst != null) {
                        playbackViewModel.resume()
                        binding.menuButton.setImageResource(R.drawable.ic_playback_btn_pause)
                        setPlaybackState(States.PLAYING)
                        isCurrentBurstVisible = true
                        scrollToCurrentBurst()
                        Debugger.i("BASEPBF", "playing talkburst")
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Only asks the view model to pause; the PAUSED state and icon come from playbackPaused0.
     */
    fun pausePlayback() {
        val playBackState = viewAdapter.playbackState.playbackState
        Debugger.i("BASEPBF", "pausePlayback playbackState= " + playBackState.name)
        if (playBackState == States.PLAYING) {
            Debugger.i("BASEPBF", "pause talkBurst")
            playbackViewModel.pause()
        }
    }

    /**
     * Pass true for the first burst of a run. False stops the view model's current playback first.
     */
    fun playSelectedBurst(burst: RecordedTalkBurst, initialBurst: Boolean) {
        Debugger.i("BASEPBF", "playSelectedBurst" + " playBackState=" + viewAdapter.playbackState.playbackState.name + " " + " initialBurst=" + initialBurst)
        // Stop the current playback unless this is the initial burst.
        if (!initialBurst) {
            Debugger.i("BASEPBF", "playSelectedBurst play burst right away")
            playbackViewModel.stop()
        }
        // Leaves the adapter state STOPPED with no burst until playbackStarted sets them again.
        cleanUpPlayerUi()
        playbackViewModel.playNextBurstWithDelay(burst)
    }

    /**
     * Leaves the bar full, the remaining-time label at the string from onCreate, lastIndex at 0
     * and no current burst. Any thread calling it must be the main thread, since it writes to
     * views.
     */
    fun cleanUpPlayerUi() {
        Debugger.i("BASEPBF", "cleanUpPlayerUi")
        setPlaybackSoftKey(States.STOPPED)
        with(viewAdapter.playbackState) {
            setPlaybackState(States.STOPPED)
            binding.menuButton.setImageDrawable(playIconDrawable)
            binding.progressBar.progress = sequenceNumber
            binding.subtitleText.text = negativeZeroMinutes
            lastIndex = DEFAULT_INDEX
            talkBurst = null
        }
    }

    /**
     * Asks for confirmation, then deletes the call recording and runs [block].
     */
    fun deletePlayBackMenuItems(block: () -> Unit) {
        Debugger.i("BASEPBF", "trashcan clicked")
        context?.let {
            dialogFactory.showYesNoDialog(
                it.getString(R.string.call_playback_delete_title),
                it.getString(R.string.call_playback_delete_warning),
                it.getString(R.string.ok),
                {
                    val entry = playbackViewModel.callEntry.value
                    if (entry != null) {
                        // Without a bound service the recording is not deleted, but the list below
                        // is cleared anyway.
                        val recordings = if (ChatServiceConnection.bound) {
                            ChatServiceConnection.serviceCore?.service?.coreManager?.playbackManager
                        } else {
                            null
                        }
                        recordings?.delete(entry.id)
                    } else {
                        Debugger.i("CPBVM", "deleteCallRecording null call entry")
                    }
                    // postValue delivers later, and the list observer then diffs to empty and
                    // resets the totals to 0. The refresh on the next line runs before that
                    // delivery.
                    playbackViewModel.burstList.postValue(emptyList())
                    viewAdapter.notifyDataSetChanged()
                    orientationManager.setLocked(false)
                    // Runs after the list is cleared and the orientation lock is released. The
                    // cancel choice does nothing.
                    block()
                },
                it.getString(R.string.cancel),
                {},
                "DELETE_PLAYBACK"
            )
        }
    }

    /**
     * Scrolls the list so that the current burst sits half the list height from the top.
     */
    fun scrollToCurrentBurst() {
        Debugger.i("BASEPBF", "scrollToCurrentBurst")
        // Example: a list 800 px tall puts the row top 400 px from the top of the list.
        val i = binding.listView.height / 2
        layoutManager?.let {
            // The row of the burst now playing is looked up in the list. When there is none, no
            // scroll happens.
            val burstIndex = playbackViewModel.burstList.value?.indexOf(viewAdapter.playbackState.talkBurst) ?: -1
            if (burstIndex != -1) {
                // Posted, so the scroll happens after any pending layout from a list update.
                mainHandler.post {
                    it.scrollToPositionWithOffset(
                        burstIndex,
                        i
                    )
                }
            }
        }
    }

    fun showActiveCallToast() {
        // Without an attached activity no toast is shown.
        val activity = activity ?: return
        showToastWhenStarted(
            activity,
            getString(R.string.cannot_start_playback_during_active_ptt_call),
            Toast.LENGTH_SHORT
        )
    }

    /**
     * Gives callers outside this file BasePlayBackFragment.DEFAULT_INDEX, which has the same value
     * as the private top-level constant.
     */
    companion object {
        /** The first burst's index, as the playback runnables read it. */
        const val DEFAULT_INDEX = com.milalia.eptt.android.di.base.DEFAULT_INDEX
    }
}
