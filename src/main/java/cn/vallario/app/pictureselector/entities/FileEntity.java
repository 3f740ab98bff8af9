package cn.vallario.app.pictureselector.entities;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

/**
 * One picture: its file path and, for pictures of the media store, its content uri (kept as a
 * string so the entity can travel in a Bundle). Two entities are the same picture when their paths
 * are equal.
 */
public class FileEntity implements Serializable {

    private static final long serialVersionUID = 4390184133205962018L;

    public String path;
    public String uri;
    public String folderName;
    public long dateModified;

    public FileEntity(String path) {
        this.path = path;
    }

    /**
     * Where the picture is read from: its file when readable, otherwise its content uri (pictures
     * that only the media store can open).
     */
    public Uri getLoadUri() {
        if (!TextUtils.isEmpty(uri) && (path == null || !new File(path).canRead())) {
            return Uri.parse(uri);
        }
        return Uri.fromFile(new File(path));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileEntity)) {
            return false;
        }
        return TextUtils.equals(path, ((FileEntity) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
