// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app uses, written from its callers.
package io.rong.imkit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

/**
 * The kit's conversation list, declared in the host activity's layout: the current user's
 * conversations, the latest first, each row with whom (the name the kit knows, else the id) and the
 * latest message; a tap opens the conversation. It reloads when shown and when a message comes in.
 */
public class ConversationListFragment extends Fragment {
    private ArrayAdapter<Conversation> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<Conversation>(getContext(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(32, 24, 32, 24);
                Conversation c = getItem(position);
                UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
                row.addView(text(user != null ? user.getName() : c.getTargetId(), Color.BLACK, 16));
                row.addView(text(preview(c.getLatestMessage()), Color.GRAY, 14));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = adapter.getItem(position);
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            RongIM.getInstance().startConversation(getContext(), c.getConversationType(), c.getTargetId(),
                    user != null ? user.getName() : c.getTargetId());
        });
        RongContext.getInstance().getEventBus().register(this);
        return list;
    }

    private TextView text(String text, int color, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sp);
        return view;
    }

    /**
     * Content that is neither text nor an information notice shows an empty second line, whereas
     * the kit's own list shows a digest of the message type.
     */
    private static String preview(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        return content instanceof InformationNotificationMessage ? ((InformationNotificationMessage) content).getMessage() : "";
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        load();
    }

    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                adapter.clear();
                adapter.addAll(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                adapter.clear();
            }
        });
    }

    @Override
    public void onDestroyView() {
        RongContext.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }
}
