/*
 * Combines the IntMapper and Mapper contracts into one interface that adds no members of its own.
 */
package app.callbacks;

public interface CombinedMapper extends IntMapper, app.functions.Mapper {
}
