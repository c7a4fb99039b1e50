package com.milalia.eptt.android.di.base

/**
 * Base of the fragments shown inside the call widget (ESChatWidget). They are injected like every
 * ESChatDaggerFragment, and the view state manager leaves them out: a widget fragment never
 * changes the app's view state.
 */
abstract class BaseWidgetFragment : ESChatDaggerFragment()
