/*
 * Creates the injector object for an AudioPathWidgetFragment, choosing among ten classes by a kind
 * number fixed at construction. create casts its argument to AudioPathWidgetFragment and passes it
 * to injectorFor. For kinds 0 to 8, injectorFor builds an injector from appModule alone; for any
 * other kind it builds AudioPathWidgetFragmentInjector8 from appModule and the parent component.
 * The public two-argument constructor sets kind 9, which takes that last path.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;
import injector.AndroidInjector;

public final class AudioPathInjectorFactory2 implements kb.a_2 {
    public final AppComponent2 appModule;
    public final AndroidInjector parentComponent;
    // Selects which injector variant is created for the fragment.
    public int kind;

    /**
     * Kind 9 falls to the default branch of injectorFor, which needs parentComponent to be an
     * AppComponent; this signature makes sure it is.
     */
    public AudioPathInjectorFactory2(AppComponent2 appModule, AppComponent parentComponent) {
        this(appModule, parentComponent, 9);
    }

    /**
     * Every case, and the fall-through, does the same cast and call, so the result depends only on
     * kind; a fragment of another type throws ClassCastException whatever kind is.
     */
    @Override
    public final kb.b_2 create(Object fragment) {
        switch (kind) {
            case 0: 
                return injectorFor((AudioPathWidgetFragment) fragment);
            case 1: 
                return injectorFor((AudioPathWidgetFragment) fragment);
            case 2: 
                return injectorFor((AudioPathWidgetFragment) fragment);
            case 3: 
                return injectorFor((AudioPathWidgetFragment) fragment);
            case 4: 
                return injectorFor((AudioPathWidgetFragment) fragment);
            case 5: 
                return injectorFor((AudioPathWidgetFragment) fragment);
            case 6: 
                return injectorFor((AudioPathWidgetFragment) fragment);
            case 7: 
                return injectorFor((AudioPathWidgetFragment) fragment);
            case 8: 
                return injectorFor((AudioPathWidgetFragment) fragment);
        }
         return injectorFor((AudioPathWidgetFragment) fragment);
    }

    
    /**
     * In every branch, fragment.getClass() throws NullPointerException for a null fragment, and
     * its result is discarded; no branch reads the fragment beyond that.
     */
    public final ContextualBinding16 injectorFor(AudioPathWidgetFragment fragment) {
        switch (kind) {
            case 0: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathWidgetFragmentInjector5(appModule);
            case 1: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathWidgetFragmentStubInjector2(appModule);
            case 2: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathInjector2(appModule);
            case 3: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathInjectorB(appModule);
            case 4: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathWidgetBinder(appModule);
            case 5: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathWidgetBinder2(appModule);
            case 6: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathWidgetBinderA(appModule);
            case 7: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathWidgetBinderAlt(appModule);
            case 8: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                return new AudioPathWidgetBinderB(appModule);
        }
        fragment.getClass();
        // Only this default branch casts the stored parent to AppComponent; with the
        // three-argument constructor and a kind outside 0 to 8, a parent of another
        // AndroidInjector type throws ClassCastException here.
        AppComponent parentComponent = (AppComponent) this.parentComponent;
        return new AudioPathWidgetFragmentInjector8(appModule, parentComponent);
    }

    /**
     * Stores all three values without checks; kind is not limited to 0 to 9, and any other value
     * behaves like 9.
     */
    public AudioPathInjectorFactory2(AppComponent2 appModule, AndroidInjector parentComponent, int kind) {
        this.kind = kind;
        this.appModule = appModule;
        this.parentComponent = parentComponent;
    }
}
