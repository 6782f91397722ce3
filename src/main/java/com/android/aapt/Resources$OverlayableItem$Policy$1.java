package com.android.aapt;

import com.google.protobuf.Internal$EnumLiteMap;

/**
 * Lookup map type for Policy constants; it declares no members of its own.
 */
class Resources$OverlayableItem$Policy$1 implements Internal$EnumLiteMap<Resources$OverlayableItem$Policy> {
}
