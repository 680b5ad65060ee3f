/*
 * Value object holding the SDK name and record-observation flag for a topics request, with
 * equality and hashing over both fields.
 */
package topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest() {
        // Defaults to an empty SDK name and no observation recording.
        this("", false);
    }

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");

        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public static final class Builder {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TopicsRequest)) {
            return false;
        }

        TopicsRequest that = (TopicsRequest) other;

        return (Intrinsics.areEqual(this.adsSdkName, that.adsSdkName)
                && this.shouldRecordObservation == that.shouldRecordObservation);
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with 1231 or 1237, the values Boolean.hashCode uses for true and
        // false; name "a" with true gives 97*31 + 1231 = 4238.
        return adsSdkName.hashCode() * 31 + (shouldRecordObservation ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation="
                + shouldRecordObservation;
    }
}
