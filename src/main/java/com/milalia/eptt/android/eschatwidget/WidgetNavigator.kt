package com.milalia.eptt.android.eschatwidget

import com.milalia.eptt.android.di.base.BaseWidgetFragment
import com.milalia.eptt.android.viewState.AppViewStateManager
import com.milalia.eptt.android.viewState.ViewState
import com.renvetro.eptt.android.R

/**
 * How a fragment inside the call widget leaves it: collapsing the widget of its activity, or
 * showing a view state's screen through the orientation manager.
 */
class WidgetNavigator(private val fragment: BaseWidgetFragment) {
    fun setCollapsed(collapsed: Boolean) {
        fragment.activity?.findViewById<ESChatWidget>(R.id.eschat_widget)?.setExpanded(!collapsed)
    }

    fun navigateTo(viewState: ViewState, sync: Boolean, intent: Boolean) {
        fragment.orientationManager.navigate(viewState, sync, intent)
    }
}

fun BaseWidgetFragment.viewNavigator() = WidgetNavigator(this)

/** The app's view state, which the widget's fragments read but never change. */
fun BaseWidgetFragment.viewStateHolder(): AppViewStateManager = appViewState

val AppViewStateManager.state: ViewState
    get() = currentState
