/*
 * Returns the activity's default ViewModel creation extras from a zero-argument function typed as
 * Any.
 */
package com.milalia.eptt.android.di.base

public class CreationExtrasAction9(
    private val owner: BaseActivity
): () -> Any
{
    override fun invoke(): Any
    {
        return owner.defaultViewModelCreationExtras
    }
}
