/*
 * Stores a Record.StorageType as a JSON object holding its code, and reads it back.
 */
package declarations;

import org.json.JSONException;
import org.json.JSONObject;

import persistence.Coder;

import service.records.Record;

/**
 * A storage type as {"v":code}; an unknown code reads as EXTERNAL.
 */
public final class StorageTypeCoder implements Coder<Record.StorageType> {
    public static final StorageTypeCoder INSTANCE = new StorageTypeCoder();

    @Override
    public final String encode(Record.StorageType payload) throws JSONException {
        return new JSONObject().put("v", payload.code).toString();
    }

    @Override
    public final Record.StorageType decode(String payload) throws JSONException {
        int code = new JSONObject(payload).getInt("v");
        // The code is compared with INTERNAL's alone, so decoding needs no scan of the enum; a
        // missing or non-integer "v" still throws JSONException.
        return code == Record.StorageType.INTERNAL.code ? Record.StorageType.INTERNAL : Record.StorageType.EXTERNAL;
    }
}
