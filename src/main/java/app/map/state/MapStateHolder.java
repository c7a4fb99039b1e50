/*
 * Keeps one map presenter per map context and forwards each presenter and listener call to
 * whichever one is active, so callers hold a single object while behaviour follows the context.
 * The constructor builds the four presenters, registers them by context and picks the starting one
 * from the view model's current context. Switching goes through onContextSwitched. It pauses the
 * outgoing presenter, swaps the active reference and records the context on the view model's map
 * use case. The active presenter is then told its context, resumed and shown. The other methods
 * are one-line delegations to the active presenter.
 */
package app.map.state;

import com.google.android.gms.maps.model.CameraPosition;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapListener;
import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.android.googlemap.domain.MapView;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.jcommon.Debugger;

import app.googlemap.state.AllContactsMapState;
import app.googlemap.state.ContactsMapPresenter;
import app.googlemap.state.GroupMapPresenter;
import app.googlemap.state.MapPresenter;
import app.googlemap.state.TxCallMapPresenter;

import java.util.HashMap;
import java.util.Map;

public final class MapStateHolder implements MapPresenter, MapListener
{
   /**
    * The active presenter, read at call time by every delegated method. Within this class it
    * changes only in the constructor and onContextSwitched, but being public it can also be
    * reassigned from outside.
    */
   public MapPresenter state;
   
   public final MapViewModel viewModel;
   
   /**
    * Registry from context to presenter. The same instance is passed to each presenter's
    * constructor before it is filled, so each presenter holds a reference to the mapping as
    * completed just below.
    */
   public final HashMap<MapContextEnum, MapPresenter> states;
   public AllContactsMapState                         allContactsState;
   public ContactsMapPresenter                        contactsState;
   public GroupMapPresenter                           groupState;
   public TxCallMapPresenter                          txSelectedCallState;
   
   public MapStateHolder(MapViewModel viewModel)
   {
      this.viewModel = viewModel;
      // Sized for the four contexts registered below.
      this.states = new HashMap<>(4);
      
      allContactsState = new AllContactsMapState(viewModel, states);
      contactsState = new ContactsMapPresenter(viewModel, states);
      groupState = new GroupMapPresenter(viewModel, states);
      txSelectedCallState = new TxCallMapPresenter(viewModel, states);
      
      states.put(MapContextEnum.ALL_CONTACTS, allContactsState);
      states.put(MapContextEnum.CONTACTS, contactsState);
      states.put(MapContextEnum.GROUP, groupState);
      states.put(MapContextEnum.CURRENT_SELECTED_TX_CALL, txSelectedCallState);
      
      // The cast assumes the current context holds a MapContextEnum. A value with no registered
      // presenter, including null, makes the lookup return null.
      MapContextEnum context = (MapContextEnum) viewModel.currentContext.getValue();
      MapPresenter firstState = states.get(context);
      // Falls back to the all-contacts presenter, so state is never null after construction.
      this.state = firstState == null ? allContactsState : firstState;
   }
   
   @Override
   public void onStart()
   {
      state.onStart();
   }
   
   @Override
   public void onStop()
   {
      state.onStop();
   }
   
   /**
    * Empty on the holder; the active presenter's onShow is reached through applyContext instead.
    */
   @Override
   public void onShow()
   {
   }
   
   @Override
   public void refreshMap()
   {
      state.refreshMap();
   }
   
   @Override
   public void resetMapView()
   {
      state.resetMapView();
   }
   
   @Override
   public void setEnabled(final boolean enable)
   {
      state.setEnabled(enable);
   }
   
   @Override
   public void clearMap()
   {
      state.clearMap();
   }
   
   /**
    * Empty on the holder; the active presenter is paused at the start of onContextSwitched, not
    * here.
    */
   @Override
   public void pause()
   {
   }
   
   @Override
   public void resume()
   {
      state.resume();
   }
   
   @Override
   public void disableTalkerMode()
   {
      state.disableTalkerMode();
   }
   
   @Override
   public void detachMapListener()
   {
      state.detachMapListener();
   }
   
   @Override
   public void onContextReady(MapContextEnum context)
   {
      state.onContextReady(context);
   }
   
   @Override
   public void onError(final int code, final String message)
   {
      state.onError(code, message);
   }
   
   @Override
   public void onLocationUpdated(LocationInfo info, LocationUseCase.Listener.TrackMeButtonStateEnum trackMeState)
   {
      state.onLocationUpdated(info, trackMeState);
   }
   
   @Override
   public void updateMapDetails(final Map details)
   {
      state.updateMapDetails(details);
   }
   
   @Override
   public void onCallState(final boolean inService, int callState, Boolean poc)
   {
      state.onCallState(inService, callState, poc);
   }
   
   @Override
   public void resetMapState()
   {
      state.resetMapState();
   }
   
   @Override
   public void setDetailsMode(MapView.Mode mode)
   {
      state.setDetailsMode(mode);
   }
   
   @Override
   public void hideLoading()
   {
      state.hideLoading();
   }
   
   @Override
   public void showLoading()
   {
      state.showLoading();
   }
   
   @Override
   public void onTrackingStopped()
   {
      state.onTrackingStopped();
   }
   
   @Override
   public void setGeoButtonState(final MapViewModel.Listener.GeoButtonStateEnum s)
   {
      state.setGeoButtonState(s);
   }
   
   @Override
   public void storeInitialLocation(final double latitude, final double longitude)
   {
      state.storeInitialLocation(latitude, longitude);
   }
   
   @Override
   public void setMyLocationButtonState(final MapViewModel.Listener.GeoButtonStateEnum s)
   {
      state.setMyLocationButtonState(s);
   }
   
   /**
    * Answers from the active presenter only, so the result can change after a context switch.
    */
   @Override
   public boolean isInitialLocationStored()
   {
      return state.isInitialLocationStored();
   }
   
   @Override
   public void setTrackMeButtonState(final LocationUseCase.Listener.TrackMeButtonStateEnum s)
   {
      state.setTrackMeButtonState(s);
   }
   
   @Override
   public void setZoomLevel(final float zoom)
   {
      state.setZoomLevel(zoom);
   }
   
   @Override
   public void onFailure(final LocationUseCase.Listener.Failure failure)
   {
      state.onFailure(failure);
   }
   
   @Override
   public void clearProgress()
   {
      state.clearProgress();
   }
   
   @Override
   public void resetTrackMeState()
   {
      state.resetTrackMeState();
   }

   @Override
   public void showAllPins()
   {
      state.showAllPins();
   }
   
   @Override
   public void setShowAllButtonState(final MapViewModel.Listener.ShowAllButtonStateEnum s)
   {
      state.setShowAllButtonState(s);
   }
   
   @Override
   public void onCameraChanged(CameraPosition cameraPosition, com.google.android.gms.maps.GoogleMap alertTone, MapContextEnum context)
   {
      state.onCameraChanged(cameraPosition, alertTone, context);
   }
   
   /**
    * Public entry point for changing context; same effect as calling onContextSwitched directly.
    */
   public void setContext(MapContextEnum mapContext)
   {
      onContextSwitched(mapContext);
   }

   /**
    * Only notifies the active presenter and never swaps presenters, unlike onContextSwitched.
    */
   @Override
   public void onContextChanged(MapContextEnum mapContext)
   {
      state.onContextChanged(mapContext);
   }
   
   @Override
   public void onContextSwitched(MapContextEnum context)
   {
      Debugger.i("MVM", "onContextChanged " + state.getContext() + " (" + viewModel.currentContext.getValue() + ") -> " + context);
      // The outgoing presenter is paused before any swap. When the context is unchanged, the same
      // presenter is paused here and resumed again by applyContext.
      state.pause();
      
      if ( context != state.getContext() )
      {
         // switch state
         MapPresenter newState = states.get(context);
         // A context with no registered presenter leaves both the current presenter and the use
         // case's context untouched, yet applyContext still runs on that current presenter.
         if ( newState != null )
         {
            state = newState;
            // Keeps the use case's context in step with the active presenter; it is set only when
            // a presenter was found.
            viewModel.mapUseCase.mapContext = context;
         }

         // The selected-call context is applied here on an actual change; selecting it again
         // while it is already active is applied in the branch below.
         if ( context == MapContextEnum.CURRENT_SELECTED_TX_CALL )
         {
            applyContext(context);
         }
      }
      else if ( context == MapContextEnum.CURRENT_SELECTED_TX_CALL )
      {
         applyContext(context);
      }
      
      // With the branches above, applyContext runs exactly once per call: through one of the two
      // earlier branches for the selected-call context, and here for every other context. For
      // example, switching from GROUP to CONTACTS pauses the group presenter, makes the contacts
      // presenter active, then switches, resumes and shows it.
      if ( context != MapContextEnum.CURRENT_SELECTED_TX_CALL )
      {
         applyContext(context);
      }
   }
   
   @Override
   public void onPinsUpdated(Map details)
   {
      state.onPinsUpdated(details);
   }
   
   @Override
   public void onPinSelected(MapPin pin)
   {
      state.onPinSelected(pin);
   }
   
   @Override
   public void onResultsUpdated(MapContextEnum results, int resultsCount)
   {
      state.onResultsUpdated(results, resultsCount);
   }
   
   @Override
   public void onContextHidden(MapContextEnum mapContext)
   {
      state.onContextHidden(mapContext);
   }
   
   @Override
   public void onRealTimeTrackingChanged(boolean b)
   {
      state.onRealTimeTrackingChanged(b);
   }
   
   @Override
   public void setMode(MapView.Mode mode)
   {
      state.setMode(mode);
   }
   
   @Override
   public GroupList.Entry getGroupEntry(int groupId)
   {
      return state.getGroupEntry(groupId);
   }
   
   @Override
   public EmergencyCall getCall()
   {
      return state.getCall();
   }
   
   @Override
   public boolean hasActiveParticipant()
   {
      return state.hasActiveParticipant();
   }
   
   @Override
   public void onPinChanged(MapPin pin, boolean isClient)
   {
      state.onPinChanged(pin, isClient);
   }
   
   @Override
   public void refreshChatState()
   {
      state.refreshChatState();
   }
   
   @Override
   public void onClearRequested()
   {
      state.onClearRequested();
   }
   
   @Override
   public void onUserSpeaking(int groupId, boolean tx)
   {
      state.onUserSpeaking(groupId, tx);
   }
   
   /**
    * Acts on whichever presenter is active at call time: it tells it the context, then resumes it,
    * then shows it. onContextSwitched calls this after any swap, so a newly chosen presenter
    * receives all three calls.
    */
   public void applyContext(MapContextEnum context)
   {
      state.onContextSwitched(context);
      state.resume();
      state.onShow();
   }
   
   @Override
   public void onClear()
   {
      state.onClear();
   }
   
   @Override
   public MapContextEnum getContext()
   {
      // Reports the active presenter's context, which onContextSwitched compares with the
      // requested one to decide whether to swap.
      return state.getContext();
   }
   
   @Override
   public void onServiceBound(EmergencyCall call)
   {
      state.onServiceBound(call);
   }
}
