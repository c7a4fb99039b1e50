package app.di.factory;

import app.shape.AppHelper;
import app.state.NinjaCounterImpl;

import sc.a_2;
import util.GoogleMapUtils;

public final class RetainedServiceProvider implements a_2 {
	public final int kind;
	public final AppHelper owner;

	public RetainedServiceProvider(final AppHelper owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public Object get() {
		// Kind 0 returns a value built from a new empty holder; any other kind returns a new
		// NinjaCounterImpl on every call.
		switch (this.kind) {
			default: {
				return new NinjaCounterImpl();
			}
			case 0: {
				return com.google.gson.internal.bind.a_2.coroutineScope(GoogleMapUtils.createEmptyHolder());
			}
		}
	}
}
