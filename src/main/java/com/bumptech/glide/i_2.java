package com.bumptech.glide;

import java.util.Map;

import javax.inject.Provider;

import injector.AndroidInjector;
import injector.FragmentInjectorFactory;

/**
 * The dispatching injector (the dependency-injection library's dispatching injector under its
 * renamed name). Its maps hold, for each injectable class (by class, or by class name), the
 * provider of the factory that creates that class's members injector; inject runs the injector
 * the factory creates for the instance.
 */
public final class i_2<T> implements AndroidInjector<T> {
    public final Map injectorFactories;
    public final Map injectorFactoriesByName;

    public i_2(Map injectorFactories, Map injectorFactoriesByName) {
        this.injectorFactories = injectorFactories;
        this.injectorFactoriesByName = injectorFactoriesByName;
    }

    @Override
    public void inject(T instance) {
        Object provider = injectorFactories.get(instance.getClass());
        if (provider == null) {
            provider = injectorFactoriesByName.get(instance.getClass().getName());
        }
        FragmentInjectorFactory factory = (FragmentInjectorFactory) ((Provider) provider).get();
        factory.injectorFor(instance).injectMembers(instance);
    }
}
