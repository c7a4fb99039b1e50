package com.google.gson;

/**
 * The serialization context role that app.snackbar.Dispatcher takes for a tree type adapter (its
 * kind 9). No caller asks anything of it through this type, so it declares no members.
 */
public interface l_2 {
}
