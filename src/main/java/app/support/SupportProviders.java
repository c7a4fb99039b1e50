package app.support;

import app.di.inject.Dependency;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.util.EmailSupportNoOp;

/** The component's providers of the dialog factory and the email-support slot, which take no inputs. */
public final class SupportProviders {
    public static final Dependency<DialogFactory> PTT_CONFIG = DialogFactory::new;
    /** The email-support action's default: the no-op that fills its () -> Unit slot. */
    public static final Dependency<EmailSupportNoOp> EMAIL_SUPPORT = () -> EmailSupportNoOp.INSTANCE;
}
