/*
 * Presenter for the refresh test screen, adding nothing to BasePresenter.
 */
package com.cydarel.house.ui.test.testRefresh;

import com.softgarden.baselibrary.base.BasePresenter;

public class TestRefreshPresenter extends BasePresenter {

}
