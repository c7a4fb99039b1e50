package config;

/**
 * The listener handed to ServerConfig's application constructor (kept in its listener slot). Its
 * callers call no member of it.
 */
public interface ConfigListener {
}
