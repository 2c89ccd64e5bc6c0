package vip.bless.ijob.base.callback;

/**
 * Callback.
 *
 * @param <T> the type parameter
 */
public interface PickerCallback<T> {

    /**
     * Receives three selected values, all of type T.
     */
    void onClickConfirm(T option1, T option2, T option3);

}
