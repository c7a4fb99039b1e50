/*
 * Builds a navigation graph of fragment screens, chooses its start screen and passes the finished
 * graph to the navigation controller. The static registerScreens method first settles which
 * configuration and start screen to use, drawing on the bound chat service, the navigation's
 * permission flags and its default-screen rule. It then logs that state, clears the shared
 * enabledScreens set and adds one fragment destination per ESChatScreen in a fixed order, calling
 * the toolbar's setupDrawer partway through. Last, it builds the graph and installs it, so each
 * call replaces the whole screen set.
 */
package app.dpad;

import android.content.Context;

import androidx.navigation.b_2;
import androidx.navigation.d_2;

import app.injection.ChatServiceConnection;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.dpad.navigation.ui.EmptyFragment;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import com.milalia.eptt.android.fragment.OauthFragment;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashSet;

import fragmentnav.FragmentDestination;
import fragmentnav.FragmentNavigator;
import navgraph.GraphBuilder;
import navgraph.NavDestination;
import navgraph.NavGraph;
import navgraph.NavigatorProvider;
import reflect.Reflection;
import util.StringBuilders;

/**
 * Holds the three collaborators that registerScreens reads through the instance passed to it;
 * registerScreens is static, so any state it keeps between calls lives in these fields and in
 * enabledScreens.
 */
public final class ScreenNavigator {

    /**
     * Used by registerScreens to turn each screen's screenName resource id into the label of its
     * destination.
     */
    public final Context context;
    /**
     * Supplies the current back stack entry, the permission flags, the default screen for a
     * configuration and the controller that receives the finished graph.
     */
    public final ESChatNavigation navigation;
    /**
     * Receives the chosen configuration through setupDrawer during each registerScreens call.
     */
    public final ESChatToolbarController toolbarController;
    /**
     * Raw set of ESChatScreen values, refilled by every registerScreens call; it holds only the
     * screens from the latest call, because the set is cleared before the graph is rebuilt.
     */
    public final HashSet enabledScreens = new HashSet();

    /**
     * Each argument is passed to a_2.k together with its parameter name before it is stored; all
     * three are final and are never reassigned.
     */
    public ScreenNavigator(Context context, ESChatNavigation navigation, ESChatToolbarController toolbarController) {
        com.google.gson.internal.bind.a_2.k("context", context);
        com.google.gson.internal.bind.a_2.k("navigation", navigation);
        com.google.gson.internal.bind.a_2.k("toolbarController", toolbarController);
        this.context = context;
        this.navigation = navigation;
        this.toolbarController = toolbarController;
    }

    // flags bit 1: take the configuration from the running service, bit 2: take the default screen for it
    public static void registerScreens(ScreenNavigator screenNavigator, Configuration configuration, ESChatScreen screen, String request, int flags) {
        // With bit 1 set, the configuration argument is always discarded, even when the service
        // cannot supply one. Example: flags 1 with the service unbound leaves configuration null,
        // and every later step then sees no configuration.
        if ((flags & 1) != 0) {
            Configuration serviceConfiguration = null;
            // Each link (bound flag, serviceCore holder, coreManager service) must be present; the
            // first missing one leaves serviceConfiguration null.
            if (ChatServiceConnection.bound) {
                LocalBinder holder = ChatServiceConnection.serviceCore;
                if (holder != null) {
                    PttService service = holder.service.coreManager;
                    if (service != null) {
                        serviceConfiguration = service.getConfiguration();
                    }
                }
            }
            configuration = serviceConfiguration;
        }
        // Bit 2 runs after bit 1, so flags 3 takes the default screen for the service's
        // configuration, and flags 2 takes it for the caller's configuration. The screen argument
        // is overwritten even if the default is null.
        if ((flags & 2) != 0) {
            screen = screenNavigator.navigation.getDefaultViewScreen(configuration);
        }

        final ESChatNavigation nav = screenNavigator.navigation;

        // The label of the current back stack destination, or null when there is no entry or the
        // entry has no destination.
        b_2 entry = nav.navBackStackEntry;
        NavDestination destination;
        CharSequence label;
        if (entry != null && (destination = entry.b) != null) {
            label = destination.label;
        } else {
            label = null;
        }
        // isLastScreenPermission affects no decision below; it only appears in the creation log
        // line.
        boolean isLastScreenPermission = com.google.gson.internal.bind.a_2.d(label, nav.context.getString(R.string.permission_title));
        // The permission screen is chosen if it was last seen or is starting, unless it has been
        // dismissed. Example: last seen Permission but dismissed gives false, so the normal start
        // chain runs.
        boolean showPermission = (nav.isLastSeen(ESChatScreen.Permission) || nav.permissionScreenStarting) && !nav.permissionScreenDismissed;
        ESChatScreen startScreen;
        // Permission takes priority over both the screen argument and the bit-2 default.
        if (showPermission) {
            startScreen = ESChatScreen.Permission;
        } else {
            startScreen = screen;
            // Fallback order: the screen argument, then the default for the configuration, then a
            // screen picked from the service state. Example: a null screen and a null default with
            // the service bound and configured give EmptyScreen.
            if (startScreen == null) {
                startScreen = nav.getDefaultViewScreen(configuration);
                if (startScreen == null) {
                    Configuration currentConfiguration = null;
                    // The service is checked here whatever the flags are, so a caller that passed
                    // its own configuration can still reach EmptyScreen when the running service
                    // has one.
                    if (ChatServiceConnection.bound) {
                        LocalBinder holder = ChatServiceConnection.serviceCore;
                        if (holder != null) {
                            PttService service = holder.service.coreManager;
                            if (service != null) {
                                currentConfiguration = service.getConfiguration();
                            }
                        }
                    }
                    // A configuration held by the running service leads to EmptyScreen; no
                    // configuration at all leads to Activation.
                    if (currentConfiguration != null) {
                        startScreen = ESChatScreen.EmptyScreen;
                    } else {
                        startScreen = ESChatScreen.Activation;
                    }
                }
            }
        }

        // These snapshots feed only the log line that follows; defaultScreen is computed again
        // here and may be null.
        boolean configured = configuration != null;
        ESChatScreen defaultScreen = nav.getDefaultViewScreen(configuration);
        String startName = startScreen.name();
        boolean permissionScreenStarting = nav.permissionScreenStarting;
        boolean permissionScreenDismissed = nav.permissionScreenDismissed;
        long id = Thread.currentThread().getId();
        // The result reads like "create
        // r=<request>,c=true,default=<screen>,start=ContactList,permission=false,..." ending with
        // the thread id.
        StringBuilder sb2 = new StringBuilder("create r=");
        sb2.append(request);
        sb2.append(",c=");
        sb2.append(configured);
        sb2.append(",default=");
        sb2.append(defaultScreen);
        sb2.append(",start=");
        sb2.append(startName);
        sb2.append(",permission=");
        com.bumptech.glide.d_2.v(sb2, showPermission, ",isLastScreenPermission=", isLastScreenPermission, ",permissionScreenStarting=");
        com.bumptech.glide.d_2.v(sb2, permissionScreenStarting, ",permissionScreenDismissed=", permissionScreenDismissed, ",thread=");
        com.google.gson.internal.a_2.q("ESNG", sb2.append(id).toString());
        // printState runs right after the creation log, so both describe the navigation state
        // before the graph is replaced.
        nav.printState();

        HashSet enabledScreens = screenNavigator.enabledScreens;
        // The set is cleared before any destination is added, so a screen dropped from one call
        // does not survive into the next.
        enabledScreens.clear();

        d_2 controller = nav.getController();
        // The start destination is given by its enum name, so each route string added below must
        // match ESChatScreen.name() for the start screen to resolve.
        GraphBuilder graphBuilder = new GraphBuilder(controller.u, startScreen.name());
        // Every destination below gets its FragmentNavigator from this provider, so they all share
        // the builder's navigator set.
        NavigatorProvider navigators = graphBuilder.navigators;
        Context context = screenNavigator.context;
        Number featureFlag;
        Boolean featureEnabled;
        boolean[] featureKeys;

        // Every block has the same shape: read the screen's featureFlag, log it, add a fragment
        // destination named after the enum, set its label and maybe record the screen in
        // enabledScreens.
        ESChatScreen screenss = ESChatScreen.Splash;
        String name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        // Screens without a feature key lookup always log the literal text "fk=null", whatever
        // their featureFlag holds.
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        // The route string "Splash" equals ESChatScreen.Splash.name(), which keeps it reachable as
        // a start destination.
        FragmentDestination fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "Splash", Reflection.createKotlinClass(SplashFragment.class));
        // The label comes from the screen's screenName string resource, resolved with the
        // navigator's context.
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        // Membership in enabledScreens depends only on the screen having a featureFlag index, not
        // on any key value.
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // Activation is the last fallback start screen, used when neither a default nor the
        // service supplies a configuration.
        screenss = ESChatScreen.Activation;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "Activation", Reflection.createKotlinClass(DpadActivationFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        screenss = ESChatScreen.OauthScreen;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "OauthScreen", Reflection.createKotlinClass(OauthFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // EmptyScreen is the start fallback when the service holds a configuration but no default
        // screen applies.
        screenss = ESChatScreen.EmptyScreen;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "EmptyScreen", Reflection.createKotlinClass(EmptyFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // ContactList is the first screen whose featureFlag is used as an index into
        // configuration.featureKeys.
        screenss = ESChatScreen.ContactList;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            int index = featureFlag.intValue();
            // featureEnabled stays null when there is no configuration or no key array; otherwise
            // the index must lie within the array, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            if (configuration != null && (featureKeys = configuration.featureKeys) != null) {
                // The boolean element is autoboxed to Boolean, so the log can show true, false or
                // null.
                featureEnabled = featureKeys[index];
            } else {
                featureEnabled = null;
            }
        } else {
            featureEnabled = null;
        }
        // Here fk shows the looked-up value, for example "fk=false", instead of the fixed null
        // text.
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=").append(featureEnabled).toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "ContactList", Reflection.createKotlinClass(DpadContactFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        // The screen is recorded whenever featureFlag is non-null, even when featureEnabled is
        // false or null.
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // ChannelList repeats the ContactList lookup with its own featureFlag index.
        screenss = ESChatScreen.ChannelList;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            int index = featureFlag.intValue();
            if (configuration != null && (featureKeys = configuration.featureKeys) != null) {
                featureEnabled = featureKeys[index];
            } else {
                featureEnabled = null;
            }
        } else {
            featureEnabled = null;
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=").append(featureEnabled).toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "ChannelList", Reflection.createKotlinClass(DpadChannelsFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // MessageList follows the same keyed lookup; its value goes only into the log line.
        screenss = ESChatScreen.MessageList;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            int index = featureFlag.intValue();
            if (configuration != null && (featureKeys = configuration.featureKeys) != null) {
                featureEnabled = featureKeys[index];
            } else {
                featureEnabled = null;
            }
        } else {
            featureEnabled = null;
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=").append(featureEnabled).toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "MessageList", Reflection.createKotlinClass(DpadMessageListFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // Compose is keyed like the list screens and is added to the graph whatever its key says.
        screenss = ESChatScreen.Compose;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            int index = featureFlag.intValue();
            if (configuration != null && (featureKeys = configuration.featureKeys) != null) {
                featureEnabled = featureKeys[index];
            } else {
                featureEnabled = null;
            }
        } else {
            featureEnabled = null;
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=").append(featureEnabled).toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "Compose", Reflection.createKotlinClass(DpadComposeFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // RecentList is registered under the route "RecentList" but shows CalbeVoFragment.
        screenss = ESChatScreen.RecentList;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            int index = featureFlag.intValue();
            if (configuration != null && (featureKeys = configuration.featureKeys) != null) {
                featureEnabled = featureKeys[index];
            } else {
                featureEnabled = null;
            }
        } else {
            featureEnabled = null;
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=").append(featureEnabled).toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "RecentList", Reflection.createKotlinClass(CalbeVoFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // Playback is the last keyed screen before the drawer is set up.
        screenss = ESChatScreen.Playback;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            int index = featureFlag.intValue();
            if (configuration != null && (featureKeys = configuration.featureKeys) != null) {
                featureEnabled = featureKeys[index];
            } else {
                featureEnabled = null;
            }
        } else {
            featureEnabled = null;
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=").append(featureEnabled).toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "Playback", Reflection.createKotlinClass(DpadPlayBackFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // setupDrawer gets the same configuration used for the key lookups, which may be null
        // under flags bit 1, and it runs before the non-keyed screens are added.
        screenNavigator.toolbarController.setupDrawer(configuration);

        // From here on, no screen reads featureKeys; each logs "fk=null" and is still added
        // unconditionally.
        screenss = ESChatScreen.CallDetail;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "CallDetail", Reflection.createKotlinClass(DpadInCallScreenFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // Settings is always part of the graph, independent of the configuration.
        screenss = ESChatScreen.Settings;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "Settings", Reflection.createKotlinClass(DpadSettingsFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // PttButtonSetting is added like Settings, with no key check.
        screenss = ESChatScreen.PttButtonSetting;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "PttButtonSetting", Reflection.createKotlinClass(DpadPttButtonSettingFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // Permissions (plural) maps to the permission list fragment and is a separate route from
        // Permission.
        screenss = ESChatScreen.Permissions;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "Permissions", Reflection.createKotlinClass(DpadPermissionListFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // This block sets no name variable; its log text is written out directly, and the
        // "Permission" route is the start destination whenever showPermission is true.
        screenss = ESChatScreen.Permission;
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", "addScreen Permission: ignoreFk=" + screenss.ignoreFeatureKeyCheck + " fk=null");
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "Permission", Reflection.createKotlinClass(DpadPermissionFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // AutoTest is registered in every graph, with no condition on configuration or flags.
        screenss = ESChatScreen.AutoTest;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "AutoTest", Reflection.createKotlinClass(ActFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // EmailSupport follows the same unconditional pattern.
        screenss = ESChatScreen.EmailSupport;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "EmailSupport", Reflection.createKotlinClass(DpadEmailSupport.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // About is added unconditionally as well.
        screenss = ESChatScreen.About;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "About", Reflection.createKotlinClass(DpadAboutFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // AudioPath is one of the non-keyed screens.
        screenss = ESChatScreen.AudioPath;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "AudioPath", Reflection.createKotlinClass(DpadAudioPathFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // LegalNotice is the last destination, so it is the final one registered before the build.
        screenss = ESChatScreen.LegalNotice;
        name = screenss.name();
        featureFlag = screenss.featureFlag;
        if (featureFlag != null) {
            featureFlag.intValue();
        }
        Debugger.i("ESNG", StringBuilders.start("addScreen ", name, ": ignoreFk=").append(screenss.ignoreFeatureKeyCheck).append(" fk=null").toString());
        fragmentDestination = new FragmentDestination((FragmentNavigator) navigators.get(FragmentNavigator.class), "LegalNotice", Reflection.createKotlinClass(LegalNoticesFragment.class));
        fragmentDestination.label = context.getString(screenss.screenName);
        graphBuilder.addDestination(fragmentDestination);
        if (featureFlag != null) {
            enabledScreens.add(screenss);
        }

        // The build happens after every destination is added; the fallback start screens
        // Permission, EmptyScreen and Activation are all among the routes added above.
        NavGraph graph = graphBuilder.build();
        // The logged set shows which screens carried a featureFlag, for example "[ContactList,
        // ChannelList, ...]" in HashSet order.
        com.google.gson.internal.a_2.q("ESNG", "create fkEnabledScreens=" + enabledScreens);

        // The graph is handed to the controller only once, after enabledScreens and every
        // destination are complete; the controller is fetched again from nav rather than reusing
        // the earlier reference.
        nav.getController().q(graph, null);
    }
}
