/*
 * Handles clicks on an About screen, and kind chooses the action. Kind 0 pops the fragment and
 * navigates back, 1 counts taps toward a hidden mode, 2 to 4 each open a URL read from a string
 * resource, and any other kind opens legal notices. Every branch works through the shared fragment
 * field, so one class serves several buttons that differ only in kind. When a needed object is
 * absent, a branch logs a warning under the tag "ABF" instead of throwing. Unset late-initialized
 * Kotlin properties are the exception: they throw UninitializedPropertyAccessException.
 */
package app.fragment.listeners;

import android.content.Context;
import android.view.View;

import android.widget.Toast;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.y_2;

import app.kotlin.UnitValue;
import app.state.NinjaCounter;
import app.state.NinjaCounterImpl;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.fragment.AboutFragment;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Any value outside 0 to 4 falls to the legal-notices branch.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        // obj starts as the non-null Unit instance. A branch sets it to null only when it cannot
        // proceed, and the later null test turns that into a warning.
        UnitValue obj = UnitValue.INSTANCE;
        boolean flag = false;
        switch(this.kind){
            case 0:
                AboutFragment aboutfragment = fragment;
                int i = AboutFragment.DEFAULT_INT;
                a_2.k("this$0", aboutfragment);
                b0_2 activity = aboutfragment.P();
                // When P() yields null, the pop is skipped and obj is cleared, so the warning
                // below is logged. A non-null result leaves obj set and nothing is logged.
                if(activity != null)
                    FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(activity, false, 3);
                else
                    obj = null;
                if(obj == null)
                    Debugger.w("ABF", "popFragmentAndNavBack skip");
                break;
            case 1:
                AboutFragment counterfragment = fragment;
                int j = AboutFragment.DEFAULT_INT;
                a_2.k("this$0", counterfragment);
                // The counter is a late-initialized Kotlin property, so reading it before it is
                // assigned throws instead of returning null.
                NinjaCounter counter = counterfragment.ninjaCounter;
                if(counter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ninjaCounter");
                    throw null;
                }
                ((NinjaCounterImpl) counter).count++;
                if(counter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ninjaCounter");
                    throw null;
                }
                // Only the click that brings count to exactly 6 shows the toast. Starting from 0,
                // clicks one to five and seven onward show nothing, and the sixth shows it once.
                if(((NinjaCounterImpl) counter).count == 6)
                    flag = true;
                if(flag){
                    Context cxt = counterfragment.R();
                    // If R() yields null, the toast is skipped, but the count stays incremented.
                    if(cxt != null){
                        String text = counterfragment.X(R.string.ninja_mode);
                        a_2.j("getString(R.string.ninja_mode)", text);
                        FragmentActivityExtKt.showToast(Toast.LENGTH_LONG, cxt, text);
                    }
                }
                break;
            case 2:
                AboutFragment aboutfragment1 = fragment;
                int k = AboutFragment.DEFAULT_INT;
                a_2.k("this$0", aboutfragment1);
                // Cases 2, 3 and 4 differ only in the string resource passed to goToUrl. Case 3
                // returns where the others break, which ends onClick the same way.
                String url = aboutfragment1.X(R.string.about_url);
                a_2.j("getString(R.string.about_url)", url);
                aboutfragment1.goToUrl(url);
                break;
            case 3:
                AboutFragment aboutfragment2 = fragment;
                int l = AboutFragment.DEFAULT_INT;
                a_2.k("this$0", aboutfragment2);
                String url1 = aboutfragment2.X(R.string.licenseUrl);
                a_2.j("getString(R.string.licenseUrl)", url1);
                aboutfragment2.goToUrl(url1);
                return;
            case 4:
                AboutFragment aboutfragment3 = fragment;
                int i1 = AboutFragment.DEFAULT_INT;
                a_2.k("this$0", aboutfragment3);
                String url2 = aboutfragment3.X(R.string.privacyUrl);
                a_2.j("getString(R.string.privacyUrl)", url2);
                aboutfragment3.goToUrl(url2);
                break;
            default:
                AboutFragment aboutfragment4 = fragment;
                int j1 = AboutFragment.DEFAULT_INT;
                a_2.k("this$0", aboutfragment4);
                // The activity shows the fragment directly only when navigation is disabled in the
                // UI tunables. Otherwise the navigation object routes to the LegalNotice screen.
                if (!aboutfragment4.getUiTunables().navigationEnabled) {
                    b0_2 activity1 = aboutfragment4.P();
                    if (activity1 != null) {

                        LegalNoticesFragment legalNoticesFragment = null;

                        // A LegalNoticesFragment already in the container is reused only when
                        // it is not detached. Otherwise a new instance is shown under the "legal"
                        // tag.
                        y_2 frag = activity1.L().C(R.id.fragmentContainer);

                        if (frag != null && !frag.isDetached()) {
                            y_2 current = activity1.L().C(R.id.fragmentContainer);
                            if (current instanceof LegalNoticesFragment) {
                                legalNoticesFragment = (LegalNoticesFragment) current;
                            }
                        }

                        // The instance found in the container is passed on when there is one.
                        // Otherwise a fresh LegalNoticesFragment is created.
                        FragmentActivityExtKt.showFragment(activity1, legalNoticesFragment == null ? new LegalNoticesFragment() : legalNoticesFragment, "legal");
                    }
                    else {
                        obj = null;
                    }

                    if (obj == null) {
                        Debugger.w("ABF", "navigateToLegalNoticesFragment skip");
                    }
                } else {
                    // navigation is late-initialized, so an unset value throws rather than falling
                    // back to the warning path.
                    ESChatNavigation eSChatNavigation = aboutfragment4.navigation;
                    if (eSChatNavigation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigation");
                        throw null;
                    }
                    eSChatNavigation.navigateTo(ESChatScreen.LegalNotice);
                }

                break;
        }
    }

    /**
     * The fragment every branch acts on. It is final and set only by the constructor.
     */
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
