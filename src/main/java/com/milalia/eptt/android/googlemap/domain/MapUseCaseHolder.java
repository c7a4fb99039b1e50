/*
 * Holds one MapUseCase reference, fixed at construction, so it can be passed around.
 */
package com.milalia.eptt.android.googlemap.domain;

public final class MapUseCaseHolder {
    public final MapUseCase mapUseCase;

    public MapUseCaseHolder(MapUseCase mapUseCase) {
        this.mapUseCase = mapUseCase;
    }
}
