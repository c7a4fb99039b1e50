/*
 * Base for a group list row binding. It keeps the root ConstraintLayout, a star image, a presence
 * image, and name and type text views in final fields. The constructor forwards the component and
 * root to e_2 with 0 and copies each argument. GroupItemBinding fills these fields from slot 0 for
 * the root and slots 1 to 4 for the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class GroupItemBaseBinding extends e_2 {

  public static final int VIEW_CONSTANT = 0;

  public GroupItemBaseBinding(Object _bindingComponent, View _root, ImageView favStarGroups,
      ConstraintLayout rootLayout, ImageView groupPresence,
      AppCompatTextView groupName, AppCompatTextView groupType) {
    super(_bindingComponent, _root, 0);
    this.favStarGroups = favStarGroups;
    this.rootLayout = rootLayout;
    this.groupPresence = groupPresence;
    this.groupName = groupName;
    this.groupType = groupType;
  }

  public final ImageView favStarGroups;

  public final ConstraintLayout rootLayout;

  public final ImageView groupPresence;

  public final AppCompatTextView groupName;

  public final AppCompatTextView groupType;
}
