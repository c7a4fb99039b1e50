package app.listing;

import app.injection.SharedFactory;
import app.state.ListManagementUseCase;

/** The list-management use case, with no inputs, that the list view models share. */
public final class ListingProviders {
    public static final SharedFactory<ListManagementUseCase> DEFAULTS = ListManagementUseCase::new;
}
