/*
 * Sends the broadcasts a push service would send and checks what the app does with them. push()
 * sends a message intent with a title, a body and an image link. It then polls until notification
 * 1 exists and checks its text and that its tap intent opens fm_activity. One test serves a
 * generated 8 by 6 PNG from a local HTTP server and expects it as the large icon. Another passes a
 * link that fails and expects the app icon.
 */
package ring.stwentyfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the message to the receiver and waits for notification 1. */
    private Notification push(String imgLink) throws Exception {
        app.sendBroadcast(new Intent(FirebaseNotificationsService.MESSAGE).setPackage(app.getPackageName())
                .putExtra("title", "New tones").putExtra("body", "Three new sounds").putExtra("img_link", imgLink));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The image download runs asynchronously, so idling alone is not enough; 100 rounds of 50
        // ms bound the wait at about 5 s.
        for (int i = 0; i < 100 && shadowOf(nm).getNotification(1) == null; i++) {
            App.idle();
            Thread.sleep(50);
        }
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("New tones", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Three new sounds", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(fm_activity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        return n;
    }

    @Test
    public void messageEndsInNotificationWithTheDownloadedImage() throws Exception {
        App.start();
        // App.start runs main's first creation, which queues the subscription to "general".
        assertTrue(firebasemessaging._messagewrapper.Topics.contains("general"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back to build the link.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", x -> {
            x.sendResponseHeaders(200, png.size());
            x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        server.start();
        try {
            Bitmap icon = push("http://127.0.0.1:" + server.getAddress().getPort() + "/img.png").getLargeIcon().getBitmap();
            assertEquals(8, icon.getWidth());
            assertEquals(6, icon.getHeight());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void messageWhoseImageFailsEndsInNotificationWithTheAppIcon() throws Exception {
        // The app is not started first here, so the message alone must produce the notification.
        Bitmap icon = push("").getLargeIcon().getBitmap();
        assertTrue(icon.sameAs(anywheresoftware.b4a.keywords.Common.Application.getIcon().getObject()));
    }

    @Test
    public void tokenIntentLogsTheToken() {
        app.sendBroadcast(new Intent(FirebaseNotificationsService.NEW_TOKEN).setPackage(app.getPackageName()).putExtra("token", "t0k3n"));
        App.idle();
        // The receiver must log the token after the prefix "TokenRefresh: ".
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("TokenRefresh: t0k3n")));
    }
}
