package spcc;

/** Told by the SpccManager whether the device's SPCC service is connected. */
public interface SpccListener {
    void onServiceConnectionResult(boolean connected);
}
