package recording;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a recording channel is working on, as the service sends it to clients and clients send it
 * back: {"type":1,"content":{"id":N}} for the record with id N.
 */
public final class RecordInfo {
    public enum Kind {
        RECORD
    }

    public final Kind type = Kind.RECORD;
    public final int id;

    public RecordInfo(int id) {
        this.id = id;
    }

    public final JSONObject getContent() throws JSONException {
        return new JSONObject().put("id", id);
    }
}
