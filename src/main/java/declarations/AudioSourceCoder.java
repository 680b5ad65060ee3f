/*
 * Turns an AudioSource into a JSON object holding its id, and turns that JSON back into the source
 * by matching ids over the enum's values.
 */
package declarations;

import org.json.JSONException;
import org.json.JSONObject;

import app.recording.AudioSource;

import persistence.Coder;

/**
 * A source as {"v":id}; an id no source has throws JSONException.
 */
public final class AudioSourceCoder implements Coder<AudioSource> {
    public static final AudioSourceCoder INSTANCE = new AudioSourceCoder();

    @Override
    public final String encode(AudioSource payload) throws JSONException {
        return new JSONObject().put("v", payload.id).toString();
    }

    @Override
    public final AudioSource decode(String payload) throws JSONException {
        int id = new JSONObject(payload).getInt("v");
        // A linear scan of values(); the first source whose id equals the stored one is returned,
        // so decoding costs at most one pass.
        for (AudioSource source : AudioSource.values()) {
            if (source.id == id) {
                return source;
            }
        }
        throw new JSONException("Unknown source " + id);
    }
}
