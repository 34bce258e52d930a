/*
 * Presenter for the MVP template screen; both methods have empty bodies.
 */
package com.cydarel.house.ui.test.testMvp;

import com.softgarden.baselibrary.base.BasePresenter;

public class TestMvpPresenter extends BasePresenter {

    public void switchBluetooth() {

    }

    public void getIndexData(final ITestView view) {
    }


}
