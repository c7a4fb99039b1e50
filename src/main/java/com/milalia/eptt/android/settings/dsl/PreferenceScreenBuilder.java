/*
 * Collects preference groups built by caller-supplied blocks into a list kept in call order. When
 * a group has a preference, that preference gets a click listener built from this builder and the
 * group.
 */
package com.milalia.eptt.android.settings.dsl;

import androidx.preference.Preference;

import com.milalia.eptt.android.service.BleButtonRegistrar;

import java.util.ArrayList;

import preferences.Group2;
import preferences.GroupBuilder;

public final class PreferenceScreenBuilder {
  public final ArrayList<Group2> items;
  public kotlin.jvm.functions.Function1<? super Group2, kotlin.Unit> onGroupClick;

  public PreferenceScreenBuilder() {
    this.items = new ArrayList<>();
    // Defaults to a no-op, so groups can be clicked before any handler is set.
    this.onGroupClick = GroupClickNoOp.INSTANCE;
  }

  public final void addItem(final kotlin.jvm.functions.Function1<? super GroupBuilder, kotlin.Unit> block) {
    final GroupBuilder groupBuilder = new GroupBuilder();
    block.invoke(groupBuilder);
    final Group2 group = new Group2(groupBuilder.preference, groupBuilder.categories, groupBuilder.show);
    final Preference preference = group.preference;
    // A group without a preference is still added; it just gets no listener.
    if (preference != null) {
      // Click listener of the group's preference
      preference.setOnPreferenceClickListener(new BleButtonRegistrar(this, group));
    }
    this.items.add(group);
  }
}
