/*
 * Abstract activity base that adds no members to PttActivity2.
 */
package app.base2;

import com.milalia.eptt.android.PttActivity2;

public abstract class BaseAppActivity extends PttActivity2 {
}
