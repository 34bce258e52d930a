package com.cydarel.house.cache;

import com.softgarden.baselibrary.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Keeps text (the JSON of the last answers) by key in the app's cache folder, so a screen can
 * show it again without the network. Clearing the cache removes it.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private CacheManager() {
    }

    public void putCache(String key, String value) {
        File file = fileOf(key);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }

    /**
     * The text kept under the key, or null when there is none.
     */
    public String getCache(String key) {
        File file = fileOf(key);
        if (!file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private File fileOf(String key) {
        try {
            return new File(new File(BaseApplication.getInstance().getCacheDir(), "data_cache"), URLEncoder.encode(key, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalArgumentException(key, e);
        }
    }
}
