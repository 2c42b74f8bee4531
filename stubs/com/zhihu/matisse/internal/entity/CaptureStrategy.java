// Stand-in for Matisse's capture strategy (library not served here): where a capture would be
// shared from. The Matisse stand-in keeps captures in the app's own folder and does not use it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
