/*
 * Stand-in for Matisse's com.zhihu.matisse.MimeType: the image kinds the picker lists, by file
 * extension.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** Whether a file of this name is of one of the given kinds. */
    public static boolean matches(Set<MimeType> types, String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        for (MimeType type : types) {
            for (String extension : type.extensions) {
                if (name.endsWith("." + extension)) {
                    return true;
                }
            }
        }
        return false;
    }
}
