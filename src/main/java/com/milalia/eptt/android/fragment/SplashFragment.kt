/*
 * Shows a progress screen whose title follows the initialization state of an activity-scoped
 * InitViewModel, and moves on to the main screen from onResume once that state is HAS_CONSENT or
 * REGISTERED. The binding is created in onCreateView, filled and observed in onViewCreated, and
 * released in onDestroyView, so the view-setup calls rely on that lifecycle order.
 */
package com.milalia.eptt.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.viewmodel.InitViewModel
import com.milalia.eptt.jcommon.Debugger
import app.databinding.BaseProgressBinding
import app.state.CoreStateAccessor
import app.viewstate.SplashViewState

class SplashFragment : BaseFragment(SplashViewState) {

    lateinit var binding: BaseProgressBinding
    /**
     * Scoped to the hosting activity, so other fragments of that activity that use
     * activityViewModels share this instance and its state.
     */
    val viewModel by activityViewModels<InitViewModel> { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.messageText.text = getVersionText()
        // A missing bundle or key counts as true; false hides the title and spinner while the
        // version text still shows.
        val showProgress = arguments?.getBoolean("showProgress", true) ?: true
        binding.titleText.visibility = if (showProgress) View.VISIBLE else View.GONE
        binding.loadingProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        viewModel.state.observe(viewLifecycleOwner) { initState ->
            when (initState.state) {
                InitViewModel.InitState.State.INITIALIZING,
                InitViewModel.InitState.State.CREATING_KEYSTORE,
                InitViewModel.InitState.State.ACTIVATING -> {
                    // Runs on every emission of these three states, not only the first.
                    viewModel.setSignOutState(InitViewModel.SignOutStateEnum.SIGNED_OUT)
                    Debugger.i("SPF", "updateSplashProgress: s=${initState.state}")
                    // Outer branch admits only these three states, so the inner else never changes
                    // the title.
                    when (initState.state) {
                        InitViewModel.InitState.State.INITIALIZING -> binding.titleText.text = getString(R.string.initializing)
                        InitViewModel.InitState.State.CREATING_KEYSTORE -> binding.titleText.text = getString(R.string.creating_keys)
                        InitViewModel.InitState.State.ACTIVATING -> binding.titleText.text = getString(R.string.signing_in)
                        else -> {}
                    }
                }
                else -> { /* ignore */
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the core's activity flag next to the current init state name, which is null before
        // any value is set.
        Debugger.i("SPF", "onResume registered=${CoreStateAccessor.isCoreActive()},initState=${viewModel.state.value?.state?.name}")
        // Only HAS_CONSENT (ready) or REGISTERED (activated) leads to the main screen, and this runs on every resume, so
        // coming back to this screen after initialization finished moves on again; other states
        // wait here.
        when (viewModel.state.value?.state) {
            InitViewModel.InitState.State.HAS_CONSENT, InitViewModel.InitState.State.REGISTERED -> {
                Debugger.i("SPF", "onResume showMain")
                viewModel.showMain()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        binding.unbind()
        // Drops the observer added in onViewCreated while the view lifecycle owner is still valid.
        viewModel.state.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
}
