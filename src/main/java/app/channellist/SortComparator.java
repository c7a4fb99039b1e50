/*
 * Comparator that hands each comparison to a two-argument function and turns its Number result
 * into an int. The mode number picks a switch case, but every case makes the same call.
 */
package app.channellist;

import kotlin.jvm.functions.Function2;
import java.util.Comparator;

public final class SortComparator implements Comparator {
	public final int game;
	public final Function2 comparisonFunction;


	public SortComparator(Function2 function2, int i) {
		this.game = i;
		this.comparisonFunction = function2;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		int i = this.game;
		Function2 function2 = this.comparisonFunction;
		// Modes 0, 1, 2 and any other value behave alike. Because intValue truncates, a result of
		// 0.4 becomes 0 and the two items count as equal.
		switch (i) {
			case 0:
				com.google.gson.internal.bind.a_2.k("$tmp0", function2);
				return ((Number) function2.invoke(obj, obj2)).intValue();
			case 1:
				com.google.gson.internal.bind.a_2.k("$tmp0", function2);
				return ((Number) function2.invoke(obj, obj2)).intValue();
			case 2:
				com.google.gson.internal.bind.a_2.k("$tmp0", function2);
				return ((Number) function2.invoke(obj, obj2)).intValue();
			default:
				com.google.gson.internal.bind.a_2.k("$tmp0", function2);
				return ((Number) function2.invoke(obj, obj2)).intValue();
		}
	}
}
