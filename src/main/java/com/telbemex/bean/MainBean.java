/*
 * Groups a single CmsScheduleTop with a list of CosBoxList entries; both start null and are
 * replaced only through their setters, which store the given references.
 */
package com.telbemex.bean;

import java.util.List;

public class MainBean {


    private CmsScheduleTop cmsScheduleTop;
    private List<CosBoxList> cmsBoxList;

    public List<CosBoxList> getCmsBoxList() {
        return cmsBoxList;
    }

    public void setCmsBoxList(List<CosBoxList> cmsBoxList) {
        this.cmsBoxList = cmsBoxList;
    }

    public CmsScheduleTop getCmsScheduleTop() {
        return cmsScheduleTop;
    }

    public void setCmsScheduleTop(CmsScheduleTop cmsScheduleTop) {
        this.cmsScheduleTop = cmsScheduleTop;
    }

}
