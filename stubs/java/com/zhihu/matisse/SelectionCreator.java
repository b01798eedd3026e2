/*
 * Stand-in for Matisse's com.zhihu.matisse.SelectionCreator: the picker's settings, then
 * forResult starts ui.MatisseActivity for a result.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /**
     * Matisse rejects a value below 1 with an IllegalArgumentException, but this stub stores any
     * value unchecked.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public void forResult(int requestCode) {
        ArrayList<String> kinds = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            kinds.add(type.name());
        }
        Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable)
                .putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, kinds);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
