package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

/**
 * Fills PlayBackFragment's injected fields. The injector map comes from the host activity
 * component, and every other dependency comes from an appComponent provider.
 */
public final class PlayBackFragmentInjector2 implements ContextualBinding0 {
  public final AppComponent appComponent;
  public final HostActivityComponent activityComponent;

  public PlayBackFragmentInjector2(AppComponent appComponent, HostActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(Object target) {
    // Any target that is not a PlayBackFragment fails here with ClassCastException.
    PlayBackFragment fragment = (PlayBackFragment) target;
    // The map comes from the activity component, so lookups share the host activity's bindings.
    fragment.androidInjector = activityComponent.createInjectorMap();
    AppComponent component = appComponent;
    fragment.uiTunables = (tunables.UiTunables) component.networkClientG0.get();
    fragment.dialogFactory = (com.milalia.eptt.android.dialog.DialogFactory) component.dialogFactory.get();
    fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    fragment.messageUseCase = (messaging.MessageUseCase) component.messageUseCaseProvider.get();
    fragment.viewStateManager = (com.milalia.eptt.android.viewState.ViewStateManager) component.viewStateManagerProvider.get();
    fragment.commonUseCase = (usecase.CommonUseCase) component.userStoreK0.get();
    // the value is not used
    app.state.CallManager callManagerUseCase = (app.state.CallManager) component.audioZ0.get();
    fragment.playbackUseCase = (com.milalia.eptt.android.domain.PlaybackUseCase) component.playbackUseCaseProvider.get();
  }
}
