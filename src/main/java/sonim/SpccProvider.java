package sonim;

/**
 * The SPCC call control service (service id 5) as SpccManager.getService hands it out: the bound
 * SPCC service binder, which answers as sonimapi.ISonimCallControl.
 */
public final class SpccProvider {
    public final Object service;

    public SpccProvider(Object service) {
        this.service = service;
    }
}
