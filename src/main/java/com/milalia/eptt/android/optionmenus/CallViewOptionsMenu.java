/*
 * Keeps the options menu items to show on a call view. Each updateCallOptions call rebuilds the
 * menu through the shared function in CallViewOptionsMenuHolder, passing the call, the stored
 * state accessor and the sdsOnlyEmerg flag. It then keeps only the items marked visible.
 */
package com.milalia.eptt.android.optionmenus;

import android.content.Context;

import com.milalia.eptt.android.service.EmergencyCall;

import java.util.ArrayList;
import java.util.Iterator;

import app.optionsmenu.OptionsMenu;
import app.optionsmenu.OptionsMenuItem;

import app.state.CoreStateAccessor;


/**
 * View options menu for the CallView.
 *
 */
public final class CallViewOptionsMenu {
  public final CoreStateAccessor commonUsc;
  /**
   * Starts empty, so a reader before the first update sees no options. Each update replaces the
   * list rather than changing it in place.
   */
  public ArrayList<OptionsMenuItem> callOptions;

  public CallViewOptionsMenu(Context context, CoreStateAccessor commonUsc) {
    com.google.gson.internal.bind.a_2.k("context", context);
    com.google.gson.internal.bind.a_2.k("commonUsc", commonUsc);
    this.commonUsc = commonUsc;
    callOptions = new ArrayList<>();
  }

  /**
   * Recalculates the visible options menu items for the CallView.
   */
  public final void updateCallOptions(EmergencyCall call, boolean sdsOnlyEmerg) {
    com.google.gson.internal.bind.a_2.k("call", call);

    // The menu is rebuilt from scratch on every update, so it always reflects the current call and
    // state.
    OptionsMenu optionsMenu = CallViewOptionsMenuHolder.callViewOptionsMenuFunction
            .invoke(call, commonUsc, sdsOnlyEmerg);
    ArrayList<OptionsMenuItem> visibleItems = new ArrayList<>();
    Iterator iterator = optionsMenu.menus.iterator();

    while (iterator.hasNext()) {
      OptionsMenuItem item = (OptionsMenuItem) iterator.next();
      if (item.visible) {
        visibleItems.add(item);
      }
    }

    // A fresh list is assigned, so a reference taken before this update keeps the old items.
    callOptions = new ArrayList<>(visibleItems);
  }
}
