/*
 * Confirm/cancel callback; confirm receives a value of type T.
 */
package vip.bless.ijob.base.callback;

/**
 * DialogUICallback
 *
 * @param <T>
 */
public interface DialogUICallback<T> {

   void onClickConfirm(T t) ;

   void onClickCancel() ;


}
