package vip.bless.ijob.moudle.publish.api;

/**
 * Answer to a publish or auth form: the id of the stored record.
 */
public class PublishResultBean {

    private int id;

    public int getId() {
        return id;
    }
}
