/*
 * Builds the full set of HTTP endpoint addresses the app calls, as public static strings that
 * callers read directly. Two system properties supply the hosts. flycenter.host feeds allurl, and
 * the private prefixes url, insertUrl, shopurl and mallurl are built from it. flycenter.filehost
 * feeds fileUrl, which a few upload endpoints use. Most public fields are one of these prefixes
 * joined to a fixed path, and each join happens once, when the class initializes, so a property
 * changed after the class is first used does not reach them. Java runs static initializers in the
 * order they appear, so every prefix must stay above any field that uses it.
 */
package com.example.admin.flycenterpro.utils;

/**
 * Holds only static String fields and no methods, so nothing here checks, encodes or adds request
 * parameters. Each field is a finished address string, fixed during class initialization and read
 * as is by the rest of the app.
 */
public class StringUtils {

    /**
     * Root for most addresses. System.getProperty returns the flycenter.host value when it is set
     * and the given default otherwise, and it is read only once, during class initialization. The
     * default ends in a slash, and every derived path is joined with no separator. A property
     * value without a trailing slash would therefore run the host straight into the folder name,
     * for example the host followed directly by JieKou/.
     */
    private static String allurl = System.getProperty("flycenter.host", "https://www.flycenter.example/");
    /**
     * Must stay below allurl. Static fields initialize top to bottom, and if this line ran before
     * allurl was set, allurl would still be null and the concatenation would give the literal text
     * nullJieKou/. With the default host, url ends in /JieKou/, and many read-style endpoints
     * below are joined onto that.
     */
    private static String url = allurl + "JieKou/";
    /**
     * Prefix for the JK_insert folder. It sits beside JieKou/ directly under the host, not inside
     * it. Write endpoints such as USERREGISTER, FINDPASSWORD and INSERTFEEDBACK are built on it,
     * so their addresses have no JieKou/ segment.
     */
    private static String insertUrl = allurl + "JK_insert/";
    /**
     * Separate upload host, read from flycenter.filehost with its own default, so file uploads can
     * go somewhere other than allurl. Its default uses plain http while allurl's default uses
     * https. In this class only UPLOADHEADIMAGE and RELEASESPACEIMAGE are built on it. Both append
     * the same folder names, JieKou/ and fly_qun/, that other fields append to allurl. Like
     * allurl, it needs a trailing slash to keep a separator before those folder names.
     */
    private static String fileUrl = System.getProperty("flycenter.filehost", "http://203.0.113.10/");
    /**
     * Shop prefix built from allurl, not url, so it resolves to AppShop_Jiekou/ directly under the
     * host, with no JieKou/ segment. SHOPDESCRIPTION writes the same folder onto allurl by hand,
     * so the two stay in step only while this folder name is unchanged.
     */
    private static String shopurl = allurl + "AppShop_Jiekou/";
    /**
     * Second-level prefix, url plus ShopMall_Jiekou/. With the default host it ends in
     * /JieKou/ShopMall_Jiekou/. It depends on url already being set, giving a chain of allurl,
     * then url, then this field, and all three must keep that order in the file. It is separate
     * from shopurl: same host, but a different folder path.
     */
    private static String mallurl = url + "ShopMall_Jiekou/";


    //飞行圈动态默认图片
    public static String HOMECIRCLENOPICSHOW = "https://www.flycenter.example/admin/MoRenPic/FXQ_dongtaiMRpic.jpg";

    //首页banner接口
    public static String PUSHIMAGE = url + "Zbts_Table_zbtstup_select.aspx";

    /**
     * Shares the url prefix with PUSHIMAGE above. With the default host the result ends in
     * /JieKou/ModuleBannerList_select.aspx.
     */
    public static String PUSHBANNER = url + "ModuleBannerList_select.aspx";

    /**
     * Built on allurl plus fly_qun/, so unlike the home-page fields around it, it does not pass
     * through JieKou/. The fly_qun/Fxq_Jiekou/ path it uses is the same one the circle, group and
     * space fields further down are built on.
     */
    public static String CHECKQUANQUN = allurl + "fly_qun/Fxq_Jiekou/GetQuanQunClass_Groupid.aspx";

    //滚动文字播报接口
    public static String REGISTERSAY = url + "AppBotton_LianjieUrl.aspx";

    //判断飞行圈app是否有新版本
    public static String CHECKNEWVERSION = url + "App_DownloadPath.aspx";

    //我的推荐：
    public static String TUIJIANURL = allurl + "w_site/Company_admin/registerAndLogin/registe.html";

    //检举
    public static String ACCUSATIONREPORT = allurl + "fly_qun/Fxq_Jiekou/Report_Jiekou/ReportType_selectlist.aspx";
    //飞行小商城商品举报
    public static String ACCUSATIONREPORTSHOPGOODS = mallurl + "ReportFunction_Insert_Jiekou.aspx";
    //举报的原因
    public static String ACCUSATIONREASON = allurl + "fly_qun/Fxq_Jiekou/Report_Jiekou/ReportDt_RecordInsert.aspx";
    //飞行圈黑名单
    public static String BLACKLIST = allurl + "fly_qun/Fxq_Jiekou/Report_Jiekou/DoDefriendUser_selectlist.aspx";
    //我的点赞取消点赞通用接口
    public static String DIANZANCOMMON = url + "Public_Jiekou/Public_DianZan_CancelGN.aspx";
    //飞行圈使用方法指南
    public static String FLYCIRCLEHOWUSE = url + "WeiWangYe_FhUrl/fxq_shiyong_zhinanUrl.aspx";
    //飞行首页详情
    public static String HOMEPAGENEW = url + "HomePage201704/APPWebsiteHomePage.aspx";
    //飞行首页接口--改
    public static String HOMEPAGENEW20190605 = url + "HomePage201704/20190605/APPWebsiteHomePageApi.aspx";

    //飞行销售页面接口
    //机型列表
    public static String JiXing = url + "Fjxiaos_Jiekou/JX_pp_ListSelect.aspx";
    //品牌接口
    public static String BRAND = url + "pinpai_InfoBigClassTable_select.aspx";
    //飞行销售列表接口
    public static String FLYSALE = url + "Fjxiaos_Jiekou/Fly_CP_type_jx_pp_select.aspx";
    //飞行销售搜索接口
    public static String FLYSEARCH = url + "Fjxiaos_Jiekou/Fly_Cp_SelectListApi.aspx";
    //飞行销售详情接口
    public static String FLYINFO = url + "Fjxiaos_Jiekou/Fly_CP_infoid_select.aspx";
    //飞行销售详情接口--图片展示
    public static String FLYINFOPIC = url + "Fjxiaos_Jiekou/Fly_CP_infoid_images_select.aspx";
    //飞行销售点击图片放大
    public static String FLYIMAGESHOW = url + "Fjxiaos_Jiekou/Fly_CP_infoid_images_tupzhanshi_select.aspx.aspx";

    /**
     * Uses insertUrl, so with the default host the address ends in
     * /JK_insert/Zx_Online_info_insert.aspx. It does not sit under JieKou/ like the sales lookup
     * fields above it.
     */
    public static  String INSERTQUERYINFO = insertUrl + "Zx_Online_info_insert.aspx";

    /**
     * Built on allurl plus PcShop_Jiekou/, a folder outside both JieKou/ and AppShop_Jiekou/. The
     * two fields that follow, JIXINGSHOP and ADDRESSAREANBX, use the same folder.
     */
    public static String ADDRESSAREA = allurl + "PcShop_Jiekou/priv_city_xian_data.aspx";
    //商城二级页面机型/品牌
    public static String JIXINGSHOP = allurl + "PcShop_Jiekou/fly_jx_pp.aspx";
    //查询地区省份接口
    public static String ADDRESSAREANBX = allurl + "PcShop_Jiekou/priv_city_xian_data_WBX.aspx";

    //商城物品类型信息
    public static String GOODSTYPE = allurl + "Company_admin/ShopMall_admin/Jiekou/ClassLMSelect_Jiekou.aspx";

    /**
     * 飞行培训接口
     */
    public static String TRAININGADDRESS = url + "Flypeixun_Jiekou/peixundq_InfoBigClassTable_select.aspx";
    /**
     * Training list endpoint in the Flypeixun_Jiekou/ folder of url. TRAININGADDRESS above and the
     * detail fields below use the same folder, except INSERTTRAININGINFO, which switches to
     * insertUrl.
     */
    public static String TRAININGFLY = url + "Flypeixun_Jiekou/inforlist_Suhool_Px_lanmu_dqjxid_selectNew.aspx";
    /**
     * Images for one training entry, in the same Flypeixun_Jiekou/ folder as the list and detail
     * fields next to it. The page name carries the infoid_images pattern that FLYINFOPIC and
     * FLYBASEPIC also use in their own folders.
     */
    public static String TRAININGPIC = url + "Flypeixun_Jiekou/Suhool_Px_lanmu_infoid_images_select.aspx";
    /**
     * Detail data for one training entry, in the same folder as TRAININGPIC above.
     */
    public static String TRAININGDETAILINFO = url + "Flypeixun_Jiekou/Suhool_Px_lanmu_infoid_select.aspx";
    /**
     * Write endpoint on insertUrl with no module folder, so it ends in
     * /JK_insert/Zx_Online_yyzx_info_insert.aspx. That places it directly beside INSERTQUERYINFO
     * rather than under Flypeixun_Jiekou/ with the other training fields.
     */
    public static String INSERTTRAININGINFO = insertUrl + "Zx_Online_yyzx_info_insert.aspx";
    //预约资讯结果查询
    public static String YUYEXINXIQUERY = url + "Flypeixun_Jiekou/Suhool_Px_lanmu_inforid_jxjg_select.aspx";
    //其他 类型驾校--飞行培训
    public static String OTHERJIXING = url + "Flypeixun_Jiekou/Suhool_Px_lanmu_infoid_jigouid_select.aspx";

    /**
     * 飞行基地接口(飞行基地列表展示页面，和详情页)
     **/
    //基地地区接口
    public static String FLYBASEADDRESS = url + "Flyjidi_Jiekou/InfoBigClassTable_guoln_shengf_select.aspx";
    //基地列表展示---新
    public static String FLYBASELISTNew = url + "Flyjidi_Jiekou/JDHomePage_list.aspx";
    //基地图片展示
    public static String FLYBASEPIC = url + "Flyjidi_Jiekou/JI_DI_Jianshe_infoid_images_select.aspx";
    //基地详情展示
    public static String FLYBASEDETAILURL = url + "Flyjidi_Jiekou/Fanhu_InfoUrl.aspx";


    /**
     * 飞行维修接口
     **/
    //维修列表展示
    public static String FLYREPARIRLIST = url + "Flyweixiu_Jiekou/Fly_WeiXiu_Table_jxid_selectNew.aspx";
    //维修详情banner页轮播图接口
    public static String FLYREPAIRDETAILBANNER = url + "Flyweixiu_Jiekou/Fly_WeiXiu_Table_infoid_lbt_select.aspx";
    //维修详情数据页面获取接口
    public static String FLYREPAIRDETAIL = url + "Flyweixiu_Jiekou/Fly_WeiXiu_Table_infoid_select.aspx";
    //维修详情维修项目最后图片展示
    public static String FLYREPAIRPROJECT = url + "Flyweixiu_Jiekou/Pic_Table_infoid_images_select.aspx";


    /**
     * 飞行体验接口
     **/
    //飞行体验列表接口selectNew
    public static String FLYEXPERIENCELIST = url + "Flytiyan_Jiekou/Tiyan_Fly_jixid_selectNew.aspx";
    //体验缩略图banner轮播接口
    public static String FLYEXPDETAILBANNER = url + "Flytiyan_Jiekou/Tiyan_Fly_infoid_lbt_select.aspx";
    //体验基本数据展示接口
    public static String FLYEXPDETAIL = url + "Flytiyan_Jiekou/Tiyan_Fly_infoid_select.aspx";
    //体验机型介绍接口
    public static String FLYEXPJIXINGINDRO = url + "Flytiyan_Jiekou/Ty_Jixing_Jieshao_tyinfoid_select.aspx";
    //体验基地建设接口
    public static String FLYEXPJIDIINTRO = url + "Flytiyan_Jiekou/JI_DI_Jianshe_tyinfoid_select.aspx";
    //其他路线接口
    public static String FLYEXPOTHERWAY = url + "Flytiyan_Jiekou/Tiyan_Fly_qitaluxian_tyinfoid_select.aspx";
    //提问围观接口
    public static String FLYEXPZIXUNWENDA = url + "Flytiyan_Jiekou/Liuyan_zx_zxwd_tyid_tyjgid_select.aspx";
    //用户评价接口 listview
    public static String FLYEXPYONGHUPINGJIA = url + "Flytiyan_Jiekou/Liuyan_zx_yhpj_tyid_tyjgid_select.aspx";
    //获取预约的基地名称接口
    public static String FLYEXPGETYUYUEDATA = url + "Flytiyan_Jiekou/Tiyan_Fly_yuyueye_select.aspx";
    //预约飞行体验接口-----提交按钮
    public static String FLYEXPYUYUEINSERT = insertUrl + "Flytiyan_Jiekou/Zx_Online_tyinfoid_insert.aspx";
    //飞行体验----咨询和提问的信息插入接口
    public static String FLYEXPZIXUNORPINGJIA = insertUrl + "Flytiyan_Jiekou/Liuyan_zx_insert.aspx";


    //关于信息推送打开和关闭接口
    public static String MESSAGENOTICESETTING = url + "yonghzcdl_Jiekou/AppMessagejsState_update.aspx";
    //用户登录接口
    public static String USERLOGIN = url + "yonghzcdl_Jiekou/User_reg_login_select.aspx";
    //用户注册接口
    public static String USERREGISTER = insertUrl + "User_reg_yonghzhuce_insert.aspx";
    //用户找回密码接口
    public static String FINDPASSWORD = insertUrl + "User_reg_pass_update.aspx";
    //用户判断手机号码是否存在接口
    public static String ISPHONENUMEXIST = url + "yonghzcdl_Jiekou/User_reg_sfcz_select.aspx";
    //飞行第三方登录
    public static String FLYTHIRDLOGIN = insertUrl + "qq_login.aspx";
    //检测用户被封还是被禁
    public static String CHECKSTATUSACCUSTION = url + "yonghzcdl_Jiekou/User_YNbeiFenghao.aspx";
    //用户找回密码接口-新，模板化的新架构
    public static String FINDPASSWORDNEW = insertUrl + "Fly_GerenZhongxin_DUI/RetrievePassword_Jiekou.aspx";
    //用户登陆接口-新，模板化的新架构
    public static String LOGINNEW = url + "yonghzcdl_Jiekou/UserLogin_Jiekou.aspx";
    //国家编号
    public static String COUNTRYNUMBERSELECTNEW = url + "AreaCodeSelectionList_Jiekou.aspx";
    //用户判断手机号(手机号和邮箱)是否被绑定接口
    public static String QUERYUSERACCOUNTSTATE = url + "yonghzcdl_Jiekou/UserLoginReg20190803/QueryUserAccountState.aspx";
    //用户手机号或邮箱绑定接口
    public static String BINDPHONECONTACT = url + "yonghzcdl_Jiekou/UserLoginReg20190803/UserSubTable_InsertApi.aspx";




    //飞行托管
    //托管地区接口
    public static String FLYHOSTINGADDRESS = url + "Flytuoguan_Jiekou/InfoBigClassTable_tgdq_select.aspx";
    //托管列表展示
    public static String FLYHOSTINGLIST = url + "Flytuoguan_Jiekou/Tggs_Information_jxdq_selectNew.aspx";
    //托管轮播图接口
    public static String FLYHOSTINGBANNER = url + "Flytuoguan_Jiekou/Tggs_Information_infoid_lbt_select.aspx";
    //托管列表中公司介绍接口
    public static String FLYHOSTINGDETAIL = url + "Flytuoguan_Jiekou/Tggs_Table_tginfoid_select.aspx";
    //托管详情展示
    public static String FLYHOSTINGDETAILINFO = url + "Flytuoguan_Jiekou/Tggs_Information_infoid_select.aspx";


    //飞行视频库
    public static String FLYVIDEOLIST = url + "Shipinku_Jiekou/ShiPing_Center_Table_jxid_select.aspx";
    //视频详情接口
    public static String FLYVIDEODETAIL = url + "Shipinku_Jiekou/ShiPing_Center_Table_infoid_select.aspx";
    //关于我们视频和相关信息展示
    public static String FLYABOUTVIDEO = url + "Shipinku_Jiekou/ShiPing_Center_Table_cnxh_infoid_select.aspx";
    //视频信息上传
    public static String VIDEOINFOUPLOAD = insertUrl + "Shipinku_insert_Jiekou/ShiPing_Center_Table_insert.aspx";
    //飞行视频库---视频上传
    public static String VIDEOUPLOAD = url + "Shipinku_Jiekou/shipingupload.aspx";


    //飞行租赁列表地区接口
    public static String FLYLEASINGADDRESS = url + "Flytuoguan_Jiekou/InfoBigClassTable_tgdq_select.aspx";
    //飞行租赁列表展示---新
    public static String FLYLEASINGLIST = url + "Flyzulin_Jiekou/Fly_chuzhu_jxdq_selectNew.aspx";
    //租赁列表中公司介绍接口
    public static String FLYLEASINGDETAIL = url + "Flyzulin_Jiekou/Tggs_Table_zlinfoid_gsxx_select.aspx";
    //租赁轮播图接口
    public static String FLYLEASINGBANNER = url + "Flyzulin_Jiekou/Fly_chuzhu_infoid_lbt_select.aspx";
    //租赁详情展示
    public static String FLYLEASINGINTRO = url + "Flyzulin_Jiekou/Fly_chuzhu_infoid_select.aspx";



    //飞行产业园列表展示
    public static String FLYINDUSTRYLIST = url + "Hkchanyey_Jiekou/Chanyeyuan_Table_list_select.aspx";
    //飞行产业园详情接口
    public static String FLYINDUSTRYBANNER = url + "Hkchanyey_Jiekou/Chanyeyuan_Table_infoid_lbt_select.aspx";
    //飞行产业园地区接口
    public static String FLYINDUSTRYADDRESS = url + "Hkchanyey_Jiekou/InfoBigClassTable_sheng_select.aspx";
    //飞行产业园详情分享接口
    public static String FLYINDUSTRYDETAIL = url + "Hkchanyey_Jiekou/WeChatShareJieKouAPP.ashx";

    /**************************************************分割线：飞行资讯*************************************************/
    //飞行资讯的信息类型
    public static String FLYINFOTYPE = url + "XinwenZixun_Jiekou/XinwenZixun_type_select.aspx";
    //飞行资讯列表接口
    public static String FLYINFOMATIONLIST = url + "XinwenZixun_Jiekou/Fxzx_Table_list_select.aspx";
    //飞行公会省市 城市 级联信息
    public static String FLYINFOMATIONLIBRARYLIST = url + "Fly_GerenZhongxin/CityPartnerInfomationList.aspx";
    /**
     * Built on allurl plus admin/, so it points into a CityPartnerNews folder at the host root. It
     * does not use the JieKou/ tree that the news fields on either side of it use.
     */
    public static String DATASELECTOR = allurl + "admin/CityPartnerNews/JieKou/CityPartnerNewsClassList.aspx";
    //资讯的详情接口
    public static String FLYINFOMATIONDETAIL = url + "Flyzixun_Jiekou/Fxzx_Table_DonTai_news_infoid_select.aspx";
    /**
     * Same page name as FLYINFOMATIONDETAIL above, but under XinwenZixun_Jiekou/ instead of
     * Flyzixun_Jiekou/. The two fields therefore hold different addresses, and the trailing 1 is
     * the only difference in their names.
     */
    public static String FLYINFOMATIONDETAIL1 = url + "XinwenZixun_Jiekou/Fxzx_Table_DonTai_news_infoid_select.aspx";
    //飞行资讯和飞行提问的公共接口
    public static String FLYINFOMATIONCOMMON = url + "Flyzixun_Jiekou/Fxzx_Table_Liuyan_zx_select.aspx";
    //追问或资讯的接口
    public static String FLYINFOADDCOMMON = insertUrl + "Flyzixun_insert_jiekou/Liuyan_zx_infoid_insert.aspx";

    /*************************************以下是新的保险接口*******************************************************/
    //保险列表的二级界面
    public static String FLYINSURANCELIST = url + "Insurance/Jiekou/InsuranceProductList.aspx";
    //保险详情列表接口
    public static String FLYINSURANCEDETAIL = url + "Insurance/Jiekou/GetInsuranceProductDetail.aspx";
    //保单填写页的与投保人的关系和证件类型
    public static String INSURANCERELATOPNANDTYPE = url + "Insurance/Jiekou/CredentialsRelationshipType.aspx";
    //提交保单的页面初始化查询订单界面信息
    public static String QUERYSUBMITWARRANTYINFO = url + "Insurance/Jiekou/QueryForOrder.aspx";
    //生成订单同时生成投保信息接口
    public static String SUBMITWARRANTY = url + "Insurance/Jiekou/GeneratingOrder.aspx";
    //我的飞行保险投保记录接口
    public static String MYINSURANCELIST = url + "Insurance/Jiekou/InsuranceOrderList.aspx";
    //保单详情
    public static String MYINSURANCEDETAIL = url + "Insurance/Jiekou/GetInsuranceOrderDetail.aspx";
    //保险开发票--保险订单详情中
    public static String DRAWINVOICE = url + "Insurance/Jiekou/AddInvoice.aspx";



    /***************************************分割线*******************************************/
    //产品快讯列表页面
    public static String PRODUCTNEWSHOME = url + "CPkuaixun_Jiekou/CP_NewsFlashList_select.aspx";
    //产品快讯详情页面，
    public static String PRODUCTNEWSDETAIL = url + "CPkuaixun_Jiekou/CP_NewsFlashDetail_select.aspx";


    //搜索
    public static String SEARCHRESULT = url + "Search_select.aspx";
    /**
     * Sits directly in url beside SEARCHRESULT, with no module folder between the prefix and the
     * page name. With the default host it ends in /JieKou/Search_Remen.aspx.
     */
    public static String HOTSEARCH = url + "Search_Remen.aspx";



    /****************************************分割线：个人中心******************************************************/
    public static String GETPERSONINFO = url + "Fly_GerenZhongxin/GenrenZiliao.aspx";
    //修改个人信息通用接口
    public static String UPDATEPERSONINFO = insertUrl + "Fly_GerenZhongxin_DUI/user_name_update.aspx";
    //上传用户头像接口
    public static String UPLOADHEADIMAGE = fileUrl + "JieKou/Fly_GerenZhongxin/saveUserTx.aspx";
    //签到送积分接口
    public static String QIANDAOSONGJIFEN = insertUrl + "Fly_GerenZhongxin_DUI/Use_JiFeng_TongJi_insert.aspx";
    //积分明细
    public static String JIFENDETAILS = url + "Fly_GerenZhongxin/Use_JiFeng_TongJi_selectlist.aspx";
    //积分规则
    public static String JIFENRULE = url + "Fly_GerenZhongxin/Wode_JiFen_Rule.aspx";
    //我的发布
    public static String MYPUBLISH = url + "Fly_GerenZhongxin/WodeFabu_selectlist.aspx";
    //我的收藏
    public static String MYCOLLECTION = url + "Fly_GerenZhongxin/ShouChang_selectlist.aspx";
    //取消收藏
    public static String DELETECOLLECTION = url + "Fly_GerenZhongxin/ShouCang_delete.aspx";
    //我的咨询
    public static String MYASKQUESTION = url + "Fly_GerenZhongxin/WodeZixun_selectlist.aspx";
    //删除我的咨询
    public static String DELETEZIXUN = url + "Fly_GerenZhongxin/WodeZixun_delete.aspx";
    //我的订单
    public static String MYORDER = url + "Fly_GerenZhongxin/WodeDingdan_selectlist.aspx";
    //删除订单
    public static String DELETEORDER = url + "Fly_GerenZhongxin/WodeDingdan_delete.aspx";
    //订单详情
    public static String ORDERDETAIL = url + "Fly_GerenZhongxin/WodeDingdan_XQ_select.aspx";
    //追问接口
    public static String ADDCOMMON = url + "Fly_GerenZhongxin/WodeDingdan_typl_insert.aspx";
    //获取设置信息、
    public static String GETSETTININFO = url + "Fly_GerenZhongxin/SetUp_info_select.aspx";
    //意见反馈接口
    public static String INSERTFEEDBACK = insertUrl + "Fly_GerenZhongxin_DUI/SetUp_yijianFK_insert.aspx";
    //信息通知接口---通知信息和相关消息
    public static String GETNOTIFICATIONSTATE = url + "Fly_GerenZhongxin/UserPushSet_ReturnState.aspx";

    /**********************************************************************************************分割线：飞行圈的接口*****************************************************************/
    //飞行圈好友详情的飞行圈空间说说接口
    public static String FRIENDSCIRCLE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/FriendCircle.aspx";
    //获取当前圈或者其他圈子的说说接口
    public static String COMPANYCIRCLE = url + "ThCompany_Jiekou/CompanyGLQuan_dtlist.aspx";
    //获取当前圈或者其他圈子的说说接口
    public static String COMPANYSPACEINFO = url + "ThCompany_Jiekou/CompanyGLQuanlist.aspx";
    //飞行资讯和提问的分享，参数有4种含义
    public static String OTHERSHARE = url + "FhFenxiangUrl.aspx";

    /***********************************************4种收藏接口*****************************************************/
    //新的资讯和提问公共收藏接口
    public static String FLYCOLLECTIONNEW = url + "XinwenZixun_Jiekou/ShouCang_CancelSC_update.aspx";
    //飞行租赁，托管，俱乐部，培训收藏接口和视频收藏
    public static String FLYCOLLECTION = insertUrl + "NoShopPublic_ShouCang_CancelGN.aspx";
    //基地收藏接口,维修收藏，飞行体验收藏，保险收藏
    public static String FlyCOLLECTIONBASE = insertUrl + "ShouCang_CancelSC_update.aspx";
    //点赞接口
    public static String FLYDIANZAN = insertUrl + "DianZan_insert.aspx";
    //点赞的新接口
    public static String FLYDIANZANNEW = url + "XinwenZixun_Jiekou/DianZan_CancelDZ_update.aspx";

    //飞行功能使用人数统计接口
    public static String FLYCENTERTONGJI = insertUrl + "LoginIP_DingWei_fwtj_insert.aspx";


    //融云拿到token
    public static String GETTOKEN = allurl + "fly_qun/Fxq_Jiekou/GetToken.aspx";
    //获取融云会话列表接口
    public static String GETCONVERSATIONLIST = allurl + "fly_qun/Fxq_Jiekou/GetConversation_list.aspx";
    //发现圈子列表接口
    public static String GETFINDCIRCLELIST = allurl + "fly_qun/Fxq_Jiekou/Find_QunlistNew.aspx";
    //兴趣小组列表接口
    public static String INTERESTGROUP = allurl + "fly_qun/Fxq_Jiekou/Find_QunAreaType.aspx";
    /**
     * In the same fly_qun/Fxq_Jiekou/ folder as INTERESTGROUP above but with a different page
     * name. The two are separate addresses, and neither is derived from the other.
     */
    public static String INTERESTGROUPNEW = allurl + "fly_qun/Fxq_Jiekou/Get_INprivence_OUTcountryNew.aspx";
    //城市级联接口
    public static String GETCITY = allurl + "fly_qun/Fxq_Jiekou/City_oRinterest_list.aspx";
    //创建群聊好友列表接口
    public static String GETFRIENDSLIST = allurl + "fly_qun/Fxq_Jiekou/Wo_GuanZhu_FriendsList.aspx";
    //判断群聊名称是否已被占用接口
    public static String GROUPNAMEISEXISTS = allurl + "fly_qun/Fxq_Jiekou/GroupName_YNshiy.aspx";
    //创建群聊接口
    public static String CREATECIRCLE = allurl + "fly_qun/Fxq_Jiekou/Establish_GroupNew.aspx";
    //获取群聊列表接口
    public static String GETGROUPINFO = allurl + "fly_qun/Fxq_Jiekou/UserID_Search_Qunlist.aspx";
    //群聊的详情接口
    public static String GETGROUPINFOBYID1 = allurl + "fly_qun/Fxq_Jiekou/Get_QuanNichengTX.aspx";
    /**
     * Paired with GETGROUPINFOBYID1 above. Both use the fly_qun/Fxq_Jiekou/ folder but name
     * different pages, Get_QunInfomention here and Get_QuanNichengTX there, so the suffix 1 marks
     * a different endpoint, not a copy.
     */
    public static String GETGROUPINFOBYID = allurl + "fly_qun/Fxq_Jiekou/Get_QunInfomention.aspx";
    //修改群聊通用接口--飞行圈
    public static String UPDATEGROUPINFO = allurl + "fly_qun/Fxq_Jiekou/QunJiBenInfo_update.aspx";
    //上传群聊图片接口
    public static String UPLOADGROUPIMAGE = allurl + "fly_qun/Fxq_Jiekou/savepic.aspx";
    //群聊成员列表接口
    public static String GETGROUPMEMBERSBYID = allurl + "fly_qun/Fxq_Jiekou/Qun_All_MemberList.aspx";
    //群主退出并且转让接口
    public static String CIRCLETRANSFER = allurl + "fly_qun/Fxq_Jiekou/QunZhu_DropOut_YJQXMemberlist.aspx";
    /**
     * Shares the fly_qun/Fxq_Jiekou/ folder and the QunZhu_DropOut page prefix with CIRCLETRANSFER
     * above. Its page name ends differently, so the two fields are distinct addresses.
     */
    public static String CIRCLETRANSFERID = allurl + "fly_qun/Fxq_Jiekou/QunZhu_DropOut_Qun.aspx";
    //解散群聊
    public static String GROUPJIESAN = allurl + "fly_qun/Fxq_Jiekou/JieSan_Qun.aspx";
    //成员退出接口和管理员退出接口
    public static String EXITGROUPCOMMONANDADMIN = allurl + "fly_qun/Fxq_Jiekou/CommonUer_DropOut_Qun.aspx";
    //取消官方验证接口
    public static String CANCELCOMPANYCONTACT = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/Quan_CancelCompanyRenzheng.aspx";
    //管理员管理接口
    public static String ADMINMANAGER = allurl + "fly_qun/Fxq_Jiekou/SetUp_QunAdmin.aspx";
    //群聊添加成员列表接口
    public static String ADDMEMBERLIST = allurl + "fly_qun/Fxq_Jiekou/Wo_GuanZhu_FriendsList.aspx";
    //群聊删除成员接口
    public static String REMOVEMEMBERLIST = allurl + "fly_qun/Fxq_Jiekou/Remove_MemberListAndroid.aspx";
    //飞行圈添加成员接口
    public static String ADDMEMBERINTERFACE = allurl + "fly_qun/Fxq_Jiekou/Invitation_GZfriend_AddQun.aspx";
    //飞行圈删除成员接口
    public static String REMOVEMEMBERINTERFACE = allurl + "fly_qun/Fxq_Jiekou/Remove_qun.aspx";
    //飞行圈申请加入通用接口
    public static String APPLYTOCIRCLE = allurl + "fly_qun/Fxq_Jiekou/UserApply_AddQun.aspx";
    //飞行圈通讯录中好友列表
    public static String FRIENDSRELATION = allurl + "fly_qun/Fxq_Jiekou/TongXunLu_Friendslist.aspx";
    //飞行圈通讯录中群聊列表
    public static String GETCIRCLEGROUPLIST = allurl + "fly_qun/Fxq_Jiekou/TongXunLu_Qunlist.aspx";
    //飞行圈好友添加中搜索通用接口
    public static String FRIENDSEARCH = allurl + "fly_qun/Fxq_Jiekou/Search_QunMember.aspx";
    /**
     * Sibling of FRIENDSEARCH in the same fly_qun/Fxq_Jiekou/ folder. The search comment above
     * FRIENDSEARCH covers both fields.
     */
    public static String CIRCLESEARCH = allurl + "fly_qun/Fxq_Jiekou/Search_qunList.aspx";
    //飞行圈修改标签接口
    public static String UPDATECIRCLETAG = allurl + "fly_qun/Fxq_Jiekou/QuanInfo_LabelUpdate.aspx";

    /*****************************************分割线：新的融云接口********************************************************/
    //上传视频到指定的文件夹接口 -- 个人空间：
    public static String VIDEOUPLOADSPACE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpaceVideo_save.aspx";
    //文件上传整合接口，包括图片和视频
    public static String UPLOADVIDEOANDIMAGE = allurl + "fly_qun/FxqApi/PublicApi/FileSaveUploadApi.aspx";
    //删除临时文件接口
    public static String DELETEFILESTRATEGY = allurl + "fly_qun/FxqApi/PublicApi/FileDeleteTemporaryFileApi.aspx";



    //飞行圈融云发送视频信息
    public static String RONGSENDVIDEOINFO = allurl + "fly_qun/Fxq_Jiekou/ChatFile_insert.aspx";

    ///******************************分割线：飞行圈个人空间接口***********************************************///
    //飞行圈个人信息设置备注名安卓版
    public static String UPDATEPERSONALBEI = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_UpdateBeizhuName.aspx";

    //飞行圈个人空间首页接口
    public static String SEEOTHERSPACE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_HomePage_oneSelect.aspx";
    //个人主页的关注，粉丝，圈子的详情页面
    public static String SEEFOLLOWFANSCIRCLE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_GZFXQZ_List.aspx";
    //个人空间动态列表
    public static String SEEPERSONALSPACENEW = allurl + "fly_qun/FxqApi/PostInfoApi/userSpace_HomePage_twoinfoListApi.aspx";


    //查看个人空间最新版本
    public static String SEESPACEDONGTAILIST = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_HomePage_twoinfoListAndroid.aspx";
    //更换个人空间背景和地址接口
    public static String UPDATEBACKPICANDADDRESS = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_JBinfo_update.aspx";

    //点击关注某个好友的时候使用该接口
    public static String FOLLOWCANCELPERSON = allurl + "fly_qun/Fxq_Jiekou/Friend_gzUpdate.aspx";

    //飞行圈个人空间动态详情接口
    public static String PERSONALSPACEDETAIL = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_details.aspx";
    //飞行圈个人空间动态详情评论列表
    public static String PERSONALSPACEDETAILPL = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_details_PlListAndroid.aspx";
    //飞行圈圈主通知，使用的是本接口
    //发布个人空间动态文字接口--即发布说说
    public static String RELEASEPERSONALSPACE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_info_Fabu.aspx";
    /**
     * Built on fly_qun/FxqApi/PostInfoApi/, not on the Fxq_Jiekou/FxqSpace_Jiekou/ folder used by
     * RELEASEPERSONALSPACE just above. It shares that FxqApi/PostInfoApi/ folder with
     * SEEPERSONALSPACENEW, and FxqApi/ is also the parent of the PublicApi/ upload fields.
     */
    public static String RELEASESTRATEGY = allurl + "fly_qun/FxqApi/PostInfoApi/CircleStrategyPostingApi.aspx";

    //新的上传图片接口
    public static String RELEASESPACEIMAGE = fileUrl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpacePic_save.aspx";
    //个人空间列表和点赞列表接口,个性化的分享接口
    public static String RELEASESHARESPACE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_details_ShareList.aspx";
    //飞行圈分享到飞行圈的通用接口
    public static String SHARESPACECIRCLE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/ShareDaoQuan_Gongneng.aspx";

    //个人空间动态点赞通用接口
    public static String PERSONALSPACEDIANZAN = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/DianZan_CancelDZ_update.aspx";
    //个人空间动态删除通用接口
    public static String PERSONALSPACEDELETE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/Delete_SpaceDongtai.aspx";
    //飞行圈删除动态
    public static String PERSONALSPACEDELETEQUAN = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/Delete_QuanSpaceDongTai.aspx";
    //个人空间动态收藏通用接口
    public static String PERSONALSPACESHOUCANG = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/ShouCang_CancelSC_update.aspx";
    //个人空间动态评论
    public static String PERSONALSPACEPINGLUN = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/detailsPinglun_insert.aspx";
    //删除个人空间评论
    public static String DELETEPINGLUNSPACE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/Delete_pinglun.aspx";
    //空间分享---不通用，因为参数不一样
    public static String SHARETOSPACE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/userSpace_details_ShareList.aspx";


    //飞行圈群聊空间首页展示接口
    public static String CIRCLESPACEHOME = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/QuanSpace_HomePage_twoinfoList.aspx";
    //飞行圈群聊空间信息展示接口
    public static String CIRCLESPACEINFO = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/QuanSpace_HomePage_OneSelectNew.aspx";
    //飞行圈申请官方认证接口(新增或者修改)
    public static String CIRCLECERTIFICATION = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/QuanSpace_Company_Renzheng.aspx";
    //根据圈子id获取官方信息接口
    public static String CERTIFICATIONBYCIRCLEID = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/Quan_CompanyRenzhengInfo_select.aspx";
    //修改官方认证的信息和飞行圈保持一致
    public static String UPDATECERTIFICATION = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/Quan_CompanyRenzhengInfo_updateAndroid.aspx";

    //创建小组时候获取兴趣分类接口
    public static String CREATEGROUPGETJIXING = allurl + "fly_qun/Fxq_Jiekou/Interest_typelist.aspx";

    //飞行圈兴趣小组置顶工能
    public static String QUANSPACETOTOP = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/DongtaiTop_CancelTop_update.aspx";

    //飞行圈个人空间分享其他模块的接口
    public static String SHAREOTHERMODULE = allurl + "fly_qun/Fxq_Jiekou/FxqSpace_Jiekou/ShareGN_OtherModuleInfo_QuanSpace.aspx";

    /*****************************************************分割线：飞行公会********************************************************/
    //飞行公会申请官方认证
    public static String APPLYCONTACTENTERPRISE = url + "ThCompany_Jiekou/UserApplyAssociateCompany_GNJiekou.aspx";
    //飞行公会解除官方关联
    public static String RELIEVEENTERPRISE = url + "Fly_GerenZhongxin/UserRelieveAssociatedCompany_Jiekou.aspx";

    //飞行公会弹窗列表信息的省份展示列表接口
    public static String FLYCOMPANYPROVINCE = url + "ThCompany_Jiekou/ThHomepage_Privencelist.aspx";
    //飞行公会弹窗列表信息的机型展示列表接口
    public static String FLYCOMPANYJIXING = url + "ThCompany_Jiekou/ThHomePage_jixingList.aspx";
    //飞行公会的简单资料
    public static String FLYCOMPANYHOME = url + "ThCompany_Jiekou/ThHomaPage_searchCompany.aspx";
    //飞行公会的详细资料
    public static String FLYCOMPANYDETAIL = url + "ThCompany_Jiekou/Thinfo_Company.aspx";
    //地图模式下搜索列表的通用接口
    public static String FLYCOMPANYMARKER = url + "ThCompany_Jiekou/ThDituBiaozhu_searchCompany.aspx";
    //飞行基地地图标注的口
    public static String FLYBASEMARKER = url + "ThCompany_Jiekou/ThDituBiaozhu_JDHomePage_list.aspx";

    /*****************************************分割线：消息通知模板**************************************************/
    //个人中心消息通知界面- 如果发布成功则能看到新的  待处理事项--->点击跳入下一页了
    public static String PENDINGTHINGS = allurl + "fly_qun/Fxq_Jiekou/FlyCenter_Tongzhi_Jiekou/Tongzhi_Daichuli_Listselect.aspx";
    //个人中心消息通知界面- 如果发布成功则能看到新的,eg：申请加入飞行圈的通知
    public static String MESSAGENOTICE = allurl + "fly_qun/Fxq_Jiekou/FlyCenter_Tongzhi_Jiekou/Tongzhi_info_Listselect.aspx";

    /**
     * Same FlyCenter_Tongzhi_Jiekou/ folder as MESSAGENOTICE above, with a different page name
     * ending in Api. Both fields exist side by side and hold different addresses.
     */
    public static String MESSAGENOTICENEW = allurl + "fly_qun/Fxq_Jiekou/FlyCenter_Tongzhi_Jiekou/CUserNoticeListSelectApi.aspx";
    //新申请通知的同意和拒绝接口
    public static String AGREEORREFUCE = allurl + "fly_qun/Fxq_Jiekou/FlyCenter_Tongzhi_Jiekou/Apply_TongyiJujue_gongneng.aspx";

    /*************************************分割线：微平台***************************************************************************************************************/
    public static String MALLHOMELIST = shopurl + "AppShop_JiekouNew.aspx";
    /**
     * Resolves to shopurl plus DianPu_HomePage_companyInfo.aspx. Since shopurl is allurl plus
     * AppShop_Jiekou/, this is exactly the text SHOPDESCRIPTION builds from allurl, whatever value
     * flycenter.host has.
     */
    public static String SHOPHOMEINFO = shopurl + "DianPu_HomePage_companyInfo.aspx";
    /**
     * Store list in the shopurl folder, which sits directly under the host's AppShop_Jiekou/ and
     * has no JieKou/ segment.
     */
    public static String SHOPLIST = shopurl + "DianPuList_select.aspx";
    /**
     * Another shopurl field. Because shopurl and mallurl differ in both the JieKou/ segment and
     * the folder name, fields from the two groups never share a prefix, even though both groups
     * deal with the shop.
     */
    public static String MALLHOMESHOPSALE = shopurl + "AppShop_Module_HomePageSelect.aspx";

    //飞行销售商品详情页面相关信息接口
    public static String MALLSALEDETAIL = shopurl + "AppShop_FjxsModule_infoSelect.aspx";
    //飞行租赁商品相关页面接口
    public static String MALLLEASINGDETAIL = shopurl + "AppShop_FjzlModule_infoSelect.aspx";
    //飞行培训模块商品详情接口
    public static String MALLTRAININGDETAIL = shopurl + "AppShop_FxpxModule_infoSelect.aspx";
    /**
     * Fourth of the module detail endpoints in shopurl, after sales, leasing and training. All
     * four follow the same pattern: an AppShop_ prefix, a short module code, and a
     * Module_infoSelect.aspx ending.
     */
    public static String MALLEXPEDETAIL = shopurl + "AppShop_FxtyModule_infoSelect.aspx";

    //飞行维修收藏接口Public_ShouCang_CancelGN
    public static String MALLSALECOLLECTION = shopurl + "Public_ShouCang_CancelGN.aspx";
    /**
     * Built on url, not on shopurl or mallurl, and adds a numeric subfolder under
     * Fly_GerenZhongxin/. MYCOLLECTION sits one folder higher, and its page name lacks the New
     * suffix.
     */
    public static String MALLSALECOLLECTIONLIST = url + "Fly_GerenZhongxin/20180418/ShouChang_selectlistNew.aspx";
    /**
     * First of a run of fields built on mallurl. With the default host each of them ends in
     * /JieKou/ShopMall_Jiekou/ followed by its page name.
     */
    public static String MALLHOMESHOP = mallurl + "ShopModule_GoodsList_select_Jiekou.aspx";
    /**
     * Goods detail page in mallurl. MALLSALEPINDETAIL further down is its counterpart in the same
     * folder, and the page names differ only by Cg here and Pt there.
     */
    public static String MALLHOMESALEDETAIL = mallurl + "AppCgGoodsDetail_select_Jiekou.aspx";
    /**
     * Goods list for one company, directly in the mallurl folder.
     */
    public static String MALLHOMESHOPLIST = mallurl + "Company_GoodsList_Jiekou.aspx";
    /**
     * Also directly under mallurl. Its page name begins with DianpuHomePage, but there is no such
     * subfolder, so the page sits straight in ShopMall_Jiekou/.
     */
    public static String MALLHOMESHOPPINTUANLIST = mallurl + "DianpuHomePage_PintuanList_Jiekou.aspx";
    /**
     * Group-buy goods list in the mallurl folder. Its page name differs from MALLHOMESHOP's
     * ShopModule_GoodsList only by the Pt marker.
     */
    public static String WORLDFIGHTGROUPLIST = mallurl + "ShopModule_PtGoodsList_Jiekou.aspx";
    /**
     * Shop home page data in mallurl.
     */
    public static String MALLHOMESHOWLIST = mallurl + "ShopHomePage_select_Jiekou.aspx";
    /**
     * Search within the shop home page, in the same mallurl folder as MALLHOMESHOWLIST.
     */
    public static String MALLHOMESEARCHLIST = mallurl + "ShopHomePage_SearchGoodList_Jiekou.aspx";
    /**
     * Counterpart of MALLHOMESALEDETAIL in the same folder, with Pt in the page name where that
     * field has Cg.
     */
    public static String MALLSALEPINDETAIL = mallurl + "AppPtGoodsDetail_select_Jiekou.aspx";
    /**
     * The address list goes back to the url prefix under Fly_GerenZhongxin/, outside the mall
     * folders. With the default host it ends in
     * /JieKou/Fly_GerenZhongxin/MyReceiveAddress_ListSelect_Jiekou.aspx.
     */
    public static String MYADDRESSLIST = url + "Fly_GerenZhongxin/MyReceiveAddress_ListSelect_Jiekou.aspx";
    /**
     * Adding an address uses insertUrl under Fly_GerenZhongxin_DUI/. That is a different root from
     * MYADDRESSLIST, so the read and write address endpoints share only the host.
     */
    public static String ADDMYADDRESS = insertUrl + "Fly_GerenZhongxin_DUI/Add_UserReceiveAddress_Insert_Jiekou.aspx";
    /**
     * Shares insertUrl and the Fly_GerenZhongxin_DUI/ folder with ADDMYADDRESS. A single page name
     * covers both update and delete, so any choice between the two has to travel with the request,
     * not in this string.
     */
    public static String OPERATEMYADDRESS = insertUrl + "Fly_GerenZhongxin_DUI/UserReceiveAddress_UpdateDelete_Jiekou.aspx";
    /**
     * Order confirmation page in mallurl. SUBMITCONFIRMORDER, the next field, sits in the same
     * folder.
     */
    public static String CONFIRMORDER = mallurl + "ConfirmOrderPage_select_Jiekou.aspx";
    /**
     * Order submission built on mallurl rather than insertUrl, even though it is a write. Its
     * address therefore contains JieKou/ShopMall_Jiekou/, not JK_insert/.
     */
    public static String SUBMITCONFIRMORDER = mallurl + "GoodsSubmitOrder_Insert_Jiekou.aspx";
    /**
     * Adds an AppMyOrder/ subfolder under mallurl. The refund and receipt fields further down use
     * the same subfolder.
     */
    public static String MYORDERLIST = mallurl + "AppMyOrder/MyOrderList_select_Jiekou.aspx";
    /**
     * Order detail sits directly in mallurl, not in AppMyOrder/ like MYORDERLIST above.
     */
    public static String MYORDERDETAIL = mallurl + "OrderDetail_select_Jiekou.aspx";
    /**
     * Group-buy order list, directly in mallurl.
     */
    public static String MYFIGHTGROUPLIST = mallurl + "MyPintuanList_select_Jiekou.aspx";
    /**
     * Writes allurl plus AppShop_Jiekou/ by hand instead of using shopurl. The result is the same
     * text as SHOPHOMEINFO, and stays so only while shopurl keeps that folder name.
     */
    public static String SHOPDESCRIPTION = allurl + "AppShop_Jiekou/DianPu_HomePage_companyInfo.aspx";
    /**
     * Refund request in the AppMyOrder/ subfolder of mallurl, alongside MYORDERLIST.
     */
    public static String APPLYBACKMONEY = mallurl + "AppMyOrder/ApplyRefund_Insert_Jiekou.aspx";

    /**
     * Image upload built on mallurl, so it goes to the main host from flycenter.host.
     * UPLOADHEADIMAGE and RELEASESPACEIMAGE use fileUrl instead, and changing flycenter.filehost
     * does not move this endpoint.
     */
    public static String UPLOADSHOPMODULEPIC = mallurl + "ShopSavepic.aspx";
    /**
     * Group-buy detail directly in mallurl.
     */
    public static String FIGHRGROUPDETAIL = mallurl + "PintuanDetail_select_Jiekou.aspx";
    /*************************活动赛事报名接口*****************************/
    //我的活动和比赛的接口
    public static String MYACTIVITYGAME = url + "HDsaishi_AppJiekou/HD_AppSaishiList_select.aspx";
    //比赛报名接口
    public static String REGISTRATIONURL = url + "HDsaishi_AppJiekou/HD_AppSaishiBMInfo_insert.aspx";
    //比赛图片上传接口
    public static String REGISTRATIONIMAGEURL = url + "HDsaishi_AppJiekou/HD_AppSaishiBMpic_save.aspx";
    //比赛活动分享图片接口
    public static String REGISTRATIONSHOWURL = url + "HDsaishi_AppJiekou/HD_AppSaishiInfo_ShareSelect.aspx";
    //报名用户信息接口
    public static String REGISTERINFOURL = url + "HDsaishi_AppJiekou/HD_UserBMDetail_select.aspx";
    //取消报名通用接口
    public static String CANCELREGISTERURL = url + "HDsaishi_AppJiekou/HD_AppUserCancelBM_update.aspx";


    //获取圈子列表弹窗的接口
    public static String GETCIRCLEQUNCHOOSE = allurl + "fly_qun/Fxq_Jiekou/My_AllQuan_AllQun_select.aspx";

    //后台测试生产支付方式打开第一个界面时候的请求
    public static String GETOPAYID = mallurl + "GoodsSubmitOrderPay_Insert_Jiekou.aspx";
    /**
     * Order cancel update in the mallurl folder. It sits next to GETOPAYID, which is the order
     * payment insert.
     */
    public static String CANCELORDER = mallurl + "CancleOrder_Update_Jiekou.aspx";
    /**
     * Payment configuration for one provider, under url plus PayJiekou/, not under mallurl.
     * CHECKPAYRESULT and the membership payment fields also use PayJiekou/.
     */
    public static String WECHATPAY = url + "PayJiekou/ReturnWeiPayConfigData_Jiekou.aspx";
    /**
     * Sibling of WECHATPAY in PayJiekou/. The two page names differ only by Wei.
     */
    public static String AILPAYPAY = url + "PayJiekou/ReturnPayConfigData_Jiekou.aspx";

    //我的退款的列表
    public static String BACKMONEYLIST = mallurl + "AppMyOrder/MyRefundOrderList_select_Jiekou.ashx";
    //退款详情
    public static String BACKMONEYDETAIL = mallurl + "AppMyOrder/RefundOrderDetail_select_Jiekou.ashx";
    //取消退款申请的接口
    public static String CANCELBACKMONEY = mallurl + "AppMyOrder/CancelRefundComplementVocher_Update_Jiekou.aspx";
    //退款申请时的接口
    public static String APPLYBMPAGEDATA = mallurl + "AppMyOrder/ApplyRefundPage_select_Jiekou.ashx";
    /**
     * Ends in .ashx rather than .aspx, like several AppMyOrder/ fields around it. The extension is
     * part of the stored string, so any rename on the server has to be matched here character for
     * character.
     */
    public static String BMONEYCORDERREASON = mallurl + "AppMyOrder/ApplyRefundCancelOrder_ReasonList_Jiekou.ashx";
    /**
     * Another .ashx handler in the AppMyOrder/ subfolder under mallurl.
     */
    public static String EXTENDSRECEIVEGOODS = mallurl + "AppMyOrder/ExtendReceivingTime_Update_Jiekou.ashx";
    /**
     * Confirm-receipt handler, also .ashx in AppMyOrder/, as is GETGOODSSTOCKANDNUM below it.
     */
    public static String CONFIRMRECEIVEGOODS = mallurl + "AppMyOrder/ConfirmReceiving_functionUp_Jiekou.ashx";
    //获取商品的团的库存和已参团的人数接口
    public static String GETGOODSSTOCKANDNUM = mallurl + "AppMyOrder/OrderIDGetGoodsStockAndGroupPeopleNum.ashx";
    //点击参团时候的判断接口
    public static String YNJOINGROUP = mallurl + "YNGroupMember_select_Jiekou.ashx";
    //点击立即购买的时候需要判断是否已经绑定了手机号
    public static String YNBINDPHONE = mallurl + "QueryUserYNBindingPhone.aspx";
    //支付成功后轮询查询支付结果接口
    public static String CHECKPAYRESULT = url + "PayJiekou/QueryOrderYNPaySuccess.aspx";
    //飞行服务和保险
    public static String SERVICEANDINSURANCE = url + "FlightServiceAndInsurance_Jiekou/FlightServiceAndInsurance_ReturnWUrl.aspx";

    //查询商品是否被限制购买
    public static String CHECKRESTRICTION = mallurl + "SJGoodsUserRestrictedBuyInfo_select_Jiekou.aspx";

    //战略文章列表展示接口
    public static String STRATEGYLIST = url + "StrategyModule_Jiekou/StrategyModuleList_select_Jiekou.aspx";
    //战略详情接口
    public static String STRATEGYDETAIL = allurl + "GRZX_admin/Strategy/Jiekou/StrategyDetailSelect_jiekou.ashx";


    //添加商品到购物车
    public static String ADDSHOPPINGCART = url + "ShoppingCart/ShoppingCart.aspx";
    //购物车的列表数据
    public static String SHOPPINGCARTLIST = url + "ShoppingCart/ShoppingCartList.aspx";


    /*****飞行圈*******选择App分区发帖圈子列表*****/
    public static String SELECTWAYFATIE = allurl + "fly_qun/FxqApi/CircleInfo/FrontEndCircleListApi.aspx";


    /*****分割线：************FNFW专栏*************/
    //服务栏目的专栏列表展示接口
    public static String FLYSERVICELIST = allurl + "admin/CP_NewsFlash_admin/Jiekou/SysHT_NewsFlashlist_jiekou.aspx";


    /****执照相关接口*********/
    //执照图片上传接口
    public static String UPLOADPLEXIMAGE = url + "Public_Jiekou/FileSaveUploadApi.aspx";
    //上传执照接口
    public static String UPLOADPLEX = url + "Fly_GerenZhongxin/UserLicenseApi/UserLicenseApplyInsertApi.aspx";
    //执照上传选择机型信息接口
    public static String SELECTJIXINGPLEX = url + "jixing_select.aspx";
    //执照管理界面数据接口
    public static String PLEXMANAGERLIST = url + "Fly_GerenZhongxin/UserLicenseApi/UserLicenseManagementListApi.aspx";
    //执照查看详情接口
    public static String WATCHPLEXDETAIL = url + "Fly_GerenZhongxin/UserLicenseApi/UserLicenseDetailSelectApi.aspx";
    //个人中心我要开通会员界面
    public static String GLAFLYMEMBEROPEN = url + "Fly_GerenZhongxin/MembershipCenter/CUserMembershipCenterPagesApi.aspx";
    //教练员推荐码生成
    public static String TRAINERGETRECOMMENDNUMBER = url + "Fly_GerenZhongxin/MembershipCenter/CoachTJCodeGenerateApi.aspx";
    //提交开通会员个人信息接口
    public static String MEMBERSHIPSUBMIT = url + "Fly_GerenZhongxin/MembershipCenter/CUserOpenMembershipInsertApi.aspx";

    //支付宝支付接口
    public static String MEMBERSHIPAILPAY = url + "PayJiekou/CUserOpenMembershipPay/AlipayUniformOrderApi.aspx";
    //微信支付接口
    public static String MEMBERSHIPWECHAT = url + "PayJiekou/CUserOpenMembershipPay/WeiXinPayUniformOrderApi.aspx";

    //提交会员合作码界面验证合作码验证接口
    public static String SUBMITCHECKRECOMMENDNUMBER = url + "Fly_GerenZhongxin/MembershipCenter/CUserOpenMemberSmallFunctionApi.aspx";

    //关于我们引用外部链接接口(飞行在线和联系客服)
    public static String ABOUTAPPLIST = url + "AppBotton_LianjieUrl.aspx";

    /****注销账号相关接口*****/
    //查询用户注销状态接口
    public static String QUERYACCOUTCEL = url + "Fly_GerenZhongxin/UserCancellationApi/UserYNCancllationSelect.aspx";
    //去注销账号接口
    public static String TOCANCELACCOUNT = url + "Fly_GerenZhongxin/UserCancellationApi/UserCancllationFunctionApi.aspx";

    /*******个人中心我的优惠券**********/
    public static String MYCOUPON = url + "Fly_GerenZhongxin/UserCouponApi/UserCouponListSelectApi.aspx";
    //飞行圈开通会员
    public static String OPENMEMBER = url + "Fly_GerenZhongxin/MembershipCenter/CUserMembershipCenterPagesNewApi.aspx";
    //飞行圈开通会员提交
    public static String OPENMEMBERSHIP = url + "Fly_GerenZhongxin/MembershipCenter/CUserOpenMembershipInsertApi.aspx";


    /******* 分割线：其他模块引用外部原网址接口API******************************/
    public static String FNHURL = "https://www.flycenter.example/w_site/CP_NewsFlash/productNewsFlashDetail.html?KX_ID=60&AppTop_YNshow=no&YNShowTime=no";
    //提交其他模块的预约接口
    public static String FLYSIGNUPURL = url + "ShopMall_Jiekou/AppointmentSignUpApi.aspx";
    //提交用户信息电话邮箱接口
    public static String SUBMITUSERMESSURL = url + "ShopMall_Jiekou/OrderContactsInfoApi.aspx";
    //查询用户信息接口
    public static String QUERYUSERMESSAGEURL = url + "ShopMall_Jiekou/OrderContactsInfoApi.aspx";
    //飞行机型展览列表
    public static String JIXINGLISTURL = url + "JXModelDeadDataApi.aspx";
    //飞行首页信息提交公共接口
    public static String FLYHOMEURL = url + "Public_Jiekou/PublicReturnLinkApi.ashx";
}
