/*
 * When invoked as a plain function, copies the selected pins of a MapContext into a map supplied
 * by the caller.
 */
package com.milalia.eptt.android.googlemap.domain

internal class GetGeoSelectionAction(
    private val context: MapContext,
    private val result: HashMap<Int, MapPin>,
) : () -> Unit {
    override fun invoke() {
        context.pins
            .filter { it.value.selected }
            .forEach {
                // Existing entries in result are kept, and equal keys are overwritten.
                result[it.key] = it.value
            }
    }
}
