/*
 * Returns the activity's viewModelStore from a zero-argument function typed as Any.
 */
package com.milalia.eptt.android.di.base

public class ViewModelStoreAction8(
    private val owner: BaseActivity
): () -> Any
{
    override fun invoke(): Any
    {
        return owner.viewModelStore
    }
}
