/*
 * Controls which fragment fills the landscape right panel. applyRightFragment maps a requested
 * view state to a fragment tag and a show action. showFragment clears the image view and any
 * fragment with the same tag, runs the action, then records rightViewState. Every fragment change
 * goes through runIfRightContainerReady, which skips the work when the right container view is
 * missing or fm.P() is true. rightViewState is the shared state that getContainerId and
 * popRightFragment read and clearFragments resets to splash. checkRightFragment re-checks the back
 * stack and any map fragment against the current feature checks.
 */
package com.milalia.eptt.android.orientation;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.t0_2;
import androidx.fragment.app.y_2;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.jcommon.Debugger;

import app.fragment.listeners.AppHelperBase;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

import collections.CollectionUtils;

import ui.tab.RightPanelContract;

import app.state.CoreStateAccessor;

import app.viewstate.AboutViewState;
import app.viewstate.AddContactToGroupViewState;
import app.viewstate.AutoCallTesterViewState;
import app.viewstate.ComposeViewState;
import app.viewstate.CreateGroupViewState;
import app.viewstate.EmailSupportViewState;
import app.viewstate.LegalViewState;
import app.viewstate.MapViewState;
import app.viewstate.PermissionViewState;
import app.viewstate.PermissionsViewState;
import app.viewstate.PlaybackViewState;
import app.viewstate.PttButtonViewState;
import app.viewstate.SettingsViewState;
import app.viewstate.SplashViewState;
import app.viewstate.ViewImageViewState;

/**
 * Controller for any Fragments on the landscape right panel.
 */
public final class Landscape extends AppHelperBase implements RightPanelContract {
  /**
   * Tag strings for right-panel fragments; the tags that showFragment and checkRightFragment use
   * come from this same set.
   */
  public static final ArrayList<String> rightFragmentTags = CollectionUtils.arrayListOf(new String[]{"add contact to group", "channels", "compose", "view_image", "contacts", "create group", "groups", "map", "message", "playback", "recents", "splash"});
  /**
   * May be null. Every method that touches fragments checks it and quietly does nothing when it is
   * null.
   */
  public BaseActivity host;
  public final CoreStateAccessor commonUseCase;
  public final AppViewStateManager viewStateManager;
  /**
   * Set by attachMap and cleared by detachMap; showMap logs it before showing the map.
   */
  public MapFragment mapFragment;
  /**
   * Starts as splash and changes only after a showFragment action has run, or when clearFragments
   * resets it. showFragment compares it by name to skip repeat requests.
   */
  public ViewState rightViewState;

  /**
   * The activity is stored without a check, which is why the other methods all allow a null host.
   */
  public Landscape(BaseActivity activity, CoreStateAccessor commonUseCase, AppViewStateManager viewStateManager) {
    com.google.gson.internal.bind.a_2.k("commonUseCase", commonUseCase);
    com.google.gson.internal.bind.a_2.k("viewStateManager", viewStateManager);
    this.host = activity;
    this.commonUseCase = commonUseCase;
    this.viewStateManager = viewStateManager;
    this.rightViewState = SplashViewState.INSTANCE;
  }

  /**
   * Logs a fragment's flags under the "LA" tag, each labelled in the message; a null fragment logs
   * a fixed line instead.
   */
  public static void printFragment(y_2 f) {
    if (f != null) {
      com.bumptech.glide.e_2.d(new StringBuilder()
              .append("printFragment f=").append(f)
              .append(" isVisible=").append(f.h0())
              .append(" isHidden=").append(f.f0())
              .append(" isDetached=").append(f.isDetached())
              .append(" isAdded=").append(f.e0())
              .append(" isRemoving=").append(f.isRemoving())
              .append(" isInLayout="), f.isInLayout(), "LA");
    } else {
      Debugger.i("LA", "printFragment null");
    }
  }

  /**
   * Hands the tag and remove flag to an action and sends it through runIfRightContainerReady.
   * Nothing happens when the host or its L() result is null.
   */
  public final void hideRightFragmentByTag(final String tag, final boolean remove) {
    b0_2 h = this.host;
    if (h != null) {
      final t0_2 fm = h.L();
      if (fm != null) {
        this.runIfRightContainerReady(fm, "hideRightFragmentByTag", new HideRightFragmentByTagAction(fm.a, tag, remove));
      }
    }
  }

  /**
   * Looks up the right container view on the host. The action runs only when that view exists and
   * fm.P() is false; otherwise a warning is logged. Here the tag only labels that log line; it is
   * not a fragment tag.
   */
  public final void runIfRightContainerReady(t0_2 fm, String tag, Function0 action) {
    FragmentContainerView v = null;

    BaseActivity h = this.host;
    if (h != null) {
      v = (FragmentContainerView) h.findViewById(R.id.rightFragmentContainer);
    }
    if ( fm.P()|| v == null) {
      Debugger.w("LA",
              new StringBuilder().append("Skipped process ").append(tag).append(" v=").append(v).toString());
    } else {
      action.invoke();
    }

  }

  /**
   * Unless forced, a request whose state name matches the current one is only logged. For example,
   * asking for Compose while Compose is showing, with force false, hides nothing and does not run
   * the action.
   */
  public final void showFragment(ViewState viewState, String tag, boolean force, Function0 action) {
    if (!force && com.google.gson.internal.bind.a_2.d(this.rightViewState.getName(), viewState.getName())) {
      Debugger.i("LA",
              new StringBuilder()
                      .append("showFragment skip force=").append(force).append(" ")
                      .append(this.rightViewState.getName()).append(" -> ")
                      .append(viewState.getName()).toString());
    } else {
      // The image view is removed whenever any other tag is shown, and the same-tag fragment is
      // removed before the action adds a new one. The state is recorded last, so it changes only
      // after the action returns.
      if (!com.google.gson.internal.bind.a_2.d(tag, "view_image")) {
        this.hideRightFragmentByTag("view_image", true);
      }

      this.hideRightFragmentByTag(tag, true);
      action.invoke();
      this.rightViewState = viewState;
    }
  }

  /**
   * When deferred work is allowed, the kept map fragment is shown. Otherwise the splash state is
   * shown with showProgress false. Neither branch changes rightViewState.
   */
  public final void showMap() {
    if (this.commonUseCase.isDeferredAllowed()) {
      printFragment(this.mapFragment);
      b0_2 h = this.host;
      if (h != null) {
        t0_2 fm = h.L();
        if (fm != null) {
          this.runIfRightContainerReady(fm, "showRightMapFragment", new ShowRightMapFragmentAction(this, fm.a));
        }
      }
    } else {
      SplashViewState viewState = SplashViewState.INSTANCE;

      Bundle args = new Bundle(1);
      args.putBoolean("showProgress", false);
      b0_2 h = this.host;
      if (h != null) {
        t0_2 fm = h.L();
        if (fm != null) {
          this.runIfRightContainerReady(fm, "showRightFragment", new ShowMapAction(this, viewState, fm.a, args));
        }
      }
    }

  }

  /**
   * Keeps the map fragment for later showMap calls and logs its state.
   */
  @Override
  public final void attachMap(MapFragment mapFragment) {
    this.mapFragment = mapFragment;
    printFragment(mapFragment);
  }

  @Override
  public final void detachMap() {
    // The kept map fragment is dropped, so a later showMap adds nothing until one is attached.
    this.mapFragment = null;
  }

  /**
   * Hides every right fragment without removing it. rightViewState is reset to splash even when
   * the host is null or the container check skips the hide.
   */
  @Override
  public final void clearFragments() {
    StringBuilder builder = new StringBuilder().append("hideRightFragments remove=false fm=");
    b0_2 h = this.host;
    Debugger.i("LA", builder.append(h != null ? h.L() : null).toString());

    b0_2 activity = this.host;
    if (activity != null) {
      t0_2 fm = activity.L();
      if (fm != null) {
        this.runIfRightContainerReady(fm, "hideRightFragments", new HideRightFragmentsAction(fm.a, false));
      }
    }

    this.rightViewState = SplashViewState.INSTANCE;
  }

  /**
   * Runs two passes. The first hides back-stack fragments whose feature checks now fail. The
   * second replaces a map fragment with the splash view when deferred work is no longer allowed.
   */
  public final void checkRightFragment() {
    Debugger.i("LA", "checkRightFragment");
    b0_2 h = this.host;
    CoreStateAccessor commonUseCase = this.commonUseCase;

    // Hide back stack right fragments whose feature is no longer available.
    if (h != null) {
      s0_2 fm = h.L();
      // The loop bound is read once from fm.E() and used only when it is above zero.
      if (fm != null && fm.E() > 0) {
        int count = fm.E();
        for (int index = 0; index < count; index++) {
          FragmentManager.BackStackEntry entry = fm.a.getBackStackEntryAt(index);
          FragmentManager.BackStackEntry record = entry;

          Debugger.i("LA", new StringBuilder().append("checkRightFragment found tag=").append(record.getName()).append(" f=").append(entry).toString());
          String tag = record.getName();
          if (tag != null) {
            switch (tag) {
              case "view_image":
              case "compose":
                // Image view and compose stay only while isFeatureFlagSet returns true.
                if (!commonUseCase.isFeatureFlagSet()) {
                  this.hideRightFragmentByTag(record.getName(), false);
                }
                break;
              case "create group":
              case "add contact to group":
                // Needs feature 4 plus feature 12 or 23. For example, 4 on, 12 off and 23 on keeps
                // the fragment; with 4 off it is hidden whatever 12 and 23 are.
                if (!(commonUseCase.isFeatureEnabled(4) && (commonUseCase.isFeatureEnabled(12) || commonUseCase.isFeatureEnabled(23)))) {
                  this.hideRightFragmentByTag(record.getName(), false);
                }
                break;
              // Playback stays only when feature 13 is on and the setting is above zero. A null or
              // zero setting hides it, as does feature 13 being off.
              case "playback": {
                boolean hasPositiveSetting = false;
                if (commonUseCase.isFeatureEnabled(13)) {
                  Number settingValue = commonUseCase.getSettingValue();
                  hasPositiveSetting = settingValue != null && settingValue.intValue() > 0;
                }
                if (!hasPositiveSetting) {
                  this.hideRightFragmentByTag(record.getName(), false);
                }
                break;
              }
              default:
                break;
            }
          }
        }
      }
    }

    b0_2 activity = this.host;
    if (activity != null) {
      s0_2 fm = activity.L();
      if (fm != null) {
        // A fragment tagged "map" found while deferred work is not allowed is hidden, then showMap
        // runs; because of the same check, showMap takes its splash branch.
        Iterable fragments = fm.H();
        if (fragments != null) {
          for (Object item : fragments) {
            y_2 f = (y_2) item;
            String fragmentTag = f.getTag();
            if (fragmentTag != null && fragmentTag.equals("map") && !commonUseCase.isDeferredAllowed()) {
              this.hideRightFragmentByTag(f.getTag(), false);
              this.showMap();
            }
          }
        }
      }
    }
  }

  @Override
  public final ViewState getViewState() {
    return this.rightViewState;
  }

  /**
   * Pops the top fragment through the host. Leaving the image view goes back to compose; leaving
   * any other state goes to the map.
   */
  @Override
  public final void popRightFragment(boolean fromOffTab) {
    Debugger.i("LA", "popRightFragment state=" + this.rightViewState.getName() + " fromOffTab=" + fromOffTab);
    BaseActivity h = this.host;
    if (h != null) {
      FragmentActivityExtKt.popFragmentAndNavBack(h, false, fromOffTab);
    }

    ViewState nextState;

    if (com.google.gson.internal.bind.a_2.d(this.rightViewState, ViewImageViewState.INSTANCE)) {
      nextState = ComposeViewState.INSTANCE;
    } else {
      nextState = MapViewState.INSTANCE;
    }

    RightPanelContract.showRightFragment(this, nextState, false, 6);
  }

  @Override
  public final void applyRightFragment(ViewState state, boolean detachExisting, boolean force) {
    // Settings-style screens (about, auto call tester, email support, legal, PTT button, settings
    // and both permission states) block every right-panel change; the request is only logged.
    ViewState currentState = viewStateManager.currentState;
    boolean ignore = com.google.gson.internal.bind.a_2.d(currentState, AboutViewState.INSTANCE)
            || com.google.gson.internal.bind.a_2.d(currentState, AutoCallTesterViewState.INSTANCE)
            || com.google.gson.internal.bind.a_2.d(currentState, EmailSupportViewState.INSTANCE)
            || com.google.gson.internal.bind.a_2.d(currentState, LegalViewState.INSTANCE)
            || com.google.gson.internal.bind.a_2.d(currentState, PttButtonViewState.INSTANCE)
            || com.google.gson.internal.bind.a_2.d(currentState, SettingsViewState.INSTANCE)
            || com.google.gson.internal.bind.a_2.d(currentState, PermissionViewState.INSTANCE)
            || com.google.gson.internal.bind.a_2.d(currentState, PermissionsViewState.INSTANCE);

    if (ignore) {
      Debugger.i("LA", (new StringBuilder()).append("showRightFragment ignore vsmState=").append(viewStateManager.currentState.getName()).append(" detachExisting=").append(detachExisting).append(" prevRightViewState=").append(this.rightViewState.getName()).append(" rightViewState=").append(state != null ? state.getName() : null).append(" force=").append(force).toString());
    } else {
      Debugger.i("LA", (new StringBuilder()).append("showRightFragment vsmState=").append(viewStateManager.currentState.getName()).append(" detachExisting=").append(detachExisting).append(" prevRightViewState=").append(this.rightViewState.getName()).append(" rightViewState=").append(state != null ? state.getName() : null).append(" force=").append(force).toString());
      // Five states map to their own tags. Any other non-null state, including map and splash,
      // goes to showMap. A null state re-shows the stored rightViewState through the contract.
      if (com.google.gson.internal.bind.a_2.d(state, ComposeViewState.INSTANCE)) {
        this.showFragment(state, "compose", force, new ShowMessageComposeAction(this));
      } else if (com.google.gson.internal.bind.a_2.d(state, ViewImageViewState.INSTANCE)) {
        this.showFragment(state, "view_image", force, new ShowViewImageAction(this));
      } else if (com.google.gson.internal.bind.a_2.d(state, PlaybackViewState.INSTANCE)) {
        this.showFragment(state, "playback", force, new ShowPlaybackAction(this));
      } else if (com.google.gson.internal.bind.a_2.d(state, AddContactToGroupViewState.INSTANCE)) {
        this.showFragment(state, "add contact to group", force, new ShowAddContactToGroupAction(this));
      } else if (com.google.gson.internal.bind.a_2.d(state, CreateGroupViewState.INSTANCE)) {
        this.showFragment(state, "create group", force, new ShowCreateGroupAction(this));
      } else if (state != null) {
        this.showMap();
      } else {
        Debugger.i("LA", "showRightFragment show cached state=" + this.rightViewState);
        RightPanelContract.showRightFragment(this, this.rightViewState, false, 6);
      }
    }
  }

  /**
   * Returns a string resource id for the current right state, not a view id. Splash and any state
   * not listed give null.
   */
  @Override
  public final Integer getContainerId() {

    ViewState state = rightViewState;
    if (com.google.gson.internal.bind.a_2.d( state, MapViewState.INSTANCE)) {
      return R.string.map_fragment;
    } else if (com.google.gson.internal.bind.a_2.d(state,  ComposeViewState.INSTANCE)) {
      return R.string.newMessageChannelName;
    }  else if (com.google.gson.internal.bind.a_2.d(state,  ViewImageViewState.INSTANCE)) {
      return R.string.view_image;
    } else if (com.google.gson.internal.bind.a_2.d(state, PlaybackViewState.INSTANCE)) {
      return R.string.playback_toolbar_title;
    }  else if (com.google.gson.internal.bind.a_2.d(state,  AddContactToGroupViewState.INSTANCE)) {
      return R.string.add_contact_frg;
    }  else if (com.google.gson.internal.bind.a_2.d(state, CreateGroupViewState.INSTANCE)) {
        return R.string.create_group;
    }  else {
      return null;
    }
  }

}
