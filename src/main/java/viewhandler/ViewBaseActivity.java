package viewhandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.uiconfig.UiClassConfigurator;
import com.bumptech.glide.i_2;
import com.milalia.eptt.android.domain.AcraInitUseCase;
import injector.AndroidInjector;
import injector.HasAndroidInjector;

/**
 * The view-handler activity's base. It shows nothing: injected from the application's component
 * (ViewHandlerBinder sets its three fields), it starts crash reporting if that has not run yet,
 * hands its intent on to the main activity that UiClassConfigurator resolves, and finishes.
 */
public abstract class ViewBaseActivity extends Activity implements HasAndroidInjector {
    public i_2 injectorMap;
    public UiClassConfigurator classConfigurator;
    public AcraInitUseCase acraInitUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HasAndroidInjector) getApplication()).androidInjector().inject(this);
        if (!acraInitUseCase.getAcraInitialized()) {
            acraInitUseCase.initializeAcra();
        }
        Intent main = new Intent(getIntent());
        main.setClass(this, classConfigurator.resolveMainClass(this, false));
        startActivity(main);
        finish();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injectorMap;
    }
}
