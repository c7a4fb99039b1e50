/*
 * Collects drawer entries in call order: each addItem hands the callback a fresh
 * DrawerTabMenuBuilder, then appends a DrawerTabMenu made from its fields.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class MenuBuilder {
    public final ArrayList menuItems = new ArrayList();

    public final void addItem(Function1<? super DrawerTabMenuBuilder, kotlin.Unit> function1) {
        ArrayList arrayList = this.menuItems;
        DrawerTabMenuBuilder drawerTabMenuBuilder = new DrawerTabMenuBuilder();
        // Fields the callback leaves unset stay false or 0.
        function1.invoke(drawerTabMenuBuilder);
        arrayList.add(new DrawerTabMenu(drawerTabMenuBuilder.show, drawerTabMenuBuilder.menuId, drawerTabMenuBuilder.menuTitle, drawerTabMenuBuilder.menuIcon, drawerTabMenuBuilder.menuPosition));
    }
}
