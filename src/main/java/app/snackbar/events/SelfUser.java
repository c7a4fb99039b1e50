/*
 * Immutable pair of a user id and name, compared and hashed over both fields.
 */
package app.snackbar.events;

import java.util.Objects;

public final class SelfUser {
    public final int selfUserId;
    public final String selfUserName;

    public SelfUser(int selfUserId, String selfUserName) {
        this.selfUserId = selfUserId;
        this.selfUserName = selfUserName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelfUser)) {
            return false;
        }
        SelfUser other = (SelfUser) o;
        if (selfUserId != other.selfUserId) {
            return false;
        }
        // The id is checked first; names go through Objects.equals, so two null names count as
        // equal.
        return Objects.equals(selfUserName, other.selfUserName);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(selfUserId) * 31;
        // Id times 31 plus the name's hash: id 2 with name "a" gives 62 + 97 = 159.
        return selfUserName.hashCode() + result;
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("SelfUser(selfUserId=").append(selfUserId)
                .append(", selfUserName="), selfUserName, ')');
    }
}
