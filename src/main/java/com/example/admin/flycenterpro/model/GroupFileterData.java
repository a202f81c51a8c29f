/*
 * Holds three lists for a filter screen: interest entries and two CountryAndProvince lists, one
 * for each region noted on the fields. Each getter returns the stored list reference itself, which
 * is null until its setter runs.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

//筛选群 返回数据
public class GroupFileterData {

    private List<InterestModel> interestList;//兴趣分类
    private List<CountryAndProvince> diyuList;//国内
    private List<CountryAndProvince> diyuListForeign;//海外

    public List<CountryAndProvince> getDiyuListForeign() {
        return diyuListForeign;
    }

    public void setDiyuListForeign(List<CountryAndProvince> diyuListForeign) {
        this.diyuListForeign = diyuListForeign;
    }

    public List<CountryAndProvince> getDiyuList() {
        return diyuList;
    }

    public void setDiyuList(List<CountryAndProvince> diyuList) {
        this.diyuList = diyuList;
    }

    public List<InterestModel> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<InterestModel> interestList) {
        this.interestList = interestList;
    }

}
