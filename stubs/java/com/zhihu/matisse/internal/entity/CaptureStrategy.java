package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse's CaptureStrategy (not in the Maven registry): where a photo taken from
 * Matisse's camera tile would be saved. The system picker that replaces Matisse's gallery has no
 * camera tile, so nothing is kept.
 */
public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}
