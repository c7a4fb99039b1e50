/*
 * Fills the injectable fields of a CreateGroupFragment in one pass. a() casts its argument, takes
 * the injector map from the PttActivityInjector given at construction, and reads every other
 * dependency from a provider field on the AppComponent2, casting each get() result to the field's
 * type. Fields are written in source order, so a failure partway leaves the earlier ones set and
 * the later ones untouched.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding19;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class CreateGroupBinder2 implements ContextualBinding19 {
        /**
         * Source of the fragment's androidInjector only; every other field comes from component.
         */
        public final PttActivityInjector provider;
        public final AppComponent2 component;
        public CreateGroupBinder2(final AppComponent2 appComponent, final PttActivityInjector provider) {
                this.component = appComponent;
                this.provider = provider;
                    }
            @Override
            public final void a(final Object instance) {
            // A non-CreateGroupFragment argument throws ClassCastException here, before any field
            // is written; null passes the cast and fails with NullPointerException on the first
            // field store, after createInjectorMap() has run.
            CreateGroupFragment fragment = (CreateGroupFragment) instance;
                                                    fragment.androidInjector = provider.createInjectorMap();
                                    AppComponent2 appComponent = this.component;
                                    // Each get() result is cast to its field's type; a provider
                                    // yielding another type throws ClassCastException on that
                                    // line, after the fields above it have already been set.
                                    fragment.uiTunables = (PlatformFlags) appComponent.networkClientG0.get();
                                    fragment.dialogFactory = (DialogFactory) appComponent.pttRouterK1.get();
                                    fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
                                    fragment.orientationManager = (OrientationManager) appComponent.pttRecordF1.get();
                                    fragment.appViewState = (AppViewStateManager) appComponent.pttChannelD1.get();
                                    fragment.groupListUseCase = (GroupActions) appComponent.pushX0.get();
                                    fragment.commonUseCase = (CoreStateAccessor) appComponent.userStoreK0.get();
                                    fragment.backPressUseCase = (FlagStates) appComponent.flagStates.get();
                                    fragment.pttVmUseCaseImpl = (PttViewModelUseCase) appComponent.pttViewModelUseCase.get();
                                    fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
                                                }
                    }
