/*
 * Abstract base for UI components; adds nothing to BaseUiComponent.
 */
package app.base6;

import app.ui.BaseUiComponent;

public abstract class BaseComponent extends BaseUiComponent {
}
