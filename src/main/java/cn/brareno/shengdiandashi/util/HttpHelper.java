/*
 * Sends one form-encoded POST and reads the whole reply as UTF-8 text, blocking the calling thread
 * until it finishes or times out.
 */
package cn.brareno.shengdiandashi.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a parameter string and returns the reply body.
 */
public class HttpHelper {

    /**
     * Applied to both connecting and reading, in ms: 10 seconds each.
     */
    private static final int TIMEOUT = 10000;

    public String request(String url, String param) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // The param string is sent exactly as given, so the caller must already have
            // form-encoded it.
            out.write(param.getBytes("UTF-8"));
            out.close();
            // Any status other than 200 throws, with the code in the message, before the body is
            // read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs on success and on every exception, so the connection is always released.
            connection.disconnect();
        }
    }
}
