/*
 * Holds one selectable tag's id, title, price and flag strings, an image path, an amount, a
 * sold-out marker, a selection flag and an optional list of further TagBean objects. Values enter
 * either through the ten-argument constructor or through setters and come back unchanged through
 * getters; nothing is parsed or validated.
 */
package com.raldetix.mall.model;

import java.util.List;

public class TagBean {
    /**
     * The only field with an explicit default; neither constructor touches it, so every new
     * TagBean starts unselected until setSelect(true) is called.
     */
    private boolean isSelect = false;
    private int guigeId;
    private String title;
    private String ShouMaiPrice;
    private String YNShow_ShouMaiPrice;
    private String MarketZDprice;
    private String MarketZDpriceDW;
    private String YN_MarketZDprice;
    private String GuigFMpic;
    /**
     * amount and isSoldOut are Strings, not a number and a boolean, so callers compare or parse
     * the text themselves.
     */
    private String amount;
    private String isSoldOut;


    public TagBean() {
    }

    /**
     * Nine of the ten parameters are Strings in a row, so swapped arguments still compile and land
     * in the wrong fields; the order must follow the parameter list exactly. isSelect and tagBean
     * are not set here.
     */
    public TagBean(int guigeId, String title, String shouMaiPrice, String YNShow_ShouMaiPrice, String marketZDprice, String marketZDpriceDW, String YN_MarketZDprice, String guigFMpic, String amount, String isSoldOut) {
        this.guigeId = guigeId;
        this.title = title;
        ShouMaiPrice = shouMaiPrice;
        this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
        MarketZDprice = marketZDprice;
        MarketZDpriceDW = marketZDpriceDW;
        this.YN_MarketZDprice = YN_MarketZDprice;
        GuigFMpic = guigFMpic;
        this.amount = amount;
        this.isSoldOut = isSoldOut;
    }

    public String getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(String isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public int getGuigeId() {
        return guigeId;
    }

    public void setGuigeId(int guigeId) {
        this.guigeId = guigeId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShouMaiPrice() {
        return ShouMaiPrice;
    }

    public void setShouMaiPrice(String shouMaiPrice) {
        ShouMaiPrice = shouMaiPrice;
    }

    public String getYNShow_ShouMaiPrice() {
        return YNShow_ShouMaiPrice;
    }

    public void setYNShow_ShouMaiPrice(String YNShow_ShouMaiPrice) {
        this.YNShow_ShouMaiPrice = YNShow_ShouMaiPrice;
    }

    public String getMarketZDprice() {
        return MarketZDprice;
    }

    public void setMarketZDprice(String marketZDprice) {
        MarketZDprice = marketZDprice;
    }

    public String getMarketZDpriceDW() {
        return MarketZDpriceDW;
    }

    public void setMarketZDpriceDW(String marketZDpriceDW) {
        MarketZDpriceDW = marketZDpriceDW;
    }

    public String getYN_MarketZDprice() {
        return YN_MarketZDprice;
    }

    public void setYN_MarketZDprice(String YN_MarketZDprice) {
        this.YN_MarketZDprice = YN_MarketZDprice;
    }

    public String getGuigFMpic() {
        return GuigFMpic;
    }

    public void setGuigFMpic(String guigFMpic) {
        GuigFMpic = guigFMpic;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Lets one TagBean hold a list of TagBean children; it is null by default and is stored and
     * returned by reference, not copied.
     */
    private List<TagBean> tagBean = null;

    public void setTagBean(List<TagBean> tagBean) {
        this.tagBean = tagBean;
    }

    public List<TagBean> getTagBean() {
        return tagBean;
    }


}
