package vip.bless.ijob.base.model;

/**
 * Response envelope of the earlier OkGo requests. It only appears as the type argument of
 * BaseFragmentDialog.handleError; EasyHttp requests use HttpData instead.
 */
public class BaseResponseBean<T> {
}
