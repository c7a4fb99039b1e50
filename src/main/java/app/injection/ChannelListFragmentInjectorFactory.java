/*
 * Builds members injectors for ChannelListFragment from any one of thirty module types. Each
 * convenience constructor pairs its module type with a fixed case index. It passes that index, the
 * module, the component and an optional parent injector to the four-argument constructor.
 * buildInjector later switches on the index, casts source back to the type that constructor took,
 * and wraps it with the component in a new binding. createInjector is the a_2 entry point and adds
 * only a cast of the receiver to ChannelListFragment.
 */
package app.injection;

import kb.b_2;
import kb.a_2;
import app.di.factory.ContextualBinding3;
import app.di.factory.ContextualBinding4;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjectorFactory implements a_2 {
	// selects which binding buildInjector creates
	public int caseIndex;
	public final AppComponent2 component;
	/**
	 * Set from an argument only by the constructors for indexes 0, 11 and 21; every module-only
	 * constructor stores null here.
	 */
	public final b_2 dependency;
	/**
	 * Declared only as ContextualBinding4, so buildInjector has to recover the concrete module
	 * type by casting it in the case that caseIndex selects.
	 */
	public final ContextualBinding4 source;

	/**
	 * Index 0: the activity-level injector is kept as dependency and the module as source.
	 */
	public ChannelListFragmentInjectorFactory(AppComponent2 component, PttActivityInjector activityInjector, TabFragmentInjector3 module) {
		this(component, activityInjector, module, 0);
	}

	@Override
	public b_2 createInjector(Object receiver) {return buildInjector((ChannelListFragment) receiver);}

	/**
	 * Reads the four fields once into locals and returns a new binding on every call; nothing is
	 * cached, so two calls for the same fragment yield two distinct injectors.
	 */
	public ContextualBinding3 buildInjector(ChannelListFragment receiver) {
		AppComponent2 component = this.component;
		final int id = this.caseIndex;
		ContextualBinding4 source = this.source;
		b_2 dependency = this.dependency;

		// Example: a factory built with a TabFragmentInjector5 module has caseIndex 3, so this
		// returns new ChannelListInjector5(component, (TabFragmentInjector5) source). A caseIndex
		// of 29, or any value outside 0 to 28, reaches default and expects a
		// TabFragmentMapInjectorAlt.
		switch (id) {
		case 0:
			// Every case starts with this null check: getClass throws NullPointerException for a
			// null receiver, and the receiver is not otherwise handed to the new binding.
			receiver.getClass();
			// Case 0 is reached only through the PttActivityInjector constructor, and unlike most
			// cases it casts source without passing dependency to d_2.s.
			TabFragmentInjector3 target5 = (TabFragmentInjector3) source;
			return new ChannelListFragmentInjector9(component, target5);
		case 1:
			receiver.getClass();
			// All cases except 0, 11 and 21 pass dependency to d_2.s before the cast, and the
			// constructors that select those cases store null as dependency.
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjectorFactory2 target18 = (TabFragmentInjectorFactory2) source;
			return new ChannelListFragmentInjectorA2(component, target18);
		case 2:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentBindings target16 = (TabFragmentBindings) source;
			return new ChannelListBinder2(component, target16);
		case 3:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector5 target9 = (TabFragmentInjector5) source;
			return new ChannelListInjector5(component, target9);
		case 4:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector6 target17 = (TabFragmentInjector6) source;
			return new ChannelListFragmentHelperStub(component, target17);
		case 5:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			ViewModelFactoryMapFull target8 = (ViewModelFactoryMapFull) source;
			return new ChannelListInjector6(component, target8);
		case 6:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector8 target19 = (TabFragmentInjector8) source;
			return new ChannelListBinder3(component, target19);
		case 7:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector10 target20 = (TabFragmentInjector10) source;
			return new ChannelListFragmentInjector10(component, target20);
		case 8:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector13 target21 = (TabFragmentInjector13) source;
			return new ChannelListFragmentPresenterInjector(component, target21);
		case 9:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			FragmentFactoryMap target6 = (FragmentFactoryMap) source;
			return new ChannelListFragmentInjector12(component, target6);
		case 10:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector14 target22 = (TabFragmentInjector14) source;
			return new ChannelListPresenterInjector(component, target22);
		case 11:
			receiver.getClass();
			MainFragmentComponent target10 = (MainFragmentComponent) source;
			return new ChannelListInjector(component, target10);
		case 12:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector target = (TabFragmentInjector) source;
			return new ChannelListFragmentInjectorA(component, target);
		case 13:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector4 target23 = (TabFragmentInjector4) source;
			return new ChannelListInjector2(component, target23);
		case 14:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjectorMapFactory target24 = (TabFragmentInjectorMapFactory) source;
			return new ChannelListFragmentInjector(component, target24);
		case 15:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			MapTabBindings target15 = (MapTabBindings) source;
			return new ChannelListFragmentBinder(component, target15);
		case 16:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentMapInjector target25 = (TabFragmentMapInjector) source;
			return new ChannelListFragmentInjector2(component, target25);
		case 17:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentMapInjector2 target26 = (TabFragmentMapInjector2) source;
			return new ChannelListInjector3(component, target26);
		case 18:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			ViewModelFactoryMapPartial target7 = (ViewModelFactoryMapPartial) source;
			return new ChannelListFragmentInjector3(component, target7);
		case 19:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjectorAlt target4 = (TabFragmentInjectorAlt) source;
			return new ChannelListBinder(component, target4);
		case 20:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjector11 target27 = (TabFragmentInjector11) source;
			return new ChannelListInjector4(component, target27);
		case 21:
			receiver.getClass();
			TabFragmentMembersInjector target2 = (TabFragmentMembersInjector) source;
			return new ChannelListFragmentInjector4(component, target2);
		case 22:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentFactoryMap target11 = (TabFragmentFactoryMap) source;
			return new ChannelListFragmentInjector5(component, target11);
		case 23:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentMapInjector3 target28 = (TabFragmentMapInjector3) source;
			return new ChannelListFragmentInjector6(component, target28);
		case 24:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentComponentLite target12 = (TabFragmentComponentLite) source;
			return new ChannelListFragmentInjector7(component, target12);
		case 25:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentAltInjector target3 = (TabFragmentAltInjector) source;
			return new ChannelListFragmentInjector8(component, target3);
		case 26:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjectorMap target29 = (TabFragmentInjectorMap) source;
			return new ChannelListFragmentInjector22(component, target29);
		case 27:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentInjectorMapAltFactory target14 = (TabFragmentInjectorMapAltFactory) source;
			return new ChannelListFragmentInjectorB2(component, target14);
		case 28:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentCoreBindings target13 = (TabFragmentCoreBindings) source;
			return new ChannelListBinderAlt(component, target13);
		// Default covers index 29, which the TabFragmentMapInjectorAlt constructor sets, and any
		// out-of-range value; with a source of another type the cast below throws
		// ClassCastException.
		default:
			receiver.getClass();
			com.bumptech.glide.d_2.s(dependency);
			TabFragmentMapInjectorAlt target30 = (TabFragmentMapInjectorAlt) source;
			return new ChannelListInjectorB(component, target30);
		}
	}

	/**
	 * Indexes 21 and 11 come from the only other constructors that store a parent injector as
	 * dependency; their cases skip d_2.s.
	 */
	public ChannelListFragmentInjectorFactory(AppComponent2 component, AppSubcomponent parentInjector, TabFragmentMembersInjector module) {
		this(component, parentInjector, module, 21);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, ActivityInjectorComponent parentInjector, MainFragmentComponent module) {
		this(component, parentInjector, module, 11);
	}

	/**
	 * From here on each constructor takes only a module, stores a null dependency and fixes one
	 * index; 11 and 21 are skipped because the parent-injector constructors already use them.
	 */
	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjectorFactory2 module) {
		this(component, null, module, 1);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentBindings module) {
		this(component, null, module, 2);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector5 module) {
		this(component, null, module, 3);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector6 module) {
		this(component, null, module, 4);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, ViewModelFactoryMapFull module) {
		this(component, null, module, 5);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector8 module) {
		this(component, null, module, 6);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector10 module) {
		this(component, null, module, 7);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector13 module) {
		this(component, null, module, 8);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, FragmentFactoryMap module) {
		this(component, null, module, 9);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector14 module) {
		this(component, null, module, 10);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector module) {
		this(component, null, module, 12);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector4 module) {
		this(component, null, module, 13);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjectorMapFactory module) {
		this(component, null, module, 14);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, MapTabBindings module) {
		this(component, null, module, 15);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentMapInjector module) {
		this(component, null, module, 16);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentMapInjector2 module) {
		this(component, null, module, 17);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, ViewModelFactoryMapPartial module) {
		this(component, null, module, 18);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjectorAlt module) {
		this(component, null, module, 19);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjector11 module) {
		this(component, null, module, 20);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentFactoryMap module) {
		this(component, null, module, 22);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentMapInjector3 module) {
		this(component, null, module, 23);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentComponentLite module) {
		this(component, null, module, 24);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentAltInjector module) {
		this(component, null, module, 25);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjectorMap module) {
		this(component, null, module, 26);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentInjectorMapAltFactory module) {
		this(component, null, module, 27);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentCoreBindings module) {
		this(component, null, module, 28);
	}

	public ChannelListFragmentInjectorFactory(AppComponent2 component, TabFragmentMapInjectorAlt module) {
		this(component, null, module, 29);
	}

	/**
	 * Every other constructor ends here; it stores the arguments as given, with no check that
	 * caseIndex is in range or that it matches the runtime type of source.
	 */
	public ChannelListFragmentInjectorFactory(AppComponent2 component, b_2 dependency, ContextualBinding4 source, int caseIndex) {
		this.caseIndex = caseIndex;
		this.component = component;
		this.dependency = dependency;
		this.source = source;
	}
}
