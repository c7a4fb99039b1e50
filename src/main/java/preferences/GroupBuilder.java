/*
 * Collects the categories of one preference group. Each addCategory call runs a caller block on a
 * new CategoryBuilder and wraps its preference and settings in a PreferenceCategory2, appended in
 * call order. show starts true.
 */
package preferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;

public final class GroupBuilder {
    public final ArrayList categories = new ArrayList();
    public Preference preference;
    public boolean show = true;

    public final void addCategory(kotlin.jvm.functions.Function1<? super CategoryBuilder, kotlin.Unit> block) {
        ArrayList categoryList = this.categories;
        CategoryBuilder categoryBuilder = new CategoryBuilder();
        block.invoke(categoryBuilder);
        PreferenceGroup preferenceGroup = categoryBuilder.preference;
        if (preferenceGroup != null) {
            // Icon space is turned off only when the block set a category preference; a category
            // without one is still added.
            preferenceGroup.setIconSpaceReserved(false);
        }
        categoryList.add(new PreferenceCategory2(categoryBuilder.preference, categoryBuilder.settings));
    }
}
