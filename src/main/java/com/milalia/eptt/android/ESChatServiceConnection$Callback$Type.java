/*
 * Two connection states, Bound and UnBound; @Keep keeps the enum through code shrinking.
 */
package com.milalia.eptt.android;

import androidx.annotation.Keep;

@Keep
public enum ESChatServiceConnection$Callback$Type {
Bound,
UnBound;

}
