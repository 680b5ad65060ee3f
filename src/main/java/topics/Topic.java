/*
 * Immutable value for one topic: a code plus the taxonomy and model versions it came from,
 * compared field by field.
 */
package topics;

import com.google.android.gms.internal.ads.B0_2;

public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * Creates a @{@code Topic} object.
     *
     * @param taxonomyVersion Version of taxonomy used
     * @param modelVersion    Version of model used
     * @param topicCode       Topic code
     */
    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Topic)) {
            return false;
        }

        Topic that = (Topic) other;

        // Both versions and the code must match; the same code under another taxonomy version is a
        // different topic.
        return this.taxonomyVersion == that.taxonomyVersion
                && this.modelVersion == that.modelVersion
                && this.topicCode == that.topicCode;
    }

    @Override
    public final int hashCode() {
        // Folds each long into an int by XOR of its high and low halves, as Long.hashCode does,
        // then combines with 31; versions 1 and 2 with code 10 give (1*31 + 2)*31 + 10 = 1033.
        return ((int) (taxonomyVersion ^ (taxonomyVersion >>> 32)) * 31
                + (int) (modelVersion ^ (modelVersion >>> 32))) * 31 + topicCode;
    }

    @Override
    public final String toString() {
        return B0_2.b("Topic { ", new StringBuilder("TaxonomyVersion=").append(taxonomyVersion)
                .append(", ModelVersion=").append(modelVersion).append(", TopicCode=").append(topicCode).append(" }").toString());
    }
}
