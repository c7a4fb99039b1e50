/*
 * Builds the injector for a PTTButtonSettingFragment, choosing among ten injector types by
 * variant. createInjector casts its argument and always hands it to createInjectorFor. There,
 * variants 0 to 8 each pass delegate to d_2.s and return one of nine injector types built from
 * appComponent alone. Any other value returns a PTTButtonSettingFieldInjector that also takes
 * delegate cast to AppComponent. The two-argument constructor sets variant to 9, which selects
 * that default branch.
 */
package app.injection;

import java.util.Objects;

import kb.b_2;
import kb.a_2;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjectorFactory implements a_2 {
   /**
    * Handed to d_2.s in variants 0 to 8 and cast to AppComponent in the default branch.
    */
   public final b_2 delegate;
   public final AppComponent2 appComponent;
   // Selects which injector createInjectorFor builds.
   public int variant;

   /**
    * Stores the values as given; variant is not range-checked, so any value outside 0 to 8 takes
    * the default branch.
    */
   public PttButtonSettingFragmentInjectorFactory(AppComponent2 appComponent, b_2 delegate, int variant) {
      this.variant = variant;
      this.appComponent = appComponent;
      this.delegate = delegate;
   }

   /**
    * Fixes variant at 9, so createInjectorFor takes the default branch, where the AppComponent
    * passed here satisfies its cast.
    */
   public PttButtonSettingFragmentInjectorFactory(AppComponent2 appComponent, AppComponent delegate) {
      this(appComponent, delegate, 9);
   }

   /**
    * Every branch calls requireNonNull first, so a null fragment throws NullPointerException
    * before any injector is built. Example: with variant 3, the call returns a new
    * PttButtonSettingFragmentInjectorAlt.
    */
   public final ContextualBinding26 createInjectorFor(PTTButtonSettingFragment instance) {
      int variant = this.variant;
      AppComponent2 appComponent = this.appComponent;
      b_2 delegate = this.delegate;
      // The switch reads the local copy, so variant is read once per call.
      switch (variant) {
         case 0:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PttButtonSettingFragmentInjector10(appComponent);
         case 1:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PTTButtonSettingFragmentStubB(appComponent);
         case 2:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PttButtonSettingFragmentInjector8(appComponent);
         case 3:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PttButtonSettingFragmentInjectorAlt(appComponent);
         case 4:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PttButtonSettingFragmentInjectorB(appComponent);
         case 5:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PttButtonSettingFragmentSecondaryInjector(appComponent);
         case 6:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PttButtonSettingInjectorTwo2(appComponent);
         case 7:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PttButtonSettingStubInjector(appComponent);
         case 8:
            Objects.requireNonNull(instance);
            com.bumptech.glide.d_2.s(delegate);
            return new PttButtonSettingSecondaryInjector(appComponent);
         default:
            Objects.requireNonNull(instance);
            // The default branch needs delegate to be an AppComponent. A three-argument
            // construction with another b_2 type and an out-of-range variant throws
            // ClassCastException here.
            AppComponent component = (AppComponent)delegate;
            return new PTTButtonSettingFieldInjector(appComponent, component);
      }
   }

   @Override
   public final b_2 createInjector(Object instance) {
      // Every case and the fall-through make the same call; a non-fragment argument fails the cast
      // with ClassCastException, while null passes the cast and is rejected in createInjectorFor.
      switch (this.variant) {
         case 0:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
         case 1:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
         case 2:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
         case 3:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
         case 4:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
         case 5:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
         case 6:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
         case 7:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
         case 8:
            return this.createInjectorFor((PTTButtonSettingFragment)instance);
      }

      return this.createInjectorFor((PTTButtonSettingFragment)instance);
   }
}
