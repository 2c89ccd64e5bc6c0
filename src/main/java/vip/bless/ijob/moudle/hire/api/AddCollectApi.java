/*
 * Sends a collection request for one recruit entry: setType and setInfoId fill its two parameters,
 * the id going out under the name recruit_id, and each setter returns this so calls can be
 * chained.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class AddCollectApi implements IRequestApi {

    private int type;

    /**
     * 信息id
     */
    @HttpRename("recruit_id")
    private int infoId;

    public AddCollectApi setType(int type){
        this.type = type;
        return this;
    }

    public AddCollectApi setInfoId(int infoId){
        this.infoId = infoId;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/setMyCollection";
    }
}
