/*
 * Marker interface extending b_2 and adding no members of its own.
 */
package app.component;

import kb.b_2;

public interface FeatureComponentOne extends b_2 {}
