package com.qualeno.majorityphysickbvvx.breakdownsfourteenthytnet;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Posts a form body off the main thread and hands the reply to a ResponseHandler on the main
 * looper. A request that cannot be sent or read answers onError with code -2.
 */
public class HttpClient {

    private static volatile HttpClient instance;
    /**
     * A cached pool makes a new thread per request when none is idle, with no upper bound. The
     * threads are daemons, so a pending request does not keep the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "HttpClient");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once. handler must not be null, since every outcome calls it.
     */
    public void post(final String url, final String body, final Map<String, String> headers, final ResponseHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    // Connecting and reading get 15 seconds each. A timeout lands in the catch and
                    // reaches onError with -2.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    // This is set before the caller's headers, so a Content-Type in headers
                    // replaces it.
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    // A null body is sent as an empty one.
                    byte[] bytes = (body == null ? "" : body).getBytes("UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(bytes);
                    out.close();
                    final int status = connection.getResponseCode();
                    if (status >= 200 && status < 300) {
                        final String text = read(connection.getInputStream());
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                handler.onSuccess(text);
                            }
                        });
                    } else {
                        // getErrorStream can be null when the reply has no body. read then gives
                        // "", and the message falls back to, for example, "HTTP 503".
                        String errorText = read(connection.getErrorStream());
                        final String error = errorText.length() > 0 ? errorText : "HTTP " + status;
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                handler.onError(error, status);
                            }
                        });
                    }
                } catch (final Throwable e) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            handler.onError(e.toString(), -2);
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Posting to the main looper is what puts both callbacks on the main thread.
     */
    private void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Reads to the end and closes the stream, holding the whole body in memory.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        // Decoding happens only after all the bytes are in, so a UTF-8 character split across two
        // 4096-byte chunks still comes out whole.
        return buffer.toString("UTF-8");
    }
}
