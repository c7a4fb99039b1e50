package app.di.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Provider;

/**
 * The ViewModel factory that the component hands to activities and fragments. It builds each
 * ViewModel from the provider that the component's view-model map holds for that class, or for the
 * nearest class of the map that it extends.
 */
public final class ChannelListUseCase implements ViewModelProvider.Factory {
    public final Map map;

    public ChannelListUseCase(Map map) {
        this.map = map;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Object provider = map.get(modelClass);
        if (provider == null) {
            for (Object entry : map.entrySet()) {
                Entry<Class<?>, Object> e = (Entry<Class<?>, Object>) entry;
                if (e.getKey().isAssignableFrom(modelClass)) {
                    provider = e.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("No ViewModel provider for " + modelClass.getName());
        }
        return (T) ((Provider<?>) provider).get();
    }
}
