/*
 * Compresses strings to gzip bytes and expands gzip bytes back to raw bytes or text, defaulting to
 * UTF-8. Null or empty input yields null in every method. The two gunzip variants differ on read
 * failures: one returns what was decoded so far and the other returns null.
 */
package com.zenreren.sdk.aip.adimpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 提供Gzip方式压缩和解压的工具
 *
 */
public class GzipUtil {
    public static final String CHARSET = "UTF-8";

    public static byte[] gzip(final String str) throws Exception {
        return gzip(str, CHARSET);
    }

    public static String gunzipToString(final byte[] bs) {
        return gunzipToString(bs, CHARSET);
    }

    public static byte[] gzip(final String str, final String charset) throws Exception {
        // Empty strings also return null rather than an empty gzip stream.
        if (str == null || str.length() == 0) {
            return null;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzipOut = null;
        try {
            gzipOut = new GZIPOutputStream(out);
            gzipOut.write(str.getBytes(charset));
            // Closing finishes the gzip stream and writes its trailer; reading out before this
            // would give incomplete data.
            gzipOut.close();
            return out.toByteArray();
        } catch (final Throwable e) {
            e.printStackTrace();
            // Any failure, including an unsupported charset, is rethrown wrapped in a plain
            // Exception.
            throw new Exception(e);
        }
    }

    public static byte[] gunzip(final byte[] bs) {
        if (bs == null || bs.length == 0) {
            return null;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final ByteArrayInputStream in = new ByteArrayInputStream(bs);
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(in);
            final byte[] buffer = new byte[256];
            int n;
            // read returns -1 only at the end of the stream, which ends the loop.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (final IOException e) {
            // After a read error the bytes decoded so far, possibly none, are still returned.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static String gunzipToString(final byte[] bs, final String charset) {
        if (bs == null || bs.length == 0) {
            return null;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final ByteArrayInputStream in = new ByteArrayInputStream(bs);
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(in);
            final byte[] buffer = new byte[256];
            int n;
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
