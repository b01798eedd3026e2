// Stand-in for QMUI 1.x's QMUIListPopup: a QMUIPopup holding a ListView over the given adapter.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

public class QMUIListPopup extends QMUIPopup {
    private final BaseAdapter mAdapter;
    private ListView mListView;

    public QMUIListPopup(Context context, BaseAdapter adapter) {
        this(context, DIRECTION_NONE, adapter);
    }

    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        super(context, direction);
        mAdapter = adapter;
    }

    /** Builds the list, width x (at most) maxHeight px, calling onItemClickListener on a tap. */
    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        mListView = new ListView(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(onItemClickListener);
        // Always maxHeight tall; QMUI's list wraps its items up to maxHeight.
        mListView.setLayoutParams(new FrameLayout.LayoutParams(width, maxHeight));
        setContentView(mListView);
    }

    public ListView getListView() {
        return mListView;
    }
}
