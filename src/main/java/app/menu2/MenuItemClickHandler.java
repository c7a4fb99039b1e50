/*
 * Routes a menu item's click to a public method, looked up by name on the target's class, that
 * takes one MenuItem. The lookup happens once in the constructor, and each click calls the method
 * by reflection.
 */
package app.menu2;

import android.view.InflateException;
import android.view.MenuItem;

import logging.Logger2;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public static final Class<?>[] paramTypes = new Class[]{MenuItem.class};
    public final Object target;
    public final Method method;

    public MenuItemClickHandler(String str, Object obj) {
        this.target = obj;
        Class cls = obj.getClass();
        try {
            // getMethod sees public methods only, inherited ones included. Any lookup failure
            // becomes an InflateException naming the method and class, with the cause kept.
            this.method = cls.getMethod(str, MenuItemClickHandler.paramTypes);
        } catch (Exception e) {
            InflateException inflateException = new InflateException(Logger2.startBuilder("Couldn't resolve menu item onClick handler ", str, " in class ").append(cls.getName()).toString());
            inflateException.initCause(e);
            throw inflateException;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            // Only a primitive boolean return value decides whether the click is consumed; any
            // other return type counts as handled. Exceptions thrown by the handler itself are
            // wrapped too, as the cause of the RuntimeException.
            if (method.getReturnType() == Boolean.TYPE) {
                return (boolean) method.invoke(target, item);
            }
            method.invoke(target, item);
            return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
