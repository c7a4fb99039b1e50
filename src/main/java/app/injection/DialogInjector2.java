/*
 * Type check for BaseDialog targets, with a mode picked by the constructor overload. In every
 * branch, including mode 9, injectMembers only casts the argument to BaseDialog, so a
 * non-BaseDialog throws ClassCastException and null passes silently.
 */
package app.injection;

import app.di.factory.ContextualBinding8;
import app.logging.Logger2;
import com.milalia.eptt.android.dialog.BaseDialog;

/**
 * Dialog injector whose constructor picks a mode; every mode
 * only checks that the target is a BaseDialog.
 */
public final class DialogInjector2 implements ContextualBinding8 {
    /**
     * Public and not final, so it can be changed after construction; values outside 1 to 9,
     * including 0 from the no-argument constructor, take the default branch.
     */
    public int mode;

    @Override
    public final void injectMembers(Object a) {
        switch (this.mode) {
            default:
                final BaseDialog splitTunnelController =
                    (BaseDialog) a;
                return;
            case 1:
                BaseDialog imageActivityBaseLay = (BaseDialog) a;
                return;
            case 2:
                BaseDialog storiesActivity = (BaseDialog) a;
                return;
            case 3:
                BaseDialog storyInflater = (BaseDialog) a;
                return;
            case 4:
                BaseDialog storyOptionsStrike = (BaseDialog) a;
                return;
            case 5:
                BaseDialog qrController = (BaseDialog) a;
                return;
            case 6:
                BaseDialog attachmentDialog = (BaseDialog) a;
                return;
            case 7:
                BaseDialog adjustStrike = (BaseDialog) a;
                return;
            case 8:
                BaseDialog selectStrike2 = (BaseDialog) a;
                return;
            // Mode 9 has no body and leaves the switch, reaching the cast after it.
            case 9:
        }
        BaseDialog adjustStrike2 = (BaseDialog) a;
    }

    public DialogInjector2() {
        this(0, 0);
    }
    /**
     * value is not read; this overload always sets mode 1.
     */
    public DialogInjector2(final int value) {
        this(1, 0);
    }

    /**
     * The second argument is ignored; every other constructor delegates here with n set to 0.
     */
    public DialogInjector2(int mode, int n) {
        this.mode = mode;
    }

    public DialogInjector2(final Logger2 javaMethodCredential) {
        this(3, 0);
    }
    public DialogInjector2(final ContactGroupInjectorBase splitTunnelController) {
        this(5, 0);
    }
    public DialogInjector2(final AbstractInjectorBase22 storyInflater) {
        this(7, 0);
    }
    public DialogInjector2(final InjectorBaseC storyOptionsStrike) {
        this(6, 0);
    }
    public DialogInjector2(AbstractBinderB qrController) {
        this(9, 0);
    }

    public DialogInjector2(InjectorBaseB2 attachmentDialog) {
        this(8, 0);
    }

    public DialogInjector2(final FragmentBaseOne selectStrike2) {
        this(4, 0);
    }

    /**
     * Chosen by overload resolution only when no more specific overload matches the argument's
     * static type, giving mode 2.
     */
    public DialogInjector2(final Object aDialogStyle) {
        this(2, 0);
    }
}
