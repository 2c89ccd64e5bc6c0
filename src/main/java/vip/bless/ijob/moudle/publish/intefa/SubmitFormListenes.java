package vip.bless.ijob.moudle.publish.intefa;

import vip.bless.ijob.moudle.publish.api.PublishResultBean;

/**
 * Told once a form (a post or the real-name auth) has been stored by the server, with the id that
 * later payments are made for.
 */
public interface SubmitFormListenes {

    void onFinish(PublishResultBean result);
}
