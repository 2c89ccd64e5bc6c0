package vip.bless.ijob.base.bean;

/**
 * One item of a one-column picker: the id is what gets submitted, the title is what is shown.
 */
public class PickerModel {

    private int id;

    private String title;

    public PickerModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
