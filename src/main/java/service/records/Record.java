package service.records;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import status.StatusNames;

/**
 * Immutable description of one stored audio record, with its file details in the nested RecordInfo
 * and JSON conversion in both directions. status must be non-zero. JSON and the database keep it
 * as status minus 1, and reading maps a stored 1 back to 2 and anything else to 1. equals and
 * hashCode cover all five fields.
 */
public final class Record {
    
    public final String name;
    public final RecordInfo info;
    /**
     * Always non-zero; values read back from JSON or the database are 1 or 2.
     */
    public final int status;
    public final long recordId;
    public final long timestamp;
    
    public Record(long id, String name, long timestamp, int status, RecordInfo info) {
        super();
        // Zero is rejected with NullPointerException, so every Record holds a non-zero status.
        if (status == 0) throw new NullPointerException("status");
        this.recordId = id;
        this.name = name;
        this.timestamp = timestamp;
        this.status = status;
        this.info = info;
    }
    
    public Record(JSONObject json) throws JSONException {
        // Example: "status":1 gives status 2, while 0 or 3 give 1; a missing key makes the
        // JSONObject getter throw JSONException.
        this(
            json.getLong("id"),
            checked(json.getString("name"), "obj.getString(\"name\")"),
            json.getLong("timestamp"),
            json.getInt("status") == 1 ? 2 : 1,
            new RecordInfo(checked(json.getJSONObject("info"), "it"))
        );
    }
     
    public final JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", recordId);
            jsonObject.put("name", name);
            jsonObject.put("timestamp", timestamp);
            // Writes status minus 1, so a status of 2 becomes 1 and reads back as 2.
            jsonObject.put("status", (status - 1));
            return jsonObject.put("info", info.toJson());
        } catch (Throwable e) {
            // A JSONException from put escapes undeclared through rethrow instead of being
            // wrapped.
            throw rethrow(e);
        }
    }

    // Null-checks a value that is passed on inside a constructor call
    private static <T> T checked(T value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public enum StorageType {
        
        EXTERNAL(0),
        INTERNAL(1);

        /**
         * The number written to JSON; RecordInfo reads 1 as INTERNAL and any other number as
         * EXTERNAL.
         */
        public final int code;
        
        StorageType(int code) {
            this.code = code;
        }
    }
    
    public static final class RecordInfo {
        
        public final String mime;
        public final String filename;
        public final Record.StorageType storageType;
        
        /**
         * mime may be null; filename and storageType are checked and must not be null.
         */
        public RecordInfo(String mime, String filename, Record.StorageType storageType) {
            super();
            
            Intrinsics.checkNotNullParameter(filename, "filename");
            Intrinsics.checkNotNullParameter(storageType, "storageType");
            this.mime = mime;
            this.filename = filename;
            this.storageType = storageType;
        }

        public RecordInfo(JSONObject json) throws JSONException {
            // A storageType of 1 gives INTERNAL, while 0 and any other value give EXTERNAL.
            this(
                checked(json.getString("mime"), "obj.getString(\"mime\")"),
                checked(json.getString("filename"), "obj.getString(\"filename\")"),
                json.getInt("storageType") == Record.StorageType.INTERNAL.code ? Record.StorageType.INTERNAL : Record.StorageType.EXTERNAL
            );
        }

        public final JSONObject toJson() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mime", mime);
            jsonObject.put("filename", filename);
            return jsonObject.put("storageType", storageType.code);
        }

        @Override
        public final boolean equals(Object obj) {
            if(this == obj) {
                return true;
            }
            if(!(obj instanceof RecordInfo)) {
                return false;
            }
            RecordInfo other = (RecordInfo) obj;
            if(!Intrinsics.areEqual(mime, other.mime)) {
                return false;
            }
            if(!Intrinsics.areEqual(filename, other.filename)) {
                return false;
            }
            return storageType == other.storageType;
        }

        @Override
        public final int hashCode() {
            // A null mime hashes as 0; for example, with mime null the result is
            // filename.hashCode() * 31 + storageType.hashCode().
            int result = (mime == null ? 0 : mime.hashCode()) * 31;
            result = (filename.hashCode() + result) * 31;
            return storageType.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Info(mime=" + mime + ", filename=" + filename + ", storageType=" + storageType + ")";
        }
    }
    
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        else if(!(obj instanceof Record)) {
            return false;
        }
        
        else {
            Record record = (Record)obj;
            if(recordId != record.recordId) {
                return false;
            }
            
            else if(!Intrinsics.areEqual(name, record.name)) {
                return false;
            }
            
            else if(timestamp != record.timestamp) {
                return false;
            }
            
            else if(status != record.status) {
                return false;
            }
            
            if(!Intrinsics.areEqual(info, record.info)) {
                return false;
            }
            return true;
        }
    }
    
    public final int hashCode() {
        long bits = recordId;
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does.
        int result = (int)((bits >>> 32) ^ bits);
        result = 31 * (31 * result + name.hashCode());
        bits = timestamp;
        // Hashes status minus 1; because the offset is the same for every instance, equal records
        // still hash alike.
        return 31 * (31 * (result + (int)(bits ^ (bits >>> 32))) + (status - 1)) + info.hashCode();
    }
    
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Record(id=");
        sb.append(recordId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", status=");
        sb.append(StatusNames.nameOf(status));
        sb.append(", info=");
        sb.append(info);
        sb.append(')');
        return sb.toString();
    }
}
