// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/** The JSON form of the built-in message types: their own keys plus "user". */
final class Json {
    static byte[] encode(JSONObject json, MessageContent content) {
        try {
            json.putOpt("user", content.getJSONUserInfo());
        } catch (JSONException ignored) {
            // putOpt only throws for non-finite numbers
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    static JSONObject decode(byte[] data, MessageContent content) {
        JSONObject json;
        try {
            json = new JSONObject(data == null ? "{}" : new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            content.setUserInfo(content.parseJsonToUserInfo(user));
        }
        return json;
    }

    static JSONObject of(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.putOpt((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException ignored) {
            // no numbers that JSON refuses are put
        }
        return json;
    }

    private Json() {
    }
}
