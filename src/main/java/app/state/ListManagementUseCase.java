package app.state;

/**
 * The list-management use case that the list view models share (ListingProviders.DEFAULTS);
 * the add-contact-to-group screen holds it and asks for its member updates through the group
 * member use case, so it carries no state or members of its own.
 */
public final class ListManagementUseCase {
}
