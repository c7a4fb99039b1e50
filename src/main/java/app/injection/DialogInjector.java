/*
 * Sets a mode only by which constructor overload is called. The no-argument form gives 0, the int
 * form 1 and the Object form 2. Each further parameter type gets a fixed number, up to 29 for
 * BaseModule, and no argument value is ever used. All of them delegate to the two-int constructor,
 * which stores the mode. a then casts the object it receives to BaseDialog and returns, and it
 * does the same in every mode.
 */
package app.injection;

import app.di.factory.ContextualBinding8;
import com.milalia.eptt.android.dialog.BaseDialog;
import logging.Logger2;

public final class DialogInjector implements ContextualBinding8 {
    /**
     * Public and not final, so it can be changed after construction; a gives the same result for
     * any value, including values outside 0 to 29.
     */
    public int mode;

    public DialogInjector() {
        this(0, 0);
    }

    /**
     * The int value is discarded; only the choice of this overload matters, and Java picks it for
     * an int argument. Passing an Integer object instead selects the Object overload, because
     * matching by subtype comes before unboxing, which gives mode 2.
     */
    public DialogInjector(int ignored) {
        this(1, 0);
    }

    /**
     * Every other constructor ends here with its fixed mode and a second value of 0, which is
     * never read.
     */
    public DialogInjector(int mode, int ignored) {
        this.mode = mode;
    }

    public DialogInjector(Object obj) {
        this(2, 0);
    }

    /**
     * From here each overload maps its parameter type to the next number in declaration order:
     * Logger2 gives 3, AbstractBinderA gives 4, and so on.
     */
    public DialogInjector(Logger2 logger2) {
        this(3, 0);
    }

    public DialogInjector(AbstractBinderA abstractBinderA) {
        this(4, 0);
    }

    public DialogInjector(AbstractInjectorBase2 abstractInjectorBase2) {
        this(5, 0);
    }

    public DialogInjector(BaseComponent2 baseComponent2) {
        this(6, 0);
    }

    public DialogInjector(InjectorBaseB injectorBaseB) {
        this(7, 0);
    }

    public DialogInjector(FragmentInjectorBase3 fragmentInjectorBase3) {
        this(8, 0);
    }

    public DialogInjector(InjectorBase10 injectorBase10) {
        this(9, 0);
    }

    public DialogInjector(InjectorBaseA2 injectorBaseA2) {
        this(10, 0);
    }

    public DialogInjector(InjectorBase15 injectorBase15) {
        this(11, 0);
    }

    public DialogInjector(AbstractBaseOne abstractBaseOne) {
        this(12, 0);
    }

    public DialogInjector(AbstractInjectorBase abstractInjectorBase) {
        this(13, 0);
    }

    public DialogInjector(BaseInjector2 baseInjector2) {
        this(14, 0);
    }

    public DialogInjector(BinderBase binderBase) {
        this(15, 0);
    }

    public DialogInjector(AbstractBinding abstractBinding) {
        this(16, 0);
    }

    public DialogInjector(BaseHandler baseHandler) {
        this(17, 0);
    }

    public DialogInjector(InjectorBase3 injectorBase3) {
        this(18, 0);
    }

    public DialogInjector(FragmentInjectorBase4 fragmentInjectorBase4) {
        this(19, 0);
    }

    public DialogInjector(AbstractInjectorBase5 injectorBase5) {
        this(20, 0);
    }

    /**
     * DialogModuleBase gives 21; like every other argument, it is not stored.
     */
    public DialogInjector(DialogModuleBase dialogModuleBase) {
        this(21, 0);
    }

    public DialogInjector(InjectorBase12 injectorBase12) {
        this(22, 0);
    }

    public DialogInjector(FragmentInjectorBase2 fragmentInjectorBase2) {
        this(23, 0);
    }

    public DialogInjector(ComponentHolderBase componentHolderBase) {
        this(24, 0);
    }

    public DialogInjector(InjectorBase13 injectorBase13) {
        this(25, 0);
    }

    public DialogInjector(BaseComponent baseComponent) {
        this(26, 0);
    }

    public DialogInjector(BindingBase dialogBindingBase) {
        this(27, 0);
    }

    public DialogInjector(InjectorBase2 injectorBase2) {
        this(28, 0);
    }

    public DialogInjector(BaseModule baseModule) {
        this(29, 0);
    }

    /**
     * A null object passes the cast, because casting null never fails in Java, so only a non-null
     * object that is not a BaseDialog raises ClassCastException.
     */
    @Override
    public final void a(Object obj) {
        switch (this.mode) {
            // Cases 0 to 28 and the default are identical, so the mode selects a branch without
            // changing what happens.
            case 0: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 1: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 2: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 3: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 4: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 5: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 6: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 7: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 8: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 9: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 10: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 11: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 12: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 13: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 14: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 15: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 16: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 17: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 18: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 19: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 20: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 21: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 22: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 23: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 24: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 25: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 26: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 27: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            case 28: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
            // Reached for mode 29 and for any value outside 0 to 28, for example a mode of -1 set
            // through the public field.
            default: {
                BaseDialog dialog = (BaseDialog) obj;
                return;
            }
        }
    }
}
