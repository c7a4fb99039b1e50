/*
 * Reads boolean flags from the application's manifest metadata, logging each lookup and falling
 * back to false.
 */
package app.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.jcommon.Debugger;

public final class MetaDataReader {
	public final Context context;

	public MetaDataReader(Context context) {
		a_2.k("context", context);
		this.context = context;
	}

	public final boolean getMetaDataBoolean(String key) {
		boolean resolved = false;
		try {
			Context ctx = context;
			ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			a_2.j("context.packageManager.g\u2026T_META_DATA\n            )", info);
			// metaData is null when the application declares none, which throws here; getBoolean
			// also returns false for a missing key or a non-boolean value.
			resolved = info.metaData.getBoolean(key, false);
		} catch (Exception e) {
			// Missing metadata or failed lookup: the value stays false
		}

		Debugger.i("MD", "getMetaDataBoolean: " + key + ": " + resolved);

		return resolved;
	}
}
