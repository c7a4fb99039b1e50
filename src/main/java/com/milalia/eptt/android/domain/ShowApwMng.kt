package com.milalia.eptt.android.domain

import app.state.Refreshable
import tracking.ChangeTracker

/** The observers of the audio path widget's show requests; showApw tells each one to refresh. */
typealias ShowApwMng = ChangeTracker<Refreshable>
