/*
 * Passes a platform TopicsManager to TopicsBase without adding behaviour of its own.
 */
package topics;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsManagerImpl extends TopicsBase {
	
	public TopicsManagerImpl(TopicsManager topicsManager) {
		super(topicsManager);
	}
}
