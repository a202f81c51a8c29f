/*
 * Connects each widget field of a PersonalSpaceDetailActivity instance to the view with the
 * matching layout id, and later clears those fields again. bind walks through the ids one at a
 * time. For each id, the finder looks it up in the source, throws if it is absent, and hands back
 * the view typed for the field it is assigned to. unbind sets the same fields back to null in the
 * same order, so both methods must be edited together whenever a field is added, renamed or
 * removed. bind has to run before any code reads these fields.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;

import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;

/**
 * The type bound lets this binder fill a subclass of the activity as well, because the subclass
 * inherits these fields. The fields are written directly rather than through setters, so each one
 * must stay visible to this class in the same package and must not be private or final, or this
 * class stops compiling.
 */
public class PersonalSpaceDetailActivity$$ViewBinder<T extends PersonalSpaceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and it is passed to the finder with every id;
   * the finder decides how an id is resolved inside it. Every lookup here is required, so the
   * layout held by source must contain all 103 ids. The first missing id throws, and each field
   * after that point stays unassigned because the remaining lines never run.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. It only carries the found view from the lookup to
    // the assignment on the next line and holds nothing from one pair to the next.
    View view;
    // Each field takes two steps: findRequiredView returns the view or throws, and castView
    // returns it typed to match the field. Both calls receive the same id and description, and the
    // description such as "field 'iv_leftback'" is the text a missing-view error names. Change the
    // id and the description together when a field is renamed.
    view = finder.findRequiredView(source, R.id.iv_leftback, "field 'iv_leftback'");
    target.iv_leftback = finder.castView(view, R.id.iv_leftback, "field 'iv_leftback'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_title_detail, "field 'tv_title_detail'");
    target.tv_title_detail = finder.castView(view, R.id.tv_title_detail, "field 'tv_title_detail'");
    view = finder.findRequiredView(source, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    target.iv_rightmenu = finder.castView(view, R.id.iv_rightmenu, "field 'iv_rightmenu'");
    view = finder.findRequiredView(source, R.id.iv_righticon, "field 'iv_righticon'");
    target.iv_righticon = finder.castView(view, R.id.iv_righticon, "field 'iv_righticon'");
    // When every id exists, the order of these pairs has no effect on the result. Order only
    // decides which fields are already set when a missing id stops bind part way.
    view = finder.findRequiredView(source, R.id.ll_personalinfo, "field 'll_personalinfo'");
    target.ll_personalinfo = finder.castView(view, R.id.ll_personalinfo, "field 'll_personalinfo'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    view = finder.findRequiredView(source, R.id.ll_shareto, "field 'll_shareto'");
    target.ll_shareto = finder.castView(view, R.id.ll_shareto, "field 'll_shareto'");
    view = finder.findRequiredView(source, R.id.tv_quanzi, "field 'tv_quanzi'");
    target.tv_quanzi = finder.castView(view, R.id.tv_quanzi, "field 'tv_quanzi'");
    // The lookups are required whether or not the activity later shows these views. The layout
    // must still declare ll_transfer and its three child views, tv_transfer_title,
    // tv_transfer_content and iv_transfer_image, or bind fails here.
    view = finder.findRequiredView(source, R.id.ll_transfer, "field 'll_transfer'");
    target.ll_transfer = finder.castView(view, R.id.ll_transfer, "field 'll_transfer'");
    view = finder.findRequiredView(source, R.id.tv_transfer_title, "field 'tv_transfer_title'");
    target.tv_transfer_title = finder.castView(view, R.id.tv_transfer_title, "field 'tv_transfer_title'");
    view = finder.findRequiredView(source, R.id.tv_transfer_content, "field 'tv_transfer_content'");
    target.tv_transfer_content = finder.castView(view, R.id.tv_transfer_content, "field 'tv_transfer_content'");
    view = finder.findRequiredView(source, R.id.iv_transfer_image, "field 'iv_transfer_image'");
    target.iv_transfer_image = finder.castView(view, R.id.iv_transfer_image, "field 'iv_transfer_image'");
    // rl_dianzanPart, iv_dianzan1, gv_dianzanperson, tv_dianzanCount and tv_dianzan_tips are
    // distinct ids from iv_dianzan and tv_dianzan bound further down. Despite the similar names,
    // each pair looks up its own id and fills its own field.
    view = finder.findRequiredView(source, R.id.rl_dianzanPart, "field 'rl_dianzanPart'");
    target.rl_dianzanPart = finder.castView(view, R.id.rl_dianzanPart, "field 'rl_dianzanPart'");
    view = finder.findRequiredView(source, R.id.iv_dianzan1, "field 'iv_dianzan1'");
    target.iv_dianzan1 = finder.castView(view, R.id.iv_dianzan1, "field 'iv_dianzan1'");
    view = finder.findRequiredView(source, R.id.gv_dianzanperson, "field 'gv_dianzanperson'");
    target.gv_dianzanperson = finder.castView(view, R.id.gv_dianzanperson, "field 'gv_dianzanperson'");
    view = finder.findRequiredView(source, R.id.tv_dianzanCount, "field 'tv_dianzanCount'");
    target.tv_dianzanCount = finder.castView(view, R.id.tv_dianzanCount, "field 'tv_dianzanCount'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_tips, "field 'tv_dianzan_tips'");
    target.tv_dianzan_tips = finder.castView(view, R.id.tv_dianzan_tips, "field 'tv_dianzan_tips'");
    // linear_input and tv_inputCommen are bound with the same two-step pattern as every other
    // field. The spelling of tv_inputCommen must match both the R.id constant and the field name
    // exactly, or the code does not compile.
    view = finder.findRequiredView(source, R.id.linear_input, "field 'linear_input'");
    target.linear_input = finder.castView(view, R.id.linear_input, "field 'linear_input'");
    view = finder.findRequiredView(source, R.id.tv_inputCommen, "field 'tv_inputCommen'");
    target.tv_inputCommen = finder.castView(view, R.id.tv_inputCommen, "field 'tv_inputCommen'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun'");
    target.tv_pinglun = finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'iv_dianzan'");
    target.iv_dianzan = finder.castView(view, R.id.iv_dianzan, "field 'iv_dianzan'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tv_dianzan'");
    target.tv_dianzan = finder.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'");
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang'");
    target.iv_shoucang = finder.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'");
    view = finder.findRequiredView(source, R.id.tv_shoucang, "field 'tv_shoucang'");
    target.tv_shoucang = finder.castView(view, R.id.tv_shoucang, "field 'tv_shoucang'");
    // Container views are found by id inside source exactly like leaf widgets. A field declared
    // with a parent view class accepts any subclass the layout puts at that id.
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
    // This id is looked up inside source like every other one. bind does nothing special for it,
    // and it must be present like the rest.
    view = finder.findRequiredView(source, R.id.activity_personal_space_detail, "field 'activity_personal_space_detail'");
    target.activity_personal_space_detail = finder.castView(view, R.id.activity_personal_space_detail, "field 'activity_personal_space_detail'");
    view = finder.findRequiredView(source, R.id.scr_detail_root, "field 'scr_detail_root'");
    target.scr_detail_root = finder.castView(view, R.id.scr_detail_root, "field 'scr_detail_root'");
    view = finder.findRequiredView(source, R.id.linear_operate, "field 'linear_operate'");
    target.linear_operate = finder.castView(view, R.id.linear_operate, "field 'linear_operate'");
    view = finder.findRequiredView(source, R.id.relative_error, "field 'relative_error'");
    target.relative_error = finder.castView(view, R.id.relative_error, "field 'relative_error'");
    // rl_jcvideo and iv_video_thumb are bound here. The player view itself,
    // sg_detail_video_player, is bound near the end of the method. All three are independent
    // lookups, so the layout needs each of them.
    view = finder.findRequiredView(source, R.id.rl_jcvideo, "field 'rl_jcvideo'");
    target.rl_jcvideo = finder.castView(view, R.id.rl_jcvideo, "field 'rl_jcvideo'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'iv_video_thumb'");
    target.iv_video_thumb = finder.castView(view, R.id.iv_video_thumb, "field 'iv_video_thumb'");
    // rl_title is the only binding with no castView. The found View is assigned as it is, so the
    // field's declared type must be View itself. Any view class at this id in the layout is
    // accepted. If the field is ever declared as a narrower type, this line needs a cast like the
    // others.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = view;
    // iv_leftback_video is a separate id from iv_leftback bound at the top, and each fills its own
    // field. Both must exist in the layout at once.
    view = finder.findRequiredView(source, R.id.iv_leftback_video, "field 'iv_leftback_video'");
    target.iv_leftback_video = finder.castView(view, R.id.iv_leftback_video, "field 'iv_leftback_video'");
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'iv_guanzhu'");
    target.iv_guanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'iv_guanzhu'");
    // lv_pinglun and tv_pinglunCount are only located and assigned here. No adapter, listener or
    // content is attached to these or any other view in this method, so that setup belongs to the
    // activity after bind returns.
    view = finder.findRequiredView(source, R.id.lv_pinglun, "field 'lv_pinglun'");
    target.lv_pinglun = finder.castView(view, R.id.lv_pinglun, "field 'lv_pinglun'");
    view = finder.findRequiredView(source, R.id.tv_pinglunCount, "field 'tv_pinglunCount'");
    target.tv_pinglunCount = finder.castView(view, R.id.tv_pinglunCount, "field 'tv_pinglunCount'");
    // From here to ll_nineImage there are nine container fields, each followed by its numbered
    // image fields. The group named one has two image fields, iv_oneImage and iv_oneImage1. Each
    // later group n has n fields, so the count is 2+2+3+4+5+6+7+8+9 = 46 image fields plus 9
    // containers, giving 55 required lookups. The layout must declare all 55 ids at the same time.
    view = finder.findRequiredView(source, R.id.ll_oneImage, "field 'll_oneImage'");
    target.ll_oneImage = finder.castView(view, R.id.ll_oneImage, "field 'll_oneImage'");
    view = finder.findRequiredView(source, R.id.iv_oneImage, "field 'iv_oneImage'");
    target.iv_oneImage = finder.castView(view, R.id.iv_oneImage, "field 'iv_oneImage'");
    // In the first group both iv_oneImage and iv_oneImage1 are separate required ids. Every later
    // group starts its numbering at 1 with no unsuffixed field.
    view = finder.findRequiredView(source, R.id.iv_oneImage1, "field 'iv_oneImage1'");
    target.iv_oneImage1 = finder.castView(view, R.id.iv_oneImage1, "field 'iv_oneImage1'");
    // After the first group, 2 image fields are bound. This group adds 2 more, for 4.
    view = finder.findRequiredView(source, R.id.ll_twoImage, "field 'll_twoImage'");
    target.ll_twoImage = finder.castView(view, R.id.ll_twoImage, "field 'll_twoImage'");
    view = finder.findRequiredView(source, R.id.iv_twoImage1, "field 'iv_twoImage1'");
    target.iv_twoImage1 = finder.castView(view, R.id.iv_twoImage1, "field 'iv_twoImage1'");
    view = finder.findRequiredView(source, R.id.iv_twoImage2, "field 'iv_twoImage2'");
    target.iv_twoImage2 = finder.castView(view, R.id.iv_twoImage2, "field 'iv_twoImage2'");
    view = finder.findRequiredView(source, R.id.ll_threeImage, "field 'll_threeImage'");
    target.ll_threeImage = finder.castView(view, R.id.ll_threeImage, "field 'll_threeImage'");
    view = finder.findRequiredView(source, R.id.iv_threeImage1, "field 'iv_threeImage1'");
    target.iv_threeImage1 = finder.castView(view, R.id.iv_threeImage1, "field 'iv_threeImage1'");
    view = finder.findRequiredView(source, R.id.iv_threeImage2, "field 'iv_threeImage2'");
    target.iv_threeImage2 = finder.castView(view, R.id.iv_threeImage2, "field 'iv_threeImage2'");
    view = finder.findRequiredView(source, R.id.iv_threeImage3, "field 'iv_threeImage3'");
    target.iv_threeImage3 = finder.castView(view, R.id.iv_threeImage3, "field 'iv_threeImage3'");
    // Counting the image fields bound so far gives 2+2+3 = 7. The four-image group adds four more,
    // making 11 before ll_fiveImage.
    view = finder.findRequiredView(source, R.id.ll_fourImage, "field 'll_fourImage'");
    target.ll_fourImage = finder.castView(view, R.id.ll_fourImage, "field 'll_fourImage'");
    view = finder.findRequiredView(source, R.id.iv_fourImage1, "field 'iv_fourImage1'");
    target.iv_fourImage1 = finder.castView(view, R.id.iv_fourImage1, "field 'iv_fourImage1'");
    view = finder.findRequiredView(source, R.id.iv_fourImage2, "field 'iv_fourImage2'");
    target.iv_fourImage2 = finder.castView(view, R.id.iv_fourImage2, "field 'iv_fourImage2'");
    view = finder.findRequiredView(source, R.id.iv_fourImage3, "field 'iv_fourImage3'");
    target.iv_fourImage3 = finder.castView(view, R.id.iv_fourImage3, "field 'iv_fourImage3'");
    view = finder.findRequiredView(source, R.id.iv_fourImage4, "field 'iv_fourImage4'");
    target.iv_fourImage4 = finder.castView(view, R.id.iv_fourImage4, "field 'iv_fourImage4'");
    view = finder.findRequiredView(source, R.id.ll_fiveImage, "field 'll_fiveImage'");
    target.ll_fiveImage = finder.castView(view, R.id.ll_fiveImage, "field 'll_fiveImage'");
    view = finder.findRequiredView(source, R.id.iv_fiveImage1, "field 'iv_fiveImage1'");
    target.iv_fiveImage1 = finder.castView(view, R.id.iv_fiveImage1, "field 'iv_fiveImage1'");
    view = finder.findRequiredView(source, R.id.iv_fiveImage2, "field 'iv_fiveImage2'");
    target.iv_fiveImage2 = finder.castView(view, R.id.iv_fiveImage2, "field 'iv_fiveImage2'");
    view = finder.findRequiredView(source, R.id.iv_fiveImage3, "field 'iv_fiveImage3'");
    target.iv_fiveImage3 = finder.castView(view, R.id.iv_fiveImage3, "field 'iv_fiveImage3'");
    view = finder.findRequiredView(source, R.id.iv_fiveImage4, "field 'iv_fiveImage4'");
    target.iv_fiveImage4 = finder.castView(view, R.id.iv_fiveImage4, "field 'iv_fiveImage4'");
    view = finder.findRequiredView(source, R.id.iv_fiveImage5, "field 'iv_fiveImage5'");
    target.iv_fiveImage5 = finder.castView(view, R.id.iv_fiveImage5, "field 'iv_fiveImage5'");
    // Before this group 7+4+5 = 16 image fields are bound. The six listed next bring the total to
    // 22.
    view = finder.findRequiredView(source, R.id.ll_sixImage, "field 'll_sixImage'");
    target.ll_sixImage = finder.castView(view, R.id.ll_sixImage, "field 'll_sixImage'");
    view = finder.findRequiredView(source, R.id.iv_sixImage1, "field 'iv_sixImage1'");
    target.iv_sixImage1 = finder.castView(view, R.id.iv_sixImage1, "field 'iv_sixImage1'");
    view = finder.findRequiredView(source, R.id.iv_sixImage2, "field 'iv_sixImage2'");
    target.iv_sixImage2 = finder.castView(view, R.id.iv_sixImage2, "field 'iv_sixImage2'");
    view = finder.findRequiredView(source, R.id.iv_sixImage3, "field 'iv_sixImage3'");
    target.iv_sixImage3 = finder.castView(view, R.id.iv_sixImage3, "field 'iv_sixImage3'");
    view = finder.findRequiredView(source, R.id.iv_sixImage4, "field 'iv_sixImage4'");
    target.iv_sixImage4 = finder.castView(view, R.id.iv_sixImage4, "field 'iv_sixImage4'");
    view = finder.findRequiredView(source, R.id.iv_sixImage5, "field 'iv_sixImage5'");
    target.iv_sixImage5 = finder.castView(view, R.id.iv_sixImage5, "field 'iv_sixImage5'");
    view = finder.findRequiredView(source, R.id.iv_sixImage6, "field 'iv_sixImage6'");
    target.iv_sixImage6 = finder.castView(view, R.id.iv_sixImage6, "field 'iv_sixImage6'");
    view = finder.findRequiredView(source, R.id.ll_sevenImage, "field 'll_sevenImage'");
    target.ll_sevenImage = finder.castView(view, R.id.ll_sevenImage, "field 'll_sevenImage'");
    view = finder.findRequiredView(source, R.id.iv_sevenImage1, "field 'iv_sevenImage1'");
    target.iv_sevenImage1 = finder.castView(view, R.id.iv_sevenImage1, "field 'iv_sevenImage1'");
    view = finder.findRequiredView(source, R.id.iv_sevenImage2, "field 'iv_sevenImage2'");
    target.iv_sevenImage2 = finder.castView(view, R.id.iv_sevenImage2, "field 'iv_sevenImage2'");
    view = finder.findRequiredView(source, R.id.iv_sevenImage3, "field 'iv_sevenImage3'");
    target.iv_sevenImage3 = finder.castView(view, R.id.iv_sevenImage3, "field 'iv_sevenImage3'");
    view = finder.findRequiredView(source, R.id.iv_sevenImage4, "field 'iv_sevenImage4'");
    target.iv_sevenImage4 = finder.castView(view, R.id.iv_sevenImage4, "field 'iv_sevenImage4'");
    view = finder.findRequiredView(source, R.id.iv_sevenImage5, "field 'iv_sevenImage5'");
    target.iv_sevenImage5 = finder.castView(view, R.id.iv_sevenImage5, "field 'iv_sevenImage5'");
    view = finder.findRequiredView(source, R.id.iv_sevenImage6, "field 'iv_sevenImage6'");
    target.iv_sevenImage6 = finder.castView(view, R.id.iv_sevenImage6, "field 'iv_sevenImage6'");
    view = finder.findRequiredView(source, R.id.iv_sevenImage7, "field 'iv_sevenImage7'");
    target.iv_sevenImage7 = finder.castView(view, R.id.iv_sevenImage7, "field 'iv_sevenImage7'");
    // Before this group 22+7 = 29 image fields are bound. The eight listed next bring the total to
    // 37.
    view = finder.findRequiredView(source, R.id.ll_eightImage, "field 'll_eightImage'");
    target.ll_eightImage = finder.castView(view, R.id.ll_eightImage, "field 'll_eightImage'");
    view = finder.findRequiredView(source, R.id.iv_eightImage1, "field 'iv_eightImage1'");
    target.iv_eightImage1 = finder.castView(view, R.id.iv_eightImage1, "field 'iv_eightImage1'");
    view = finder.findRequiredView(source, R.id.iv_eightImage2, "field 'iv_eightImage2'");
    target.iv_eightImage2 = finder.castView(view, R.id.iv_eightImage2, "field 'iv_eightImage2'");
    view = finder.findRequiredView(source, R.id.iv_eightImage3, "field 'iv_eightImage3'");
    target.iv_eightImage3 = finder.castView(view, R.id.iv_eightImage3, "field 'iv_eightImage3'");
    view = finder.findRequiredView(source, R.id.iv_eightImage4, "field 'iv_eightImage4'");
    target.iv_eightImage4 = finder.castView(view, R.id.iv_eightImage4, "field 'iv_eightImage4'");
    view = finder.findRequiredView(source, R.id.iv_eightImage5, "field 'iv_eightImage5'");
    target.iv_eightImage5 = finder.castView(view, R.id.iv_eightImage5, "field 'iv_eightImage5'");
    view = finder.findRequiredView(source, R.id.iv_eightImage6, "field 'iv_eightImage6'");
    target.iv_eightImage6 = finder.castView(view, R.id.iv_eightImage6, "field 'iv_eightImage6'");
    view = finder.findRequiredView(source, R.id.iv_eightImage7, "field 'iv_eightImage7'");
    target.iv_eightImage7 = finder.castView(view, R.id.iv_eightImage7, "field 'iv_eightImage7'");
    view = finder.findRequiredView(source, R.id.iv_eightImage8, "field 'iv_eightImage8'");
    target.iv_eightImage8 = finder.castView(view, R.id.iv_eightImage8, "field 'iv_eightImage8'");
    // The last group adds nine image fields to the 37 already bound, which reaches the 46 counted
    // above.
    view = finder.findRequiredView(source, R.id.ll_nineImage, "field 'll_nineImage'");
    target.ll_nineImage = finder.castView(view, R.id.ll_nineImage, "field 'll_nineImage'");
    view = finder.findRequiredView(source, R.id.iv_nineImage1, "field 'iv_nineImage1'");
    target.iv_nineImage1 = finder.castView(view, R.id.iv_nineImage1, "field 'iv_nineImage1'");
    view = finder.findRequiredView(source, R.id.iv_nineImage2, "field 'iv_nineImage2'");
    target.iv_nineImage2 = finder.castView(view, R.id.iv_nineImage2, "field 'iv_nineImage2'");
    view = finder.findRequiredView(source, R.id.iv_nineImage3, "field 'iv_nineImage3'");
    target.iv_nineImage3 = finder.castView(view, R.id.iv_nineImage3, "field 'iv_nineImage3'");
    view = finder.findRequiredView(source, R.id.iv_nineImage4, "field 'iv_nineImage4'");
    target.iv_nineImage4 = finder.castView(view, R.id.iv_nineImage4, "field 'iv_nineImage4'");
    view = finder.findRequiredView(source, R.id.iv_nineImage5, "field 'iv_nineImage5'");
    target.iv_nineImage5 = finder.castView(view, R.id.iv_nineImage5, "field 'iv_nineImage5'");
    view = finder.findRequiredView(source, R.id.iv_nineImage6, "field 'iv_nineImage6'");
    target.iv_nineImage6 = finder.castView(view, R.id.iv_nineImage6, "field 'iv_nineImage6'");
    view = finder.findRequiredView(source, R.id.iv_nineImage7, "field 'iv_nineImage7'");
    target.iv_nineImage7 = finder.castView(view, R.id.iv_nineImage7, "field 'iv_nineImage7'");
    view = finder.findRequiredView(source, R.id.iv_nineImage8, "field 'iv_nineImage8'");
    target.iv_nineImage8 = finder.castView(view, R.id.iv_nineImage8, "field 'iv_nineImage8'");
    view = finder.findRequiredView(source, R.id.iv_nineImage9, "field 'iv_nineImage9'");
    target.iv_nineImage9 = finder.castView(view, R.id.iv_nineImage9, "field 'iv_nineImage9'");
    // ll_dianzanCount is a different id from tv_dianzanCount bound earlier. The two fields hold
    // different views even though their names differ only in prefix.
    view = finder.findRequiredView(source, R.id.ll_dianzanCount, "field 'll_dianzanCount'");
    target.ll_dianzanCount = finder.castView(view, R.id.ll_dianzanCount, "field 'll_dianzanCount'");
    view = finder.findRequiredView(source, R.id.ll_topic, "field 'll_topic'");
    target.ll_topic = finder.castView(view, R.id.ll_topic, "field 'll_topic'");
    view = finder.findRequiredView(source, R.id.tv_topicname, "field 'tv_topicname'");
    target.tv_topicname = finder.castView(view, R.id.tv_topicname, "field 'tv_topicname'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    // wv_strategy receives whatever view sits at its id, typed to the field's declaration.
    // Configuring that view or loading content into it happens outside this method.
    view = finder.findRequiredView(source, R.id.wv_strategy, "field 'wv_strategy'");
    target.wv_strategy = finder.castView(view, R.id.wv_strategy, "field 'wv_strategy'");
    // Like every field here, the player view is only found and stored. Starting, releasing or
    // attaching callbacks to it is left to the activity's own code.
    view = finder.findRequiredView(source, R.id.sg_detail_video_player, "field 'sg_detail_video_player'");
    target.sg_detail_video_player = finder.castView(view, R.id.sg_detail_video_player, "field 'sg_detail_video_player'");
    // This is the last lookup. findRequiredView never hands back null, so once bind returns
    // normally all 103 fields are non-null.
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
  }

  /**
   * unbind drops the activity's references to the bound views by writing null into each field. It
   * does not touch the views, detach listeners or check that bind ran first. Calling it twice, or
   * before bind, just writes null again.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order as in bind, one line each, 103 in all. A field
    // added to bind without a matching line here keeps holding its view after unbind.
    target.iv_leftback = null;
    target.tv_title = null;
    target.tv_title_detail = null;
    target.iv_rightmenu = null;
    target.iv_righticon = null;
    target.ll_personalinfo = null;
    target.tv_username = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_headimage = null;
    target.ll_shareto = null;
    target.tv_quanzi = null;
    target.ll_transfer = null;
    target.tv_transfer_title = null;
    target.tv_transfer_content = null;
    target.iv_transfer_image = null;
    target.rl_dianzanPart = null;
    target.iv_dianzan1 = null;
    target.gv_dianzanperson = null;
    target.tv_dianzanCount = null;
    target.tv_dianzan_tips = null;
    target.linear_input = null;
    target.tv_inputCommen = null;
    target.iv_share = null;
    target.tv_pinglun = null;
    target.iv_dianzan = null;
    target.tv_dianzan = null;
    target.iv_shoucang = null;
    target.tv_shoucang = null;
    target.scroll_container = null;
    target.activity_personal_space_detail = null;
    target.scr_detail_root = null;
    target.linear_operate = null;
    target.relative_error = null;
    target.rl_jcvideo = null;
    target.iv_video_thumb = null;
    // rl_title is cleared like the others, even though bind stored it without a cast.
    target.rl_title = null;
    target.iv_leftback_video = null;
    target.iv_guanzhu = null;
    target.lv_pinglun = null;
    target.tv_pinglunCount = null;
    // Each container and each of its image fields is cleared on its own line. Nulling a container
    // field does not clear the fields that refer to its children, so every one needs its own line.
    target.ll_oneImage = null;
    target.iv_oneImage = null;
    target.iv_oneImage1 = null;
    target.ll_twoImage = null;
    target.iv_twoImage1 = null;
    target.iv_twoImage2 = null;
    target.ll_threeImage = null;
    target.iv_threeImage1 = null;
    target.iv_threeImage2 = null;
    target.iv_threeImage3 = null;
    target.ll_fourImage = null;
    target.iv_fourImage1 = null;
    target.iv_fourImage2 = null;
    target.iv_fourImage3 = null;
    target.iv_fourImage4 = null;
    target.ll_fiveImage = null;
    target.iv_fiveImage1 = null;
    target.iv_fiveImage2 = null;
    target.iv_fiveImage3 = null;
    target.iv_fiveImage4 = null;
    target.iv_fiveImage5 = null;
    target.ll_sixImage = null;
    target.iv_sixImage1 = null;
    target.iv_sixImage2 = null;
    target.iv_sixImage3 = null;
    target.iv_sixImage4 = null;
    target.iv_sixImage5 = null;
    target.iv_sixImage6 = null;
    target.ll_sevenImage = null;
    target.iv_sevenImage1 = null;
    target.iv_sevenImage2 = null;
    target.iv_sevenImage3 = null;
    target.iv_sevenImage4 = null;
    target.iv_sevenImage5 = null;
    target.iv_sevenImage6 = null;
    target.iv_sevenImage7 = null;
    target.ll_eightImage = null;
    target.iv_eightImage1 = null;
    target.iv_eightImage2 = null;
    target.iv_eightImage3 = null;
    target.iv_eightImage4 = null;
    target.iv_eightImage5 = null;
    target.iv_eightImage6 = null;
    target.iv_eightImage7 = null;
    target.iv_eightImage8 = null;
    target.ll_nineImage = null;
    target.iv_nineImage1 = null;
    target.iv_nineImage2 = null;
    target.iv_nineImage3 = null;
    target.iv_nineImage4 = null;
    target.iv_nineImage5 = null;
    target.iv_nineImage6 = null;
    target.iv_nineImage7 = null;
    target.iv_nineImage8 = null;
    target.iv_nineImage9 = null;
    target.ll_dianzanCount = null;
    target.ll_topic = null;
    target.tv_topicname = null;
    target.ll_content = null;
    // After this point code that reads wv_strategy gets null instead of the web view. Any deferred
    // callback that still uses the field must check for null.
    target.wv_strategy = null;
    target.sg_detail_video_player = null;
    // Once unbind returns, every field this class manages is null. Any activity code that can
    // still run afterwards, such as pending callbacks, must not assume these views are present.
    target.rl_loading = null;
  }
}
