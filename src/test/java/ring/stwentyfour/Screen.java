/*
 * Starts the app, clicks the second tab, dumps the visible view tree to standard output and
 * renders the window into a PNG. print walks the tree depth first. A view is printed when it
 * carries one of the app's own ids or is a TextView, and only printed views push their children
 * one indent deeper.
 */
package ring.stwentyfour;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command, not a test: starts the app, shows the Ringtones tab, prints main2's named views and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Screen {
    @Test
    public void show() throws Exception {
        main2 screen = App.start();
        // Child 1 is the second tab of the strip; ScreenTest checks that this tab reads
        // "Ringtones".
        screen._tabstrip1.tabStrip.tabsContainer.getChildAt(1).performClick();
        App.idle();
        View root = screen.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size, and createBitmap throws
        // IllegalArgumentException when either side is 0.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        // The path is relative to the working folder, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View v, String indent) {
        // isShown is false when this view or any ancestor is not visible, so a hidden container
        // drops its whole subtree.
        if (!v.isShown())
            return;
        // Only positive ids from the app's package count, so framework ids such as those under the
        // android package are not printed by name.
        boolean named = v.getId() > 0 && v.getResources().getResourcePackageName(v.getId()).equals("ring.stwentyfour");
        if (named || v instanceof TextView) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // An unnamed TextView is printed as "tab". The output reads like "name [x,y wxh]",
            // with the text in quotes after it when the view is a non-empty TextView.
            System.out.printf("%s%s [%d,%d %dx%d]%s%n", indent, named ? v.getResources().getResourceEntryName(v.getId()) : "tab", at[0], at[1],
                    v.getWidth(), v.getHeight(), v instanceof TextView t && t.length() > 0 ? " \"" + t.getText() + "\"" : "");
            indent += "  ";
        }
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++)
                print(g.getChildAt(i), indent);
    }
}
