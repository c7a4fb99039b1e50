/*
 * Supplies one of two dependencies, chosen by kind. With kind 0, get() returns the application
 * context of the PttAppMain taken from factoryClass. With any other kind, it returns the d-pad
 * implementation for the running device. On the d-pad path, matchedFactory is treated as a
 * Dispatcher whose target field caches the chosen DpadDevice. The platform checks therefore run
 * only while target is null, and later calls return that same object. The platform comes from the
 * PlatformTunables inside the PlatformFlags that factoryClass returns.
 */
package app.di.factory;

import android.content.Context;
import android.os.Build;

import app.snackbar.Dispatcher;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.PttAppMain;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.platforms.CatS22;
import com.milalia.eptt.android.common.tunable.platforms.ISafe330;
import com.milalia.eptt.android.common.tunable.platforms.KenwoodXP5S;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5S;
import com.milalia.eptt.android.common.tunable.platforms.Telox320;
import com.milalia.eptt.android.dpad.device.DpadDevice;

import dpadimpl.CatS22Dpad;
import dpadimpl.GenericDpad;
import dpadimpl.ISafeTeloxDpad;
import dpadimpl.KyoceraDpad;
import dpadimpl.RebrandedXp5sDpad;
import dpadimpl.SonimXp3Dpad;
import dpadimpl.SonimXp3pDpad;
import dpadimpl.SonimXp5815Dpad;
import dpadimpl.SonimXp5pDpad;
import dpadimpl.SonimXp5sDpad;

import java.util.Locale;

import app.di.inject.Dependency;

import sc.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class DpadDeviceProvider implements Dependency {
	public final int kind;
	public final Object matchedFactory;
	public final a_2 factoryClass;

	public DpadDeviceProvider(final Object matchedFactory, final a_2 factoryClass, final int kind) {
		this.kind = kind;
		this.matchedFactory = matchedFactory;
		this.factoryClass = factoryClass;
	}

	/** Returns the cached d-pad implementation, choosing one for the current platform on first use. */
	public static DpadDevice createDpadImplementation(Dispatcher dispatcher, PlatformFlags platformFlags) {
		com.google.gson.internal.bind.a_2.k("uiTunables", (Object)platformFlags);
		DpadDevice dpadDeviceServiceImpl;
		// A non-null target is the cached result and is returned without looking at the platform
		// again.
		if ((dpadDeviceServiceImpl = (DpadDevice)dispatcher.target) != null) {
			if (dpadDeviceServiceImpl == null) {
				Intrinsics.throwUninitializedPropertyAccessException("dpadImplementation");
				throw null;
			}
		}
		else {
			final PlatformTunables tunables = platformFlags.tunables;
			// The first matching branch wins. If one listed platform class extends another, its
			// place in this chain decides which d-pad class is built.
			if (tunables instanceof SonimXP3P) {
				dpadDeviceServiceImpl = new SonimXp3pDpad();
			}
			else if (tunables instanceof SonimXP3) {
				dpadDeviceServiceImpl = new SonimXp3Dpad();
			}
			else if (tunables instanceof SonimXP5P) {
				dpadDeviceServiceImpl = new SonimXp5pDpad();
			}
			else if (tunables instanceof CatS22) {
				dpadDeviceServiceImpl = new CatS22Dpad();
			}
			else if (tunables instanceof SonimXP5S) {
				String s = Build.PRODUCT;
				com.google.gson.internal.bind.a_2.j("PRODUCT", (Object)s);
				// Lowercasing with Locale.ROOT keeps the comparison independent of the device's
				// default locale.
				final String lowerCase = s.toLowerCase(Locale.ROOT);
				com.google.gson.internal.bind.a_2.j("this as java.lang.String).toLowerCase(Locale.ROOT)", (Object)lowerCase);
				s = "xp5815";
				// When a_2.d accepts the lowercased product together with "xp5815", that model
				// gets SonimXp5815Dpad; every other SonimXP5S product gets SonimXp5sDpad.
				if (com.google.gson.internal.bind.a_2.d(lowerCase, s)) {
					dpadDeviceServiceImpl = new SonimXp5815Dpad();
				}
				else {
					dpadDeviceServiceImpl = new SonimXp5sDpad();
				}
			}
			else if (tunables instanceof KenwoodXP5S) {
				dpadDeviceServiceImpl = new RebrandedXp5sDpad();
			}
			else if (tunables instanceof ISafe330) {
				// ISafeTeloxDpad serves two platforms and is told apart by its argument: 0 here
				// for ISafe330, and 1 below for Telox320.
				dpadDeviceServiceImpl = new ISafeTeloxDpad(0);
			}
			else if (tunables instanceof KyoceraE4831) {
				dpadDeviceServiceImpl = new KyoceraDpad();
			}
			else if (tunables instanceof Telox320) {
				dpadDeviceServiceImpl = new ISafeTeloxDpad(1);
			}
			else if (tunables.hasSmallScreenWithKeypad) {
				dpadDeviceServiceImpl = new DpadDevice();
			}
			else {
				dpadDeviceServiceImpl = new GenericDpad();
			}
			// Storing the result here is what makes every later call reuse this instance.
			dispatcher.target = dpadDeviceServiceImpl;
		}
		return dpadDeviceServiceImpl;
	}

	@Override
	public Object get() {
		switch (this.kind) {
			default: {
				return createDpadImplementation((Dispatcher)this.matchedFactory, (PlatformFlags)this.factoryClass.get());
			}
			case 0: {
				// PttAppMain is used as a Context, and the application context is returned in
				// place of the object itself.
				final Context context = (PttAppMain)this.factoryClass.get();
				com.google.gson.internal.bind.a_2.k("app", (Object)context);
				final Context app = context.getApplicationContext();
				com.google.gson.internal.bind.a_2.j("app.applicationContext", (Object)app);
				return app;
			}
		}
	}
}
