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
    void onClickConfirm(T num1, T num2, T num3);

}
