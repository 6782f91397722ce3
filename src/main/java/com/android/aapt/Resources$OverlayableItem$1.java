/*
 * Converts the raw integers stored for OverlayableItem policies into Policy constants. Numbers 0
 * through 9 map to their named constants and every other number maps to UNRECOGNIZED, so a
 * converted element is never null.
 */
package com.android.aapt;

import com.google.protobuf.Internal;

class Resources$OverlayableItem$1 implements Internal.ListAdapter.Converter<Integer, Resources$OverlayableItem$Policy> {
   @Override
   public final Resources$OverlayableItem$Policy convert(Integer from) {
      Resources$OverlayableItem$Policy result;
      // from is unboxed here, so a null element throws NullPointerException.
      switch (from) {
         case 0:
            result = Resources$OverlayableItem$Policy.NONE;
            break;
         case 1:
            result = Resources$OverlayableItem$Policy.PUBLIC;
            break;
         case 2:
            result = Resources$OverlayableItem$Policy.SYSTEM;
            break;
         case 3:
            result = Resources$OverlayableItem$Policy.VENDOR;
            break;
         case 4:
            result = Resources$OverlayableItem$Policy.PRODUCT;
            break;
         case 5:
            result = Resources$OverlayableItem$Policy.SIGNATURE;
            break;
         case 6:
            result = Resources$OverlayableItem$Policy.ODM;
            break;
         case 7:
            result = Resources$OverlayableItem$Policy.OEM;
            break;
         case 8:
            result = Resources$OverlayableItem$Policy.ACTOR;
            break;
         case 9:
            result = Resources$OverlayableItem$Policy.CONFIG_SIGNATURE;
            break;
         default:
            result = null;
            break;
      }
      // Example: a stored 12 hits the default case, result is null, and UNRECOGNIZED is returned
      // instead.
      return result == null ? Resources$OverlayableItem$Policy.UNRECOGNIZED : result;
   }

   public Resources$OverlayableItem$1() {
   }
}
