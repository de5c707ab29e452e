/*
 * Runs AuthVideoInfo.getVideo against a local HTTP server that answers /auth with a fixed JSON
 * body, and waits on a latch for the listener's onSuccess or onError. Each test calls serve once,
 * which sets the server field that the @After method stops. One test checks that a two-stream
 * answer gives two track infos in the answer's order, each index leading back to its stream's URL
 * and key; the other that a code of "1" arrives as ServerErrorCode with the server's message.
 */
package com.nordera.qingwaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordera.qingwaplayer.player.StreamTrackInfos;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** The play-auth request: its streams become the definitions to choose from, or its error is told. */
public class AuthVideoInfoTest {

    private HttpServer server;

    private String serve(String body) throws Exception {
        // Port 0 lets the system pick a free port, read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/auth", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is what the response body holds.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/auth";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void theStreamsBecomeTheDefinitionsInTheirOrder() throws Exception {
        String url = serve("{\"code\":\"0\",\"message\":\"ok\",\"data\":{\"streams\":["
                + "{\"definition\":\"SD\",\"fileUrl\":\"http://v/sd.m3u8\",\"keyValue\":\"\"},"
                + "{\"definition\":\"HD\",\"fileUrl\":\"http://v/hd.m3u8\",\"keyValue\":\"k1\"}]}}");
        AuthVideoInfo info = new AuthVideoInfo();
        // A one-element array so the anonymous listener can write to it; it stays null unless
        // onError runs.
        String[] result = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        info.setOnVideoInfoListener(new AuthVideoInfo.OnVideoInfoListener() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                result[0] = errorCode + " " + errorMsg;
                done.countDown();
            }
        });
        info.getVideo(url);
        // await returns false after ten seconds without a callback, failing the test instead of
        // hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(null, result[0]);

        // The second entry is HD because the track infos keep the answer's order; its index is
        // passed to getStream to reach the stream's URL and key.
        StreamTrackInfos.StreamTrackInfo hd = info.getStreamTrackInfos().getStreamTrackInfoList().get(1);
        assertEquals(2, info.getStreamTrackInfos().getStreamTrackInfoList().size());
        assertEquals("HD", hd.getDefinition());
        assertEquals("http://v/hd.m3u8", info.getStream(hd.getIndex()).getFileUrl());
        assertEquals("k1", info.getStream(hd.getIndex()).getKeyValue());
    }

    @Test
    public void aRefusalIsAServerErrorWithTheServersMessage() throws Exception {
        String url = serve("{\"code\":\"1\",\"message\":\"no right to play\",\"data\":null}");
        AuthVideoInfo info = new AuthVideoInfo();
        String[] result = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        info.setOnVideoInfoListener(new AuthVideoInfo.OnVideoInfoListener() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                result[0] = errorCode + " " + errorMsg;
                done.countDown();
            }
        });
        info.getVideo(url);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The expected text is the error code and the server's message joined by one space, as
        // onError builds it above.
        assertEquals(AuthVideoInfo.OnVideoInfoListener.ServerErrorCode + " no right to play", result[0]);
    }
}
