/*
 * View state carrying one error resource id; two instances are equal exactly when their ids match,
 * and hashCode uses the same id, so equal states hash alike.
 */
package app.groupchat;

import com.bumptech.glide.d_2;

public final class ErrorState2 extends ViewState {
  public final int errorResId;

  public ErrorState2(int errorResId) {
    this.errorResId = errorResId;
  }

  @Override
  public final boolean equals(Object other) {
    return this == other || ((other instanceof ErrorState2) && errorResId == ((ErrorState2) other).errorResId);
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(errorResId);
  }

  @Override
  public final String toString() {
    return d_2.j(new StringBuilder("ErrorState(errorResId="), errorResId, ')');
  }
}
