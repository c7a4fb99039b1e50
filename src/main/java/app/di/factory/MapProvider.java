/*
 * Provides either a read-only map or a new dispatcher. The map constructors set kind 1, and get()
 * returns the unmodifiable wrapper. The AppHelper constructor sets kind 0, and each get() builds a
 * fresh app.dispatch.Dispatcher.
 */
package app.di.factory;

import app.shape.AppHelper;

import dispatch.Dispatcher;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import sc.a_2;

public final class MapProvider implements a_2 {
	public int kind;
	public final Object provider;

	public MapProvider(final LinkedHashMap map) {
		this(map, 0);
	}

	public MapProvider(final LinkedHashMap firstKey, final int n) {
		this.kind = 1;
		this.provider = Collections.unmodifiableMap(firstKey);
	}

	public MapProvider(final AppHelper appHelper) {
		this.kind = 0;
		this.provider = appHelper;
	}

	@Override
	public Object get() {
		switch (this.kind) {
			default: {
				return (Map)this.provider;
			}
			case 0: {
				return new app.dispatch.Dispatcher();
			}
		}
	}
}
