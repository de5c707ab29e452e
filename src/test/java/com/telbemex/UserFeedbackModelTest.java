/*
 * Uploads a small temporary file through UserFeedbackModel against the stub server, fetches the
 * URL that the upload callback reports and compares its bytes with the file. It then submits a
 * feedback text and expects code 0. The StubServer base URL goes into the API system property
 * before the model is created. Replies arrive through main-thread callbacks, so the generic await
 * idles the main looper every 10 ms for up to ten seconds.
 */
package com.telbemex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telbemex.NetWork.HttpConfig;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.model.UserFeedbackModel;
import com.telbemex.mvp.model.UserSetInfoModel;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A screenshot is uploaded through OSSManager and served back at the URL the callback gets. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackModelTest {

    @Test
    public void anUploadedScreenshotIsServedBackAndFeedbackIsTaken() throws Exception {
        System.setProperty(HttpConfig.API_PROPERTY, StubServer.start());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File shot = File.createTempFile("shot", ".png");
        // The file holds only the start of a PNG signature plus three further bytes; the later
        // check is a byte-for-byte comparison, so the content only has to survive the round trip.
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        UserFeedbackModel model = new UserFeedbackModel();

        AtomicReference<String> url = new AtomicReference<>();
        model.uploadBitmap(activity, Collections.singletonList(shot.getPath()), new UserSetInfoModel.IUpload() {
            @Override public void UploadSuccess(PutObjectResult data, String u) { url.set(u); }
            // A failure still sets the reference, so await returns at once; opening "failed" as a
            // URL then throws and fails the test.
            @Override public void UploadFial(String msg) { url.set("failed"); }
        });
        await(url);
        try (InputStream in = new URL(url.get()).openStream()) {
            assertArrayEquals(Files.readAllBytes(shot.toPath()), readAll(in));
        }

        AtomicReference<ResponseData> reply = new AtomicReference<>();
        // Feedback with no images, only the text and a phone number.
        model.feedBack("播放卡顿", "13800000001", new java.util.ArrayList<>(), new UserFeedbackModel.IFeedback() {
            @Override public void FeedbackSuccess(ResponseData r) { reply.set(r); }
            @Override public void FeedbackFial(String msg) { throw new AssertionError(msg); }
        });
        assertEquals("0", await(reply).getCode());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[256];
        // Copies until read reports no more bytes; at the end of the stream it returns -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no reply", ref.get());
        return ref.get();
    }
}
