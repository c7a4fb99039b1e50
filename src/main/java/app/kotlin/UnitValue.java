/*
 * A single shared placeholder value whose text form is kotlin.Unit.
 */
package app.kotlin;

public final class UnitValue {
	public static final UnitValue INSTANCE = new UnitValue();

	@Override
	public final String toString() {
		return "kotlin.Unit";
	}
}
