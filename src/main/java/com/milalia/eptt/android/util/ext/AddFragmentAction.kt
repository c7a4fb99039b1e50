/*
 * A transaction step that adds the fragment to the fragmentContainer view under the tag and leaves
 * any fragments already there in place. The caller commits the transaction.
 */
package com.milalia.eptt.android.util.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment

class AddFragmentAction(
    private val fragment: BaseFragment,
    private val tag: String
) : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        transaction.add(R.id.fragmentContainer, fragment as Fragment, tag)
    }
}
