/*
 * Chooses an injector for MapFragment using an int variant that is fixed at construction together
 * with an AppComponent2 and a b_2 argument. a(Object) casts the incoming object to MapFragment and
 * hands it to createBinding. That switch maps variants 0 to 8 to injectors built from the
 * AppComponent2 alone. Every other variant goes to the default branch, which casts arg to
 * AppComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;
import kb.a_2;
import kb.b_2;

public final class MapFragmentProvider implements a_2 {
	public final AppComponent2 component;
	public int variant;
	public final b_2 arg;
	/**
	 * Variant 9 has no case of its own, so it reaches the default branch, which needs arg to be an
	 * AppComponent; this parameter type ensures that.
	 */
	public MapFragmentProvider(AppComponent2 component, AppComponent arg)
	{
		this(component, arg, 9);
	}

	@Override
	public final b_2 a(Object injectdFragment) {
		// All ten branches do the same cast and call, so the variant takes effect only in
		// createBinding.
		switch (variant) {
		case 0:
			MapFragment fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		case 1:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		case 2:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		case 3:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		case 4:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		case 5:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		case 6:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		case 7:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		case 8:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		default:
			fragment = (MapFragment) injectdFragment;
			return createBinding(fragment);
		}
	}

	// The variant selects which injector implementation is created.
	public final ContextualBinding23 createBinding(MapFragment mapfragment) {
		int currentVariant = variant;
		AppComponent2 compon = component;
		b_2 dependency = arg;
		switch (currentVariant) {
			case 0:
				// The getClass() call dereferences mapfragment, so a null fragment throws
				// NullPointerException before any injector is made; every branch opens with this
				// step.
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapFragmentMembersInjector2(compon);
			case 1:
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapSecondaryInjector(compon);
			case 2:
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapAlt2Injector(compon);
			case 3:
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapFragmentInjector(compon);
			case 4:
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapInjectorThree(compon);
			case 5:
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapFragmentInjectorThree(compon);
			case 6:
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapFragmentInjectorSecond(compon);
			case 7:
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapFragmentBuilderC(compon);
			case 8:
				mapfragment.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return new app.injection.MapFragmentInjectorC(compon);
			default:
				mapfragment.getClass();
				// Variant 9 reaches this branch, and so do 10, -1 and any other unlisted value;
				// for all of them arg must be an AppComponent, or this cast throws
				// ClassCastException.
				AppComponent appcomponent = (AppComponent) dependency;
				return new app.injection.MapInjector4(compon, appcomponent);
		}
	}

	/**
	 * A caller passing a variant outside 0 to 8 must pass an AppComponent as androidinjector,
	 * since only the default branch casts it.
	 */
	public MapFragmentProvider(AppComponent2 appComponent, b_2 androidinjector, int variantIndex) {

		variant = variantIndex;
		component = appComponent;
		arg = androidinjector;
	}
}
