package vip.bless.ijob.base.callback;

/**
 * Callback.
 *
 * @param <T> the type parameter
 */
public interface CommonCallback<T> {

   /**
    * Receives the result of the caller's finished work.
    */
   void finishCallback(T t) ;

}
