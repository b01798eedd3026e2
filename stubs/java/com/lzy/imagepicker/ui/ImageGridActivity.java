/*
 * Stand-in for ImagePicker's com.lzy.imagepicker.ui.ImageGridActivity: a grid of the device's
 * images (from MediaStore, newest first). Tapping one finishes with RESULT_CODE_ITEMS (1004) and an
 * ArrayList<ImageItem> holding it under EXTRA_RESULT_ITEMS ("extra_result_items"); back cancels.
 * Single choice only; thumbnails are decoded with a small sample size.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private final List<ImageItem> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Images are queried synchronously in onCreate and shown in one flat list, whereas
        // ImagePicker loads them in the background and groups them by folder.
        images.addAll(loadImages());
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new GridAdapter());
        // A tap finishes at once with that single image, whereas ImagePicker's grid can select
        // several and confirm them.
        grid.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));
        setContentView(grid);
    }

    /** Finishes with `item` as the picked image. */
    public void pick(ImageItem item) {
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(item);
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_ITEMS, result);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    /** The images found, in display order. */
    public List<ImageItem> getImages() {
        return images;
    }

    private List<ImageItem> loadImages() {
        List<ImageItem> list = new ArrayList<>();
        String[] columns = {
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (c == null) {
                return list;
            }
            while (c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = c.getString(0);
                item.path = c.getString(1);
                item.size = c.getLong(2);
                item.width = c.getInt(3);
                item.height = c.getInt(4);
                item.mimeType = c.getString(5);
                item.addTime = c.getLong(6);
                if (item.path != null && new File(item.path).isFile()) {
                    list.add(item);
                }
            }
        } catch (RuntimeException e) {
            android.util.Log.w("ImageGridActivity", "cannot list images", e);
        }
        return list;
    }

    private final class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
            int side = getResources().getDisplayMetrics().widthPixels / 3;
            view.setLayoutParams(new AbsListView.LayoutParams(side, side));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            // The file is decoded here at one-eighth size instead of going through the configured
            // ImageLoader, which ImagePicker uses to draw grid cells.
            view.setImageBitmap(BitmapFactory.decodeFile(getItem(position).path, options));
            return view;
        }
    }
}
