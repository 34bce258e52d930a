package com.softgarden.baselibrary.base;

/**
 * A presenter attached to the screen that created it.
 */
public interface IBasePresenter {
    void attachView(IBaseDisplay view);

    void detachView();

    IBaseDisplay getView();
}
