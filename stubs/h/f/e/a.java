/*
 * Stand-in for RxHttp's file cookie store (RxHttp is not served by any registry): an OkHttp cookie
 * jar that keeps its cookies in one file, a line per cookie.
 */
package h.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public a(File file) {
        this.file = file;
        try {
            if (file.isFile()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.split("\t", 2);
                    HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
                    Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }
        } catch (IOException ignored) {
            // An unreadable file starts an empty store.
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            cookies.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            cookies.add(cookie);
        }
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                lines.append(cookie.secure() ? "https://" : "http://").append(cookie.domain()).append(cookie.path())
                        .append('\t').append(cookie).append('\n');
            }
        }
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // Cookies stay in memory for this run.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
