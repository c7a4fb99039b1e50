package kb;

import injector.FragmentInjectorFactory;
import injector.Injector;

/**
 * Creates the members injector for one instance (the dependency-injection library's
 * AndroidInjector.Factory under its renamed name). The factories write that one method under one
 * of several names - a, create, createInjector, createBinding, createCreator, createComponent,
 * selectInjector, selectFactory, buildPresenter or handle - so each name hands on to the next and
 * the chain reaches the one a factory writes; injectorFor, the name the dispatching injector calls,
 * enters it at a.
 */
public interface a_2<T> extends FragmentInjectorFactory {
    default b_2<T> a(T instance) {
        return create(instance);
    }

    default b_2<T> create(T instance) {
        return createInjector(instance);
    }

    default b_2<T> createInjector(T instance) {
        return createBinding(instance);
    }

    default b_2<T> createBinding(T instance) {
        return createCreator(instance);
    }

    default b_2<T> createCreator(T instance) {
        return createComponent(instance);
    }

    default b_2<T> createComponent(T instance) {
        return selectInjector(instance);
    }

    default b_2<T> selectInjector(T instance) {
        return selectFactory(instance);
    }

    default b_2<T> selectFactory(T instance) {
        return buildPresenter(instance);
    }

    default b_2<T> buildPresenter(T instance) {
        return handle(instance);
    }

    default b_2<T> handle(T instance) {
        return a(instance);
    }

    @SuppressWarnings("unchecked")
    @Override
    default Injector injectorFor(Object key) {
        return a((T) key);
    }
}
