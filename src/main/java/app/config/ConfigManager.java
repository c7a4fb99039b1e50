/*
 * Holds the current Configuration and pushes user-edited settings into the running PTT service.
 * storeConfig and getConfig share this object's monitor, and storeConfig also refreshes static
 * name settings in ParticipantNames and the user id in CachedCallHolder. applyConfig works
 * separately on the service's ConfigFileManager. Under that manager's lock it merges the given
 * settings into the live configuration, saves and applies it, then posts the result to each
 * listener queued on the service's message handler. applyConfig does not change the config field.
 */
package app.config;

import app.injection.ChatServiceConnection;
import app.state.CachedCallHolder;
import app.state.ConfigHolder;

import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.service.BleScanCallbacks;
import com.milalia.eptt.android.service.ConfigFileManager;
import com.milalia.eptt.android.service.ConfigurationRunnable;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import app.coroutine.AppContextScope;
import app.coroutine.ScopeDispatchers;

import xc.g_2;

public final class ConfigManager implements AppContextScope {
	@Override
	public final g_2 getCoroutineContext() {
		return ScopeDispatchers.Default;
	}

	public Configuration config = null;
	public ConfigHolder configHandler = null;

	/**
	 * Synchronized on this object, so it waits while storeConfig is updating and then returns the
	 * value stored last.
	 */
	public final synchronized Configuration getConfig() {
		return config;
	}

	public final void storeConfig(final Configuration cfg) {
		synchronized (this) {
			Debugger.i("CFM", "storeConfig cfg=" + cfg);
			config = cfg;

			// -1 is used when cfg or its displayName is null, so storing a null cfg also resets
			// the name format; otherwise the displayName entry's use value is taken.
			int format = -1;
			if (cfg != null && cfg.displayName != null) {
				format = cfg.displayName.use;
			}
			Debugger.s("DNF", "configureDisplayName: " + format);
			ParticipantNames.nameFormat = format;
			// These are static, so the change applies to the whole process, not just to this
			// instance.
			ParticipantNames.unknownName = "::";

			// Boxes the user id of the stored config, or sets null when cfg is null, so readers of
			// EMPTY_ID must handle null.
			CachedCallHolder.EMPTY_ID = config != null ? Integer.valueOf(config.userId) : null;
		}
	}

	/**
	 * Each missing link (no configHandler, service not bound, no binder, no core manager) ends the
	 * call silently, so settings given before the service is ready are dropped rather than queued.
	 */
	public final void applyConfig(final Configuration settings) {
		if (configHandler == null) {
			return;
		}
		if (!ChatServiceConnection.bound) {
			return;
		}

		final LocalBinder localBinder = ChatServiceConnection.serviceCore;
		if (localBinder == null) {
			return;
		}

		final PttService pttService = localBinder.service.coreManager;

		if (pttService == null) {
			return;
		}

		final ConfigFileManager manager = pttService.configFileManager;

		// Locking the ConfigFileManager keeps other code that synchronizes on it from seeing the
		// configuration while fields are changed, saved and applied.
		synchronized (manager) {
			// The live configuration is changed in place; settings only supplies values and is not
			// kept.
			final Configuration current = manager.config;
			if (current == null) {
				Debugger.e("CH", "No config to update");
				return;
			}

			// Only parameters flagged as shown are taken over from the given settings
			if (current.showAppOnPtt.show) {
				current.showAppOnPtt.use = settings.showAppOnPtt.use;
			}
			if (current.startOnPowerUp.show) {
				current.startOnPowerUp.use = settings.startOnPowerUp.use;
			}
			if (current.foregroundAppOnFlip.show) {
				current.foregroundAppOnFlip.use = settings.foregroundAppOnFlip.use;
			}
			if (current.closeOnFlip.show) {
				current.closeOnFlip.use = settings.closeOnFlip.use;
			}
			if (current.startCallWithSpeaker.show) {
				current.startCallWithSpeaker.use = settings.startCallWithSpeaker.use;
			}
			if (current.allowBluetooth.show) {
				current.allowBluetooth.use = settings.allowBluetooth.use;
			}
			if (current.activateDndInSilentMode.show) {
				current.activateDndInSilentMode.use = settings.activateDndInSilentMode.use;
			}
			if (current.activateDndInVibrateMode.show) {
				current.activateDndInVibrateMode.use = settings.activateDndInVibrateMode.use;
			}
			if (current.alertCallRingTime.show) {
				current.alertCallRingTime.use = settings.alertCallRingTime.use;
			}
			if (current.missedCallEndlessAlert.show) {
				current.missedCallEndlessAlert.use = settings.missedCallEndlessAlert.use;
			}
			if (current.callPriority.show) {
				current.callPriority.use = settings.callPriority.use;
			}
			if (current.foregroundAppOnIncomingCall.show) {
				current.foregroundAppOnIncomingCall.use = settings.foregroundAppOnIncomingCall.use;
			}
			if (current.enableSurveillanceCall.show) {
				current.enableSurveillanceCall.use = settings.enableSurveillanceCall.use;
			}
			if (current.surveillanceCallBrightness.show) {
				current.surveillanceCallBrightness.use = settings.surveillanceCallBrightness.use;
			}
			if (current.disableSoftPtt.show) {
				current.disableSoftPtt.use = settings.disableSoftPtt.use;
			}
			if (current.displayName.show) {
				current.displayName.use = settings.displayName.use;
			}
			if (current.defaultCalleeId.show) {
				// defaultCalleeType follows defaultCalleeId's show flag; its own show flag is not
				// consulted.
				current.defaultCalleeId.use = settings.defaultCalleeId.use;
				current.defaultCalleeType.use = settings.defaultCalleeType.use;
			}
			if (current.appSwitcher.show) {
				current.appSwitcher.use = settings.appSwitcher.use;
			}
			if (current.requestToTalkTarget.show) {
				current.requestToTalkTarget.use = settings.requestToTalkTarget.use;
			}
			if (current.bluetoothAlwaysOn.show) {
				current.bluetoothAlwaysOn.use = settings.bluetoothAlwaysOn.use;
			}
			if (current.allowedScreenOrientations.show) {
				current.allowedScreenOrientations.use = settings.allowedScreenOrientations.use;
			}
			if (current.lockSplitScreenSlider.show) {
				current.lockSplitScreenSlider.use = settings.lockSplitScreenSlider.use;
			}
			if (current.dwellTimer.show) {
				current.dwellTimer.use = settings.dwellTimer.use;
			}

			// Unlike the entries above, the four sound profiles are copied whatever their show
			// flags are.
			manager.copySoundProfile(current.defaultSoundProfile, settings.defaultSoundProfile);
			manager.copySoundProfile(manager.config.headsetSoundProfile, settings.headsetSoundProfile);
			manager.copySoundProfile(manager.config.emergencyInitiatorSoundProfile, settings.emergencyInitiatorSoundProfile);
			manager.copySoundProfile(manager.config.emergencyReceiverSoundProfile, settings.emergencyReceiverSoundProfile);

			// Saving comes before applying, so the stored file already holds the merged values
			// when the service holder receives them.
			manager.saveConfig();
			manager.serviceHolder.applyConfiguration(manager.config);
			manager.printConfig();

			// The service's listeners get the changed config as they get one from the server
			// (SetConfig to the screens).
			final ManagerCallbacks callbacks = pttService.messageQueue;
			// The queue is copied to an array first, so the loop does not depend on later changes
			// to the queue. Each listener gets its own ConfigurationRunnable posted to the handler
			// instead of being called here directly.
			for (BleScanCallbacks listener : (BleScanCallbacks[]) callbacks.pendingQueue.toArray2(new BleScanCallbacks[0])) {
				callbacks.handler.post(new ConfigurationRunnable(listener, manager.config, 0));
			}
		}
	}
}
