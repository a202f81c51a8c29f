/*
 * Chat list provider for OutShareMessage link cards. newView inflates the card, keeps its views in
 * a ViewHolder tag and saves the context in contexts, which bindView (through NoData) and
 * onItemClick use afterwards. bindView picks a right or left bubble by message direction and fills
 * the title, text and picture with fallbacks. onItemClick maps the message's shareModel to a
 * detail screen and passes it the item id. Unknown or absent modules fall back to an in-app share
 * screen built from the title and URL.
 */
package com.example.admin.flycenterpro.view.rongcloudview;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.activity.FlyIndustryDetailActivity;
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.activity.FlyServiceActivity;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.activity.ProductNewsActivity;
import com.example.admin.flycenterpro.activity.ProductNewsDetailActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.activity.message.MemberShipOpenActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.CompanySpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceDetailActivity;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 名称: 外部分享
 */
@ProviderTag(messageContent = OutShareMessage.class, showReadState = true)
public class OutShareView extends IContainerItemProvider.MessageProvider<OutShareMessage>{
    /**
     * Context saved by newView; Glide loading and every Intent in onItemClick are built from it.
     */
    Context contexts;
    @Override
    public void bindView(View v, int position, OutShareMessage data, UIMessage message) {
        ViewHolder holder=(ViewHolder) v.getTag();
        // Sent messages use the right-hand file bubble and received ones the left-hand one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//按消息方向设置气泡背景
            holder.ll_container.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        } else {
            holder.ll_container.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        }
        NoData(data,holder);//填充数据
    }

    /**
     * Writes both text rows and the picture, so every field of a reused card is overwritten on
     * each bind.
     */
    private void NoData(OutShareMessage data,ViewHolder holder) {
        // The title falls back to the content, then to "[链接]". A title of "" with content "abc"
        // shows "abc" in both rows.
        if (data.getTitle() != null && !data.getTitle().equals("")) {
            holder.tv_title.setText(data.getTitle());
        }
        else {
            if (data.getContent() != null && !data.getContent().equals("")) {
                holder.tv_title.setText(data.getContent());
            }else  {
                holder.tv_title.setText("[链接]");
            }
        }
        // The content row does not depend on the title: title "X" with content null shows "X" and
        // "[链接]".
        if (data.getContent() != null && !data.getContent().equals("")) {
                holder.tv_content.setText(data.getContent());
        }else {
            holder.tv_content.setText("[链接]");
        }
       // Glide shows the placeholder while loading. With no path the same default image is set
       // directly, so a reused card does not keep the previous message's picture.
       if(!TextUtils.isEmpty(data.getPicPath())){//设置资讯图片
           Glide.with(contexts).load(data.getPicPath()).apply(new RequestOptions().placeholder(R.mipmap.grkj_tupian_mor)).into(holder.iv_picpath);
       }else {
           holder.iv_picpath.setImageResource(R.mipmap.grkj_tupian_mor);
       }
    }

    @Override
    public Spannable getContentSummary(OutShareMessage data) {
        // Every link message gets the same summary, whatever its title.
        return  new SpannableString("[链接]");
    }

    @Override
    public void onItemClick(View view, int position, OutShareMessage content, UIMessage message) {
        // Each shareModel value picks a detail screen and the extra key that screen is given. Most
        // branches pass xxId through Integer.parseInt, so there it must be a decimal integer
        // string, or the click opens nothing.
        Intent intent;
        try {
        if(content.getShareModel()!=null) {
            // Module names are matched exactly with equals, so case and spelling must agree with
            // the sender.
            if (content.getShareModel().equals("ShareXwzxM")) {//资讯
                intent = new Intent(contexts, FlyInformationDetailActivity.class);
                intent.putExtra("fly_infomation_id", Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareShopM")){//商家
                intent = new Intent(contexts,CompanyShopHomeActivity.class);
                intent.putExtra("companyId",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareShopCommodity")){//商品
                intent = new Intent(contexts,CompanyShopDetailActivity.class);
                intent.putExtra("sale_id",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareShopCommodityPintuan")){//商品拼团
                // The group-buy variant opens the same goods screen with an extra type of
                // "pintuan".
                intent = new Intent(contexts,CompanyShopDetailActivity.class);
                intent.putExtra("sale_id",Integer.parseInt(content.getXxId()));
                intent.putExtra("type","pintuan");
            }else if (content.getShareModel().equals("ShareShopFxpxM")){//培训
                intent = new Intent(contexts,CompanyTrainingDetailActivity.class);
                intent.putExtra("training_id",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareShopFxtyM")){//体验
                intent = new Intent(contexts, CompanyExpeDetailActivity.class);
                intent.putExtra("tiyan_id",Integer.parseInt(content.getXxId()));

            }else if (content.getShareModel().equals("ShareShopFjzlM")){//租赁
                intent = new Intent(contexts,CompanyLeasingDetailActivity.class);
                intent.putExtra("leasing_id",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareFxjdM")){//飞行基地
                intent = new Intent(contexts,FlyBaseDetailActivityNew.class);
                intent.putExtra("fly_base_id",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareQuanSpaceM")){//圈子
                intent = new Intent(contexts,CircleSpaceActivity.class);
                // Circle and user-space ids are passed as raw strings, so these two branches never
                // parse xxId.
                intent.putExtra("cId",content.getXxId());
            }else if (content.getShareModel().equals("ShareUserSpaceM")){//个人资料
                intent = new Intent(contexts,PersonalSpaceActivity.class);
                intent.putExtra("tauserId",content.getXxId());
            }else if (content.getShareModel().equals("PostModule")){//个人动态
                intent = new Intent(contexts,PersonalSpaceDetailActivity.class);
                intent.putExtra("xxId",Integer.parseInt(content.getXxId()));
                // The detail screen also receives state "friendsSpace" alongside the numeric id.
                intent.putExtra("state","friendsSpace");
            }else if (content.getShareModel().equals("ShareCompanyDetailM")){//公司详情
                intent = new Intent(contexts,FlyCompanyDetailActivity.class);
                intent.putExtra("companyId",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareHkcyyM")){//航空产业园
                intent = new Intent(contexts,FlyIndustryDetailActivity.class);
                intent.putExtra("fly_industry_id",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareComanyQuanSpaceM")){//公司圈子
                // Opens the company circle screen with no extras at all.
                intent = new Intent(contexts,CompanySpaceActivity.class);
            }else if (content.getShareModel().equals("ShareFlyMaterialM")){//航空资料
                intent = new Intent(contexts,FlyDataDetailActivity.class);
                intent.putExtra("fly_id",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareNewsFlashListM")){//公司动态列表
                intent = new Intent(contexts,ProductNewsActivity.class);
                intent.putExtra("companyId",Integer.parseInt(content.getXxId()));
                // The message title doubles as the company name for the news list screen.
                intent.putExtra("companyName",content.getTitle());
            }else if (content.getShareModel().equals("ShareNewsFlashDetailM")){//公司动态详情
                intent = new Intent(contexts,ProductNewsDetailActivity.class);
                intent.putExtra("kxId",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareFlyService")){//航空服务网页
                intent = new Intent(contexts,FlyServiceDetailActivity.class);
                // Here xxId is passed unchanged under the serviceUrl key.
                intent.putExtra("serviceUrl",content.getXxId());
            }else if (content.getShareModel().equals("ShareFlyServiceList")){//航空服务列表
                intent = new Intent(contexts,FlyServiceActivity.class);
            }else if (content.getShareModel().equals("ShareFlyInsurance")){//保险/理赔
                // This intent is built from the application context, and the insurance id stays a
                // string.
                intent = new Intent(contexts.getApplicationContext(),FlyInsuranceDetailActivity.class);
                intent.putExtra("insuranceId",content.getXxId());
            }else if (content.getShareModel().equals("ShareFlyStrategy")){//战略详情
                intent = new Intent(contexts,StrategyDetailActivity.class);
                intent.putExtra("strategyId",Integer.parseInt(content.getXxId()));
            }else if (content.getShareModel().equals("ShareMemberPage")){//开通会员
                intent = new Intent(contexts, MemberShipOpenActivity.class);
            }else {
                // Unknown module names land here, and the whole message is attached as a
                // Parcelable under "shareModel" together with its title and URL.
                intent = new Intent(contexts,FlyCircleShareActivity.class);
                intent.putExtra("title", content.getTitle());
                intent.putExtra("url",content.getShareUrl());
                intent.putExtra("shareModel", content);
                // Titles containing "帮助手册" also set outlink to true.
                if (!TextUtils.isEmpty(content.getTitle())&&content.getTitle().contains("帮助手册")){
                    intent.putExtra("outlink",true);
                }
            }
        }else {
            // A message without a module name is handled the same way as an unknown module.
            intent = new Intent(contexts,FlyCircleShareActivity.class);
            intent.putExtra("title", content.getTitle());
            intent.putExtra("url",content.getShareUrl());
            intent.putExtra("shareModel", content);
            if (!TextUtils.isEmpty(content.getTitle())&&content.getTitle().contains("帮助手册")){
                intent.putExtra("outlink",true);
            }
        }
        } catch (NumberFormatException e) {
            // Integer.parseInt throws NumberFormatException for null as well as for text such as
            // "12a", so a missing or non-numeric id ends the click without opening anything.
            return;
        }
        // Every branch assigns intent, so a screen is started unless the id could not be parsed.
        contexts.startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent; the holder stored in the tag is what bindView reads back.
        View v= LayoutInflater.from(context).inflate(R.layout.item_outshareview_message,null);
        ViewHolder holder=new ViewHolder();
        holder.iv_picpath=(ImageView) v.findViewById(R.id.iv_picpath);
        holder.tv_title=(TextView) v.findViewById(R.id.tv_title);
        holder.tv_content=(TextView) v.findViewById(R.id.tv_content);
        holder.ll_container=(LinearLayout)v.findViewById(R.id.ll_container);
        v.setTag(holder);
        contexts = context;
        return v;
    }

    class ViewHolder{
        ImageView iv_picpath;
        TextView tv_title;
        TextView tv_content;
        LinearLayout ll_container;
    }
}
