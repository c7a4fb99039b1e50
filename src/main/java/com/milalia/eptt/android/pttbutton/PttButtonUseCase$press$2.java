package com.milalia.eptt.android.pttbutton;

import floor.SelectionState;
import kotlin.jvm.functions.Function1;

/**
 * Whether a press on this selection starts a call and waits for the floor: true for the entries
 * the button shows as press to talk or alert, false with nothing selected or a listen-only entry.
 */
public final class PttButtonUseCase$press$2 implements Function1<SelectionState, Boolean> {
    public static final PttButtonUseCase$press$2 INSTANCE = new PttButtonUseCase$press$2();

    @Override
    public Boolean invoke(SelectionState state) {
        return state.selectionType != EntrySelectionType.NONE && state.selectionType != EntrySelectionType.LISTEN_ONLY;
    }
}
