/*
 * Shows RongCloud video messages (CustomizeMessage) as a cover image in the chat list, and opens a
 * player when the item is tapped. newView inflates the item, stores a ViewHolder in the view tag
 * and saves the context in contexts. bindView and onItemClick read that field, so they depend on
 * newView having run first. bindView loads the cover with Picasso through Transfer, which scales
 * each bitmap to a quarter of the screen width and keeps its aspect ratio. getContentSummary gives
 * the fixed "[视频]" text used for this message outside the chat.
 */
package com.example.admin.flycenterpro.view.rongcloudview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 名称:视频消息栏
 */
@ProviderTag(messageContent = CustomizeMessage.class, showReadState = true)
public class CustomizeVideoView extends IContainerItemProvider.MessageProvider<CustomizeMessage> {
	/**
	 * Context captured in newView and reused by the later callbacks; it is null until newView
	 * runs.
	 */
	Context contexts;
	@Override
	public void bindView(View v, int position, CustomizeMessage data, UIMessage message) {
	    ViewHolder holder = (ViewHolder) v.getTag();
		// A new Transfer is built on every bind, sized to a quarter of the current screen width.
		Transformation  transformation=new Transfer(holder.iv_video, 4);
		Picasso.with(contexts).load(data.getVideoPicPath()).placeholder(R.drawable.shouye_lunbo)//当图片为空时，显示的图片
				.error(R.drawable.shouye_lunbo).transform(transformation).into(holder.iv_video);
	}

	/**
	 * Makes the view wrap its content and caps it at the given width and at five times that width
	 * in height. A width below 1 falls back to the screen width, so 1080 gives caps of 1080 by
	 * 5400. Nothing happens while contexts or the view is null.
	 */
	public void autoSizeImageViewHeight(ImageView imageView, int imageViewWidth) {
		if (contexts == null || imageView == null) {
			return;
		}
		if (imageViewWidth < 1) {
			imageViewWidth = contexts.getResources().getDisplayMetrics().widthPixels;
		}

		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		imageView.setLayoutParams(params);
		imageView.setMaxWidth(imageViewWidth);
		imageView.setMaxHeight(imageViewWidth * 5);
	}

	/**
	 * 视频长宽处理
	 *
	 */
	class Transfer implements Transformation {
		int screenWidth;
		double targetWidth;
		/**
		 * The screen width is divided by aver in integer arithmetic before widening to double, so
		 * 1080 / 4 gives 270.0 and 1082 / 4 also gives 270.0.
		 */
		public Transfer(View v, int aver) {

			WindowManager wm = (WindowManager) v.getContext()
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			targetWidth = screenWidth / aver;
		}

		@Override
		public String key() {
			// Picasso uses this key to tell cached results apart; the string is the same for every
			// Transfer instance.
			return "transformation" + " desiredWidth";
		}

		@Override
		public Bitmap transform(Bitmap source) {
			Bitmap result = null;
			// A zero-sized bitmap is returned untouched, which keeps the aspect ratio below from
			// dividing by zero.
			if (source.getWidth() == 0 || source.getHeight() == 0) {
				return source;
			}

			// scale the image, save the proportion
			double aspectRatio = (double) source.getWidth()
					/ (double) source.getHeight();
			// The height follows the source proportions, rounded half up. A 1920x1080 source with
			// a target width of 270 has a ratio of 1.778, so the height is 270 / 1.778 + 0.5 =
			// 152.4, which becomes 152.
			int targetHeight = (int) (targetWidth / aspectRatio + 0.5);
			if (source != null) {
				result = Bitmap.createScaledBitmap(source, (int) (targetWidth + 0.5), targetHeight, false);
			}
			// The input is recycled only when a new bitmap was made, because Picasso expects a
			// transformation to release a source it replaces.
			if (source != result) {
				// Same bitmap is returned if sizes are the same
				source.recycle();
			}
			return result;
		}
	}

	@Override
	public Spannable getContentSummary(CustomizeMessage data) {
	    	return  new SpannableString("[视频]");

	}

	@Override
	public void onItemClick(View view, int position, CustomizeMessage content, UIMessage message) {
		Intent intent=new Intent(contexts,VideoPlayerActivity.class);
		// Playback starts only when both the video URL and the cover path are non-empty. A URL
		// with no cover does nothing, and a null or empty URL shows the "视频不存在" toast.
		if(content.getVideoUrl()!=null&&!content.getVideoUrl().equals("")){
			if(content.getVideoPicPath()!=null&&!content.getVideoPicPath().equals("")){
				intent.putExtra("videoUrl", content.getVideoUrl());
				intent.putExtra("videoPicpath", content.getVideoPicPath());
				contexts.startActivity(intent);
			}
		}else{
			ToastUtils.showToast(contexts,"视频不存在");
		}
	}

	@Override
	public View newView(Context context, ViewGroup group) {
		// Inflated with no parent; the holder set below is what bindView later reads from the tag.
		View v=	LayoutInflater.from(context).inflate(R.layout.item_customizeview_message,null);
		ViewHolder holder=new ViewHolder();
		holder.iv_video=(ImageView)v.findViewById(R.id.iv_video);
		holder.rl_container=(RelativeLayout)v.findViewById(R.id.rl_container);
		v.setTag(holder);
		contexts=context;
		return v;
	}
	class ViewHolder{
		ImageView iv_video;
		RelativeLayout rl_container;
	}

}
