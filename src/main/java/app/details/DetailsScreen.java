package app.details;

import com.milalia.eptt.android.PttActivity2;

/**
 * A screen of another build that the injector maps key on. It adds nothing to PttActivity2.
 */
public abstract class DetailsScreen extends PttActivity2 {
}
