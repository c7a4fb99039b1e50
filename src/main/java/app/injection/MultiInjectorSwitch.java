/*
 * Builds an activity injector chosen by an index i that each constructor fixes. The overloaded
 * constructors differ only in the static type of their second parameter, which selects an index
 * and is otherwise discarded, and injectorFor then switches on i. Only three indices yield an
 * injector: 0 builds PttActivityInjector for a PttActivity key, 19 builds AppComponent for a
 * PttActivity2 key, and 20 builds AppSubcomponent for a DpadPttActivity key. Every other index
 * passes the key to s and then throws NullPointerException.
 */
package app.injection;

import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;

import injector.FragmentInjectorFactory;
import injector.Injector;
import logging.Logger2;

/**
 * Creates the injector selected by the index given at construction.
 */
public final class MultiInjectorSwitch implements FragmentInjectorFactory {
	/**
	 * Because i is public and mutable, reassigning it redirects later injectorFor calls, and
	 * component is handed to whichever injector gets built.
	 */
	public int i; public final AppComponent2 component;
	public MultiInjectorSwitch(
		AppComponent2 component) {
		// The one-argument form selects index 0, the PttActivity case.
		this(component, 0);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, Object dependency) {
		// Java picks the overload from the argument's compile-time type, so a value declared as
		// Object lands here with index 1 even if it holds a Logger2 at runtime.
		this(component, 1);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, Logger2 dependency) {
		this(component, 2);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase12 dependency) {
		this(component, 12);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase24 dependency) {
		this(component, 24);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase13 dependency) {
		this(component, 13);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, EsChatActivityKey dependency) {
		// Index 19: keys must be PttActivity2, and injectorFor then builds an AppComponent.
		this(component, 19);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase11 dependency) {
		this(component, 11);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase6 dependency) {
		this(component, 6);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase3 dependency) {
		this(component, 3);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase15 dependency) {
		this(component, 15);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase9 dependency) {
		this(component, 9);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase5 dependency) {
		this(component, 5);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase22 dependency) {
		this(component, 22);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase14 dependency) {
		this(component, 14);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase17 dependency) {
		this(component, 17);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase25 dependency) {
		this(component, 25);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase18 dependency) {
		this(component, 18);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase23 dependency) {
		this(component, 23);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase27 dependency) {
		this(component, 27);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase16 dependency) {
		this(component, 16);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase4 dependency) {
		this(component, 4);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase29 dependency) {
		this(component, 29);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase28 dependency) {
		this(component, 28);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase26 dependency) {
		this(component, 26);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase21 dependency) {
		this(component, 21);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, BaseModuleB dependency) {
		// The BaseModuleB overload maps to index 20, the DpadPttActivity case.
		this(component, 20);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase10 dependency) {
		this(component, 10);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase7 dependency) {
		this(component, 7);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, InjectorKeyCase8 dependency) {
		this(component, 8);
	}

	public MultiInjectorSwitch(
		AppComponent2 component, int i) {
		super();
		this.i = i; this.component = component;
	}
    
	@Override
	public final Injector injectorFor(Object key) {
		switch (i) {
			// The cast throws ClassCastException for a key that is not a PttActivity, and
			// getClass() then rejects a null key with NullPointerException before the injector is
			// constructed.
			case 0:
				((PttActivity) key).getClass();
				return (new PttActivityInjector(component));
			case 1:
				// Cases 1 to 18 and 21 onward share this shape: the key goes to s and the
				// following throw raises NullPointerException, so no injector is returned.
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 2:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 3:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 4:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 5:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 6:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 7:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 8:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 9:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 10:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 11:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 12:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 13:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 14:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 15:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 16:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 17:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 18:
				com.bumptech.glide.d_2.s(key);
				throw null;
			// Index 19, set by the EsChatActivityKey overload, returns an AppComponent for a
			// PttActivity2 key, with the same cast-then-getClass checks on the key.
			case 19:
				((PttActivity2) key).getClass();
				return (new AppComponent(component));
			// Index 20, set by the BaseModuleB overload, returns an AppSubcomponent after the key
			// passes the DpadPttActivity cast and the null check.
			case 20:
				((DpadPttActivity) key).getClass();
				return (new AppSubcomponent(component));
			case 21:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 22:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 23:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 24:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 25:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 26:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 27:
				com.bumptech.glide.d_2.s(key);
				throw null;
			case 28:
				com.bumptech.glide.d_2.s(key);
				throw null;
			// This covers 29 and every index beyond the listed cases, with the same throwing
			// outcome as the numbered stubs.
			default: {
				com.bumptech.glide.d_2.s(key);
				throw null;
			}
		}
	}
}
