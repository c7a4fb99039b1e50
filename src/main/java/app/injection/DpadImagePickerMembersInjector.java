/*
 * Fills the injected fields of a DpadImagePickerFragment from an AppComponent2 and one extra
 * dependency. An int kind, fixed by whichever constructor overload is chosen, decides which branch
 * runs. A call passes through inject, then dispatch, then injectDependencies; the first two
 * switches send every kind to the same next step, so only the third switch changes the outcome.
 * Kinds 1 and 12 cast the stored dependency to AppSubcomponent or ActivityInjectorComponent and
 * build the fragment's injector map from it. They then copy four provider values and the device
 * manager into the fragment, while every other kind calls Logger2.verify on the dependency and
 * throws.
 */
package app.injection;

import app.component.FeatureComponentEight;
import kb.b_2;
import app.logging.Logger2;
import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;

/**
 * The parameter type picked at the call site is what sets the kind, so two calls that differ only
 * in the static type of their second argument can take different branches.
 */
public final class DpadImagePickerMembersInjector implements FeatureComponentEight {
    /**
     * Kind selector, read by all three switches on every call. It is public and not final, so a
     * write after construction changes the branch the next inject call takes. Kind 19, set by the
     * AbstractBinderE overload, and any value outside 0 to 18 from the three-argument overload
     * fall to the default branches.
     */
    public int inject;
    /**
     * Source of the provider values and of deviceManager; only kinds 1 and 12 read anything from
     * it.
     */
    public final AppComponent2 component;
    /**
     * Held as b_2 and cast back to its concrete type in kinds 1 and 12. It is null unless the
     * AppSubcomponent, ActivityInjectorComponent or three-argument overload supplied it.
     */
    public final b_2 dependency;

    public DpadImagePickerMembersInjector(AppComponent2 appComponent2) {
        // Delegates to the three-argument overload with a null dependency and kind 0, so injection
        // reaches the Logger2.verify branch with null.
        this(appComponent2, null, 0);
    }

    /**
     * The cast in each branch throws ClassCastException for a target of any other type before any
     * field is touched.
     */
    @Override
    public final void inject(Object target) {
        // Branches 0 to 18 and default are identical, so the kind has no effect at this step.
        switch (this.inject) {
            case 0: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 1: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 2: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 3: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 4: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 5: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 6: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 7: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 8: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 9: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 10: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 11: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 12: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 13: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 14: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 15: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 16: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 17: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            case 18: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
            default: {
                dispatch((DpadImagePickerFragment) target);
                break;
            }
        }
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, ComponentBase componentBase) {
        this.inject = 11;
        this.component = appComponent;
        this.dependency = null;
    }

    /**
     * Pairs kind 1 with an AppSubcomponent, matching the cast in case 1 of injectDependencies.
     * This overload and the ActivityInjectorComponent overload are the only two-argument ones that
     * keep their second argument.
     */
    public DpadImagePickerMembersInjector(AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.inject = 1;
        this.component = appComponent;
        this.dependency = appSubcomponent;
    }

    /**
     * Takes Object, the most general two-argument overload. A caller whose argument's static type
     * matches a more specific overload gets that overload and its kind instead of 3.
     */
    public DpadImagePickerMembersInjector(AppComponent2 appComponent, Object obj) {
        this.inject = 3;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, AbstractHelper abstractHelper) {
        this.inject = 8;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, InjectorBase9 injectorBase9) {
        this.inject = 15;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, BaseFactory baseFactory) {
        this.inject = 10;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, MembersInjectorBase membersInjectorBase) {
        this.inject = 17;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, Logger2 logger2) {
        this.inject = 4;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, FragmentInjectorBaseTwo fragmentInjectorBaseTwo) {
        this.inject = 18;
        this.component = appComponent;
        this.dependency = null;
    }

    /**
     * Pairs kind 12 with an ActivityInjectorComponent, matching the cast in case 12 of
     * injectDependencies.
     */
    public DpadImagePickerMembersInjector(AppComponent2 appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.inject = 12;
        this.component = appComponent;
        this.dependency = activityInjectorComponent;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, InjectorBaseA injectorBaseA) {
        this.inject = 7;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, ViewBindingsBase viewBindingsBase) {
        this.inject = 13;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, InjectionBinding injectionBinding) {
        this.inject = 6;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, BaseInjector baseInjector) {
        this.inject = 16;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, InjectorBase6 injectorBase6) {
        this.inject = 14;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, InjectorBase8 injectorBase8) {
        this.inject = 9;
        this.component = appComponent;
        this.dependency = null;
    }

    public DpadImagePickerMembersInjector(AppComponent2 appComponent, BaseInjectorSecond baseInjectorSecond) {
        this.inject = 5;
        this.component = appComponent;
        this.dependency = null;
    }

    /**
     * Kind 19 has no case label, so every switch takes its default branch, which does no
     * injection.
     */
    public DpadImagePickerMembersInjector(AppComponent2 appComponent, AbstractBinderE abstractBinderE) {
        this.inject = 19;
        this.component = appComponent;
        this.dependency = null;
    }

    /**
     * Stores the caller's kind without a range check. For kind 1 or 12, a dependency of another
     * concrete type fails with ClassCastException in injectDependencies, and a null dependency
     * fails with NullPointerException when the map method is called on it.
     */
    public DpadImagePickerMembersInjector(AppComponent2 appComponent, b_2 androidInjector, int i) {
        this.inject = i;
        this.component = appComponent;
        this.dependency = androidInjector;
    }

    /**
     * The int argument is ignored and the kind is 2, unlike the three-argument overload where the
     * int becomes the kind. Example: new DpadImagePickerMembersInjector(c, 7) gets kind 2, not 7.
     */
    public DpadImagePickerMembersInjector(AppComponent2 appComponent, int i) {
        this.inject = 2;
        this.component = appComponent;
        this.dependency = null;
    }

    /**
     * Second routing step. It forwards to injectDependencies in every branch and drops the
     * fragment that method returns.
     */
    public final void dispatch(DpadImagePickerFragment dpadImagePickerFragment) {
        switch (this.inject) {
            case 0: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 1: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 2: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 3: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 4: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 5: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 6: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 7: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 8: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 9: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 10: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 11: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 12: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 13: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 14: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 15: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 16: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 17: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            case 18: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
            default: {
                injectDependencies(dpadImagePickerFragment);
                break;
            }
        }
    }

    // Only kinds 1 and 12 inject; every other kind throws a NullPointerException.
    public final DpadImagePickerFragment injectDependencies(DpadImagePickerFragment dpadImagePickerFragment) {
        // Example: built with an AppSubcomponent, the kind is 1. The fragment then receives the
        // map from buildFragmentInjectorMap, followed by uiTunables, dialogFactory,
        // permissionQueueUseCase, dpadSoftKeyMng and dpadDevice in that order, and the same
        // fragment object is returned.
        AppComponent2 appComponent2 = this.component;
        switch (this.inject) {
            case 0: {
                // Logger2.verify receives the dependency, which is null unless the three-argument
                // overload supplied one, and nothing is assigned to the fragment before the throw.
                Logger2.verify(this.dependency);
                throw null;
            }
            case 1: {
                // Assigned first, so if the cast or buildFragmentInjectorMap throws, the fragment
                // is left with no field set.
                dpadImagePickerFragment.dispatchingAndroidInjector = ((AppSubcomponent) this.dependency).buildFragmentInjectorMap();
                // Each provider is asked with get() at inject time, in this order. A throw from
                // any of them leaves the fields above it set and the ones below untouched.
                dpadImagePickerFragment.uiTunables = appComponent2.networkClientG0.get();
                dpadImagePickerFragment.dialogFactory = appComponent2.pttRouterK1.get();
                dpadImagePickerFragment.permissionQueueUseCase = appComponent2.pttQueueN1.get();
                dpadImagePickerFragment.dpadSoftKeyMng = appComponent2.softKeyManager.get();
                // dpadDevice comes from a static AppComponent2 helper given the component, not
                // from a provider field.
                dpadImagePickerFragment.dpadDevice = AppComponent2.deviceManager(appComponent2);
                return dpadImagePickerFragment;
            }
            case 2: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 3: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 4: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 5: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 6: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 7: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 8: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 9: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 10: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 11: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 12: {
                // Same as kind 1 except the map comes from
                // ActivityInjectorComponent.createInjectorMap; the five assignments after it match
                // kind 1 line for line.
                dpadImagePickerFragment.dispatchingAndroidInjector = ((ActivityInjectorComponent) this.dependency).createInjectorMap();
                dpadImagePickerFragment.uiTunables = appComponent2.networkClientG0.get();
                dpadImagePickerFragment.dialogFactory = appComponent2.pttRouterK1.get();
                dpadImagePickerFragment.permissionQueueUseCase = appComponent2.pttQueueN1.get();
                dpadImagePickerFragment.dpadSoftKeyMng = appComponent2.softKeyManager.get();
                dpadImagePickerFragment.dpadDevice = AppComponent2.deviceManager(appComponent2);
                return dpadImagePickerFragment;
            }
            case 13: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 14: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 15: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 16: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 17: {
                Logger2.verify(this.dependency);
                throw null;
            }
            case 18: {
                Logger2.verify(this.dependency);
                throw null;
            }
            // Reached by kind 19 and by any kind outside 0 to 18.
            default: {
                Logger2.verify(this.dependency);
                throw null;
            }
        }
    }
}
