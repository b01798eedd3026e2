package com.garbezo.sixarmscloud_app.edit_image.core;

/**
 * Editing modes of the image editor: NONE moves text stickers, DOODLE draws with the pen colour,
 * MOSAIC paints pixelated strokes, CLIP shows the crop frame.
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
