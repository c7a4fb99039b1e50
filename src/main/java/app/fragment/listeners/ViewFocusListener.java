/*
 * Restyles a view when its focus changes, using the view, owning fragment and action code given at
 * construction. Codes 0 to 2 work on ActivationFragment views. On focus, 0 makes a text label
 * green and underlined, and on blur it restores the underlined free-trial text. Code 1 darkens the
 * floating button's coordinator background on focus, and 2 recolours a button's text green or
 * white. Code 3, set by the TabFragment constructor, and any other code colour a tab's text, or
 * log a skip when the fragment has no activity.
 */
package app.fragment.listeners;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.keystore.ViewColors;
import app.kotlin.UnitValue;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.NoWhenBranchMatchedException;

/**
 * focus listener for select text based on focus
 */
public final class ViewFocusListener implements View.OnFocusChangeListener {

    /**
     * Each branch casts both the view and the fragment, so this code must agree with the types
     * that were passed in.
     */
    public final int action;
    /**
     * The view styled by every branch; the view argument of onFocusChange is not used.
     */
    public final View view;
    public final BaseFragment fragment;

    public ViewFocusListener(View view, ActivationFragment fragment, int action) {
        this.action = action;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (action) {
            case 1:
                FloatingActionButton fab = (FloatingActionButton) this.view;
                ActivationFragment frag = (ActivationFragment) this.fragment;
                int defaultValue = ActivationFragment.DEFAULT_VALUE;

                int res;
                int color;
                // Focus selects black_40 and losing focus selects black_17; the colour is resolved
                // with a null theme, and a missing layout leaves the background unchanged.
                Resources res1 = fab.getResources();
                if (res1 != null) {
                    View fabLayout = frag.getBinding().fabCoordinatorLayout;
                    if (fabLayout != null) {
                        if (hasFocus) {
                            res = R.color.black_40;
                        } else {
                            res = R.color.black_17;
                        }
                        color = res1.getColor(res, null);
                        fabLayout.setBackgroundColor(color);
                    }
                }

                break;
            case 0:
                TextView textView = (TextView) this.view;
                CharSequence cs;
                ActivationFragment fragment = (ActivationFragment) this.fragment;
                int defaultValue0 = ActivationFragment.DEFAULT_VALUE;

                SpannableString format;
                if (hasFocus) {
                    // The span runs from 0 to the text length, so the whole current label turns
                    // green; the underline then covers the same range.
                    cs = textView.getText();
                    format = fragment.createColoredSpan(cs.toString(), R.color.true_green, 0, cs.length());
                    format.setSpan(new UnderlineSpan(), 0, format.length(), 0);
                } else {
                    if (hasFocus) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // On blur the label is rebuilt from freeTrialText instead of stripping its
                    // spans, so the original text is restored.
                    String initialText = fragment.getString(R.string.freeTrialText);
                    format = new SpannableString(initialText);
                    format.setSpan(new UnderlineSpan(), 0, format.length(), 0);
                }

                textView.setText(format);
                break;
            case 2:
                Button fab1 = (Button) this.view;
                ActivationFragment frag1 = (ActivationFragment) this.fragment;
                int defaultValue2 = ActivationFragment.DEFAULT_VALUE;

                if (hasFocus) {
                    // toString drops the previous colour span, so each focus change starts from
                    // plain text before the new colour is applied.
                    String pattern = fab1.getText().toString();
                    SpannableString sp = frag1.createColoredSpan(pattern, R.color.true_green, 0, pattern.length());
                    fab1.setText(sp);
                } else if (!hasFocus) {
                    String pattern = fab1.getText().toString();
                    SpannableString sp = frag1.createColoredSpan(pattern, R.color.white, 0, pattern.length());
                    fab1.setText(sp);
                }

                break;
            case 3:
            default:
                Fragment fan = (TabFragment) this.fragment;
                TextView text = (TextView) this.view;
                int i = TabFragment.DEFAULT_VALUE;

                UnitValue Code;
                // A detached fragment has no activity, so no colour is applied and the warning
                // below is logged.
                FragmentActivity activity = fan.getActivity();
                if (activity != null) {
                    if (hasFocus) {
                        ViewColors.applyTextColor(activity, text, R.color.neon_green);
                    } else {
                        ViewColors.applyTextColor(activity, text, R.color.eschat_blue_highlight);
                    }
                    Code = UnitValue.INSTANCE;
                } else {
                    Code = null;
                }

                if (Code == null) {
                    Debugger.w("TABFRG", "setFocusability skip");
                }

                break;
        }
    }

    /**
     * Fixes action at 3, which routes every focus change to the tab text colouring branch.
     */
    public ViewFocusListener(TabFragment fragment, TextView view) {
        this.action = 3;
        this.fragment = fragment;
        this.view = view;
    }

}
