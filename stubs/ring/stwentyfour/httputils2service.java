package ring.stwentyfour;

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
                boolean ok = c.getResponseCode() / 100 == 2;
                byte[] body = null;
                if (ok)
                    try (InputStream in = c.getInputStream()) {
                        // The body stays in memory here, while B4X's HttpUtils2Service saves it to
                        // a temporary file.
                        body = in.readAllBytes();
                    }
                _job._complete(ok, body);
            } catch (Exception e) {
                _job._complete(false, null);
            }
        }).start();
    }
}
