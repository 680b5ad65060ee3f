/*
 * Wraps a list of topics and compares lists as sets, ignoring order.
 */
package topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicList {
    public final List<Topic> topics;

    public TopicList(List<Topic> topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TopicList)) {
            return false;
        }

        List<Topic> it = this.topics;
        // Sizes are compared first, so [A, A, B] and [A, B, B] are equal (same size, same set)
        // while [A, B] and [A, A, B] are not.
        if (it.size() != ((TopicList) other).topics.size()) {
            return false;
        }
        boolean containsTopics = Intrinsics.areEqual(new HashSet<>(it), new HashSet<>(((TopicList) other).topics));
        return containsTopics;
    }

    @Override
    public final int hashCode() {
        // Hashes the set so order does not matter, matching equals.
        return Objects.hash(new HashSet<>(topics));
    }

    @Override
    public final String toString() {
        return "Topics="+topics;
    }
}
