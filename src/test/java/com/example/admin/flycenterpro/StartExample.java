package com.example.admin.flycenterpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendStandIn;

/**
 * The README's start example (not part of the test run): serves the sample data in stubs/backend/sample,
 * starts the app at its launcher, signs in the sample user, shows the five tabs of the main screen in turn,
 * prints each tab's texts and saves a picture of the screen as target/start-tab-N.png.
 * mvn -B -ntp test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    private static final int[] TABS = {R.id.tv_main_home, R.id.tv_main_mall, R.id.tv_main_service,
            R.id.tv_main_message, R.id.tv_main_mine};

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.serve(new File("stubs/backend/sample"));
        MainActivity main = TestSupport.startMain();
        // the welcome screen of a first run signs the user out; sign in as the sample user (GenrenZiliao.aspx)
        TestSupport.logIn(1);
        View screen = main.getWindow().getDecorView();
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            // let the tab's requests come back and its lists fill
            long until = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < until) {
                TestSupport.idle();
                Thread.sleep(50);
            }
            System.out.println("tab " + (i + 1) + " " + TestSupport.visibleTexts(screen));
            File png = new File("target/start-tab-" + (i + 1) + ".png");
            save(screen, png);
            System.out.println("saved " + png.getPath());
        }
        System.out.println("requests: " + backend.requests());
    }

    private static void save(View screen, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
