package topics;

import runtime.Checks;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;

import compat.BuilderFactory;

/**
 * Lint API-level checks are off here, so callers must ensure the adservices topics API exists
 * first.
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsImpl extends TopicsBase {

	public TopicsImpl(TopicsManager mTopicsManager) {
		super(mTopicsManager);
	}

	@Override
	public final GetTopicsRequest buildRequest(TopicsRequest request) {
		Checks.checkNotNullParameter(request, "request");

		GetTopicsRequest topicsRequest = BuilderFactory.createBuilder()
				.setAdsSdkName(request.adsSdkName)
				.setShouldRecordObservation(request.shouldRecordObservation)
				.build();
		// Throws at once if the builder returns null.
		Checks.checkNotNullExpressionValue(topicsRequest, "Builder()\n            .s\u2026ion)\n            .build()");
		return topicsRequest;
	}
}
