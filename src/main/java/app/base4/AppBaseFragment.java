/*
 * Abstract base fragment for the app that adds nothing beyond FragmentBase.
 */
package app.base4;

import app.fragments.FragmentBase;

public abstract class AppBaseFragment extends FragmentBase {
}
