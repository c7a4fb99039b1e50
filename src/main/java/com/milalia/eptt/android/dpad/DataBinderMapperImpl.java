/*
 * Data-binding mapper for this module: it chains two other mappers and binds no layouts itself.
 * Its only check is that views of layouts listed in requiredTags carry a tag.
 */
package com.milalia.eptt.android.dpad;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.a_2 {
   public static final SparseIntArray requiredTags = new SparseIntArray(0);

   @Override
   public final List a() {
      ArrayList list = new ArrayList(2);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.milalia.eptt.android.lib.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final e_2 b(View view, int layoutId) {
      // SparseIntArray.get returns 0 for a key with no entry, so a layout missing from the table
      // never throws and the method returns null.
      if (requiredTags.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public final e_2 c(View[] views, int layoutId) {
      // An empty view array skips the tag check and also returns null.
      if (views.length != 0 && requiredTags.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }
}
