/*
 * UI tests for the social screens; each test logs in 13800000001 through AppHost and the Steps
 * helpers and polls with host.until. IMCloud stands in on the server side: it injects a private
 * message from 10002 and sets 10002's blacklist of 10001. A separately connected RongIMClient for
 * 10002 shows what actually reached her end or was refused. openChatWith10002 is the shared path
 * into the chat screen, and tearDown closes the host the test opened.
 */
package com.telbemex.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.ChatReportActivity;

import io.rong.imlib.IMCloud;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Follow lists, private chat, chat settings, report, blacklist, system messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /** Opens the chat with 陪看小鹿 (10002), whom 10001 follows, from the follow list and her page. */
    private Activity openChatWith10002() {
        host = Steps.loggedIn("13800000001");
        host.click(R.id.ll_following);
        Steps.tapRow(host, "陪看小鹿", R.id.rl);
        Activity page = host.top();
        assertTrue(host.until(() -> "陪看小鹿".equals(Steps.text(page, R.id.tv_name))));
        host.click(R.id.rl_chat);
        return host.top();
    }

    /** The texts of the messages the chat lists. */
    private static List<String> listed(RecyclerView messages) {
        List<String> texts = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) messages.getAdapter()).getData()) {
            io.rong.imlib.model.MessageContent content = ((io.rong.imkit.model.UIMessage) item).getContent();
            // Only TextMessage contents are collected; others are skipped.
            if (content instanceof TextMessage) {
                texts.add(((TextMessage) content).getContent());
            }
        }
        return texts;
    }

    /** 10002's own client, connected. */
    private RongIMClient clientOf10002() {
        // A fresh client is created on each call; its callbacks are empty, so the connection is
        // judged done when its current user id reads 10002.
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
        return other;
    }

    /** What 10002's own client holds of her conversation with 10001. */
    private List<String> textsSeenBy10002() {
        List<String> texts = new ArrayList<>();
        // A one-element array lets the anonymous callback set a flag that the until lambda reads;
        // an error also ends the wait, leaving the list empty.
        boolean[] done = new boolean[1];
        clientOf10002().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10001", -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message m : messages) {
                            if (m.getContent() instanceof TextMessage) {
                                texts.add(((TextMessage) m.getContent()).getContent());
                            }
                        }
                        done[0] = true;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        done[0] = true;
                    }
                });
        assertTrue(host.until(() -> done[0]));
        return texts;
    }

    @Test
    public void followsFansFollowBackAndSearch() {
        host = Steps.loggedIn("13800000001");
        host.click(R.id.ll_following);
        Activity lists = host.top();
        // The following tab must first list 陪看小鹿; page 1 of the pager is then the fans list, where
        // 阿木 appears.
        assertTrue(host.until(() -> Steps.find(lists.getWindow().getDecorView(), "陪看小鹿") != null));
        ((androidx.viewpager.widget.ViewPager) lists.findViewById(R.id.viewpager)).setCurrentItem(1);
        host.settle();
        android.view.View row = Steps.find(lists.getWindow().getDecorView(), "阿木");
        // Climbs from the matched text to its row container (id rl), so the button found is the
        // one in 阿木's row.
        while (row.getId() != R.id.rl) {
            row = (android.view.View) row.getParent();
        }
        android.widget.TextView button = row.findViewById(R.id.tv_redio);
        // The button reads 关注 before the tap and 互相关注 once the follow-back succeeds.
        assertEquals("关注", button.getText().toString());
        button.performClick();
        assertTrue(host.until(() -> "互相关注".equals(button.getText().toString())));
        host.click(R.id.iv_search);
        Activity search = host.top();
        EditText key = search.findViewById(R.id.ed_search);
        key.setText("阿木");
        // Simulates the keyboard's search key on the field.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.until(() -> Steps.find(search.findViewById(R.id.recyclerView), "阿木") != null));
    }

    /** A searched user whom I follow shows 已关注; its tap, once confirmed, unfollows. */
    @Test
    public void searchedFollowingUnfollowsOnConfirm() {
        host = Steps.loggedIn("13800000001");
        host.click(R.id.ll_following);
        host.click(R.id.iv_search);
        Activity search = host.top();
        EditText key = search.findViewById(R.id.ed_search);
        key.setText("陪看小鹿");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 陪看小鹿 is already followed, so her result shows 已关注.
        assertTrue(host.until(() -> Steps.find(search.findViewById(R.id.recyclerView), "已关注") != null));
        host.touch(Steps.find(search.findViewById(R.id.recyclerView), "已关注"));
        // The confirmation dialog's OK triggers the unfollow, after which the label reads 关注.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(host.until(() -> Steps.find(search.findViewById(R.id.recyclerView), "关注") != null));
    }

    @Test
    public void privateChatSendsAndReceives() {
        Activity chat = openChatWith10002();
        // The chat screen is the kotlin ChatActivity, not the conversation list of the mvp
        // package.
        assertEquals("com.telbemex.kotlin.ui.activity.ChatActivity", chat.getClass().getName());
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        // A server-side send of a text message from 10002 to 10001, with its content in JSON.
        IMCloud.publishPrivateMessage("10002", "10001", "rong:text", "{\"content\":\"今晚看片吗\"}");
        assertTrue(host.until(() -> listed(messages).contains("今晚看片吗")));
        EditText input = chat.findViewById(R.id.et_chat);
        input.setText("好呀");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        host.settle();
        // Sending a message clears the input field.
        assertEquals("", input.getText().toString());
        // An emoji as a surrogate pair (U+1F600), sent with the emoji panel's send button instead
        // of the keyboard.
        input.setText("\uD83D\uDE00");
        host.click(R.id.tv_emoji_send);
        assertTrue(host.until(() -> listed(messages).contains("好呀") && listed(messages).contains("\uD83D\uDE00")));
        List<String> seen = textsSeenBy10002();
        assertTrue(seen.contains("好呀"));
        assertTrue(seen.contains("\uD83D\uDE00"));
    }

    @Test
    public void messageToWhoBlockedMeIsRefused() {
        Activity chat = openChatWith10002();
        // 10002 blocks 10001; the finally block lifts the block so that it does not reach other
        // tests.
        IMCloud.setBlacklisted("10002", "10001", true);
        try {
            EditText input = chat.findViewById(R.id.et_chat);
            input.setText("在吗");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            RecyclerView messages = chat.findViewById(R.id.rv_message);
            // The refusal shows as a notice in the message list, and 10002's history must not hold
            // the text.
            assertTrue(host.until(() -> Steps.find(messages, "对方已拒绝你的消息") != null));
            assertTrue(!textsSeenBy10002().contains("在吗"));
        } finally {
            IMCloud.setBlacklisted("10002", "10001", false);
        }
    }

    @Test
    public void blockedInChatSettingsThenListedAndRemoved() {
        openChatWith10002();
        host.click(R.id.iv_chat_set);
        Activity set = host.top();
        assertTrue(host.until(() -> "陪看小鹿".equals(Steps.text(set, R.id.tv_name))));
        // Blocks 10002 from the chat settings, confirmed in the dialog that follows.
        host.click(R.id.iv_back_list_switch);
        Steps.confirm(host);
        RongIMClient other = clientOf10002();
        RongIMClient.ErrorCode[] refused = new RongIMClient.ErrorCode[1];
        // 10002 messages 10001 from her own client; the send must fail with REJECTED_BY_BLACKLIST.
        other.sendMessage(Message.obtain("10001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        refused[0] = errorCode;
                    }
                });
        assertTrue(host.until(() -> refused[0] == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST));
        // Finishes the settings, then the chat, her page and the follow lists in turn, with a
        // settle after each, to get back to the home screen.
        set.finish();
        host.settle();
        host.top().finish();
        host.settle();
        host.top().finish();
        host.settle();
        host.top().finish();
        host.settle();
        // Goes from self settings to setup and then to the blacklist screen, where 陪看小鹿 should be
        // listed.
        host.click(R.id.iv_self_set);
        host.click(R.id.ll_setup);
        host.click(R.id.rl_blacklist);
        Activity black = host.top();
        assertTrue(host.until(() -> Steps.find(black.findViewById(R.id.recyclerView), "陪看小鹿") != null));
        ((RecyclerView) black.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Steps.confirm(host);
        assertTrue(host.until(() -> Steps.find(black.findViewById(R.id.recyclerView), "陪看小鹿") == null));
    }

    @Test
    public void reportNeedsAReason() {
        openChatWith10002();
        host.click(R.id.iv_chat_set);
        host.click(R.id.ll_report);
        Activity report = host.top();
        assertTrue(report instanceof ChatReportActivity);
        // Submitting with no reason chosen leaves the report screen open.
        host.click(R.id.tv_submit);
        assertEquals(report, host.top());
        ((RecyclerView) report.findViewById(R.id.rv_report)).findViewHolderForAdapterPosition(2).itemView.performClick();
        host.click(R.id.tv_submit);
        assertTrue(host.until(report::isFinishing));
    }
}
