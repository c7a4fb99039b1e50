/*
 * Suspends while emitting the MAP feature into the listener's feature channel.
 */
package com.milalia.eptt.android.managers

suspend inline fun FeatureManagerListener.emitMapFeature() {
    featureChannel.emit(Feature.MAP)
}
