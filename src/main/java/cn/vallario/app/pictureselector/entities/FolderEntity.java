package cn.vallario.app.pictureselector.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures as the selector lists it: its name and its pictures, newest first.
 */
public class FolderEntity {

    public String name;
    public List<FileEntity> files = new ArrayList<>();

    public FolderEntity(String name) {
        this.name = name;
    }

    public FileEntity getFirst() {
        return files.isEmpty() ? null : files.get(0);
    }
}
