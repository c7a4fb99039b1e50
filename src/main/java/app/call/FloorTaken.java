/*
 * Value describing the talk floor: a user id and talker name plus taken and floorOverride flags.
 * equals and hashCode cover all four fields, while talkerUserId and talker stay writable.
 */
package app.call;

import support.DataClassHelper;

public final class FloorTaken {

	public FloorTaken() {
		// Defaults are user id -1 and both flags false.
		this(-1, "", false, false);
	}

	public FloorTaken(final int talkerUserId, final String talker, final boolean taken, final boolean floorOverride) {
		com.google.gson.internal.bind.a_2.k("talker", talker);
		this.talkerUserId = talkerUserId;
		this.talker = talker;
		this.taken = taken;
		this.floorOverride = floorOverride;
	}

	public int talkerUserId;

	public String talker;

	public final boolean taken;

	public final boolean floorOverride;

	public String toString() {
		return DataClassHelper.closeWith(new StringBuilder("FloorTaken(talker=").append(talker).append(", talkerUserId=").append(talkerUserId)
				.append(", taken=").append(taken).append(", floorOverride="), floorOverride, ')');
	}

	public int hashCode() {
		// talker.hashCode() is called directly, so talker must be non-null when hashing; each flag
		// then adds 1 or 0 and the running sum is scaled by 31.
		int result = DataClassHelper.mixHash(talkerUserId, talker.hashCode() * 31, 31);
		result = (result + ((taken) ? 1 : 0)) * 31;
		return result + ((floorOverride) ? 1 : 0);
	}

	public boolean equals(Object other) {
		return this == (other) || other instanceof FloorTaken && com.google.gson.internal.bind.a_2.d(talker, ((FloorTaken) other).talker) && talkerUserId == ((FloorTaken) other).talkerUserId && taken == ((FloorTaken) other).taken && floorOverride == ((FloorTaken) other).floorOverride;
	}
}
