/*
 * Stand-in for RxHttp's plugin settings (RxHttp is not served by any registry): the response cache
 * that NetworkInitializer sets up. Successful answers are stored as files in the cache folder; one
 * is served only when its request fails.
 */
package h;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class e_2 {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static h.f.b.b cacheMode;
    private static Set<String> excludedKeys = new HashSet<>();

    private e_2() {
    }

    /** Sets the cache folder, its size in bytes and the mode. */
    public static void h(File dir, long maxSize, h.f.b.b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Params with these keys are left out of the cache key. */
    public static void j(String... keys) {
        excludedKeys = new HashSet<>(Arrays.asList(keys));
    }

    /** The cache key of a request: its url and its params, less the excluded ones. */
    public static String cacheKey(String url, Map<String, Object> params) {
        TreeMap<String, Object> kept = new TreeMap<>(params);
        kept.keySet().removeAll(excludedKeys);
        return Integer.toHexString((url + kept).hashCode());
    }

    public static void store(String key, String body) {
        if (cacheMode == null || cacheDir == null) {
            return;
        }
        try {
            cacheDir.mkdirs();
            Files.write(new File(cacheDir, key).toPath(), body.getBytes(StandardCharsets.UTF_8));
            File[] files = cacheDir.listFiles();
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File file : files) {
                total += file.length();
            }
            for (int i = 0; total > cacheMaxSize && i < files.length; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        } catch (IOException ignored) {
            // An answer that cannot be stored is only not cached.
        }
    }

    /** The stored answer for the key, or null. */
    public static String load(String key) {
        if (cacheMode != h.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) {
            return null;
        }
        File file = new File(cacheDir, key);
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
