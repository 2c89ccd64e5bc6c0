package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * The user's opinion or suggestion, sent as content.
 */
public final class FeedbackApi implements IRequestApi {

    private String content;

    public FeedbackApi setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/feedback";
    }
}
