/*
 * Returns the activity's eschatFactory from a zero-argument function typed as Any.
 */
package com.milalia.eptt.android.di.base

internal class InitViewModelFactoryAction(
    private val activity: BaseActivity
): () -> Any
{
    override fun invoke(): Any
    {
        return activity.eschatFactory
    }
}
