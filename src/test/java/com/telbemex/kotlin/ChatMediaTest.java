/*
 * Drives the app end to end through AppHost: each test logs in a phone number, walks the screens
 * with the Steps helpers, and polls with host.until for asynchronous results. Sent media is
 * checked twice: once in the chat's own message list, and once in the history that a second
 * RongIMClient connected as 10002 retrieves, whose payload bytes are then read back from the
 * remote URI. The Mic shadow, installed by the class's Config, makes a started MediaRecorder leave
 * a file behind. tearDown closes whatever host the test created.
 */
package com.telbemex.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.AppHost;
import com.telbemex.Gallery;
import com.telbemex.R;
import com.telbemex.utils.LoginManager;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

/** Pictures and voice in the private chat; the avatar and sex edits. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatMediaTest.Mic.class)
public class ChatMediaTest {
    /**
     * A PNG signature followed by two bytes; downloaded copies are compared with it as Strings.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 7, 7};
    private AppHost host;

    @After
    public void tearDown() {
        // The host is null when a test fails before logging in, so only an opened host is closed.
        if (host != null) {
            host.close();
        }
    }

    /** The device's microphone: what is recorded lands in the recorder's output file. */
    @Implements(MediaRecorder.class)
    public static class Mic extends ShadowMediaRecorder {
        /**
         * After the shadow's own start, writes the AMR file header to the path the app gave as
         * output file, so the voice file exists and is not empty when recording stops; a write
         * failure surfaces as IllegalStateException.
         */
        @Implementation
        @Override
        protected void start() {
            super.start();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private File picture() throws IOException {
        File png = new File(host.app.getCacheDir(), "p1.png");
        Files.write(png.toPath(), PNG);
        return png;
    }

    /** Opens the chat with 陪看小鹿 (10002) from the follow list and her page. */
    private Activity openChatWith10002() {
        host = Steps.loggedIn("13800000001");
        host.click(R.id.ll_following);
        Steps.tapRow(host, "陪看小鹿", R.id.rl);
        Activity page = host.top();
        // Her profile loads asynchronously; the chat button is tapped only once her name is bound.
        assertTrue(host.until(() -> "陪看小鹿".equals(Steps.text(page, R.id.tv_name))));
        host.click(R.id.rl_chat);
        return host.top();
    }

    /** The contents the chat lists, of the given type. */
    private static <T> List<T> listed(Activity chat, Class<T> type) {
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        List<T> found = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) messages.getAdapter()).getData()) {
            MessageContent content = ((UIMessage) item).getContent();
            if (type.isInstance(content)) {
                found.add(type.cast(content));
            }
        }
        return found;
    }

    /** What 10002's own client holds of her conversation with 10001, of the given type. */
    private <T> List<T> seenBy10002(Class<T> type) {
        // A fresh client is created on each call and connected with 10002's token; its callbacks
        // do nothing, so readiness is judged by its current user id instead.
        RongIMClient other = new RongIMClient();
        other.connect("rc-10002", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
        assertTrue(host.until(() -> "10002".equals(other.getCurrentUserId())));
        List<T> found = new ArrayList<>();
        // A one-element array serves as a flag that the anonymous callback can set and the until
        // lambda can read.
        boolean[] done = new boolean[1];
        other.getHistoryMessages(Conversation.ConversationType.PRIVATE, "10001", -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message m : messages) {
                            if (type.isInstance(m.getContent())) {
                                found.add(type.cast(m.getContent()));
                            }
                        }
                        done[0] = true;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // An error also ends the wait; the list then stays empty and the caller's
                        // size assertion fails.
                        done[0] = true;
                    }
                });
        assertTrue(host.until(() -> done[0]));
        return found;
    }

    private static byte[] read(Uri uri) throws IOException {
        // file URIs are read from their path directly; any other scheme is opened through
        // java.net.URL.
        try (InputStream in = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath())
                : new URL(uri.toString()).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void pictureFromTheAlbumIsSentAndReceived() throws IOException {
        Activity chat = openChatWith10002();
        Gallery.offer(picture());
        // Both permissions are granted because the app may check either the older storage
        // permission or the media-images one of newer Android releases.
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES");
        host.click(R.id.btn_extend);
        host.click(R.id.iv_photo_album);
        Activity picker = host.top();
        GridView grid = (GridView) Steps.first(picker.getWindow().getDecorView(), GridView.class);
        Steps.returnResult(host, chat, () -> grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0));
        assertTrue(host.until(() -> listed(chat, ImageMessage.class).size() == 1));
        // a tap on the messages closes the panel, and the picture's row shows
        press(chat.getWindow().getDecorView(), MotionEvent.ACTION_DOWN);
        host.settle();
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        // the history of earlier tests may hold more messages: the picture is the last row
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        // iv_message exists only once the picture's row is bound, so this waits for the row to
        // render.
        assertTrue(host.until(() -> messages.findViewById(R.id.iv_message) != null));
        List<ImageMessage> seen = seenBy10002(ImageMessage.class);
        assertEquals(1, seen.size());
        // The payload 10002 downloads from the remote URI must equal the written bytes.
        assertEquals(new String(PNG), new String(read(seen.get(0).getRemoteUri())));
    }

    @Test
    public void heldVoiceIsSentAndReceivedAndAShortOneIsDropped() {
        Activity chat = openChatWith10002();
        shadowOf(host.app).grantPermissions("android.permission.RECORD_AUDIO");
        host.click(R.id.btn_voice);
        View voice = chat.findViewById(R.id.iv_voice);
        assertTrue(voice.isShown());
        press(voice, MotionEvent.ACTION_DOWN);
        // A settle lies between this down and up; the second recording below has none and is
        // rejected as too short.
        host.settle();
        press(voice, MotionEvent.ACTION_UP);
        assertTrue(host.until(() -> listed(chat, VoiceMessage.class).size() == 1));
        int seconds = listed(chat, VoiceMessage.class).get(0).getDuration();
        assertTrue(seconds >= 1);
        // Tapping the messages closes the panel before the row's label is searched.
        press(chat.getWindow().getDecorView(), MotionEvent.ACTION_DOWN);
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        // The row labels the duration as the number of seconds followed by a double quote, so 2
        // seconds shows as 2".
        assertTrue(host.until(() -> Steps.find(messages, seconds + "\"") != null));
        host.click(R.id.btn_voice);
        press(voice, MotionEvent.ACTION_DOWN);
        press(voice, MotionEvent.ACTION_UP);
        host.settle();
        assertEquals("录音时间太短", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // 10002 still holds exactly one voice message, so the short recording was never sent.
        List<VoiceMessage> seen = seenBy10002(VoiceMessage.class);
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).getDuration() >= 1);
    }

    private static void press(View v, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws IOException {
        host = Steps.loggedIn("13800000003");
        File png = picture();
        host.click(R.id.iv_head_edit);
        Activity edit = host.top();
        edit.findViewById(R.id.iv_head).performClick();
        // The avatar tap starts a pick for a result; the test captures that intent and answers it
        // in place of a gallery, with a file Uri of the test picture.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(host.app).getNextStartedActivity();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Polls until the saved avatar URL points into the upload path, then downloads it to
        // compare bytes.
        assertTrue(host.until(() -> LoginManager.userInfo.get("avatarurl").contains("/oss/telbemex/upload/")));
        String url = LoginManager.userInfo.get("avatarurl");
        assertEquals(new String(PNG), new String(read(Uri.parse(url))));
    }

    @Test
    public void sexIsSetOnceAndShown() {
        host = Steps.loggedIn("13800000099");
        host.click(R.id.iv_head_edit);
        Activity edit = host.top();
        assertEquals("", Steps.text(edit, R.id.tv_sex));
        host.click(R.id.rl_sex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        host.settle();
        assertTrue(host.until(() -> "女".equals(Steps.text(edit, R.id.tv_sex))));
        Dialog asked = ShadowDialog.getLatestDialog();
        host.click(R.id.rl_sex);
        // Once the sex is set, a second tap opens no new dialog: the latest dialog is still the
        // first one.
        assertEquals(asked, ShadowDialog.getLatestDialog());
        edit.finish();
        host.settle();
        View page = host.top().findViewById(R.id.dl_home);
        // After the edit page finishes, the home page's sex icon must be built from chat_woman.
        assertTrue(host.until(() -> shadowOf(page.findViewById(R.id.iv_sex).getBackground()).getCreatedFromResId() == R.mipmap.chat_woman));
    }
}
