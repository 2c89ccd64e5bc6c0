/*
 * Asks for the detail of one work entry at /indexV2/getWorkDetail; its only parameter is the id
 * given to the chaining setter.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public class LookingDetailApi implements IRequestApi {
    private int id;

    public LookingDetailApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/indexV2/getWorkDetail";
    }
}
