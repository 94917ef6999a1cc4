package ring.stwentyfour;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the B4X library module HttpUtils2Service, compiled into the app: runs the jobs' requests. */
public class httputils2service {
    /** Fetches the link on a thread of its own; any status but 2xx, or any error, fails the job. */
    public static void _submitjob(httpjob _job, String _link) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(_link).openConnection();
                int status = c.getResponseCode();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = status / 100 == 2 ? c.getInputStream() : c.getErrorStream()) {
                    if (in != null)
                        in.transferTo(body);
                }
                _job._complete(status / 100 == 2, body.toByteArray(), status / 100 == 2 ? "" : c.getResponseMessage());
            } catch (Exception e) {
                _job._complete(false, null, e.toString());
            }
        }).start();
    }
}
