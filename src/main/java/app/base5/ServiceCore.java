/*
 * Abstract type that adds no members of its own to BaseService.
 */
package app.base5;

import core.BaseService;

public abstract class ServiceCore extends BaseService {
}
