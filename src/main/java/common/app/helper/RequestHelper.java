package common.app.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one HTTP request to AppGlobals.baseUrl + path on the calling thread and reports the
 * answer to the listener.
 */
public class RequestHelper {

    public interface ResponseListener {
        void onSuccess(int responseCode, String response);

        void onFailure(int responseCode, String message);
    }

    /**
     * A POST sends params as the body, a GET sends none. A 2xx answer goes to onSuccess, any
     * other answer to onFailure, and an I/O error to onFailure with -1.
     */
    public static void send(String params, String path, boolean post, ResponseListener listener) {
        HttpURLConnection connection = null;
        try {
            // Plain concatenation, not URL resolution. baseUrl ends in "/", so path is written
            // without a leading slash, for example "exit/…".
            connection = (HttpURLConnection) new URL(AppGlobals.baseUrl + path).openConnection();
            // The connect and read limits are 10 s each, so one call can block the thread for up
            // to about 20 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (post) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                // params must not be null for a POST. It is sent as UTF-8.
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Only 2xx succeeds: 204 / 100 = 2 passes, while 304 or 404 fails. A reply that is not
            // valid HTTP gives -1, which also fails.
            if (code / 100 != 2) {
                listener.onFailure(code, connection.getResponseMessage());
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is always decoded as UTF-8, whatever charset the server names.
            listener.onSuccess(code, body.toString("UTF-8"));
        } catch (IOException e) {
            listener.onFailure(-1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
