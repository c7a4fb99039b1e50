/*
 * Builds the member injector for an EmailSupportFragment, picking one of ten injector classes by
 * the index i set at construction. injectorFor narrows the key and hands it to
 * injectorForFragment, which does the real switch. Indices 0 to 8 each build a single-argument
 * injector from component, and any other index builds EmailSupportFragmentInjector22 from
 * component plus dependency cast to AppComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

import injector.FragmentInjectorFactory;
import injector.Injector;

public final class EmailSupportSwitchInjector implements FragmentInjectorFactory {
    /**
     * Because i is public and not final, writing it after construction changes which injector
     * later calls produce.
     */
    public int i; public final AppComponent2 component; public final Injector dependency;
	public EmailSupportSwitchInjector(
		AppComponent2 component, AppComponent dependency) {
		// i = 9 sends injectorForFragment to its default branch, the only one that casts
		// dependency, and an AppComponent passed here always satisfies that cast.
		this(component, dependency, 9);
	}

	public EmailSupportSwitchInjector(
		AppComponent2 component, Injector dependency, int i) {
		super();
		this.i = i; this.component = component; this.dependency = dependency;
	}
    
	@Override
	public final Injector injectorFor(Object key) {
		// Every case does the same thing, so i matters only inside injectorForFragment, and a key
		// that is not an EmailSupportFragment fails the cast with ClassCastException.
		switch (i) {
			case 0:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			case 1:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			case 2:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			case 3:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			case 4:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			case 5:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			case 6:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			case 7:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			case 8:
				return (injectorForFragment(((EmailSupportFragment) (key))));
			default: {
				return (injectorForFragment(((EmailSupportFragment) (key))));
			}
		}
	}

	public final ContextualBinding20 injectorForFragment(EmailSupportFragment key) {
		switch (i) {
			case 0:
				// getClass() makes a null key fail with NullPointerException before any injector
				// is built.
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportInjectorTwo(component));
			case 1:
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportFragmentAltInjector(component));
			case 2:
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportBinderB(component));
			case 3:
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportInjectorAlt(component));
			case 4:
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportFragmentInjector5(component));
			case 5:
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportFragmentSecondaryInjector(component));
			case 6:
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportFragmentStub(component));
			case 7:
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportFragmentBinder2(component));
			case 8:
				key.getClass();
				com.bumptech.glide.d_2.s(dependency);
				return (new EmailSupportFragmentMembersInjector(component));
			default: {
				key.getClass();
				// This branch is reached for any i outside 0 to 8, and a three-argument
				// construction with a non-AppComponent Injector makes this cast throw
				// ClassCastException.
				AppComponent appComponent = (AppComponent) (dependency);
				return (new EmailSupportFragmentInjector22(component, appComponent));
			}
		}
	}
}
