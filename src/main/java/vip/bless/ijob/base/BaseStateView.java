/*
 * Contract for screens that switch between content, failure, loading and empty states.
 */
package vip.bless.ijob.base;

public interface BaseStateView {

    void showContent();

    void showFailure(String msg);

    void showLoading();

    void showEmpty();
}
