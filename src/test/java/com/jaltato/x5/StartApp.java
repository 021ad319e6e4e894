/*
 * This runs the app once against the test server and records the first screen it reaches. It
 * starts the server, lets AppTest.startApp bring up the front activity, and prints that activity's
 * class and the texts under its decor view. It then draws the decor view into a bitmap the size of
 * its layout and writes it as a PNG. The server is stopped in finally, even when a step throws.
 */
package com.jaltato.x5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jaltato.x5.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (mvn -B test -Dtest=StartApp; the normal test run skips it): starts the
 * stand-in server, launches the launcher activity, types the server's address into the
 * environment picker, waits for the home page, prints what it shows and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            Activity main = AppTest.startApp(server);
            System.out.println("Activity in front: " + main.getClass().getName());
            View root = main.getWindow().getDecorView();
            System.out.print(AppTest.texts(root));
            // createBitmap throws when the width or height is 0, so the decor view has to be laid
            // out by this point. Native graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream fails if target
            // does not exist there.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            server.stop();
        }
    }
}
