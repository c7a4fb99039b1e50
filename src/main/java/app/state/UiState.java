/*
 * Marker interface with no members; GroupListModel keeps one in its state field.
 */
package app.state;

public interface UiState {}
