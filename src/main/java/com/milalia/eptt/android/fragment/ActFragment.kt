/*
 * Edits the auto-call test settings. When the view is created, the custom mode's values and the
 * active mode are restored from preferences and bound to a radio group, six numeric inputs, a
 * switch, a group spinner and a start/stop button; r0 writes them back. Afterwards the screen
 * follows the view model: activeModeLive redraws the inputs, configLive rebuilds the spinner and
 * autoCallStateLive toggles the button. groupIndexMap is shared between setGroupList, which fills
 * it, and updateModeUi, which reads it, so the spinner can be positioned by group id only after a
 * list has been set.
 */
package com.milalia.eptt.android.fragment

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.t_2
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels

import autocall.AutoCallModeData

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.internal.bind.a_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.service.ESChatCallManager.AutoCallTesterEmailCondition
import com.milalia.eptt.android.viewmodel.AutoCallTesterViewModel
import com.milalia.eptt.android.util.datastructures.ModeType
import com.milalia.eptt.core.common.AutoCallState
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger

import app.injection.ChatServiceConnection

import app.databinding.AutoCallSettingsBaseBinding

import app.viewstate.AutoCallTesterViewState

import app.fragment.listeners.ActionClickListener
import app.fragment.listeners.EditorDoneListener
import app.fragment.listeners.GroupListAdapter
import app.fragment.listeners.GroupSpinnerListener
import app.fragment.listeners.ModeTextWatcher
import app.fragment.listeners.RadioCheckListener

import switches.AutoCallSwitchListener

import app.touch.ClickActionListener
import androidx.preference.PreferenceManager

class ActFragment : BaseFragment(AutoCallTesterViewState) {

    /**
     * Created lazily through viewModelFactory and scoped to this fragment, so it outlives each
     * view this fragment creates.
     */
    val viewModel by viewModels<AutoCallTesterViewModel> { viewModelFactory }
    /**
     * A single instance is shared by all six inputs.
     */
    private val editorActionListener = EditorDoneListener()
    /**
     * Maps a group id to its position in the spinner's adapter list. It stays empty until
     * setGroupList receives a non-null list with real entries, and while empty, updateModeUi
     * leaves the spinner selection alone.
     */
    val groupIndexMap = mutableMapOf<Int, Int>()

    private lateinit var binding: AutoCallSettingsBaseBinding

    /**
     * Registers a back-press callback with the host activity's dispatcher, using this fragment as
     * the lifecycle owner. If no activity is attached, only a warning is logged and no callback
     * exists.
     */
    override fun n0(savedInstanceState: Bundle?) {
        super.n0(savedInstanceState)
        val dispatcher = activity?.onBackPressedDispatcher
        if (dispatcher != null) {
            dispatcher.addCallback(
                this,
                t_2(this, 9)
            )
        } else {
            Debugger.w("BF", "onBackPressHandler skip")
        }
    }
    /**
     * Removes every item already in the menu, so this screen shows no options menu entries.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }
    /**
     * Preferences are restored before the radio check and the first updateModeUi call, so the
     * first draw already shows the stored values. Listeners are attached only after that draw.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AutoCallSettingsBaseBinding.inflate(inflater, container, false)

        // Restore the saved active mode
        val ctx = viewModel.actUseCase.context
        val activeModeTypeOrdinal = if (a_2.hasPreference(ctx, "activeModeType")) {
            a_2.intPreference(0, ctx, "activeModeType")
        } else {
            -1
        }
        // Only ordinals above 0 are restored, so a stored 0 and the -1 used when a_2.hasPreference is false
        // both leave the view model's active mode as it is.
        if (activeModeTypeOrdinal > 0) {
            // The stored number indexes ModeType.values(), so it must be lower than the number of
            // constants, and reordering the enum changes which mode a stored value selects.
            viewModel.setActiveMode(ModeType.values()[activeModeTypeOrdinal])
        }

        // Restore the saved custom mode values
        val customMode = viewModel.customMode
        // Each key is applied only when present, so a missing key keeps the value the view model
        // already holds.
        if (a_2.hasPreference(ctx, "startupDelay")) {
            customMode.startupDelay = a_2.intPreference(0, ctx, "startupDelay")
        }
        if (a_2.hasPreference(ctx, "burstsPerCall")) {
            customMode.burstsPerCall = a_2.intPreference(0, ctx, "burstsPerCall")
        }
        if (a_2.hasPreference(ctx, "interCallTimeout")) {
            customMode.interCallTimeout = a_2.intPreference(0, ctx, "interCallTimeout")
        }
        if (a_2.hasPreference(ctx, "recordTimeout")) {
            customMode.recordTimeout = a_2.intPreference(0, ctx, "recordTimeout")
        }
        if (a_2.hasPreference(ctx, "interBurstDelay")) {
            customMode.interBurstDelay = a_2.intPreference(0, ctx, "interBurstDelay")
        }
        if (a_2.hasPreference(ctx, "callNumber")) {
            customMode.callNumber = a_2.intPreference(0, ctx, "callNumber")
        }
        if (a_2.hasPreference(ctx, "callSwitch")) {
            // Read straight from the default shared preferences with false as fallback. r0 writes
            // it with a_2.putBooleanPreference, so both must use the same store for the value to
            // survive.
            customMode.callSwitch = PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("callSwitch", false)
        }
        if (a_2.hasPreference(ctx, "emailCondition")) {
            // Holds the ordinal that r0 writes, so reordering AutoCallTesterEmailCondition changes
            // the meaning of stored values.
            customMode.emailCondition = AutoCallTesterEmailCondition.values()[a_2.intPreference(0, ctx, "emailCondition")]
        }

        // Below API 26, the radio labels get an explicit size; getDimension returns pixels, hence
        // COMPLEX_UNIT_PX.
        if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.O) {
            val radioButtonTextSize = resources.getDimension(R.dimen.act_fixed_textSize)
            binding.defaultRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioButtonTextSize)
            binding.historyRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioButtonTextSize)
            binding.recordingRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioButtonTextSize)
            binding.customRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioButtonTextSize)
        }
        if (!uiTunables.hideToolbar) {
            // The cast requires the host to be an AppCompatActivity.
            val appCompatActivity = activity as AppCompatActivity
            appCompatActivity.setSupportActionBar(binding.toolbar)
            binding.toolbar.title = getString(R.string.act_title)
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener(ClickActionListener(8, this))
        } else {
            binding.toolbar.visibility = View.GONE
        }

        // Exhaustive over ModeType, so a new constant needs a branch here and in setFieldText.
        val id = when (viewModel.activeMode.modeType) {
            ModeType.DEFAULT -> R.id.auto_call_radio_default
            ModeType.HISTORY -> R.id.auto_call_radio_history
            ModeType.RECORDING -> R.id.auto_call_radio_recording
            ModeType.CUSTOM -> R.id.auto_call_radio_custom
        }
        // Checked before RadioCheckListener is set at the next step, so this initial selection is
        // not reported to it.
        binding.radioGroup.check(id)

        // Runs before the text watchers are attached, so the initial setText calls do not pass
        // through ModeTextWatcher.
        updateModeUi(viewModel.activeMode)

        binding.radioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        binding.input1VoiceBurstsPerCall.setOnEditorActionListener(editorActionListener)
        binding.input2FloorIdleDuration.setOnEditorActionListener(editorActionListener)
        binding.input3DelayBetweenCalls.setOnEditorActionListener(editorActionListener)
        binding.input4FloorGrantedDuration.setOnEditorActionListener(editorActionListener)
        binding.input5StartDelay.setOnEditorActionListener(editorActionListener)
        binding.input6EmailAfterCallNum.setOnEditorActionListener(editorActionListener)

        binding.input1VoiceBurstsPerCall.addTextChangedListener(ModeTextWatcher(this, binding.input1VoiceBurstsPerCall))
        binding.input2FloorIdleDuration.addTextChangedListener(ModeTextWatcher(this, binding.input2FloorIdleDuration))
        binding.input3DelayBetweenCalls.addTextChangedListener(ModeTextWatcher(this, binding.input3DelayBetweenCalls))
        binding.input4FloorGrantedDuration.addTextChangedListener(ModeTextWatcher(this, binding.input4FloorGrantedDuration))
        binding.input5StartDelay.addTextChangedListener(ModeTextWatcher(this, binding.input5StartDelay))
        binding.input6EmailAfterCallNum.addTextChangedListener(ModeTextWatcher(this, binding.input6EmailAfterCallNum))

        binding.autoSwitch.setOnCheckedChangeListener(AutoCallSwitchListener(1, this))

        val startStopButton = binding.actStartStopButton
        startStopButton.setOnClickListener(ActionClickListener(this, 0, startStopButton))
        // ViewModel
        viewModel.setCoreObservers()
        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed.
        viewModel.configLive.observe(viewLifecycleOwner) {
            setGroupList(it)
        }
        viewModel.activeModeLive.observe(viewLifecycleOwner) {
            updateModeUi(it)
        }
        viewModel.autoCallStateLive.observe(viewLifecycleOwner) {
            // Every state except DISABLED counts as running. The button changes only when its
            // selection differs, so repeated emissions of the same kind leave it as is.
            val enabled = it != AutoCallState.DISABLED
            if (enabled) {
                if (!binding.actStartStopButton.isSelected) {
                    binding.actStartStopButton.isSelected = true
                    binding.actStartStopButton.text = getString(R.string.act_stop)
                }
            } else {
                if (binding.actStartStopButton.isSelected) {
                    binding.actStartStopButton.isSelected = false
                    binding.actStartStopButton.text = getString(R.string.act_start)
                }
            }
        }
        // Use the service's current group list when the service is bound
        val groups = if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.groups
        } else {
            null
        }
        // This is null when the service is unbound or any link in the chain is null. setGroupList
        // ignores null, so the spinner then waits for configLive.
        setGroupList(groups)
        return binding.root
    }
    /**
     * A null list changes nothing. Otherwise the adapter, index map and selection listener are all
     * replaced together.
     */
    private fun setGroupList(config: GroupList?) {
        config?.let { groups ->
            val spinner = binding.spinner
            // Cleared first so that ids from an earlier list cannot point at stale positions.
            groupIndexMap.clear()
            val adapterList = arrayListOf<GroupList.Entry>()
            groups.entries?.let { groupList ->
                groupList.forEachIndexed { index, group ->
                    val entry = group as GroupList.Entry
                    adapterList.add(entry)
                    // Entries with ids 7 and 12 give {7→0, 12→1}. With a duplicate id, the later
                    // position wins.
                    groupIndexMap[entry.id] = index
                }
            }

            // The placeholder is never added to groupIndexMap, so the map stays empty and
            // updateModeUi does not move the spinner.
            if (adapterList.isEmpty()) {
                // Placeholder entry when there are no groups
                val emptyGroup = GroupList.Entry()
                emptyGroup.name = getString(R.string.act_no_group_refresh)
                adapterList.add(emptyGroup)
            }

            val groupAdapter = GroupListAdapter(requireContext(), adapterList)
            spinner.adapter = groupAdapter

            // Select the active mode's group, or the first entry if it is not in the list
            viewModel.activeMode.selectedGroup?.let { selected ->
                spinner.setSelection(groupIndexMap[selected.id] ?: DEFAULT_INDEX)
            }

            // The listener is replaced on each refresh so it indexes the current list.
            spinner.onItemSelectedListener = GroupSpinnerListener(adapterList, this)
        }
    }
    /**
     * Field text comes from the view-model mode matching modeData's type, not from modeData
     * itself. Layout visibility, the switch and the group selection do come from modeData.
     */
    private fun updateModeUi(modeData: AutoCallModeData) {
        val type = modeData.modeType
        binding.input1VoiceBurstsPerCall.setFieldText(type, Field.VOICE_BURSTS_PER_CALL)
        binding.input2FloorIdleDuration.setFieldText(type, Field.FLOOR_IDLE_DURATION)
        binding.input3DelayBetweenCalls.setFieldText(type, Field.DELAY_BETWEEN_CALLS)
        binding.input4FloorGrantedDuration.setFieldText(type, Field.FLOOR_GRANTED_DURATION)
        binding.input5StartDelay.setFieldText(type, Field.START_DELAY)
        binding.input6EmailAfterCallNum.setFieldText(type, Field.EMAIL_NUM)

        modeData.apply {
            setLayoutVisibility(binding.layout1VoiceBurstsPerCall, this)
            setLayoutVisibility(binding.layout2FloorIdleDuration, this)
            setLayoutVisibility(binding.layout3DelayBetweenCalls, this)
            setLayoutVisibility(binding.layout4FloorGrantedDuration, this)
            setLayoutVisibility(binding.layout5StartDelay, this)
            setLayoutVisibility(binding.layout6EmailAfterCallNum, this)
        }

        // When shown, the switch is on only if the condition is SPECIFIED_CALL_NUMBER and
        // callSwitch is true. When hidden, its checked state is left untouched.
        val visible = modeData.switchVisible
        if (visible) {
            binding.autoSwitch.isChecked =
                (modeData.emailCondition == AutoCallTesterEmailCondition.SPECIFIED_CALL_NUMBER)
                    && modeData.callSwitch
        }
        binding.autoSwitch.visibility = if (visible) View.VISIBLE else View.GONE

        val groupId: Number? = modeData.selectedGroup?.id
        // With the map {7→0, 12→1}, group id 12 selects position 1, while id 99 or no group
        // selects DEFAULT_INDEX.
        if (groupIndexMap.isNotEmpty()) {
            var changed = false
            if (groupId != null) {
                // The id is converted to Int because the map is keyed by Int.
                val groupIndex = groupIndexMap[groupId.toInt()]
                if (groupIndex != null) {
                    binding.spinner.setSelection(groupIndex)
                    changed = true
                }
            }
            if (!changed) {
                binding.spinner.setSelection(DEFAULT_INDEX)
            }
        }
    }
    /**
     * Fills this input with the value that field names in the view model's mode for type.
     */
    private fun TextInputEditText.setFieldText(type: ModeType, field: Field) {
        val mode = when (type) {
            ModeType.DEFAULT -> viewModel.defaultMode
            ModeType.HISTORY -> viewModel.historyMode
            ModeType.RECORDING -> viewModel.recordingMode
            ModeType.CUSTOM -> viewModel.customMode
        }

        val text = when (field) {
            Field.VOICE_BURSTS_PER_CALL -> mode.burstsPerCall.toString()
            // In custom mode, Int.MAX_VALUE shows as an empty field. Other modes print the number
            // as it is.
            Field.EMAIL_NUM -> if (type == ModeType.CUSTOM && mode.callNumber == Int.MAX_VALUE)
                "" else mode.callNumber.toString()
            Field.FLOOR_IDLE_DURATION -> mode.interBurstDelay.toString()
            Field.DELAY_BETWEEN_CALLS -> mode.interCallTimeout.toString()
            Field.FLOOR_GRANTED_DURATION -> mode.recordTimeout.toString()
            Field.START_DELAY -> mode.startupDelay.toString()
        }
        setText(text)
    }
    /**
     * After binding.T() and super.r0(), the custom mode's values and the active mode are written
     * to preferences. Then the view model's jobs are cancelled and its observer flag is reset.
     */
    override fun r0() {
        binding.T()
        super.r0()

        // Persist the custom mode values
        val ctx = viewModel.actUseCase.context
        val customMode = viewModel.customMode
        a_2.putIntPreference(customMode.startupDelay, ctx, "startupDelay")
        a_2.putIntPreference(customMode.burstsPerCall, ctx, "burstsPerCall")
        a_2.putIntPreference(customMode.interCallTimeout, ctx, "interCallTimeout")
        a_2.putIntPreference(customMode.recordTimeout, ctx, "recordTimeout")
        a_2.putIntPreference(customMode.interBurstDelay, ctx, "interBurstDelay")
        a_2.putIntPreference(customMode.callNumber, ctx, "callNumber")
        a_2.putBooleanPreference(ctx, "callSwitch", customMode.callSwitch)
        // Stored as an ordinal and read back through values() when the view is next created.
        a_2.putIntPreference(customMode.emailCondition.ordinal, ctx, "emailCondition")

        val currentMode = viewModel.activeModeLive.value
        if (currentMode != null) {
            // Written only when activeModeLive holds a value; otherwise the previously stored key
            // stays. On restore, an ordinal of 0 is skipped, so storing it has the same effect as
            // storing nothing.
            a_2.putIntPreference(currentMode.modeType.ordinal, viewModel.actUseCase.context, "activeModeType")
        }

        // Each job is cancelled with a null cause, and the list is emptied so the cancelled jobs
        // are not kept.
        viewModel.jobs.forEach { it.cancel(null) }
        viewModel.jobs.clear()
        viewModel.observersStarted = false
    }
    /**
     * All six layouts follow the same layoutsVisible flag. Visibility is assigned only when it
     * differs.
     */
    private fun setLayoutVisibility(layout: TextInputLayout, modeData: AutoCallModeData) {
        val newVisibility = when (modeData.layoutsVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        if (layout.visibility != newVisibility) {
            layout.visibility = newVisibility
        }
    }
    companion object {
        /**
         * The spinner position used when the selected group is not in groupIndexMap; it is the
         * adapter's first entry.
         */
        const val DEFAULT_INDEX = 0
    }
    /**
     * Selects which mode property setFieldText shows: FLOOR_IDLE_DURATION reads interBurstDelay,
     * DELAY_BETWEEN_CALLS reads interCallTimeout, FLOOR_GRANTED_DURATION reads recordTimeout,
     * START_DELAY reads startupDelay and EMAIL_NUM reads callNumber.
     */
    internal enum class Field {
        VOICE_BURSTS_PER_CALL,
        FLOOR_IDLE_DURATION,
        DELAY_BETWEEN_CALLS,
        FLOOR_GRANTED_DURATION,
        START_DELAY,
        EMAIL_NUM,
    }
}
