/*
 * Adds edit-success and loaded-detail callbacks to the issue-form view contract.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.GoodsDetailesBean;

public interface BaseEditView extends BaseIssueView {
    void setEditSucess();

    void setGoodsDetailSucess(GoodsDetailesBean bean);
}
