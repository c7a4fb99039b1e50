package androidx.activity.result;

/**
 * The app's activity result callback: the library's ActivityResultCallback, with a for the result.
 */
public interface a_2<O> extends ActivityResultCallback<O> {

    void a(O result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}
