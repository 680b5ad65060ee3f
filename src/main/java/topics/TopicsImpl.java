/*
 * Turns a TopicsRequest into the platform's GetTopicsRequest, copying the SDK name and the
 * record-observation flag through its Builder.
 */
package topics;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsImpl extends TopicsBase {

	public TopicsImpl(TopicsManager mTopicsManager) {
		super(mTopicsManager);
	}

	@Override
	public final GetTopicsRequest buildRequest(TopicsRequest request) {
		Intrinsics.checkNotNullParameter(request, "request");

		// NewApi lint is suppressed on the class, so callers must ensure the device's platform
		// offers these builder methods.
		GetTopicsRequest topicsRequest = new GetTopicsRequest.Builder()
				.setAdsSdkName(request.adsSdkName)
				.setShouldRecordObservation(request.shouldRecordObservation)
				.build();
		Intrinsics.checkNotNullExpressionValue(topicsRequest, "Builder()\n            .s\u2026ion)\n            .build()");
		return topicsRequest;
	}
}
