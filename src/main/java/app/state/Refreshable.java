/*
 * Declares one no-argument callback, refresh, returning nothing.
 */
package app.state;

public interface Refreshable {

    void refresh();
}
