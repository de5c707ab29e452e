package com.telbemex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: "mvn test -Pstart" runs only this class. It starts the app as Android would: the
 * backend stand-in on a free port of this machine, the Application from the manifest, then the
 * manifest's launcher activity (or -Dstart.activity=...), following every activity the app starts,
 * under Robolectric with real (native) graphics, and saves a PNG of the screen on top to
 * -Dstart.png (default target/screenshots/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        String wanted = System.getProperty("start.activity", "");
        AppHost host;
        if (wanted.isEmpty()) {
            host = AppHost.launch();
        } else {
            host = AppHost.backend();
            String cls = wanted.startsWith(".") ? host.app.getPackageName() + wanted : wanted;
            host.start(new Intent(Intent.ACTION_MAIN).setClassName(host.app, cls));
            host.settle();
        }
        System.out.println("AppLauncher: application " + host.app.getClass().getName()
                + ", backend " + host.server.getBaseUrl());
        host.settle();
        Activity top = host.top();
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        File png = new File(System.getProperty("start.png", "target/screenshots/start.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppLauncher: " + top.getClass().getName() + " on top, window "
                + root.getWidth() + "x" + root.getHeight() + " saved to " + png);
        host.close();
    }
}
