/*
 * Chooses and builds the FeatureComponentThree injector for a DpadAudioPathFragment from an
 * integer variant set at construction. The two-argument constructors tie a parent component type
 * to a variant: ActivityInjectorComponent gives 12 and AppSubcomponent gives 1. create casts the
 * fragment and hands it to newAudioPathInjector. That method null-checks the fragment and
 * constructs one of twenty injector classes from module, adding the parent only for variants 1 and
 * 12.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import kb.b_2;
import kb.a_2;

public final class AudioPathInjectorFactory implements a_2 {

    /**
     * Handed to every injector this factory builds, whatever the variant.
     */
    public final AppComponent2 module;
    /**
     * Only variants 1 and 12 cast this and give it to the injector they build. Every other branch
     * passes it to d_2.s and builds from module alone.
     */
    public final b_2 parentInjector;
    /**
     * Public and not final, so it can change after construction. Values 0 to 18 each have their
     * own case, and any other value falls through to DpadAudioPathFragmentStub.
     */
    public int variant;

    public AudioPathInjectorFactory(AppComponent2 component,
                                    ActivityInjectorComponent frameworkActivityInjector) {
        // Example: built with an ActivityInjectorComponent, variant is 12, so create later returns
        // a DpadAudioPathBinder given that same parent.
        this(component, frameworkActivityInjector, 12);
    }

    public AudioPathInjectorFactory(AppComponent2 component,
                                    AppSubcomponent subcomponent) {
        // Variant 1 matches case 1, which casts the parent back to AppSubcomponent for
        // DpadAudioPathFragmentInjector5.
        this(component, subcomponent, 1);
    }

    /**
     * Callers must pair variant 1 with an AppSubcomponent and variant 12 with an
     * ActivityInjectorComponent. A mismatched parent makes newAudioPathInjector throw
     * ClassCastException.
     */
    public AudioPathInjectorFactory(final AppComponent2 module, final b_2 childInjector, int variant) {
        this.variant = variant;
        this.module = module;
        this.parentInjector = childInjector;
    }

    @Override
    public b_2 create(Object frag) {
        // All nineteen cases and the fall-through do the same cast and delegation, so the variant
        // choice is made in newAudioPathInjector.
        switch (variant) {
            case 0:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 1:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 2:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 3:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 4:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 5:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 6:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 7:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 8:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 9:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 10:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 11:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 12:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 13:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 14:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 15:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 16:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 17:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
            case 18:
                return newAudioPathInjector((DpadAudioPathFragment) frag);
        }

        // Reached for variant values outside 0 to 18, such as -1 or 19.
        return newAudioPathInjector((DpadAudioPathFragment) frag);
    }

    /**
     * Builds the injector that belongs to this factory's variant.
     */
    public FeatureComponentThree newAudioPathInjector(DpadAudioPathFragment frag) {

        // Each call builds a new injector and nothing is cached, so two fragments get two separate
        // injectors.
        switch (variant) {
            case 0: {
                // getClass() on a null fragment throws NullPointerException, so a null argument
                // fails here before any injector is built. The fragment itself is not stored in
                // the result.
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentInjector3(module);
            }
            case 1: {
                frag.getClass();
                // Succeeds when the factory came from the AppSubcomponent constructor; a different
                // parent type throws ClassCastException.
                AppSubcomponent subcomponent = (AppSubcomponent) parentInjector;
                return new DpadAudioPathFragmentInjector5(module, subcomponent);
            }
            case 2:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentInjector7(module);
            case 3:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathStubInjector(module);
            case 4:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentStub2(module);
            case 5:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentInjector9(module);
            case 6:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathInjector(module);
            case 7:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathInjector3(module);
            case 8:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentInjector2(module);
            case 9:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new AudioPathFragmentInjector(module);
            case 10:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentInjector6(module);
            case 11:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathInjector4(module);
            case 12:
                frag.getClass();
                // Counterpart of case 1 for the ActivityInjectorComponent constructor.
                // DpadAudioPathBinder receives both the component and this parent.
                ActivityInjectorComponent activityComponent = (ActivityInjectorComponent) parentInjector;
                return new DpadAudioPathBinder(module, activityComponent);
            case 13:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentInjector8(module);
            case 14:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentMembersInjector(module);
            case 15:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathInjector2(module);
            case 16:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentInjector(module);
            case 17:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new AudioPathInjector(module);
            case 18:
                frag.getClass();
                com.bumptech.glide.d_2.s(parentInjector);
                return new DpadAudioPathFragmentInjector4(module);
        }


        // Default branch. For example, variant 25 skips every case and yields a
        // DpadAudioPathFragmentStub, after the same null check and d_2.s call.
        frag.getClass();
        com.bumptech.glide.d_2.s(parentInjector);
        return new DpadAudioPathFragmentStub(module);
    }

}
