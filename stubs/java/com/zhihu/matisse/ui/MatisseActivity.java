/*
 * Stand-in for Matisse's com.zhihu.matisse.ui.MatisseActivity: a list of the device's images
 * (the files of the DCIM and Pictures folders, newest first) to tick, at most the given number;
 * "Apply" finishes with RESULT_OK and their paths under EXTRA_RESULT_SELECTION_PATH, back cancels.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";

    private final List<File> images = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<MimeType> kinds = EnumSet.noneOf(MimeType.class);
        for (String kind : getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES)) {
            kinds.add(MimeType.valueOf(kind));
        }
        // This stub only walks the DCIM and Pictures folders of external storage, whereas Matisse
        // loads its albums from MediaStore.
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            collect(Environment.getExternalStoragePublicDirectory(folder), kinds);
        }
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "You can only select up to " + max + " images", Toast.LENGTH_SHORT).show();
            }
        });
        Button apply = new Button(this);
        apply.setText("Apply");
        apply.setOnClickListener(v -> apply());
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(apply);
        page.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
    }

    private void collect(File folder, Set<MimeType> kinds) {
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                collect(file, kinds);
            } else if (MimeType.matches(kinds, file.getName())) {
                images.add(file);
            }
        }
    }

    private void apply() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (list.isItemChecked(i)) {
                paths.add(images.get(i).getPath());
            }
        }
        // The stub answers only file paths, whereas Matisse also returns the chosen content URIs
        // under its separate extra_result_selection extra.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }
}
