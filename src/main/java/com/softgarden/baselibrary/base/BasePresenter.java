package com.softgarden.baselibrary.base;

import android.content.Context;

/**
 * Holds the screen it is attached to; the network transformer reaches the loading view through it.
 */
public class BasePresenter implements IBasePresenter {
    private IBaseDisplay view;

    @Override
    public void attachView(IBaseDisplay view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public IBaseDisplay getView() {
        return view;
    }

    public Context getContext() {
        return view == null ? null : view.getContext();
    }

    /**
     * Creates the presenter named by the first type argument of the screen's class, or null
     * when the screen names none.
     */
    @SuppressWarnings("unchecked")
    static <P extends IBasePresenter> P create(Object display) {
        Class<?> c = display.getClass();
        while (c != null) {
            java.lang.reflect.Type t = c.getGenericSuperclass();
            if (t instanceof java.lang.reflect.ParameterizedType) {
                java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class && IBasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        P p = (P) ((Class<?>) arg).newInstance();
                        p.attachView((IBaseDisplay) display);
                        return p;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
