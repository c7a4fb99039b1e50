/*
 * Runnable that calls runPending on its PrimingThread. Every index value, 0 to 4 or any other,
 * makes that same call.
 */
package app.audio2;

public final class DeferredTask implements Runnable {

    public final int index;
    public final PrimingThread target;

    public DeferredTask(PrimingThread target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: target.runPending(); return;
            case 1: target.runPending(); return;
            case 2: target.runPending(); return;
            case 3: target.runPending(); return;
            case 4: target.runPending(); return;
            default: target.runPending();
        }
    }

}
