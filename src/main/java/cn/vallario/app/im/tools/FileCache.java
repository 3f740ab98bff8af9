package cn.vallario.app.im.tools;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Files of the chat (pictures to send, downloaded voice) in one private folder, each named after
 * the MD5 of its key (a url or a name). A key that is itself the path of an existing file (a voice
 * just recorded) counts as cached at that path.
 */
public class FileCache {

    private static final FileCache sInstance = new FileCache();

    private File mDir;

    public static FileCache getInstance() {
        return sInstance;
    }

    public void setDir(File dir) {
        mDir = dir;
    }

    public File getDir() {
        return mDir;
    }

    public String getFileName(String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }

    public String getCachedFilePath(String key) {
        if (isLocalFile(key)) {
            return key;
        }
        return new File(mDir, getFileName(key)).getAbsolutePath();
    }

    public boolean isCached(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (isLocalFile(key)) {
            return true;
        }
        return mDir != null && new File(mDir, getFileName(key)).exists();
    }

    public void storeByteArray(String key, ByteArrayOutputStream bytes) throws IOException {
        if (mDir == null) {
            throw new IOException("no cache folder");
        }
        if (!mDir.exists() && !mDir.mkdirs()) {
            throw new IOException("can't create " + mDir);
        }
        try (FileOutputStream out = new FileOutputStream(new File(mDir, getFileName(key)))) {
            bytes.writeTo(out);
        }
    }

    private boolean isLocalFile(String key) {
        return key != null && key.startsWith("/") && new File(key).isFile();
    }
}
