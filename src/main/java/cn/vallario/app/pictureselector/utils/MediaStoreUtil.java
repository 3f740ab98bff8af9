package cn.vallario.app.pictureselector.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.entities.FolderEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from the platform's media store.
 */
public class MediaStoreUtil {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
    };

    private static final String SELECTION = MediaStore.Images.Media.MIME_TYPE + " in (?,?,?) and "
            + MediaStore.Images.Media.SIZE + " > 0";
    private static final String[] SELECTION_ARGS = {"image/jpeg", "image/png", "image/webp"};

    /**
     * Every picture, newest first, grouped by folder. The first folder, named allFolderName, holds
     * all of them; the others follow in the order their newest picture has. Runs a query: call it
     * off the main thread.
     */
    public static List<FolderEntity> loadFolders(Context context, String allFolderName) {
        List<FolderEntity> folders = new ArrayList<>();
        FolderEntity all = new FolderEntity(allFolderName);
        folders.add(all);
        Map<String, FolderEntity> byName = new LinkedHashMap<>();

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(contentUri, PROJECTION, SELECTION, SELECTION_ARGS,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return folders;
        }
        try {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                FileEntity file = new FileEntity(path);
                file.uri = ContentUris.withAppendedId(contentUri, cursor.getLong(idColumn)).toString();
                file.dateModified = cursor.getLong(dateColumn);
                file.folderName = cursor.getString(bucketColumn);
                if (TextUtils.isEmpty(file.folderName)) {
                    File parent = new File(path).getParentFile();
                    file.folderName = parent == null ? "" : parent.getName();
                }
                all.files.add(file);

                FolderEntity folder = byName.get(file.folderName);
                if (folder == null) {
                    folder = new FolderEntity(file.folderName);
                    byName.put(file.folderName, folder);
                }
                folder.files.add(file);
            }
        } finally {
            cursor.close();
        }
        folders.addAll(byName.values());
        return folders;
    }
}
