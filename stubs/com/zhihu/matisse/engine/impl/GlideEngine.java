// Stand-in for Matisse's Glide image engine (library not served here): it loads the thumbnails of
// the picker's grid, which camera-only mode never shows, so it has nothing to do.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
