package states;

/**
 * States of the list processor: stopped, offline (no signalling), idle, or a pushed list being
 * acknowledged (LIST_SYNC holds the core back from going idle).
 */
public enum ListState {
    STOPPED,
    OFFLINE,
    IDLE,
    LIST_SYNC
}
