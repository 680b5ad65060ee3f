/*
 * Serializes a ChannelConfig's codec and bitrate into a two-key JSON object and rebuilds a
 * ChannelConfig from it.
 */
package declarations;

import org.json.JSONException;
import org.json.JSONObject;

import formats.ChannelConfig;

import persistence.Coder;

/**
 * A format as {"codec":1,"bitrate":262144}.
 */
public final class ChannelConfigCoder implements Coder<ChannelConfig> {
    public static final ChannelConfigCoder INSTANCE = new ChannelConfigCoder();

    @Override
    public final String encode(ChannelConfig payload) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("codec", payload.codec);
        json.put("bitrate", payload.bitrate);
        return json.toString();
    }

    @Override
    public final ChannelConfig decode(String payload) throws JSONException {
        JSONObject json = new JSONObject(payload);
        // Both keys are required: a payload missing either, or holding a value not convertible to
        // int, makes getInt throw JSONException.
        return new ChannelConfig(json.getInt("codec"), json.getInt("bitrate"));
    }
}
