package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;

/**
 * Shared part of the topics managers: holds the platform manager and builds the platform request
 * (by default with the SDK name only).
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public class TopicsBase {
    public final TopicsManager mTopicsManager;

    public TopicsBase(TopicsManager mTopicsManager) {
        this.mTopicsManager = mTopicsManager;
    }

    public GetTopicsRequest buildRequest(TopicsRequest request) {
        return new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build();
    }
}
