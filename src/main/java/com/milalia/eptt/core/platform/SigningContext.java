/*
 * An empty interface; SendMessageRequest casts its instance to VoicePrivacyManager to hash.
 */
package com.milalia.eptt.core.platform;

abstract public interface SigningContext {
}
