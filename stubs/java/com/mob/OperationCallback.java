// Stand-in for ShareSDK / MobSDK (Mob, cn.sharesdk and com.mob), a sharing service that is not rebuilt
// here and whose SDK only Mob's own repository serves: a plain stand-in.
// Told how an SDK operation ended.
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
