/*
 * A transaction step that puts the fragment into the fragmentContainer view under the tag,
 * removing whatever fragments were already added there. Committing is left to the caller.
 */
package com.milalia.eptt.android.util.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment

class ReplaceFragmentAction(
    private val fragment: BaseFragment,
    private val tag: String
) : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        transaction.replace(R.id.fragmentContainer, fragment as Fragment, tag)
    }
}
