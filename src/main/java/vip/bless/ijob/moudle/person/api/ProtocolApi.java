package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * type is the protocol number that ProtocolActivity receives as protocolType (1 user agreement,
 * 2 pay, 3 membership, 4 real-name auth, 5 cancellation).
 */
public final class ProtocolApi implements IRequestApi {

    private int type;

    public ProtocolApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getAgree";
    }
}
