/*
 * Holds a status code, a message string and ten lists, each typed to its own static nested bean,
 * and offers only getters and setters with no other logic. Data goes in through the setters and
 * comes out through the getters, which return the very objects stored, so nothing is copied,
 * checked or defaulted on the way. Eight of the nested bean types declare the same thirteen
 * fields. TJDianpuItemsBean instead carries three company fields, and MallInsuranceBean carries
 * five insurance fields. No call order is required: reading a field before it is set yields 0 for
 * an int and null for everything else.
 */
package com.raldetix.mall.model;

import java.util.List;

/**
 * Instances start empty, and every field can be replaced at any time through its setter. The class
 * holds no lock, so a model that one thread fills while another reads it gets no visibility
 * guarantee from this class.
 */
public class MallHomeShowModel {

    /**
     * Defaults to 0 when never set, so a reader cannot tell an explicit 0 from a missing value by
     * this field alone.
     */
    private int status;
    /**
     * Stays null until setMsg is called, and no empty-string fallback is applied.
     */
    private String msg;
    /**
     * Stays null until set, so code that iterates the result of getGoodsPTItems must check for
     * null first, as it must for every list below.
     */
    private List<GoodsPTItemsBean> GoodsPTItems;//拼团
    /**
     * This field and the six after it hold element types whose fields match GoodsPTItemsBean one
     * for one, yet each list is typed to its own class, so the lists cannot be assigned to one
     * another.
     */
    private List<FxzhoubianItemsBean> FxzhoubianItems;
    private List<DKlvyouItemsBean> DKlvyouItems;
    private List<KJyouxuanItemsBean> KJyouxuanItems;
    private List<FxtiyanItemsBean> FxtiyanItems;
    private List<FxpeixunItemsBean> FxpeixunItems;
    private List<FjzulinItemsBean> FjzulinItems;
    private List<FjxiaoshouItemsBean> FjxiaoshouItems;
    /**
     * Unlike the eight lists above, the elements here hold only a company id, name and logo.
     */
    private List<TJDianpuItemsBean> TJDianpuItems;
    /**
     * Declared last, but its accessors sit first in the class; the order of members has no effect
     * on behavior.
     */
    private List<MallInsuranceBean>  InsuranceItems;

    /**
     * Returns the stored list itself, so adding to or removing from it changes what this model
     * holds.
     */
    public List<MallInsuranceBean> getInsuranceItems() {
        return InsuranceItems;
    }

    /**
     * The parameter name starts lowercase and the field uppercase, so the bare assignment targets
     * the field; renaming the parameter to match the field would turn this into a self-assignment
     * that leaves the field null.
     */
    public void setInsuranceItems(List<MallInsuranceBean> insuranceItems) {
        InsuranceItems = insuranceItems;
    }

    /**
     * Returns the raw int; the class attaches no meaning to any particular value.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including negative values, with no range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * May return null if setMsg was never called or was called with null.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Stores the reference as given; null and empty strings are both kept unchanged.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Hands back the same list instance that was last passed to setGoodsPTItems, or null.
     */
    public List<GoodsPTItemsBean> getGoodsPTItems() {
        return GoodsPTItems;
    }

    /**
     * The parameter shares the field's exact name, so the this. qualifier is what makes the
     * assignment reach the field; without it the line would only reassign the parameter.
     */
    public void setGoodsPTItems(List<GoodsPTItemsBean> GoodsPTItems) {
        this.GoodsPTItems = GoodsPTItems;
    }

    /**
     * Like every list getter here, no copy is made, and an empty list and null stay distinct.
     */
    public List<FxzhoubianItemsBean> getFxzhoubianItems() {
        return FxzhoubianItems;
    }

    /**
     * Replaces the whole list; earlier contents are not merged.
     */
    public void setFxzhoubianItems(List<FxzhoubianItemsBean> FxzhoubianItems) {
        this.FxzhoubianItems = FxzhoubianItems;
    }

    public List<DKlvyouItemsBean> getDKlvyouItems() {
        return DKlvyouItems;
    }

    public void setDKlvyouItems(List<DKlvyouItemsBean> DKlvyouItems) {
        this.DKlvyouItems = DKlvyouItems;
    }

    public List<KJyouxuanItemsBean> getKJyouxuanItems() {
        return KJyouxuanItems;
    }

    public void setKJyouxuanItems(List<KJyouxuanItemsBean> KJyouxuanItems) {
        this.KJyouxuanItems = KJyouxuanItems;
    }

    public List<FxtiyanItemsBean> getFxtiyanItems() {
        return FxtiyanItems;
    }

    public void setFxtiyanItems(List<FxtiyanItemsBean> FxtiyanItems) {
        this.FxtiyanItems = FxtiyanItems;
    }

    public List<FxpeixunItemsBean> getFxpeixunItems() {
        return FxpeixunItems;
    }

    public void setFxpeixunItems(List<FxpeixunItemsBean> FxpeixunItems) {
        this.FxpeixunItems = FxpeixunItems;
    }

    public List<FjzulinItemsBean> getFjzulinItems() {
        return FjzulinItems;
    }

    public void setFjzulinItems(List<FjzulinItemsBean> FjzulinItems) {
        this.FjzulinItems = FjzulinItems;
    }

    /**
     * Returns the stored reference unchanged.
     */
    public List<FjxiaoshouItemsBean> getFjxiaoshouItems() {
        return FjxiaoshouItems;
    }

    public void setFjxiaoshouItems(List<FjxiaoshouItemsBean> FjxiaoshouItems) {
        this.FjxiaoshouItems = FjxiaoshouItems;
    }

    /**
     * Elements are TJDianpuItemsBean, so callers read company fields here rather than the price
     * fields of the other lists.
     */
    public List<TJDianpuItemsBean> getTJDianpuItems() {
        return TJDianpuItems;
    }

    /**
     * Storing null here is allowed and is returned as null later.
     */
    public void setTJDianpuItems(List<TJDianpuItemsBean> TJDianpuItems) {
        this.TJDianpuItems = TJDianpuItems;
    }

    /**
     * One of eight element types with identical fields and accessors. A field added to or removed
     * from this shape has to be repeated by hand in each of the other seven, because they share no
     * supertype.
     */
    public static class GoodsPTItemsBean {

        /**
         * The only int fields in this shape are this one and GroupNumber; both read as 0 when the
         * source did not supply them.
         */
        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        /**
         * Every price-like field is a String, so callers must parse before doing arithmetic, and
         * an unparseable or empty value passes through this class unchanged.
         */
        private String ShouMai_Price;
        /**
         * The YN-prefixed fields are strings, not booleans, and this class does not limit them to
         * any set of values; callers decide how to compare them.
         */
        private String YN_Soldout;
        /**
         * This field pairs with YNShow_PintuanPrice below; the class does not enforce any link
         * between the two.
         */
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        /**
         * A plain int with no lower bound, so negative values are kept as given.
         */
        private int GroupNumber;
        /**
         * Kept as a free-form string; no mapping from its values to anything else exists in this
         * class.
         */
        private String ModuleType;
        /**
         * Has two companions, YN_MarketZDPrice and MarketZDPriceDW, each set and read
         * independently of this one.
         */
        private String MarketZDPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPriceDW;
        /**
         * Declared last, but its getter and setter appear right after those for ShouMai_Price;
         * member order has no effect on behavior.
         */
        private String YNShow_ShouMaiPrice;

        public int getShangjiaID() {
            return ShangjiaID;
        }

        /**
         * Accepts any int; 0 cannot be told apart from an unset id.
         */
        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        /**
         * Stores the string as given, with no trimming or number-format check.
         */
        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        /**
         * Stores the string as given, so a value with different case or spacing stays distinct for
         * any caller comparing it.
         */
        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        /**
         * No check ties this count to any other field.
         */
        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }
    }

    /**
     * Same thirteen fields and accessors as GoodsPTItemsBean, but a separate type, so converting
     * between them requires copying each field.
     */
    public static class FxzhoubianItemsBean {

        /**
         * Field defaults match GoodsPTItemsBean: 0 for the two ints, null for the eleven strings.
         */
        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        private String ShouMai_Price;
        private String YN_Soldout;
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        private int GroupNumber;
        private String ModuleType;
        private String MarketZDPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPriceDW;
        private String YNShow_ShouMaiPrice;

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }
    }

    /**
     * Another copy of the thirteen-field shape; keep it in step with the other seven if that shape
     * changes.
     */
    public static class DKlvyouItemsBean {

        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        private String ShouMai_Price;
        private String YN_Soldout;
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        private int GroupNumber;
        private String ModuleType;
        private String MarketZDPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPriceDW;
        private String YNShow_ShouMaiPrice;

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }
    }

    /**
     * Same shape again; because there is no common interface, code that handles several of these
     * lists needs a separate branch or overload per type.
     */
    public static class KJyouxuanItemsBean {

        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        private String ShouMai_Price;
        private String YN_Soldout;
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        private int GroupNumber;
        private String ModuleType;
        private String MarketZDPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPriceDW;
        private String YNShow_ShouMaiPrice;

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }
    }

    /**
     * Same thirteen-field shape, with no added behavior.
     */
    public static class FxtiyanItemsBean {

        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        private String ShouMai_Price;
        private String YN_Soldout;
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        private int GroupNumber;
        private String ModuleType;
        private String MarketZDPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPriceDW;
        private String YNShow_ShouMaiPrice;

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }
    }

    /**
     * Same thirteen-field shape; the extra blank line after the fields has no effect.
     */
    public static class FxpeixunItemsBean {

        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        private String ShouMai_Price;
        private String YN_Soldout;
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        private int GroupNumber;
        private String ModuleType;
        private String MarketZDPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPriceDW;
        private String YNShow_ShouMaiPrice;


        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }
    }

    /**
     * Same thirteen-field shape as the other seven list element types.
     */
    public static class FjzulinItemsBean {

        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        private String ShouMai_Price;
        private String YN_Soldout;
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        private int GroupNumber;
        private String ModuleType;
        private String MarketZDPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPriceDW;
        private String YNShow_ShouMaiPrice;

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }
    }

    /**
     * Last of the eight identical shapes; a change made to any one of them should be checked
     * against this one too.
     */
    public static class FjxiaoshouItemsBean {

        private int ShangjiaID;
        private String ShangjiaTitle;
        private String ShangjFMpic;
        private String ShouMai_Price;
        private String YN_Soldout;
        private String PintuanPrice;
        private String YNShow_PintuanPrice;
        private int GroupNumber;
        private String ModuleType;
        private String MarketZDPrice;
        private String YN_MarketZDPrice;
        private String MarketZDPriceDW;
        private String YNShow_ShouMaiPrice;

        public int getShangjiaID() {
            return ShangjiaID;
        }

        public void setShangjiaID(int ShangjiaID) {
            this.ShangjiaID = ShangjiaID;
        }

        public String getShangjiaTitle() {
            return ShangjiaTitle;
        }

        public void setShangjiaTitle(String ShangjiaTitle) {
            this.ShangjiaTitle = ShangjiaTitle;
        }

        public String getShangjFMpic() {
            return ShangjFMpic;
        }

        public void setShangjFMpic(String ShangjFMpic) {
            this.ShangjFMpic = ShangjFMpic;
        }

        public String getShouMai_Price() {
            return ShouMai_Price;
        }

        public void setShouMai_Price(String ShouMai_Price) {
            this.ShouMai_Price = ShouMai_Price;
        }

        public String getYNShow_ShouMaiPrice() {
            return YNShow_ShouMaiPrice;
        }

        public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
            this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        }

        public String getMarketZDPriceDW() {
            return MarketZDPriceDW;
        }

        public void setMarketZDPriceDW(String MarketZDPriceDW) {
            this.MarketZDPriceDW = MarketZDPriceDW;
        }

        public String getYN_Soldout() {
            return YN_Soldout;
        }

        public void setYN_Soldout(String YN_Soldout) {
            this.YN_Soldout = YN_Soldout;
        }

        public String getPintuanPrice() {
            return PintuanPrice;
        }

        public void setPintuanPrice(String PintuanPrice) {
            this.PintuanPrice = PintuanPrice;
        }

        public String getYNShow_PintuanPrice() {
            return YNShow_PintuanPrice;
        }

        public void setYNShow_PintuanPrice(String YNShow_PintuanPrice) {
            this.YNShow_PintuanPrice = YNShow_PintuanPrice;
        }

        public int getGroupNumber() {
            return GroupNumber;
        }

        public void setGroupNumber(int GroupNumber) {
            this.GroupNumber = GroupNumber;
        }

        public String getModuleType() {
            return ModuleType;
        }

        public void setModuleType(String ModuleType) {
            this.ModuleType = ModuleType;
        }

        public String getMarketZDPrice() {
            return MarketZDPrice;
        }

        public void setMarketZDPrice(String MarketZDPrice) {
            this.MarketZDPrice = MarketZDPrice;
        }

        public String getYN_MarketZDPrice() {
            return YN_MarketZDPrice;
        }

        public void setYN_MarketZDPrice(String YN_MarketZDPrice) {
            this.YN_MarketZDPrice = YN_MarketZDPrice;
        }
    }

    /**
     * A separate, smaller shape: an int id plus two strings, with no price or flag fields.
     */
    public static class TJDianpuItemsBean {

        /**
         * Defaults to 0 when never set.
         */
        private int CompanyID;
        private String CompanyName;
        /**
         * Stored as a plain string with no format check; callers must handle null.
         */
        private String CompanyLogo;

        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int CompanyID) {
            this.CompanyID = CompanyID;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getCompanyLogo() {
            return CompanyLogo;
        }

        public void setCompanyLogo(String CompanyLogo) {
            this.CompanyLogo = CompanyLogo;
        }
    }

    /**
     * Every field is a String, including the id, so it cannot be compared numerically with the int
     * ids in the other beans without parsing.
     */
    public static class MallInsuranceBean {

        /**
         * Unlike ShangjiaID and CompanyID, this id stays null rather than 0 when absent.
         */
        private String InsuranceID;
        private String InsurancePic;
        private String InsuranceTitle;
        /**
         * Held as text like the other prices here; parsing is left to callers.
         */
        private String InsurancePrice;
        private String InsuranceUrl;

        public String getInsuranceID() {
            return InsuranceID;
        }

        /**
         * As in setInsuranceItems, the lowercase parameter differs from the uppercase field, which
         * is why the bare assignment reaches the field.
         */
        public void setInsuranceID(String insuranceID) {
            InsuranceID = insuranceID;
        }

        public String getInsurancePic() {
            return InsurancePic;
        }

        public void setInsurancePic(String insurancePic) {
            InsurancePic = insurancePic;
        }

        public String getInsuranceTitle() {
            return InsuranceTitle;
        }

        public void setInsuranceTitle(String insuranceTitle) {
            InsuranceTitle = insuranceTitle;
        }

        public String getInsurancePrice() {
            return InsurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            InsurancePrice = insurancePrice;
        }

        public String getInsuranceUrl() {
            return InsuranceUrl;
        }

        /**
         * Stores the string as given; no check is made that it is a well-formed address.
         */
        public void setInsuranceUrl(String insuranceUrl) {
            InsuranceUrl = insuranceUrl;
        }
    }
}
