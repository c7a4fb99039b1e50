/*
 * Builds an injector for an ExpandedCallWidgetFragment target and picks the injector class by the
 * INDEX field. The a method casts the target and passes it to injectorFor. For indexes 0 to 8, the
 * delegate goes to com.bumptech.glide.d_2.s and one of nine AppComponent2-only injectors is built.
 * Any other index builds ExpandedCallWidgetFullInjector, with the delegate cast to AppComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjectorFactory implements kb.a_2 {

    public final kb.b_2 delegate;
    public final AppComponent2 component;

    /**
     * This constructor fixes INDEX at 9, which matches no case, so a factory built this way always
     * returns ExpandedCallWidgetFullInjector.
     */
    public ExpandedCallWidgetInjectorFactory(AppComponent2 component, AppComponent delegate) {
        this(component, delegate, 9);
    }

    @Override
    public final kb.b_2 a(Object target) {
        return injectorFor((ExpandedCallWidgetFragment) target);

    }

    // The index selects which injector implementation is created.
    public final ContextualBinding18 injectorFor(ExpandedCallWidgetFragment instance) {


        // INDEX is read on every call, not at construction. Because the field is public and
        // mutable, changing it later changes which injector the next call builds. Negative values
        // also fall through to default.
        switch (INDEX) {
            case 0:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallWidgetFragmentInjectorB(component);
            case 1:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallWidgetBinderAlt(component);
            case 2:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallWidgetInjectorB(component);
            case 3:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallWidgetFragmentStubB(component);
            case 4:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallWidgetInjectorB2(component);
            case 5:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallBinderTwo(component);
            case 6:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallWidgetFragmentInjectorAlt(component);
            case 7:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallWidgetFragmentStubInjector(component);
            case 8:
                instance.getClass();
                com.bumptech.glide.d_2.s(delegate);
                return new ExpandedCallWidgetFragmentInjectorB2(component);
            default:
                instance.getClass();
                // Only the default branch needs the delegate as an AppComponent. If the
                // three-argument constructor was given a different kb.b_2 and INDEX is outside 0
                // to 8, this cast fails with ClassCastException.
                AppComponent c = (AppComponent) delegate;
                return new ExpandedCallWidgetFullInjector(component, c);
        }

    }

    public int INDEX;

    public ExpandedCallWidgetInjectorFactory(AppComponent2 component, kb.b_2 delegate, int i) {
        INDEX = i;
        this.component = component;
        this.delegate = delegate;
    }
}
