package com.milalia.eptt.android.common.ui;

import android.text.method.NumberKeyListener;

import com.milalia.eptt.jcommon.Internationalization;

/**
 * A custom KeyListener that accepts the valid user input characters and
 * also specifies the input type
 */
public final class UserInputKeyListener extends NumberKeyListener {
    @Override
    public char[] getAcceptedChars() {
        // Key input is limited to the characters Internationalization reports as valid.
        return Internationalization.getValidUserInputCharacters();
    }

    @Override
    public int getInputType() {
        return 4080;
    }
}
