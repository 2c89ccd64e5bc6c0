/*
 * Asks for the skill list; the id given to the chaining setter is its only parameter, sent under
 * the name id.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class JobCategoryApi implements IRequestApi {

    private int id;

    public JobCategoryApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getSkillList";
    }
}
