/*
 * Builds a ContextualBinding8 for a BaseDialog by choosing one of thirty DialogInjector
 * constructions through an integer index fixed at construction. Each typed constructor pairs one
 * dependency type with an index from 0 to 29 and forwards to the four-argument constructor, which
 * keeps only the index and the builder. Three constructors, for indexes 0, 11 and 21, pass a
 * parent object as builder; all the others pass null. handle casts its argument to BaseDialog and
 * calls buildResult, which null-checks the dialog, passes builder to GlideUtils.requireNullObject
 * for most indexes, and returns a DialogInjector built through the overload tied to that index.
 */
package app.injection;

import app.di.factory.ContextualBinding8;
import com.bumptech.glide.GlideUtils;
import app.di.factory.ContextualBinding4;
import kb.a_2;
import kb.b_2;
import logging.Logger2;
import com.milalia.eptt.android.dialog.BaseDialog;

/**
 * handle returns the ContextualBinding8 from buildResult as the b_2 that a_2 declares, so that
 * type has to stay assignable to b_2 for this class to compile.
 */
public final class DialogHandler implements a_2 {
    /**
     * Holds the parent given to the constructors for indexes 0, 11 and 21 and is null for every
     * other typed constructor. buildResult passes it to GlideUtils.requireNullObject only in the
     * branches where the constructor set it to null.
     */
    public final b_2 builder;
    // Selects which dialog injector this factory builds.
    public int index;
    /**
     * Index 0: the parent is forwarded as builder and the dependency as host. The assignment after
     * this() stores the same value the delegate already set.
     */
    public DialogHandler(AppComponent2 appComponent, PttActivityInjector parent, TabFragmentInjector3 dependency) {
        this(appComponent, parent, dependency, 0);
        this.index = 0;
    }
    /**
     * Index 1, and every single-dependency constructor below it, passes null as builder, so
     * buildResult reaches GlideUtils.requireNullObject with null for these indexes.
     */
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjectorFactory2 dependency) {
        this(appComponent, null, dependency, 1);
        this.index = 1;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentBindings dependency) {
        this(appComponent, null, dependency, 2);
        this.index = 2;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector5 dependency) {
        this(appComponent, null, dependency, 3);
        this.index = 3;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector6 dependency) {
        this(appComponent, null, dependency, 4);
        this.index = 4;
    }
    public DialogHandler(AppComponent2 appComponent, ViewModelFactoryMapFull dependency) {
        this(appComponent, null, dependency, 5);
        this.index = 5;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector8 dependency) {
        this(appComponent, null, dependency, 6);
        this.index = 6;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector10 dependency) {
        this(appComponent, null, dependency, 7);
        this.index = 7;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector13 dependency) {
        this(appComponent, null, dependency, 8);
        this.index = 8;
    }
    public DialogHandler(AppComponent2 appComponent, FragmentFactoryMap dependency) {
        this(appComponent, null, dependency, 9);
        this.index = 9;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector14 dependency) {
        this(appComponent, null, dependency, 10);
        this.index = 10;
    }
    /**
     * Index 11 is the second constructor that keeps a parent in builder; case 11 of buildResult
     * skips the requireNullObject call.
     */
    public DialogHandler(AppComponent2 appComponent, ActivityInjectorComponent parent, MainFragmentComponent dependency) {
        this(appComponent, parent, dependency, 11);
        this.index = 11;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector dependency) {
        this(appComponent, null, dependency, 12);
        this.index = 12;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector4 dependency) {
        this(appComponent, null, dependency, 13);
        this.index = 13;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjectorMapFactory dependency) {
        this(appComponent, null, dependency, 14);
        this.index = 14;
    }
    public DialogHandler(AppComponent2 appComponent, MapTabBindings dependency) {
        this(appComponent, null, dependency, 15);
        this.index = 15;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentMapInjector dependency) {
        this(appComponent, null, dependency, 16);
        this.index = 16;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentMapInjector2 dependency) {
        this(appComponent, null, dependency, 17);
        this.index = 17;
    }
    public DialogHandler(AppComponent2 appComponent, ViewModelFactoryMapPartial dependency) {
        this(appComponent, null, dependency, 18);
        this.index = 18;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjectorAlt dependency) {
        this(appComponent, null, dependency, 19);
        this.index = 19;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjector11 dependency) {
        this(appComponent, null, dependency, 20);
        this.index = 20;
    }
    /**
     * Index 21 keeps its AppSubcomponent parent in builder, and case 21 of buildResult likewise
     * skips requireNullObject.
     */
    public DialogHandler(AppComponent2 appComponent, AppSubcomponent parent, TabFragmentMembersInjector dependency) {
        this(appComponent, parent, dependency, 21);
        this.index = 21;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentFactoryMap dependency) {
        this(appComponent, null, dependency, 22);
        this.index = 22;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentMapInjector3 dependency) {
        this(appComponent, null, dependency, 23);
        this.index = 23;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentComponentLite dependency) {
        this(appComponent, null, dependency, 24);
        this.index = 24;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentAltInjector dependency) {
        this(appComponent, null, dependency, 25);
        this.index = 25;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjectorMap dependency) {
        this(appComponent, null, dependency, 26);
        this.index = 26;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory dependency) {
        this(appComponent, null, dependency, 27);
        this.index = 27;
    }
    public DialogHandler(AppComponent2 appComponent, TabFragmentCoreBindings dependency) {
        this(appComponent, null, dependency, 28);
        this.index = 28;
    }
    /**
     * Index 29 has no label in either switch, so the default branches serve it and build the
     * BaseModule overload.
     */
    public DialogHandler(AppComponent2 appComponent, TabFragmentMapInjectorAlt dependency) {
        this(appComponent, null, dependency, 29);
        this.index = 29;
    }
    /**
     * Every typed constructor calls this one, so the final builder field is assigned here exactly
     * once. appComponent and host are accepted but not stored. A direct caller can pass any int,
     * and any index outside 0 to 28 falls to the default branches.
     */
    public DialogHandler(AppComponent2 appComponent, b_2 builder, ContextualBinding4 host, int i) {
        this.index = i;
        this.builder = builder;
    }
    /**
     * Every label casts to BaseDialog and calls buildResult, so the index decides nothing at this
     * level; the choice is made in buildResult. A non-BaseDialog argument throws
     * ClassCastException before any injector is built. null passes the cast and fails inside
     * buildResult.
     */
    @Override
    public final b_2 handle(Object obj) {
        switch (this.index) {
            case 0:
                return buildResult((BaseDialog) obj);
            case 1:
                return buildResult((BaseDialog) obj);
            case 2:
                return buildResult((BaseDialog) obj);
            case 3:
                return buildResult((BaseDialog) obj);
            case 4:
                return buildResult((BaseDialog) obj);
            case 5:
                return buildResult((BaseDialog) obj);
            case 6:
                return buildResult((BaseDialog) obj);
            case 7:
                return buildResult((BaseDialog) obj);
            case 8:
                return buildResult((BaseDialog) obj);
            case 9:
                return buildResult((BaseDialog) obj);
            case 10:
                return buildResult((BaseDialog) obj);
            case 11:
                return buildResult((BaseDialog) obj);
            case 12:
                return buildResult((BaseDialog) obj);
            case 13:
                return buildResult((BaseDialog) obj);
            case 14:
                return buildResult((BaseDialog) obj);
            case 15:
                return buildResult((BaseDialog) obj);
            case 16:
                return buildResult((BaseDialog) obj);
            case 17:
                return buildResult((BaseDialog) obj);
            case 18:
                return buildResult((BaseDialog) obj);
            case 19:
                return buildResult((BaseDialog) obj);
            case 20:
                return buildResult((BaseDialog) obj);
            case 21:
                return buildResult((BaseDialog) obj);
            case 22:
                return buildResult((BaseDialog) obj);
            case 23:
                return buildResult((BaseDialog) obj);
            case 24:
                return buildResult((BaseDialog) obj);
            case 25:
                return buildResult((BaseDialog) obj);
            case 26:
                return buildResult((BaseDialog) obj);
            case 27:
                return buildResult((BaseDialog) obj);
            case 28:
                return buildResult((BaseDialog) obj);
            // Covers index 29, plus any out-of-range value given to the four-argument constructor
            // or written into the public index field later.
            default:
                return buildResult((BaseDialog) obj);
        }
    }

    /**
     * Reads index once into a local and switches on it. Each branch starts with obj.getClass(),
     * which here only throws NullPointerException for a null dialog, so a null dialog never yields
     * an injector. In the null arguments below, the cast type, not the value, decides which
     * DialogInjector overload runs.
     */
    public final ContextualBinding8 buildResult(BaseDialog obj) {
        int i = this.index;
        switch (i) {
            // Index 0 uses the no-argument overload and never passes builder, which holds the
            // parent, to requireNullObject.
            case 0:
                obj.getClass();
                return new DialogInjector();
            // Only index 1 uses the int overload, called with 0; case 2 below reaches a different
            // constructor through an Object-typed null.
            case 1:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector(0);
            case 2:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((Object) null);
            // Example: new DialogHandler(app, tabFragmentInjector5) sets index 3 and a null
            // builder. handle(dialog) then lands here, passes null to requireNullObject and
            // returns the injector built through the Logger2 overload.
            case 3:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((Logger2) null);
            case 4:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((AbstractBinderA) null);
            case 5:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((AbstractInjectorBase2) null);
            case 6:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((BaseComponent2) null);
            case 7:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((InjectorBaseB) null);
            case 8:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((FragmentInjectorBase3) null);
            case 9:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((InjectorBase10) null);
            case 10:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((InjectorBaseA2) null);
            // Index 11 holds its ActivityInjectorComponent parent in builder, and this branch does
            // not pass builder to requireNullObject.
            case 11:
                obj.getClass();
                return new DialogInjector((InjectorBase15) null);
            case 12:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((AbstractBaseOne) null);
            case 13:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((AbstractInjectorBase) null);
            case 14:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((BaseInjector2) null);
            case 15:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((BinderBase) null);
            case 16:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((AbstractBinding) null);
            case 17:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((BaseHandler) null);
            case 18:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((InjectorBase3) null);
            case 19:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((FragmentInjectorBase4) null);
            case 20:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((AbstractInjectorBase5) null);
            // Works like case 11: builder holds the AppSubcomponent parent and is not passed to
            // requireNullObject.
            case 21:
                obj.getClass();
                return new DialogInjector((DialogModuleBase) null);
            case 22:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((InjectorBase12) null);
            case 23:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((FragmentInjectorBase2) null);
            case 24:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((ComponentHolderBase) null);
            case 25:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((InjectorBase13) null);
            case 26:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((BaseComponent) null);
            case 27:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((BindingBase) null);
            case 28:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((InjectorBase2) null);
            // Index 29 from the TabFragmentMapInjectorAlt constructor arrives here, along with any
            // other index without a label.
            default:
                obj.getClass();
                GlideUtils.requireNullObject(this.builder);
                return new DialogInjector((BaseModule) null);
        }
    }
}
