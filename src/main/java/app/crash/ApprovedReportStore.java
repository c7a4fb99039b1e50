/*
 * Returns the report files kept in the app's private "ACRA-approved" directory, ordered by the
 * given comparator, or an empty array when the directory cannot be listed.
 */
package app.crash;

import android.content.Context;

import events.BleErrorPoster;

import java.io.File;
import java.util.Arrays;

import collections.CollectionUtil;

import com.google.gson.internal.bind.a_2;

public final class ApprovedReportStore {
   public final Context context;

   public ApprovedReportStore(Context context) {
      a_2.k("context", context);
      this.context = context;
   }

   public final File[] listApprovedReports() {
      // getDir creates the directory if it does not exist; mode 0 is Context.MODE_PRIVATE.
      File dir = this.context.getDir("ACRA-approved", 0);
      a_2.j("context.getDir(APPROVED_\u2026ME, Context.MODE_PRIVATE)", dir);
      // listFiles yields null when the path cannot be listed as a directory, and that case falls
      // through to the empty result.
      Object[] entries = dir.listFiles();
      File[] files;
      if (entries != null) {
         BleErrorPoster comparator = new BleErrorPoster(14);
         // Sort a copy of the listing before turning it into the result array
         if (entries.length != 0) {
            entries = Arrays.copyOf((Object[])entries, entries.length);
            a_2.j("copyOf(this, size)", entries);
            CollectionUtil.sort((Object[])entries, comparator);
         }

         files = (File[])CollectionUtil.toList((Object[])entries).toArray(new File[0]);
         if (files != null) {
            return files;
         }
      }

      files = new File[0];
      return files;
   }
}
