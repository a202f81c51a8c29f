/*
 * Wires PersonalSpaceActivity's view fields and click handling to its layout. bind walks the ids
 * one at a time: finder looks the view up in source, castView stores it in the target's field, and
 * views that also take clicks get a debouncing listener that forwards to target.onClick. unbind
 * sets the same fields back to null. bind must run after the activity's layout is in place, since
 * every lookup is required. The target's fields are used between bind and unbind.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.admin.flycenterpro.R;

/**
 * Fills the activity's @Bind fields from its layout and sends the @OnClick views to onClick, as
 * ButterKnife's processor would write it.
 */
public class PersonalSpaceActivity$$ViewBinder<T extends PersonalSpaceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched by id from source, which is what the finder searches, here the activity's
   * view tree. The quoted description names the field, and the method where there is one, so that
   * a missing id or a wrong view type can be reported against the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every binding, so each listener block must come right after the
    // lookup it belongs to.
    View view;
    // findRequiredView has no null result: a layout without this id stops binding here, before any
    // later field is set.
    view = finder.findRequiredView(source, R.id.iv_memebership, "field 'iv_memebership'");
    // castView converts to the declared type of target.iv_memebership through the generic return
    // type, so a layout view of another class fails here rather than at first use.
    target.iv_memebership = finder.castView(view, R.id.iv_memebership, "field 'iv_memebership'");
    view = finder.findRequiredView(source, R.id.iv_headimage_small, "field 'iv_headimage_small'");
    target.iv_headimage_small = finder.castView(view, R.id.iv_headimage_small, "field 'iv_headimage_small'");
    // The description says both field and method, because this view is stored and also sends its
    // clicks to onClick.
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage' and method 'onClick'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap on the head image is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every click binding in this method calls the same target.onClick, which has to tell the
        // views apart by p0's id.
        target.onClick(p0);
      }
    });
    // The back button is bound like the head image, with a field and a click, so it goes through
    // the same onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'iv_guanzhu' and method 'onClick'");
    target.iv_guanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'iv_guanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guanzhu_title, "field 'iv_guanzhu_title' and method 'onClick'");
    target.iv_guanzhu_title = finder.castView(view, R.id.iv_guanzhu_title, "field 'iv_guanzhu_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fans and follows rows are both clickable containers; their counts are separate text
    // fields bound near the end, in tv_fansCount and tv_guanzhuCount.
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'll_fans' and method 'onClick'");
    target.ll_fans = finder.castView(view, R.id.ll_fans, "field 'll_fans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guanzhu, "field 'll_guanzhu' and method 'onClick'");
    target.ll_guanzhu = finder.castView(view, R.id.ll_guanzhu, "field 'll_guanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // hlv_plex and tv_plex are only stored and get no listener here; any clicks on them must be
    // set up by the activity itself.
    view = finder.findRequiredView(source, R.id.hlv_plex, "field 'hlv_plex'");
    target.hlv_plex = finder.castView(view, R.id.hlv_plex, "field 'hlv_plex'");
    view = finder.findRequiredView(source, R.id.tv_plex, "field 'tv_plex'");
    target.tv_plex = finder.castView(view, R.id.tv_plex, "field 'tv_plex'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
    target.iv_edit = finder.castView(view, R.id.iv_edit, "field 'iv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_updateBeizhu, "field 'iv_updateBeizhu' and method 'onClick'");
    target.iv_updateBeizhu = finder.castView(view, R.id.iv_updateBeizhu, "field 'iv_updateBeizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other_operate, "field 'll_other_operate'");
    target.ll_other_operate = finder.castView(view, R.id.ll_other_operate, "field 'll_other_operate'");
    view = finder.findRequiredView(source, R.id.iv_sixin, "field 'iv_sixin' and method 'onClick'");
    target.iv_sixin = finder.castView(view, R.id.iv_sixin, "field 'iv_sixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field mRecyclerView is bound to the id my_list. The description carries the field name,
    // not the id, so an error here names mRecyclerView.
    view = finder.findRequiredView(source, R.id.my_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.my_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_backimage, "field 'iv_backimage' and method 'onClick'");
    target.iv_backimage = finder.castView(view, R.id.iv_backimage, "field 'iv_backimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fatie_rightbottom, "field 'iv_fatie_rightbottom' and method 'onClick'");
    target.iv_fatie_rightbottom = finder.castView(view, R.id.iv_fatie_rightbottom, "field 'iv_fatie_rightbottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_myplex, "field 'll_myplex' and method 'onClick'");
    target.ll_myplex = finder.castView(view, R.id.ll_myplex, "field 'll_myplex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all, tv_dongtai, tv_image, tv_video, tv_strategy and tv_zhaopin are bound one after
    // another, each with its own listener. All six lead to onClick, and the activity decides there
    // which filter each one selects.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dongtai, "field 'tv_dongtai' and method 'onClick'");
    target.tv_dongtai = finder.castView(view, R.id.tv_dongtai, "field 'tv_dongtai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tv_image' and method 'onClick'");
    target.tv_image = finder.castView(view, R.id.tv_image, "field 'tv_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = finder.castView(view, R.id.tv_video, "field 'tv_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_strategy, "field 'tv_strategy' and method 'onClick'");
    target.tv_strategy = finder.castView(view, R.id.tv_strategy, "field 'tv_strategy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhaopin, "field 'tv_zhaopin' and method 'onClick'");
    target.tv_zhaopin = finder.castView(view, R.id.tv_zhaopin, "field 'tv_zhaopin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_tab is only stored, while the six text views inside it take the clicks.
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    // iv_moreblack and iv_backblack have click handling of their own, apart from iv_more and
    // iv_back. All four reach the same onClick, so each of them must be handled there.
    view = finder.findRequiredView(source, R.id.iv_moreblack, "field 'iv_moreblack' and method 'onClick'");
    target.iv_moreblack = finder.castView(view, R.id.iv_moreblack, "field 'iv_moreblack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_backblack, "field 'iv_backblack' and method 'onClick'");
    target.iv_backblack = finder.castView(view, R.id.iv_backblack, "field 'iv_backblack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title and tv_title are two different ids and two different fields, so setting one does not
    // change the other.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_guanzhuCount, "field 'tv_guanzhuCount'");
    target.tv_guanzhuCount = finder.castView(view, R.id.tv_guanzhuCount, "field 'tv_guanzhuCount'");
    view = finder.findRequiredView(source, R.id.tv_fansCount, "field 'tv_fansCount'");
    target.tv_fansCount = finder.castView(view, R.id.tv_fansCount, "field 'tv_fansCount'");
    // The last binding has no listener. If this id is missing, every field above is already set
    // while ll_location is not.
    view = finder.findRequiredView(source, R.id.ll_location, "field 'll_location'");
    target.ll_location = finder.castView(view, R.id.ll_location, "field 'll_location'");
  }

  /**
   * Clears each field that bind filled, in the same order, so the activity stops holding the
   * views. The click listeners stay attached to the views, and a click arriving after this point
   * would reach onClick with these fields null.
   */
  @Override public void unbind(T target) {
    target.iv_memebership = null;
    target.iv_headimage_small = null;
    target.iv_headimage = null;
    target.iv_back = null;
    target.iv_sex = null;
    target.iv_guanzhu = null;
    target.iv_guanzhu_title = null;
    target.ll_fans = null;
    target.ll_guanzhu = null;
    target.hlv_plex = null;
    target.tv_plex = null;
    target.iv_edit = null;
    target.iv_updateBeizhu = null;
    target.ll_other_operate = null;
    target.iv_sixin = null;
    target.iv_more = null;
    target.mRecyclerView = null;
    target.iv_backimage = null;
    target.iv_fatie_rightbottom = null;
    target.ll_myplex = null;
    target.tv_all = null;
    target.tv_dongtai = null;
    target.tv_image = null;
    target.tv_video = null;
    target.tv_strategy = null;
    target.tv_zhaopin = null;
    target.ll_tab = null;
    target.iv_moreblack = null;
    target.iv_backblack = null;
    target.title = null;
    target.tv_title = null;
    target.tv_guanzhuCount = null;
    target.tv_fansCount = null;
    // This is the last field bound above; a field added to bind needs a matching line here as
    // well.
    target.ll_location = null;
  }
}
