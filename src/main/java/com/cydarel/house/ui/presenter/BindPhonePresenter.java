/*
 * Presenter for phone binding; it adds only an empty public constructor to BasePresenter.
 */
package com.cydarel.house.ui.presenter;

import com.softgarden.baselibrary.base.BasePresenter;

public class BindPhonePresenter extends BasePresenter {
    public BindPhonePresenter(){

    }
}
