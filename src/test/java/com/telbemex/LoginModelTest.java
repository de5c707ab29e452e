/*
 * Exercises the SMS login against an in-process StubServer. The server's base URL is put in a
 * system property before the LoginModel is built. Each callback stores its reply in an
 * AtomicReference, and await pumps the main looper until that reply is set or ten seconds pass, so
 * each step finishes before the next begins. The order matters: the code request must succeed
 * first, then the server is asked which code it recorded for the number, then a different code is
 * tried, and finally the recorded code must log in and return both tokens and the user.
 */
package com.telbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.telbemex.NetWork.HttpConfig;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.model.LoginModel;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** An SMS code is sent, then only that code logs in, through the app's LoginModel and HttpClient. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @Test
    public void theCodeSentLogsInAndAnotherIsRefused() {
        StubServer server = StubServer.startServer();
        System.setProperty(HttpConfig.API_PROPERTY, server.getBaseUrl());
        LoginModel model = new LoginModel();
        String mobile = "13800000001";

        AtomicReference<ResponseData> sent = new AtomicReference<>();
        model.getCode(mobile, new LoginModel.InfoCode() {
            @Override public void successCode(ResponseData r) { sent.set(r); }
            @Override public void failCode(String message) { throw new AssertionError(message); }
        });
        assertEquals("0", await(sent).getCode());
        String code = server.sentCode(mobile);
        assertNotNull(code);

        AtomicReference<ResponseData> refused = new AtomicReference<>();
        // A wrong code that can never equal the sent one: if the server sent 000000 the test tries
        // 111111, otherwise it tries 000000.
        model.login(mobile, code.equals("000000") ? "111111" : "000000", loginInto(refused));
        assertNotEquals("0", await(refused).getCode());

        AtomicReference<ResponseData> loggedIn = new AtomicReference<>();
        model.login(mobile, code, loginInto(loggedIn));
        ResponseData reply = await(loggedIn);
        assertEquals("0", reply.getCode());
        Map<?, ?> data = (Map<?, ?>) reply.getData();
        assertNotNull(data.get("token"));
        assertNotNull(data.get("rongCloudToken"));
        assertEquals("10001", ((Map<?, ?>) data.get("user")).get("uid"));
        // Re-encoding role to JSON and reading it back as a String gives its text whether the map
        // holds a string or a number; a numeric 1 held as a double comes out as 1.0.
        assertEquals("1.0", new Gson().fromJson(new Gson().toJson(((Map<?, ?>) data.get("user")).get("role")), String.class));
        server.stop();
    }

    private static LoginModel.InfoHint loginInto(AtomicReference<ResponseData> into) {
        return new LoginModel.InfoHint() {
            @Override public void successInfo(ResponseData r) { into.set(r); }
            @Override public void failInfo(String message) { throw new AssertionError(message); }
        };
    }

    /** Replies are observed on the main thread: run its looper until one arrives. */
    private static ResponseData await(AtomicReference<ResponseData> ref) {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no reply", ref.get());
        return ref.get();
    }
}
