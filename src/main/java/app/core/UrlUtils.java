/*
 * Converts strings to java.net.URI and compares URIs, returning null instead of throwing on empty
 * or unparsable input.
 */
package app.core;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.jetbrains.annotations.Nullable;

public class UrlUtils {
    public static boolean uriEquals(URI uri1, URI uri2) {
        if (uri1 == uri2) {
            return true;
        } else if (uri1 == null || uri2 == null) {
            return false;
        } else {
            // Two different URI objects count as equal here when their string forms match.
            return StringHelper.areEqual(uri1.toString(), uri2.toString());
        }
    }

    public static String normalizeUrl(String url) {
        if (url == null || url.length() == 0)
            return null;
        final URI uri = toUri(url);
        if (uri != null)
            return uri.toString();
        else
            return null;
    }

    public static URI toUri(String normalizedUrl) {
        if (normalizedUrl == null || normalizedUrl.length() == 0)
            return null;
        return urlToUri(normalizedUrl);
    }

    @Nullable
    public static URI urlToUri(String normalizedUrl) {
        try {
            final URL aURL = new URL(normalizedUrl);
            return new URI(aURL.getProtocol(), aURL.getUserInfo(), aURL.getHost(), aURL.getPort(), aURL.getPath(), aURL.getQuery(), aURL.getRef());
        } catch (MalformedURLException | URISyntaxException e) {
            return null;
        }
    }

    @Nullable
    public static URI parseUri(String uri) {
        if (StringHelper.isEmpty(uri))
            return null;
        try {
            // The single-argument constructor needs an already legal string, so a space or other
            // illegal character gives null here.
            return new URI(uri);
        } catch (Exception e) {
            return null;
        }
    }
}
