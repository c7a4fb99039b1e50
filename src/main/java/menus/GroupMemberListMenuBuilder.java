package menus;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.ui2.ViewPaddingState;

/**
 * What a view does with its window insets (BleButtonRegistrar as insets listener): it gets the
 * view, the insets and the padding the view had before any insets were applied.
 */
public interface GroupMemberListMenuBuilder {
    void attachMenuBuilderImpl(View v, WindowInsetsCompat insets, ViewPaddingState padding);
}
