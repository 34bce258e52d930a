/*
 * Callbacks a listing form receives as its requests finish: the uploaded video and image results,
 * the type and area lists, and the added-goods result.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.AllTypeBean;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.LoadVideoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface BaseIssueView extends IBaseDisplay {
    void setVideoSucess(LoadVideoBean videoBean);

    void setImgesSucess(LoadImageBean imgesBean);

    void setAllTypeDate(AllTypeBean allTypeBean);

    void setAreaListSucess(AreaBean areaBean);

    void setAddGoodsSucess(IssueBean issueBean);
}
