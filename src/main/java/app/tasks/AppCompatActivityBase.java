package app.tasks;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.b0_2;

/**
 * The base of the app's activities (BaseActivity's superclass): an AppCompatActivity, with the
 * helper its subclasses call.
 */
public abstract class AppCompatActivityBase extends b0_2 {

    /** registerForActivityResult, with the callback first as the activities pass it. */
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
