/*
 * Abstract base for d-pad fragments that carries the navigation, toolbar controller and
 * presence-refresh use case as public fields; nothing in this class assigns them, so they hold
 * whatever is set from outside it.
 */
package com.milalia.eptt.android.dpad.di;

import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;

public abstract class DpadBaseFragment extends ESChatDaggerFragment {
    public ESChatNavigation navigation;
    public ESChatToolbarController toolbarController;
    public RefreshPresenceUseCase domainUseCase;

    public final ESChatToolbarController getToolbarController() {
        return toolbarController;
    }
}
