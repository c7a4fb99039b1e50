/*
 * Implements CoreEventSink holding only its CallManager, with no methods of its own.
 */
package app.callmanager;

import listmanager.CoreEventSink;

public final class CoreListener implements CoreEventSink {
  public final CallManager core;
  public CoreListener(CallManager callManager) {
    super();
    this.core = callManager;
  }
}
