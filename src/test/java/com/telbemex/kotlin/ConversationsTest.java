/*
 * Each test clears MainFragment.FirstInfo before logging in 13800000001, then has IMCloud deliver
 * a text message from 10002 whose JSON carries the sender's id and name. The first test follows
 * the system notification into the conversation list of the mvp ChatActivity, and on to the kotlin
 * ChatActivity for that conversation. The second test reaches the same list from the home tab's
 * chat icon and then opens the system message list. Two classes share the ChatActivity name, so
 * the checks compare full class names.
 */
package com.telbemex.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.AppHost;
import com.telbemex.R;
import com.telbemex.kotlin.ui.activity.ChatSystemList;
import com.telbemex.mvp.ui.fragment.MainFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.IMCloud;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conversation list, reached from the notification of a received message or the home tab's bar. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void receivedMessageIsListedAndOpensTheChat() throws PendingIntent.CanceledException {
        MainFragment.FirstInfo = null; // the agreement again, so that the kit starts in this test's app
        host = Steps.loggedIn("13800000001");
        IMCloud.publishPrivateMessage("10002", "10001", "rong:text",
                "{\"content\":\"周末一起看电影\",\"user\":{\"id\":\"10002\",\"name\":\"陪看小鹿\"}}");
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The name in the message's user field becomes the notification title.
        assertTrue(host.until(() -> shadowOf(manager).size() > 0));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("陪看小鹿", shadowOf(shown).getContentTitle().toString());
        // Fires the notification's PendingIntent as a tap would.
        shown.contentIntent.send();
        host.settle();
        Activity list = host.top();
        assertEquals("com.telbemex.mvp.ui.activity.ChatActivity", list.getClass().getName());
        // Opening the list clears the shown notification.
        assertEquals(0, shadowOf(manager).size());
        ListView rows = (ListView) list.findViewById(R.id.conversationlist);
        assertTrue(host.until(() -> Steps.find(rows, "周末一起看电影") != null));
        assertNotNull(Steps.find(rows, "陪看小鹿"));
        // Row 0 is tapped as the conversation with 10002.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        host.settle();
        Activity chat = host.top();
        assertEquals("com.telbemex.kotlin.ui.activity.ChatActivity", chat.getClass().getName());
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        // Polls the chat adapter's data until a TextMessage with the sent text is present.
        assertTrue(host.until(() -> {
            for (Object item : ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData()) {
                MessageContent content = ((UIMessage) item).getContent();
                if (content instanceof TextMessage && "周末一起看电影".equals(((TextMessage) content).getContent())) {
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    public void theHomeBarOpensTheConversationsAndTheSystemMessages() {
        // Cleared here as well, since JUnit does not fix the order in which tests run.
        MainFragment.FirstInfo = null;
        host = Steps.loggedIn("13800000001");
        IMCloud.publishPrivateMessage("10002", "10001", "rong:text",
                "{\"content\":\"今晚八点\",\"user\":{\"id\":\"10002\",\"name\":\"陪看小鹿\"}}");
        // The home tab is selected first, since the chat icon sits on its bar.
        host.click(R.id.ll_tab_home);
        host.click(R.id.iv_chat);
        Activity list = host.top();
        assertEquals("com.telbemex.mvp.ui.activity.ChatActivity", list.getClass().getName());
        ListView rows = (ListView) list.findViewById(R.id.conversationlist);
        assertTrue(host.until(() -> Steps.find(rows, "今晚八点") != null));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        host.settle();
        assertEquals("com.telbemex.kotlin.ui.activity.ChatActivity", host.top().getClass().getName());
        // Finishing the chat returns to the conversation list, whose tv_system entry opens the
        // system messages.
        host.top().finish();
        host.settle();
        host.click(R.id.tv_system);
        Activity system = host.top();
        assertTrue(system instanceof ChatSystemList);
        // The system list must show 欢迎.
        assertTrue(host.until(() -> Steps.find(system.findViewById(R.id.recyclerView), "欢迎") != null));
    }
}
