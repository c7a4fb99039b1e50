/*
 * Given a RecentsListFragment, returns a new object whose class is chosen by an integer stage.
 * Each typed constructor records its argument in source and a fixed selector in stage, and three
 * of them also store a second object in next. a() casts the incoming object and hands it to
 * bindFragment, which switches on stage, casts source back to the type its constructor accepted
 * and builds the result from component and that source. Stage and source must agree: a mismatched
 * pair, reachable through the four-argument constructor or by assigning the public stage field
 * later, fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;
import java.util.Objects;
import kb.a_2;
import kb.b_2;

 public final class RecentsListBinderFactory implements a_2 {
        /**
         * Passed unchanged as the first constructor argument to every object bindFragment builds.
         */
        public final AppComponent2 component;
        /**
         * Typed only as ContextualBinding4 here; bindFragment casts it back to the concrete type
         * that matches stage, so it must be an instance of that type.
         */
        public final ContextualBinding4 source;
        /**
         * Set only by the constructors for stages 0, 11 and 21, which take a second object; every
         * other typed constructor stores null here.
         */
        public final b_2 next;
        /**
         * Selects the branch in bindFragment; public and not final, so changing it after
         * construction picks a new branch while source keeps its old type.
         */
        public int stage;
    /**
     * Stage 0: the PttActivityInjector goes into next and the TabFragmentInjector3 into source.
     */
    public RecentsListBinderFactory(final AppComponent2 appComponent, final PttActivityInjector params, final TabFragmentInjector3 factory) {
            this(appComponent,params,factory,0);
                }
        /**
         * Stage 21, with the AppSubcomponent kept in next and the TabFragmentMembersInjector in
         * source.
         */
        public RecentsListBinderFactory(final AppComponent2 appComponent, final AppSubcomponent params, final TabFragmentMembersInjector visitor) {
            this(appComponent,params,visitor,21);
                }
        /**
         * Stage 11 with an ActivityInjectorComponent kept in next; selectors do not follow
         * declaration order, so check the number each constructor passes rather than its position.
         */
        public RecentsListBinderFactory(final AppComponent2 appComponent, final ActivityInjectorComponent params, final MainFragmentComponent visitor) {
            this(appComponent,params,visitor,11);
                }

            /**
             * From here on each constructor passes null for next and its own selector; together
             * they cover 1 through 29 except 11 and 21, one selector per type.
             */
            public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjectorFactory2 factory) {
            this(appComponent,null,factory,1);
    }

                public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentBindings factory) {
            this(appComponent,null,factory,2);
                    }
    public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector5 factory) {
            this(appComponent,null,factory,3);
        }

        public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector6 factory) {
            this(appComponent,null,factory,4);
    }

        public RecentsListBinderFactory(final AppComponent2 appComponent, final ViewModelFactoryMapFull factory) {
            this(appComponent,null,factory,5);
    }
        public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector8 factory) {
            this(appComponent,null,factory,6);
    }

                    public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector10 factory) {
            this(appComponent,null,factory,7);
    }

                        public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector13 factory) {
            this(appComponent,null,factory,8);
    }

                             public RecentsListBinderFactory(final AppComponent2 appComponent, final FragmentFactoryMap factory) {
            this(appComponent,null,factory,9);
    }
            public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector14 factory) {
            this(appComponent,null,factory,10);
    }

                    public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector factory) {
            this(appComponent,null,factory,12);
                }
                public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector4 factory) {
            this(appComponent,null,factory,13);
                }
                public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjectorMapFactory factory) {
            this(appComponent,null,factory,14);
                }
                public RecentsListBinderFactory(final AppComponent2 appComponent, final MapTabBindings factory) {
            this(appComponent,null,factory,15);
                }
                public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentMapInjector factory) {
            this(appComponent,null,factory,16);
                }

             public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentMapInjector2 factory) {
            this(appComponent,null,factory,17);
                }
                 public RecentsListBinderFactory(final AppComponent2 appComponent, final ViewModelFactoryMapPartial factory) {
            this(appComponent,null,factory,18);
                }
                  public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjectorAlt factory) {
            this(appComponent,null,factory,19);
        }

                 public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjector11 factory) {
            this(appComponent,null,factory,20);
                }
                   public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentFactoryMap factory) {
            this(appComponent,null,factory,22);
                }
                    public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentMapInjector3 factory) {
            this(appComponent,null,factory,23);
                }
                public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentComponentLite factory) {
                    this(appComponent,null,factory,24);
                    }
                    public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentAltInjector factory) {
            this(appComponent,null,factory,25);
        }
                        public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjectorMap factory) {
            this(appComponent,null,factory,26);
        }
            public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentInjectorMapAltFactory factory) {
            this(appComponent,null,factory,27);
        }
        public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentCoreBindings factory) {
            this(appComponent,null,factory,28);
        }
        /**
         * Selector 29 has no case label in either switch; it reaches the default branches, where
         * the TabFragmentMapInjectorAlt cast sits.
         */
        public RecentsListBinderFactory(final AppComponent2 appComponent, final TabFragmentMapInjectorAlt factory) {
            this(appComponent,null,factory,29);
        }
    /**
     * Every other constructor delegates here; it checks nothing, so the caller must pair selector
     * with a factory of the matching type. Example: selector 25 needs a TabFragmentAltInjector,
     * and any selector outside 0 to 28 needs a TabFragmentMapInjectorAlt.
     */
    public RecentsListBinderFactory(final AppComponent2 appComponent,final b_2 params, final ContextualBinding4 factory, final int selector) {
        stage = selector;
        component = appComponent;
        next = params;
        source = factory;
    }
    @Override
    public final b_2 a(final Object instance) {
        // Every case, default included, makes the same call, so whatever stage holds this reduces
        // to a cast to RecentsListFragment and a call to bindFragment, whose ContextualBinding7
        // result is returned as a b_2; a non-RecentsListFragment argument throws
        // ClassCastException here.
        switch(stage) {
            case 0: return bindFragment((RecentsListFragment) instance);
                        case 1: return bindFragment((RecentsListFragment) instance);
                        case 2: return bindFragment((RecentsListFragment) instance);
                        case 3: return bindFragment((RecentsListFragment) instance);
                        case 4: return bindFragment((RecentsListFragment) instance);
                        case 5: return bindFragment((RecentsListFragment) instance);
                        case 6: return bindFragment((RecentsListFragment) instance);
                        case 7: return bindFragment((RecentsListFragment) instance);
                        case 8: return bindFragment((RecentsListFragment) instance);
                        case 9: return bindFragment((RecentsListFragment) instance);
                        case 10: return bindFragment((RecentsListFragment) instance);
                        case 11: return bindFragment((RecentsListFragment) instance);
                        case 12: return bindFragment((RecentsListFragment) instance);
                        case 13: return bindFragment((RecentsListFragment) instance);
                        case 14: return bindFragment((RecentsListFragment) instance);
                        case 15: return bindFragment((RecentsListFragment) instance);
                        case 16: return bindFragment((RecentsListFragment) instance);
                        case 17: return bindFragment((RecentsListFragment) instance);
                        case 18: return bindFragment((RecentsListFragment) instance);
                        case 19: return bindFragment((RecentsListFragment) instance);
                        case 20: return bindFragment((RecentsListFragment) instance);
                        case 21: return bindFragment((RecentsListFragment) instance);
                        case 22: return bindFragment((RecentsListFragment) instance);
                        case 23: return bindFragment((RecentsListFragment) instance);
                        case 24: return bindFragment((RecentsListFragment) instance);
                        case 25: return bindFragment((RecentsListFragment) instance);
                        case 26: return bindFragment((RecentsListFragment) instance);
                        case 27: return bindFragment((RecentsListFragment) instance);
                        case 28 : return bindFragment((RecentsListFragment) instance);
default: return bindFragment((RecentsListFragment) instance);
        }
    }

    /**
     * Builds a fresh object on every call rather than reusing one; the fragment passed in is only
     * null-checked and is not handed to the result.
     */
    public final ContextualBinding7 bindFragment(final RecentsListFragment object) {
                final AppComponent2 component = this.component;
                // stage is read once into itemId, so the switch below uses the value present when
                // bindFragment starts.
                final int itemId = this.stage;
                final ContextualBinding4 factory = this.source;
                final b_2 params = this.next;
                Object obj = null;
                // Each branch has the same shape: null-check the fragment, for all stages except
                // 0, 11 and 21 call d_2.s with params, cast factory to the stage's type, and
                // construct that stage's result with component and the cast factory.
                switch (itemId) {
                     case 0:
                        // Objects.requireNonNull throws NullPointerException for a null fragment
                        // before any other step; stage 0 then skips the d_2.s call, and with
                        // factory f returns new RecentsListFragmentInjector11(component, f).
                        Objects.requireNonNull(object);
                         obj = (TabFragmentInjector3) factory;
                         return new RecentsListFragmentInjector11(component,(TabFragmentInjector3) obj);
                     case 1:
                         Objects.requireNonNull(object);
                        // When this object came from the stage-1 typed constructor, params is null
                        // as it reaches d_2.s.
                        com.bumptech.glide.d_2.s(params);
                        obj = (TabFragmentInjectorFactory2) factory;
                         return new RecentsListInjector8(component,(TabFragmentInjectorFactory2) obj);
                     case 2:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                        obj = (TabFragmentBindings) factory;
                     return new RecentsListInjector9(component,(TabFragmentBindings) obj);
                     case 3:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjector5) factory;
                         return new RecentsListFragmentHelper(component,(TabFragmentInjector5) obj);
                     case 4:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjector6) factory;
                     return new RecentsListInjector(component,(TabFragmentInjector6) obj);
                     case 5:
                        Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         // Stages 5 and 18 take different view-model map types,
                         // ViewModelFactoryMapFull here and ViewModelFactoryMapPartial there;
                         // giving one stage the other's factory fails at this cast.
                         obj = (ViewModelFactoryMapFull) factory;
                         return new RecentsListFragmentInjectorA(component,(ViewModelFactoryMapFull) obj);
                     case 6:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         // Stage 6 takes a TabFragmentInjector8, the same type ChannelListBinder3
                         // stores, and builds a RecentsListInjector2 from it.
                         obj = (TabFragmentInjector8) factory;
                         return new RecentsListInjector2(component,(TabFragmentInjector8) obj);
                     case 7:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjector10) factory;
                         return new RecentsListInjector3(component,(TabFragmentInjector10) obj);
                     case 8:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjector13) factory;
                         return new RecentsListFragmentBinder(component,(TabFragmentInjector13) obj);
                     case 9:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (FragmentFactoryMap) factory;
                     return new RecentsListFragmentInjector(component,(FragmentFactoryMap) obj);
                     case 10:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjector14) factory;
                     return new RecentsListFragmentInjector2(component,(TabFragmentInjector14) obj);
                     case 11:
                         // Stage 11, like 0 and 21, has no d_2.s call; the MainFragmentComponent
                         // in factory becomes the second constructor argument.
                         Objects.requireNonNull(object);
                         obj = (MainFragmentComponent) factory;
                         return new RecentsListFragmentInjector3(component,(MainFragmentComponent) obj);
                     case 12:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjector) factory;
                         return new RecentsListBinderA(component,(TabFragmentInjector) obj);
                    case 13:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjector4) factory;
                         return new RecentsListInjector10(component,(TabFragmentInjector4) obj);
                     case 14:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjectorMapFactory) factory;
                         return new RecentsListHelper(component,(TabFragmentInjectorMapFactory) obj);
                    case 15:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (MapTabBindings) factory;
                     return new RecentsListFragmentInjector4(component,(MapTabBindings) obj);
                     case 16:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         // Stage 16 takes a TabFragmentMapInjector, the type ContactListBinder2
                         // also keeps, and wraps it in a RecentsListInjector6.
                         obj = (TabFragmentMapInjector) factory;
                         return new RecentsListInjector6(component,(TabFragmentMapInjector) obj);
                     case 17:
                         Objects.requireNonNull(object);
                        com.bumptech.glide.d_2.s(params);
                        obj = (TabFragmentMapInjector2) factory;
                     return new RecentsListFragmentInjector5(component,(TabFragmentMapInjector2) obj);
                     case 18:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (ViewModelFactoryMapPartial) factory;
                         return new RecentsListFragmentInjector6(component,(ViewModelFactoryMapPartial) obj);
                     case 19:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjectorAlt) factory;
                         return new RecentsListFragmentInjector7(component,(TabFragmentInjectorAlt) obj);
                     case 20:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjector11) factory;
                         return new RecentsListFragmentInjector8(component,(TabFragmentInjector11) obj);
                     case 21:
                         // Stage 21 returns a RecentsListBinder built from the
                         // TabFragmentMembersInjector, again without the d_2.s call.
                         Objects.requireNonNull(object);
                         obj = (TabFragmentMembersInjector) factory;
                         return new RecentsListBinder(component,(TabFragmentMembersInjector) obj);
                     case 22:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         // Stage 22 takes a TabFragmentFactoryMap, the type MessagesListBinder
                         // stores, and returns a RecentsListInjector7.
                         obj = (TabFragmentFactoryMap) factory;
                         return new RecentsListInjector7(component,(TabFragmentFactoryMap) obj);
                     case 23:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentMapInjector3) factory;
                         return new RecentsListFragmentInjector9(component,(TabFragmentMapInjector3) obj);
                     case 24:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentComponentLite) factory;
                         return new RecentsListFragmentInjector10(component,(TabFragmentComponentLite) obj);
                     case 25:
                         // Tracing stage 25: a factory built with TabFragmentAltInjector t returns
                         // new RecentsListBinder2(component, t), whose a() later calls
                         // t.buildProviderMap().
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentAltInjector) factory;
                         return new RecentsListBinder2(component,(TabFragmentAltInjector) obj);
                     case 26:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjectorMap) factory;
                         return new RecentsListFragmentInjectorAlt2(component,(TabFragmentInjectorMap) obj);
                     case 27:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentInjectorMapAltFactory) factory;
return new RecentsListAdapterInjector(component,(TabFragmentInjectorMapAltFactory) obj);
                     case 28:
                         // Stage 28 is the last explicit case; any higher or negative stage drops
                         // to default.
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentCoreBindings) factory;
                         return new RecentsListAltInjector(component,(TabFragmentCoreBindings) obj);

                         // Reached by stage 29 and by every value outside 0 to 28; example: stage
                         // 99 with a TabFragmentInjector3 factory passes the null check and the
                         // d_2.s call, then fails at the cast below with ClassCastException.
                         default:
                         Objects.requireNonNull(object);
                         com.bumptech.glide.d_2.s(params);
                         obj = (TabFragmentMapInjectorAlt) factory;
                     return new RecentsListFragmentDelegate(component,(TabFragmentMapInjectorAlt) obj);
                }
            }
}
