package com.zhihu.matisse.engine.impl;

/**
 * Stand-in for Matisse's GlideEngine (not in the Maven registry): it loaded thumbnails for
 * Matisse's own gallery screen; the system picker that replaces that screen draws its own, so this
 * stand-in has nothing to do.
 */
public class GlideEngine {
}
