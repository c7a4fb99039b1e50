/*
 * Builds a DialogInjector2 for a BaseDialog, picking the constructor overload from an integer kind
 * fixed at construction. Each two-argument constructor maps one component type to a kind from 0 to
 * 8 and stores a null provider. The three-argument constructor uses kind 9 and stores its
 * AppComponent as provider. a(...) casts its argument and defers to buildDialogInjector, whose
 * switch does the work.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import app.di.factory.ContextualBinding8;
import app.logging.Logger2;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.dialog.BaseDialog;
import kb.a_2;
import kb.b_2;

public final class DialogInjectorFactory implements a_2 {
    /**
     * Kinds 0 to 8 have their own cases, and 9 or any other value takes the default. The field is
     * public and mutable, so a later write changes what later calls build.
     */
    public int kind;
    public final b_2 provider;

    /**
     * Kind 9: registry becomes provider, and tabComponent fills the ContextualBinding4 parameter.
     */
    public DialogInjectorFactory(AppComponent2 appComponent, AppComponent registry, TabFragmentComponent tabComponent) {
        this(appComponent, registry, tabComponent, 9);
    }

    /**
     * Casts to BaseDialog, so another type fails with ClassCastException. Every branch makes the
     * same call, so only buildDialogInjector's switch decides the result.
     */
    @Override
    public final b_2 a(Object fragment) {
        switch (kind) {
            case 0: return buildDialogInjector((BaseDialog) fragment);
            case 1: return buildDialogInjector((BaseDialog) fragment);
            case 2: return buildDialogInjector((BaseDialog) fragment);
            case 3: return buildDialogInjector((BaseDialog) fragment);
            case 4: return buildDialogInjector((BaseDialog) fragment);
            case 5: return buildDialogInjector((BaseDialog) fragment);
            case 6: return buildDialogInjector((BaseDialog) fragment);
            case 7: return buildDialogInjector((BaseDialog) fragment);
            case 8: return buildDialogInjector((BaseDialog) fragment);
            default: return buildDialogInjector((BaseDialog) fragment);
        }
    }

    /**
     * Each case passes a typed null or a literal so that the compiler binds a specific
     * DialogInjector2 overload. For example, (Logger2) null in case 3 selects the overload whose
     * parameter accepts a Logger2, and 0 in case 1 selects one taking an int. On every path,
     * getClass() first makes a null dialog throw NullPointerException.
     */
    public final ContextualBinding8 buildDialogInjector(BaseDialog o) {
        switch (kind) {
            // Kinds 0 to 8 pass provider, which their constructors set to null, to d_2.s before
            // building; the default case makes no such call.
            case 0: o.getClass(); d_2.s(provider);
                return new DialogInjector2();
            case 1: o.getClass(); d_2.s(provider);
                return new DialogInjector2(0);
            case 2: o.getClass(); d_2.s(provider);
                return new DialogInjector2((Object) null);
            case 3: o.getClass(); d_2.s(provider);
                return new DialogInjector2((Logger2) null);
            case 4: o.getClass(); d_2.s(provider);
                return new DialogInjector2((FragmentBaseOne) null);
            case 5: o.getClass(); d_2.s(provider);
                return new DialogInjector2((ContactGroupInjectorBase) null);
            case 6: o.getClass(); d_2.s(provider);
                return new DialogInjector2((InjectorBaseC) null);
            case 7: o.getClass(); d_2.s(provider);
                return new DialogInjector2((AbstractInjectorBase22) null);
            case 8: o.getClass(); d_2.s(provider);
                return new DialogInjector2((InjectorBaseB2) null);
            default: o.getClass();
                return new DialogInjector2((AbstractBinderB) null);
        }
    }

    /**
     * Kinds 0 to 8: provider is null, and the given component is passed as the ContextualBinding4
     * argument.
     */
    public DialogInjectorFactory(AppComponent2 appComponent, FragmentComponent x) { this(appComponent, null, x, 0); }
    public DialogInjectorFactory(AppComponent2 appComponent, TabFragmentInjector2 x) { this(appComponent, null, x, 1); }
    public DialogInjectorFactory(AppComponent2 appComponent, TabFragmentInjector7 x) { this(appComponent, null, x, 2); }
    public DialogInjectorFactory(AppComponent2 appComponent, TabFragmentInjector9 x) { this(appComponent, null, x, 3); }
    public DialogInjectorFactory(AppComponent2 appComponent, FragmentComponent2 x) { this(appComponent, null, x, 4); }
    public DialogInjectorFactory(AppComponent2 appComponent, TabFragmentInjector12 x) { this(appComponent, null, x, 5); }
    public DialogInjectorFactory(AppComponent2 appComponent, MainComponent x) { this(appComponent, null, x, 6); }
    public DialogInjectorFactory(AppComponent2 appComponent, FragmentInjectorProvider2 x) { this(appComponent, null, x, 7); }
    public DialogInjectorFactory(AppComponent2 appComponent, FragmentInjectorComponent x) { this(appComponent, null, x, 8); }

    /**
     * All other constructors delegate here. It stores kind and provider as given, without checking
     * that they agree.
     */
    public DialogInjectorFactory(AppComponent2 appComponent, b_2 provider, ContextualBinding4 unused, int kind) {
        this.kind = kind;
        this.provider = provider;
    }
}
