/*
 * Wraps one ConfigManager, fixed at construction in a final field, for later readers.
 */
package app.state;

import com.google.gson.internal.bind.a_2;
import app.config.ConfigManager;

public final class ConfigHolder {
    public final ConfigManager configurationManager;

    public ConfigHolder(ConfigManager configurationManager) {
        a_2.k("configurationManager", configurationManager);
        this.configurationManager = configurationManager;
    }
}
