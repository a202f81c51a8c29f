/*
 * Lists open group-buy offers on a sale detail page, each row showing a user, how many people are
 * still needed and a live countdown to the offer's end. getView starts a CountDownTimer for a row
 * and stores it in countDownCounters under that row's time TextView. The previous timer is
 * cancelled whenever the row is rebound, so only one timer writes to a view. The owner must call
 * cancelAllTimers to stop them, and taps on the join text go to the OnCancelOrderListener.
 */
package com.raldetix.mall.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.interfaces.OnCancelOrderListener;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.view.CircleImageView;
import com.raldetix.mall.model.MallSaleDetailModel;

import java.util.List;

public class MallDetailPinAdapter extends BaseListAdapter<MallSaleDetailModel.ItemsBean.PintuanItemsBean> {

    /**
     * Set only by the three-argument constructor; the one-argument form leaves it null.
     */
    OnCancelOrderListener listener;
    public static final int ONE_SCREEN_COUNT = 8;
    public static final int ONE_REQUEST_COUNT = 10;

    /**
     * Maps the hash of a row's tv_needtime to the timer now driving that row. Entries are
     * overwritten on rebinding, not removed.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public MallDetailPinAdapter(Context context) {
        super(context);
        countDownCounters = new SparseArray<CountDownTimer>();
    }

    public MallDetailPinAdapter(Context context, List<MallSaleDetailModel.ItemsBean.PintuanItemsBean> list, OnCancelOrderListener listener) {
        super(context, list);
        countDownCounters = new SparseArray<CountDownTimer>();
        this.listener = listener;
    }

    /**
     * Stops every live timer, since a CountDownTimer keeps ticking until cancelled. Call this when
     * the list is no longer shown. The check keeps this safe should the map be missing.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null)
            return;
        int leng = countDownCounters.size();
        for (int i = 0; i < leng; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.listitem_mallsale_pin, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MallSaleDetailModel.ItemsBean.PintuanItemsBean entity = getItem(position);

        Glide.with(mContext).load(entity.getUserTouxiang()).into(holder.iv_headimage);//用户头像

        holder.tv_username.setText(entity.getUserNicheng());
        holder.tv_needCount.setText("还差" + entity.getRemainderCount() + "人拼成");

        // The parsed end time is compared with System.currentTimeMillis, so it is treated as epoch
        // milliseconds. The remaining time is the difference: an end 90000 ms ahead gives a
        // 90-second timer.
        long endstamp = TimerUtils.timeStrToSecond(entity.getPintuanEndTime(), 0);
        long countDownTimerMillion = endstamp - System.currentTimeMillis();

        // A recycled row still carries the timer of the item it showed before; cancelling it stops
        // that item's ticks from overwriting this item's text.
        CountDownTimer countDownTimer = countDownCounters.get(holder.tv_needtime.hashCode());
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (countDownTimerMillion > 0) {
            final ViewHolder timerHolder = holder;
            // Restores the join label captured when the holder was made, since a recycled row may
            // still show the ended label.
            holder.tv_tojoin.setText(holder.joinText);
            // Ticks once a second, and onFinish switches the row to the ended state when the time
            // runs out.
            countDownTimer = new CountDownTimer(countDownTimerMillion, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timerHolder.tv_needtime.setText("剩余 " + TimerUtils.formatDuring(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    timerHolder.tv_needtime.setText("00:00:00");
                    timerHolder.tv_tojoin.setText("已结束");
                }
            }.start();
            countDownCounters.put(holder.tv_needtime.hashCode(), countDownTimer);
        } else {
            // Already expired: the row shows zeros and the ended label, and no timer is started.
            holder.tv_needtime.setText("00:00:00");
            holder.tv_tojoin.setText("已结束");
        }

        // Reports the row position to the listener, with two empty strings as the other arguments,
        // whether or not the offer has ended.
        holder.tv_tojoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemCancelClick(position, "", "");
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_headimage)
        CircleImageView iv_headimage;
        @Bind(R.id.tv_username)
        TextView tv_username;
        @Bind(R.id.tv_needCount)
        TextView tv_needCount;
        @Bind(R.id.tv_needtime)
        TextView tv_needtime;
        @Bind(R.id.tv_tojoin)
        TextView tv_tojoin;

        /**
         * Join label as set in the layout, read once after binding so a rebound row can restore
         * it.
         */
        CharSequence joinText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            joinText = tv_tojoin.getText();
        }
    }
}
