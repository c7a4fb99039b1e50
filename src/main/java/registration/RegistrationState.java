/*
 * Runs the registration life cycle as one BaseState subclass whose int state field picks the
 * behaviour. Each overridden event handler switches on that value: start, socket connect and drop,
 * register acks, key agreement, authentication challenges, timers, and deregister and re-register
 * requests. The handler acts on the shared RegistrationProtocol engine and moves it on through
 * engine.setState with a ConnectionState. Every instance works on the same engine fields, such as
 * the primary and secondary SocketConnections, the server names, redundancyType and reReqRequired,
 * so swaps and resets made by one handler are what the next state sees. Any state value a handler
 * does not treat goes to the BaseState version.
 */
package registration;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.platform.DebugLogger;

import app.connection.ConnectionState;

import app.callmanager.CoreEventHandler;

import protocol.SocketConnection;

import state.BaseState;

public final class RegistrationState extends BaseState {
	// Which registration state this instance stands for, see getState()
	public int state;
	/**
	 * The same engine is handed to BaseState; every handler reads and writes its socket, name and
	 * flag fields directly.
	 */
	public final RegistrationProtocol engine;

	/**
	 * Stores state as given with no range check; the three-argument constructor at the end limits
	 * it to 0 to 8.
	 */
	public RegistrationState(RegistrationProtocol engine, int state) {
		super(engine);
		this.state = state;
		this.engine = engine;
	}

	@Override
	public final boolean updateServiceStates() {
		boolean handled = true;
		switch (this.state) {
			case 5: {
				// Set before the send whatever its outcome; it is not cleared here when the send
				// fails.
				engine.sessionPending = true;
				if (RegistrationProtocol.sendRegisterRequest(engine, true, engine.primaryConnection)) {
					engine.setState(ConnectionState.REGISTERING);
				} else {
					// A failed send may already have left the engine in its stopped state, in
					// which case no fallback is tried.
					if (engine.currentState != engine.stoppedState) {
						// Redundancy type 1: the two sockets swap roles, the old primary is reset,
						// the listener is told, and registration is retried on the socket that was
						// secondary.
						if (engine.redundancyType == 1) {
							DebugLogger.debug0(4, "RP: updateServiceStates, swap sockets");
							SocketConnection previousPrimary = engine.primaryConnection;
							engine.primaryConnection = engine.secondaryConnection;
							engine.secondaryConnection = previousPrimary;
							// Runs after the swap, so it resets the socket now held as secondary.
							previousPrimary.reset();
							((CoreEventHandler) engine.listener).onDisplayUpdate(engine.primaryConnection);
							if (engine.primaryConnection.isReady(true)
									&& RegistrationProtocol.sendRegisterRequest(engine, true, engine.primaryConnection)) {
								// On success it returns true at once; reRegTimerExpired takes the
								// same branch but enters REGISTERING rather than DEGRADED.
								engine.setState(ConnectionState.DEGRADED);
								return handled;
							}
							// The second send can also stop the engine, so the check is repeated
							// before choosing UNREGISTERED (neither socket passes isReady(false))
							// or DISCONNECTED.
							if (engine.currentState != engine.stoppedState) {
								if (!engine.primaryConnection.isReady(false) && !engine.secondaryConnection.isReady(false)) {
									engine.setState(ConnectionState.UNREGISTERED);
								} else {
									engine.setState(ConnectionState.DISCONNECTED);
								}
							}
						} else if (engine.redundancyType == 0) {
							// Type 0 keeps the sockets in place; a secondary passing isReady(true)
							// makes the engine SECONDARY_ONLY and the new current state gets a
							// re-register tick straight away.
							if (engine.secondaryConnection.isReady(true)) {
								engine.setState(ConnectionState.SECONDARY_ONLY);
								engine.currentState.reRegTimerExpired();
								return handled;
							}
							if (!engine.primaryConnection.isReady(false) && !engine.secondaryConnection.isReady(false)) {
								engine.setState(ConnectionState.UNREGISTERED);
							} else {
								engine.setState(ConnectionState.DISCONNECTED);
							}
						} else {
							// Any other redundancy type, such as the -1 that start sets when no
							// secondary server is named, goes to UNREGISTERED.
							engine.setState(ConnectionState.UNREGISTERED);
						}
					}
					// Reached whenever the first send failed and no fallback send went out.
					handled = false;
				}
				return handled;
			}
			default:
				super.updateServiceStates();
				return true;
		}
	}

	@Override
	public final void autoRetryTimerExpired() {
		if (this.state != 1) {
			super.autoRetryTimerExpired();
		} else {
			DebugLogger.debug2(2, "RP: ", ConnectionState.UNREGISTERED, ".autoRetryTimerExpired");
			if (!engine.autoRetryEnabled) {
				// Queried only while the flag is false; once true it is not re-checked here.
				engine.autoRetryEnabled = engine.platform.isAvailable(true);
			}

			if (engine.autoRetryEnabled) {
				// Undoes any earlier socket swap, so each new attempt starts from the initial
				// primary and secondary sockets.
				engine.primaryConnection = engine.initialPrimarySocket;
				engine.secondaryConnection = engine.initialSecondarySocket;
				DebugLogger.debug1(32, "RP: connect to primary=", engine.serverName);
				if (engine.primaryConnection.connect(engine.configuration.serverPort, false, engine.serverName)) {
					engine.setState(ConnectionState.CONNECTING);
					return;
				}
			}

			// Reached when retry is disabled or the connect call fails, so the retry timer keeps
			// running.
			engine.startAutoRetryTimer();
		}
	}

	@Override
	public final void handleResponse(int msgId, int seq, int tid, boolean accepted, int gid, int sc, int se, boolean autoReg, boolean standby) {
		switch (this.state) {
			case 2:
				// When handleRegisterAck returns false, this method leaves the state unchanged.
				if (RegistrationProtocol.handleRegisterAck(engine, engine.primaryConnection, msgId, tid, accepted, gid, sc, se, autoReg, standby)) {
					engine.resetRetryBackoff();
					if (engine.redundancyType >= 0) {
						// Registers at once if the secondary socket is already up; otherwise it
						// connects the secondary and waits in CONNECTING_S for onConnected, unless
						// the failed send has stopped the engine.
						if (engine.secondaryConnection.isReady(true)
								&& RegistrationProtocol.sendRegisterRequest(engine, true, engine.secondaryConnection)) {
							engine.setState(ConnectionState.REGISTERING_S);
						} else if (engine.currentState != engine.stoppedState) {
							if (engine.secondaryConnection.connect(engine.configuration.serverPort, true, engine.secondaryServerName)) {
								engine.setState(ConnectionState.CONNECTING_S);
							} else {
								// If the secondary cannot even start connecting, the engine runs
								// on the primary alone as DEGRADED.
								engine.setState(ConnectionState.DEGRADED);
							}
						}
					} else {
						engine.setState(ConnectionState.IDLE);
					}
				}
				return;
			case 4:
				// Any response while deregistering ends in STOPPED without looking at its fields.
				engine.setState(ConnectionState.STOPPED);
				return;
			case 6:
				if (RegistrationProtocol.handleRegisterAck(engine, engine.primaryConnection, msgId, tid, accepted, gid, sc, se, autoReg, standby)) {
					engine.resetRetryBackoff();
					if (engine.redundancyType >= 0) {
						if (engine.secondaryConnection.isReady(true)
								&& RegistrationProtocol.sendRegisterRequest(engine, true, engine.secondaryConnection)) {
							engine.setState(ConnectionState.REGISTERING_S);
						} else if (engine.currentState != engine.stoppedState) {
							// This path passes false as connect's second argument, where states 2
							// and 8 pass true.
							if (engine.secondaryConnection.connect(engine.configuration.serverPort, false, engine.secondaryServerName)) {
								engine.setState(ConnectionState.CONNECTING_S);
							} else {
								engine.setState(ConnectionState.DEGRADED);
							}
						}
					} else {
						engine.setState(ConnectionState.IDLE);
					}
				}
				return;
			case 7:
				if (RegistrationProtocol.handleRegisterAck(engine, engine.secondaryConnection, msgId, tid, accepted, gid, sc, se, autoReg, standby)) {
					// After the secondary's ack the engine is IDLE only if the primary still
					// passes isReady(true); otherwise it stays on the secondary alone.
					if (engine.primaryConnection.isReady(true)) {
						engine.setState(ConnectionState.IDLE);
					} else {
						engine.setState(ConnectionState.SECONDARY_ONLY);
					}
				}
				return;
			case 8:
				if (RegistrationProtocol.handleRegisterAck(engine, engine.primaryConnection, msgId, tid, accepted, gid, sc, se, autoReg, standby)) {
					engine.resetRetryBackoff();
					if (engine.redundancyType >= 0) {
						if (engine.secondaryConnection.isReady(true)
								&& RegistrationProtocol.sendRegisterRequest(engine, true, engine.secondaryConnection)) {
							engine.setState(ConnectionState.REGISTERING_S);
						} else if (engine.currentState != engine.stoppedState) {
							if (engine.secondaryConnection.connect(engine.configuration.serverPort, true, engine.secondaryServerName)) {
								engine.setState(ConnectionState.CONNECTING_S);
							} else {
								engine.setState(ConnectionState.DEGRADED);
							}
						}
					} else {
						engine.setState(ConnectionState.IDLE);
					}
				}
				return;
			default:
				return;
		}
	}

	@Override
	public final void onKeyAgreement(int keyType, int keyVersion, byte[] keyData, byte[] nonce, byte[] signature) {
		int current = this.state;
		if (current != 2) {
			if (current != 6) {
				if (current == 8) {
					if (RegistrationProtocol.handleKeyAgreement(engine, keyType, keyVersion, keyData, nonce, signature)) {
						engine.setState(ConnectionState.KEY_AGREEMENT);
					}
				}
			} else {
				if (!RegistrationProtocol.handleKeyAgreement(engine, keyType, keyVersion, keyData, nonce, signature)) {
					engine.setState(ConnectionState.STOPPED);
					((CoreEventHandler) engine.listener).onRegisterFail(9, (String) null);
				}
			}
		} else {
			if (RegistrationProtocol.handleKeyAgreement(engine, keyType, keyVersion, keyData, nonce, signature)) {
				engine.setState(ConnectionState.KEY_AGREEMENT);
			} else {
				engine.setState(ConnectionState.STOPPED);
				((CoreEventHandler) engine.listener).onRegisterFail(9, (String) null);
			}
		}
	}

	@Override
	public final void onAuthenticationData(int challengeType, byte[] challenge, int sequence) {
		int current = this.state;
		if (current != 2) {
			if (current == 8) {
				if (RegistrationProtocol.sendAuthenticateResponse(engine, challengeType, sequence, challenge)) {
					engine.setState(ConnectionState.AUTHENTICATING);
				}
			}
		} else {
			// The send result is ignored, and the state stays AUTHENTICATING either way.
			RegistrationProtocol.sendAuthenticateResponse(engine, challengeType, sequence, challenge);
		}
	}

	@Override
	public final void onConnected(SocketConnection connection) {
		if (this.state != 3) {
			super.onConnected(connection);
		} else {
			if (connection == engine.secondaryConnection) {
				// Copies the engine's registered flag onto the socket before the register request
				// goes out on it.
				connection.signingEnabled = engine.registered;
				if (RegistrationProtocol.sendRegisterRequest(engine, true, engine.secondaryConnection)) {
					engine.setState(ConnectionState.REGISTERING_S);
				} else if (engine.currentState != engine.stoppedState) {
					// A failed send falls back to DEGRADED unless that failure has already stopped
					// the engine.
					engine.setState(ConnectionState.DEGRADED);
				}
			} else {
				DebugLogger.debug0(2, "RP: Unexpected connection source in ConnectingSecondaryState.connected");
			}
		}
	}

	@Override
	public final boolean start(Configuration configuration, PlatformInfo platformInfo, ServiceStates serviceStates) {
		if (this.state != 0) {
			return false;
		} else {
			DebugLogger.debug0(8, "RP: start");
			boolean started = false;
			if (configuration != null && platformInfo != null && serviceStates != null) {
				engine.configuration = configuration;
				engine.platformInfo = platformInfo;
				engine.serviceStates = serviceStates;
				engine.serverName = configuration.serverName;
				String serverNameB = configuration.serverNameB;
				// A null or zero-length serverNameB means there is no secondary server.
				if (serverNameB != null && serverNameB.length() > 0) {
					engine.secondaryServerName = configuration.serverNameB;
				} else {
					engine.secondaryServerName = null;
				}

				DebugLogger.debug3(32, "RP: start to primary=", engine.serverName, ", secondary=", engine.secondaryServerName);
				// Type 0 when a secondary name exists and -1 without one; start itself never sets
				// type 1.
				if (engine.secondaryServerName != null) {
					engine.redundancyType = 0;
				} else {
					engine.redundancyType = -1;
				}

				// The state is set before the action is queued, so the queued action never finds
				// the engine still STOPPED.
				engine.resetRetryBackoff();
				engine.setState(ConnectionState.UNREGISTERED);
				TimerExpiryAction action = new TimerExpiryAction(engine, 0, 0);
				engine.taskQueue.post(action);
				started = true;
			}
			return started;
		}
	}

	@Override
	public final void onDisconnected(SocketConnection connection) {
		switch (this.state) {
			case 2:
				if (connection == engine.primaryConnection) {
					RegistrationProtocol.logDisconnect(engine, connection);
					// Fallback order: a secondary passing isReady(true) takes over as
					// SECONDARY_ONLY, and a primary still passing isReady(false) gives
					// DISCONNECTED. Otherwise the engine returns to UNREGISTERED, first swapping
					// server names when a secondary exists.
					if (engine.secondaryConnection.isReady(true)) {
						engine.setState(ConnectionState.SECONDARY_ONLY);
					} else if (engine.primaryConnection.isReady(false)) {
						engine.setState(ConnectionState.DISCONNECTED);
					} else if (engine.redundancyType >= 0) {
						// Only the names are swapped, not the sockets, so the next
						// autoRetryTimerExpired connects the initial primary socket to the name
						// that was secondary.
						DebugLogger.debug0(4, "RP: Authenticating.disconnected, swap server names");
						String previousServerName = engine.serverName;
						engine.serverName = engine.secondaryServerName;
						engine.secondaryServerName = previousServerName;
						((CoreEventHandler) engine.listener).onDisplayUpdate(engine.primaryConnection);
						engine.setState(ConnectionState.UNREGISTERED);
					} else {
						engine.setState(ConnectionState.UNREGISTERED);
					}
				}
				return;
			case 3:
				if (connection == engine.secondaryConnection) {
					RegistrationProtocol.logDisconnect(engine, connection);
					if (engine.primaryConnection.isReady(true)) {
						engine.setState(ConnectionState.DEGRADED);
					} else if (engine.primaryConnection.isReady(false)) {
						engine.setState(ConnectionState.DISCONNECTED);
						// Records the current time on the engine's degradedState after entering
						// DISCONNECTED.
						engine.degradedState.degradedSince = System.currentTimeMillis();
					} else {
						engine.setState(ConnectionState.UNREGISTERED);
					}
				} else if (!engine.primaryConnection.isReady(false)) {
					// A drop of the other socket counts only when the primary no longer passes
					// even isReady(false).
					engine.setState(ConnectionState.UNREGISTERED);
				}
				return;
			case 4:
				engine.setState(ConnectionState.STOPPED);
				return;
			case 5: {
				// Only with a secondary configured does IDLE try to recover. For type 1, a lost
				// primary makes the sockets swap roles, and the new primary's readiness picks
				// DEGRADED, DISCONNECTED or UNREGISTERED. For type 0, a ready secondary takes over
				// as SECONDARY_ONLY. A lost secondary leaves the primary's readiness to decide.
				// Without a secondary, any drop means UNREGISTERED.
				int redundancyType = engine.redundancyType;
				if (redundancyType >= 0) {
					if (connection == engine.primaryConnection) {
						if (redundancyType == 1) {
							DebugLogger.debug0(4, "RP: primary disconnected, swap sockets");
							SocketConnection previousPrimary = engine.primaryConnection;
							engine.primaryConnection = engine.secondaryConnection;
							engine.secondaryConnection = previousPrimary;
							((CoreEventHandler) engine.listener).onDisplayUpdate(engine.primaryConnection);
							if (engine.primaryConnection.isReady(true)) {
								engine.setState(ConnectionState.DEGRADED);
							} else if (engine.primaryConnection.isReady(false)) {
								engine.setState(ConnectionState.DISCONNECTED);
							} else {
								engine.setState(ConnectionState.UNREGISTERED);
							}
						} else {
							DebugLogger.debug0(4, "RP: primary disconnected, check-in with secondary");
							if (engine.secondaryConnection.isReady(true)) {
								engine.setState(ConnectionState.SECONDARY_ONLY);
								// Hands the new current state a re-register tick straight away,
								// then resets backoff.
								engine.currentState.reRegTimerExpired();
								engine.resetRetryBackoff();
							} else if (engine.primaryConnection.isReady(false)) {
								engine.setState(ConnectionState.DISCONNECTED);
							} else {
								engine.setState(ConnectionState.UNREGISTERED);
							}
						}
					} else {
						DebugLogger.debug0(4, "RP: secondary disconnected");
						if (engine.primaryConnection.isReady(true)) {
							engine.setState(ConnectionState.DEGRADED);
						} else if (engine.primaryConnection.isReady(false)) {
							engine.setState(ConnectionState.DISCONNECTED);
						} else {
							engine.setState(ConnectionState.UNREGISTERED);
						}
					}
				} else {
					engine.setState(ConnectionState.UNREGISTERED);
				}
				return;
			}
			case 6:
				if (connection == engine.primaryConnection) {
					RegistrationProtocol.logDisconnect(engine, connection);
					if (engine.secondaryConnection.isReady(true)) {
						engine.setState(ConnectionState.SECONDARY_ONLY);
					} else if (engine.primaryConnection.isReady(false)) {
						engine.setState(ConnectionState.DISCONNECTED);
					} else if (engine.redundancyType >= 0) {
						DebugLogger.debug0(4, "RP: KeyAgreement.disconnected, swap server names");
						String previousServerName = engine.serverName;
						engine.serverName = engine.secondaryServerName;
						engine.secondaryServerName = previousServerName;
						((CoreEventHandler) engine.listener).onDisplayUpdate(engine.primaryConnection);
						engine.setState(ConnectionState.UNREGISTERED);
					} else {
						engine.setState(ConnectionState.UNREGISTERED);
					}
				}
				return;
			case 7:
				if (connection == engine.secondaryConnection) {
					RegistrationProtocol.logDisconnect(engine, connection);
					if (engine.primaryConnection.isReady(true)) {
						engine.setState(ConnectionState.DEGRADED);
					} else if (engine.primaryConnection.isReady(false)) {
						engine.setState(ConnectionState.DISCONNECTED);
					} else {
						engine.setState(ConnectionState.UNREGISTERED);
					}
				} else if (!engine.primaryConnection.isReady(false)) {
					engine.setState(ConnectionState.UNREGISTERED);
				}
				return;
			case 8:
				if (connection == engine.primaryConnection) {
					RegistrationProtocol.logDisconnect(engine, connection);
					// While callsPending is set, a primary drop skips every fallback and goes
					// straight to UNREGISTERED.
					if (engine.callsPending) {
						DebugLogger.debug0(4, "RP: socket disconnect during network change re-register");
						engine.setState(ConnectionState.UNREGISTERED);
					} else if (engine.secondaryConnection.isReady(true)) {
						engine.setState(ConnectionState.SECONDARY_ONLY);
						engine.currentState.reRegTimerExpired();
					} else if (engine.primaryConnection.isReady(false)) {
						engine.setState(ConnectionState.DISCONNECTED);
					} else if (engine.redundancyType >= 0) {
						DebugLogger.debug0(4, "RP: Registering.disconnected, swap server names");
						String previousServerName = engine.serverName;
						engine.serverName = engine.secondaryServerName;
						engine.secondaryServerName = previousServerName;
						((CoreEventHandler) engine.listener).onDisplayUpdate(engine.primaryConnection);
						engine.setState(ConnectionState.UNREGISTERED);
					} else {
						engine.setState(ConnectionState.UNREGISTERED);
					}
				}
				return;
			default:
				super.onDisconnected(connection);
				return;
		}
	}

	@Override
	public final boolean requestDeregister() {
		int current = this.state;
		boolean deregistering;
		if (current != 3) {
			if (current != 4) {
				if (current != 5) {
					if (current != 7) {
						deregistering = super.requestDeregister();
					} else {
						engine.secondaryConnection.reset();
						if (RegistrationProtocol.sendRegisterRequest(engine, false, engine.primaryConnection)) {
							engine.setState(ConnectionState.DEREGISTER);
							deregistering = true;
						} else {
							engine.setState(ConnectionState.STOPPED);
							deregistering = false;
						}
					}
				} else {
					if (RegistrationProtocol.sendRegisterRequest(engine, false, engine.primaryConnection)) {
						engine.setState(ConnectionState.DEREGISTER);
						deregistering = true;
					} else {
						engine.setState(ConnectionState.STOPPED);
						deregistering = false;
					}
				}
			} else {
				// Already deregistering, so a repeated request is accepted without action.
				deregistering = true;
			}
		} else {
			engine.secondaryConnection.reset();
			if (RegistrationProtocol.sendRegisterRequest(engine, false, engine.primaryConnection)) {
				engine.setState(ConnectionState.DEREGISTER);
				deregistering = true;
			} else {
				engine.setState(ConnectionState.STOPPED);
				deregistering = false;
			}
		}

		return deregistering;
	}

	@Override
	public final boolean requestReRegistration() {
		int current = this.state;
		boolean accepted;
		if (current != 1) {
			if (current != 2) {
				if (current != 3) {
					if (current != 4) {
						if (current != 5) {
							if (current != 6) {
								if (current != 7) {
									if (current != 8) {
										// State 0 and any value outside 1 to 8 get the base handling.
										accepted = super.requestReRegistration();
									} else {
										engine.reReqRequired = true;
										accepted = true;
									}
								} else {
									engine.reReqRequired = true;
									accepted = true;
								}
							} else {
								engine.reReqRequired = true;
								accepted = true;
							}
						} else {
							engine.taskQueue.post(new TimerExpiryAction(engine, 1, 0));
							accepted = true;
						}
					} else {
						accepted = true;
					}
				} else {
					engine.reReqRequired = true;
					accepted = true;
				}
			} else {
				engine.reReqRequired = true;
				accepted = true;
			}
		} else {
			engine.taskQueue.post(new TimerExpiryAction(engine, 0, 0));
			accepted = true;
		}

		return accepted;
	}

	@Override
	public final ConnectionState getState() {
		int current = this.state;
		ConnectionState result;
		if (current != 0) {
			if (current != 1) {
				if (current != 2) {
					if (current != 3) {
						if (current != 4) {
							if (current != 5) {
								if (current != 6) {
									if (current != 7) {
										result = ConnectionState.REGISTERING;
									} else {
										result = ConnectionState.REGISTERING_S;
									}
								} else {
									result = ConnectionState.KEY_AGREEMENT;
								}
							} else {
								result = ConnectionState.IDLE;
							}
						} else {
							result = ConnectionState.DEREGISTER;
						}
					} else {
						result = ConnectionState.CONNECTING_S;
					}
				} else {
					result = ConnectionState.AUTHENTICATING;
				}
			} else {
				result = ConnectionState.UNREGISTERED;
			}
		} else {
			result = ConnectionState.STOPPED;
		}

		return result;
	}

	@Override
	public final void reRegTimerExpired() {
		switch (this.state) {
			case 3:
				DebugLogger.debug2(2, "RP: ", ConnectionState.CONNECTING_S, ".reRegTimerExpired");
				engine.reReqRequired = true;
				return;
			case 5: {
				DebugLogger.debug2(2, "RP: ", ConnectionState.IDLE, ".reRegTimerExpired");
				boolean sent = RegistrationProtocol.sendRegisterRequest(engine, true, engine.primaryConnection);
				if (sent) {
					engine.setState(ConnectionState.REGISTERING);
				} else if (engine.currentState != engine.stoppedState) {
					int redundancyType = engine.redundancyType;
					if (redundancyType == 1) {
						DebugLogger.debug0(4, "RP: reRegTimerExpired, register failed, swap sockets");
						SocketConnection previousPrimary = engine.primaryConnection;
						engine.primaryConnection = engine.secondaryConnection;
						engine.secondaryConnection = previousPrimary;
						previousPrimary.reset();
						((CoreEventHandler) engine.listener).onDisplayUpdate(engine.primaryConnection);
						if (engine.primaryConnection.isReady(true)
								&& RegistrationProtocol.sendRegisterRequest(engine, true, engine.primaryConnection)) {
							engine.setState(ConnectionState.REGISTERING);
						} else if (engine.currentState != engine.stoppedState) {
							if (!engine.primaryConnection.isReady(false) && !engine.secondaryConnection.isReady(false)) {
								engine.setState(ConnectionState.UNREGISTERED);
							} else {
								engine.setState(ConnectionState.DISCONNECTED);
							}
						}
					} else if (redundancyType == 0) {
						if (engine.secondaryConnection.isReady(true)) {
							engine.setState(ConnectionState.SECONDARY_ONLY);
							// Passes the expired tick on to whatever engine.currentState is after
							// the switch to SECONDARY_ONLY.
							engine.currentState.reRegTimerExpired();
						} else if (!engine.primaryConnection.isReady(false) && !engine.secondaryConnection.isReady(false)) {
							engine.setState(ConnectionState.UNREGISTERED);
						} else {
							engine.setState(ConnectionState.DISCONNECTED);
						}
					} else if (!engine.primaryConnection.isReady(false) && !engine.secondaryConnection.isReady(false)) {
						engine.setState(ConnectionState.UNREGISTERED);
					} else {
						engine.setState(ConnectionState.DISCONNECTED);
					}
				}
				return;
			}
			case 7:
				DebugLogger.debug2(2, "RP: ", ConnectionState.REGISTERING_S, ".reRegTimerExpired");
				engine.reReqRequired = true;
				return;
			default:
				super.reRegTimerExpired();
				return;
		}
	}

	@Override
	public final void retryConnection() {
		int current = this.state;
		if (current != 2) {
			if (current != 4) {
				if (current != 6) {
					if (current != 7) {
						if (current != 8) {
							super.retryConnection();
						} else {
							if (engine.primaryConnection.isReady(false)) {
								engine.primaryConnection.disconnect(false);
							} else {
								engine.primaryConnection.reset();
							}

							onDisconnected(engine.primaryConnection);
						}
					} else {
						if (engine.secondaryConnection.isReady(false)) {
							engine.secondaryConnection.disconnect(false);
						} else {
							engine.secondaryConnection.reset();
						}

						onDisconnected(engine.secondaryConnection);
					}
				} else {
					if (engine.primaryConnection.isReady(false)) {
						engine.primaryConnection.disconnect(false);
					} else {
						engine.primaryConnection.reset();
					}

					onDisconnected(engine.primaryConnection);
				}
			} else {
				engine.setState(ConnectionState.STOPPED);
			}
		} else {
			if (engine.primaryConnection.isReady(false)) {
				engine.primaryConnection.disconnect(false);
			} else {
				engine.primaryConnection.reset();
			}

			onDisconnected(engine.primaryConnection);
		}
	}

	/**
	 * Limits the state to 1 to 8 and turns anything else into 0 (STOPPED); for example, 9 or -1
	 * become 0, while 5 stays IDLE.
	 */
	public RegistrationState(RegistrationProtocol engine, int state, int dummy) {
		this(engine, (state >= 1 && state <= 8) ? state : 0);
	}
}
