/*
 * Writes injectorMap, classConfigurator and acraInitUseCase into an activity from the
 * AppComponent2 it holds, with the branch picked by stage. Stage 0 and the default branch fill the
 * same three fields in the same order. Stages 1 to 18 call d_2.s on the instance and injectorMap()
 * on the component, then throw NullPointerException without writing any field. The constructor
 * used fixes the branch: the one-argument form selects 0 and the two-argument form selects 19,
 * which reaches default.
 */
package app.injection;

import viewhandler.ViewBaseActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.milalia.eptt.android.domain.AcraInitUseCase;
import kb.b_2;

/**
 * Members injector for view-handler activities. Stage 0 requires a ViewHandlerActivity, while the
 * default branch accepts any ViewBaseActivity.
 */
public final class ViewHandlerBinder implements b_2 {
        /**
         * Public and not final, so reassigning it changes the branch every later a() call takes;
         * values 1 to 18 make a() throw.
         */
        public int stage;
        public final AppComponent2 component;
        public ViewHandlerBinder(final AppComponent2 appComponent) {
                // Passes 0 as stage, so a() takes the case-0 branch.
                this(appComponent,0,0);
        }
         public ViewHandlerBinder(final AppComponent2 appComponent,final int stage) {
                // Whatever stage value is passed, this delegates with 19, and since no case label
                // is 19, a() takes the default branch. Example: new ViewHandlerBinder(c, 5) gets
                // stage 19, not 5, so it never reaches the throwing cases.
                this(appComponent,19,0);
        }
        public ViewHandlerBinder(final AppComponent2 appComponent,final int stage, final int temp) {
                        // stage is stored as given, so this is the only constructor through which
                        // stages 1 to 18 can be set at construction.
                        this.stage = stage;
                        this.component = appComponent;
                    }

    @Override
    public final void a(final Object instance) {
        // stage and component are read once into locals, so the branch and the component used stay
        // fixed for this call.
        int tmp = stage;
        final AppComponent2 appComponent = component;
            switch (tmp) {
                case 0:
                // A ViewBaseActivity that is not a ViewHandlerActivity makes this cast throw
                // ClassCastException.
                ViewBaseActivity activity = (ViewHandlerActivity) instance;
            // injectorMap() is called on the component for each injection, while the other two
            // values come from provider get() calls; fields are written in this order, so a
            // failure in a later get() leaves injectorMap already set.
            activity.injectorMap = appComponent.injectorMap();
            activity.classConfigurator = appComponent.requestFactory.get();
            // The pttPriority provider's result is cast, so a provider returning something other
            // than an AcraInitUseCase throws ClassCastException here after the first two fields
            // are written.
            activity.acraInitUseCase = (AcraInitUseCase) appComponent.pttPriority.get();
                                return;
                                                    // Stages 1 to 18 all run the same three steps: d_2.s
                                                    // on the instance, injectorMap() on the component,
                                                    // then throw null, which raises
                                                    // NullPointerException; this branch writes no field
                                                    // on the instance.
                                                    case 1:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                                        case 2:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                                        case 3:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                                        case 4:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                                        case 5:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 6:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 7:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 8:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 9:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 10:
                                                        com.bumptech.glide.d_2.s(instance);
                                            appComponent.injectorMap();
                                                  throw null;
                                                    case 11:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 12:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 13:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 14:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 15:
                                                        com.bumptech.glide.d_2.s(instance);
                                                    appComponent.injectorMap();
                                                  throw null;
                                        case 16:
                                                        com.bumptech.glide.d_2.s(instance);
                                            appComponent.injectorMap();
                                                  throw null;
                                        case 17:
                                                        com.bumptech.glide.d_2.s(instance);
                                            appComponent.injectorMap();
                                                  throw null;
                                        // Stage 18 is the last throwing stage; 19, as set by the
                                        // two-argument constructor, falls to default.
                                        case 18:com.bumptech.glide.d_2.s(instance);
                            appComponent.injectorMap();
                            throw null;
                default:
                // Unlike stage 0, this accepts any ViewBaseActivity subclass, not only
                // ViewHandlerActivity.
                ViewBaseActivity  actB = (ViewBaseActivity) instance;
            // Same three writes as stage 0; a null instance passes the cast and fails here with
            // NullPointerException once injectorMap() has run.
            actB.injectorMap = appComponent.injectorMap();
            actB.classConfigurator = appComponent.requestFactory.get();
            actB.acraInitUseCase = (AcraInitUseCase) appComponent.pttPriority.get();
        }
                    }
}
