package cn.vallario.app.common.util;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the query parameters of a URL, decoded with the given charset. A name given twice keeps
 * its first value; a name without "=" has the value "".
 */
public class URLParser {
    private final URL mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public URLParser(String url, String charset) throws MalformedURLException, UnsupportedEncodingException {
        mUrl = new URL(url);
        String query = mUrl.getQuery();
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int index = pair.indexOf('=');
            String name = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            name = URLDecoder.decode(name, charset);
            if (!mParams.containsKey(name)) {
                mParams.put(name, URLDecoder.decode(value, charset));
            }
        }
    }

    /**
     * Decoded value of the parameter, or null when the URL has none of that name.
     */
    public String getParam(String name) {
        return mParams.get(name);
    }
}
