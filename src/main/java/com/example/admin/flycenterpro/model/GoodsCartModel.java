/*
 * Holds one cart line: product name, main image, unit price, quantity, a spec id and its combined
 * spec text, a total price, several owner ids, a state string, an add-time string and a selection
 * flag. Every value is set and read on its own. ShopingCart_TotalPrice is not computed from the
 * unit price and quantity: setting a unit price of 2.5 and a quantity of 3 leaves the total at 0.0
 * until setShopingCart_TotalPrice is called.
 */
package com.example.admin.flycenterpro.model;

/**
 * 购物车对象
 */

public class GoodsCartModel {
    /**
     * A separate int from ShopingCart_Count; setting one never changes the other, and each starts
     * at 0.
     */
    private int count;
    /**
     * Starts false. Because the getter is isChoosed and the setter is setChoosed, JavaBeans
     * introspection sees the property as choosed.
     */
    private boolean isChoosed;//选中标识
    private int ShopingCartID;
    // 商品名称
    private String ShopingCart_ProductName;
    // 商品主图
    private String ShopingCart_ProdunctMainImg;
    /**
     * A double, so sums over several lines can carry binary rounding; for example, 0.1 plus 0.2
     * gives 0.30000000000000004.
     */
    private double ShopingCart_UnitPrice;
    // 数量
    private int ShopingCart_Count;
    // 规格ID
    private int ShopingCart_GuigeID;
    // 总价
    private double ShopingCart_TotalPrice;
    /**
     * These three ids are ints that default to 0 when unset, so the getters cannot tell 0 apart
     * from an id that was never set.
     */
    private int ShopingCart_CompanyID;
    private int ShopingCart_UserID;
    private int ShopingCart_shangjiaID;
    /**
     * A String with no fixed set of values in this class; any text, or null, is accepted and
     * returned unchanged.
     */
    private String Shang_State;
    // 规格属性值组合
    private String ShopingCart_GuigeName;
    // 加入时间
    private String ShopingCart_AddTime;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getShopingCartID() {
        return ShopingCartID;
    }

    public void setShopingCartID(int shopingCartID) {
        ShopingCartID = shopingCartID;
    }

    public String getShopingCart_ProductName() {
        return ShopingCart_ProductName;
    }

    public void setShopingCart_ProductName(String shopingCart_ProductName) {
        ShopingCart_ProductName = shopingCart_ProductName;
    }

    public String getShopingCart_ProdunctMainImg() {
        return ShopingCart_ProdunctMainImg;
    }

    public void setShopingCart_ProdunctMainImg(String shopingCart_ProdunctMainImg) {
        ShopingCart_ProdunctMainImg = shopingCart_ProdunctMainImg;
    }

    public int getShopingCart_GuigeID() {
        return ShopingCart_GuigeID;
    }

    public void setShopingCart_GuigeID(int shopingCart_GuigeID) {
        ShopingCart_GuigeID = shopingCart_GuigeID;
    }

    public double getShopingCart_UnitPrice() {
        return ShopingCart_UnitPrice;
    }

    public void setShopingCart_UnitPrice(double shopingCart_UnitPrice) {
        ShopingCart_UnitPrice = shopingCart_UnitPrice;
    }

    public int getShopingCart_Count() {
        return ShopingCart_Count;
    }

    public void setShopingCart_Count(int shopingCart_Count) {
        ShopingCart_Count = shopingCart_Count;
    }

    public double getShopingCart_TotalPrice() {
        return ShopingCart_TotalPrice;
    }

    public void setShopingCart_TotalPrice(double shopingCart_TotalPrice) {
        ShopingCart_TotalPrice = shopingCart_TotalPrice;
    }

    public int getShopingCart_CompanyID() {
        return ShopingCart_CompanyID;
    }

    public void setShopingCart_CompanyID(int shopingCart_CompanyID) {
        ShopingCart_CompanyID = shopingCart_CompanyID;
    }

    public int getShopingCart_UserID() {
        return ShopingCart_UserID;
    }

    public void setShopingCart_UserID(int shopingCart_UserID) {
        ShopingCart_UserID = shopingCart_UserID;
    }

    public int getShopingCart_shangjiaID() {
        return ShopingCart_shangjiaID;
    }

    public void setShopingCart_shangjiaID(int shopingCart_shangjiaID) {
        ShopingCart_shangjiaID = shopingCart_shangjiaID;
    }

    public String getShopingCart_GuigeName() {
        return ShopingCart_GuigeName;
    }

    public void setShopingCart_GuigeName(String shopingCart_GuigeName) {
        ShopingCart_GuigeName = shopingCart_GuigeName;
    }

    public String getShopingCart_AddTime() {
        return ShopingCart_AddTime;
    }

    public void setShopingCart_AddTime(String shopingCart_AddTime) {
        ShopingCart_AddTime = shopingCart_AddTime;
    }

    public String getShang_State() {
        return Shang_State;
    }

    public void setShang_State(String shang_State) {
        Shang_State = shang_State;
    }
}
