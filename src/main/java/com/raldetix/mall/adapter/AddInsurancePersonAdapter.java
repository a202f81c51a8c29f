/*
 * Shows a list of insured-person forms, one per AddInsurancePersonModel, with relation, name, sex,
 * certificate type and number, birth date and phone. getView reuses row views through ViewHolder.
 * It may pre-fill the first row drawn from the constructor's DataBean, paints the field chosen by
 * changeRed red, then calls setListener. setListener swaps in fresh TextWatchers that report edits
 * by position to the InsuranceClickListener. When the relation text reads "本人" (self), it copies
 * the shared AddInsuranceContentModel values into the row and locks it. It also wires sheets and a
 * date picker that write choices straight into the row's model.
 */
package com.raldetix.mall.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.filteradapter.BaseListAdapter;
import com.example.admin.flycenterpro.interfaces.OnInsuranceTypeListener;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.raldetix.mall.model.AddInsuranceContentModel;
import com.raldetix.mall.model.AddInsurancePersonModel;
import com.raldetix.mall.model.SubmitWarrantyInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加被保险人 Adapter
 */

public class AddInsurancePersonAdapter extends BaseListAdapter<AddInsurancePersonModel> {
    /**
     * Receives name, phone and certificate-number edits, each keyed by the adapter position of the
     * row that produced it.
     */
    private InsuranceClickListener clickListener;
    /**
     * Kept as an Activity because the sheets, the date picker and the type lookups are all shown
     * from it.
     */
    private Activity activity;
    //从有充填到没有充填需要填充一遍，后面就不填充了
    boolean isFirstCome = false;
    /**
     * Source of the pre-filled certificate type and relation used while isFirstCome is set.
     */
    SubmitWarrantyInfoModel.DataBean bean;
    /**
     * Shared by every row: it is handed to NetConnectionUtils.selectInsuranceType together with
     * the row's holder, model and position. When onItemGetClick runs it shows the options as a
     * bottom sheet, and the pick is written back into that same row.
     */
    OnInsuranceTypeListener listener = new OnInsuranceTypeListener() {
        @Override
        public void onItemGetClick(final List<TieBean> result, final String type, final ViewHolder viewHolder, final AddInsurancePersonModel addInsurancePersonModel, final int itemPosition) {
            DialogUIUtils.showSheet(activity, result, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                @Override
                public void onItemClick(CharSequence text, int position) {
                    // The type string picks which field the choice fills; any type other than
                    // these two is ignored.
                    if (type.equalsIgnoreCase("CredentialsType")) {
                        viewHolder.tv_certificate_type.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
                        viewHolder.tv_certificate_type.setText(text.toString());
                        //证件类型简码
                        addInsurancePersonModel.setInsuredToCredentialsTypeID(result.get(position).getId() + "");
                        //证件类型名称
                        addInsurancePersonModel.setInsuredToCredentialsTypeName(result.get(position).getTitle());
                    } else if (type.equalsIgnoreCase("InsuredRelationshipType")) {
                        viewHolder.tv_relation.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
                        viewHolder.tv_relation.setText(text.toString());
                        //保险人关系简码
                        addInsurancePersonModel.setAndPolicyholderRelationID(result.get(position).getId() + "");
                        //根据关系文字判断是否为本人，是--填充本人信息
                        setListener(itemPosition, viewHolder, addInsurancePersonModel);
                    }
                }
            }).show();
        }
    };
    //被保险人被选中的项
    int which;

    /**
     * isEqualNull seeds isFirstCome, so passing true asks for the one-time pre-fill from bean.
     */
    public AddInsurancePersonAdapter(Activity context, InsuranceClickListener clickListener, SubmitWarrantyInfoModel.DataBean bean, boolean isEqualNull) {
        super(context);
        this.clickListener = clickListener;
        activity = context;
        this.bean = bean;
        isFirstCome = isEqualNull;
    }

    /**
     * Only stores the index; the red colour appears when rows are next drawn by getView.
     */
    public void changeRed(int field) {
        which = field;
    }

    /**
     * Replaces the whole list: everything is cleared first, then the new models are appended in
     * order.
     */
    public void setData(List<AddInsurancePersonModel> addInsurancePersonModelList) {
        clearAll();
        addALL(addInsurancePersonModelList);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_insurance_add_person, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AddInsurancePersonModel addInsurancePersonModel = getItem(position);
        // Every row shows the same header text, with no number attached.
        viewHolder.tv_add_person_count.setText("被保险人");
        // A recycled row still carries watchers that captured another position. They are removed
        // before any text is set, so they cannot report this row's values under the old position.
        if (viewHolder.et_name.getTag() instanceof TextWatcher) {
            viewHolder.et_name.removeTextChangedListener((TextWatcher) viewHolder.et_name.getTag());
        }
        if (viewHolder.et_phone_number.getTag() instanceof TextWatcher) {
            viewHolder.et_phone_number.removeTextChangedListener((TextWatcher) viewHolder.et_phone_number.getTag());
        }
        if (viewHolder.et_identify_number.getTag() instanceof TextWatcher) {
            viewHolder.et_identify_number.removeTextChangedListener((TextWatcher) viewHolder.et_identify_number.getTag());
        }
        // Only the certificate type and relation are copied in here. If the relation text shown
        // becomes "本人", setListener below fills in the remaining fields.
        if (isFirstCome) {
            isFirstCome = false;
            addInsurancePersonModel.setInsuredToCredentialsTypeID(bean.getCertificate_typeID());
            addInsurancePersonModel.setInsuredToCredentialsTypeName(bean.getCertificate_typeName());

            addInsurancePersonModel.setAndPolicyholderRelationID(bean.getAndPolicyholderRelationID());
            viewHolder.tv_relation.setText(bean.getAndPolicyholderRelationName());
            viewHolder.tv_certificate_type.setText(bean.getCertificate_typeName());
        }
        //被选中的红色
        if (which == 0) {
        } else if (which == 1) {
            viewHolder.tv_relation.setTextColor(mContext.getResources().getColor(R.color.button_red));
        } else if (which == 2) {
            viewHolder.et_name.setTextColor(mContext.getResources().getColor(R.color.button_red));
        } else if (which == 3) {
            viewHolder.et_sex.setTextColor(mContext.getResources().getColor(R.color.button_red));
        } else if (which == 4) {
            viewHolder.tv_certificate_type.setTextColor(mContext.getResources().getColor(R.color.button_red));
        } else if (which == 5) {
            viewHolder.et_identify_number.setTextColor(mContext.getResources().getColor(R.color.button_red));
        } else if (which == 6) {
            viewHolder.et_birth_date.setTextColor(mContext.getResources().getColor(R.color.button_red));
        }
        //根据关系文字判断是否为本人，是--填充本人信息
        setListener(position, viewHolder, addInsurancePersonModel);
        return convertView;
    }

    /**
     * Called from getView and again after a relation pick. Its watchers and click handlers capture
     * this position, holder and model, which is why the old watchers are removed first and the new
     * ones are stored in each field's tag.
     */
    private void setListener(final int position, final ViewHolder viewHolder, final AddInsurancePersonModel addInsurancePersonModel) {
        if (viewHolder.et_name.getTag() instanceof TextWatcher) {
            viewHolder.et_name.removeTextChangedListener((TextWatcher) viewHolder.et_name.getTag());
        }
        if (viewHolder.et_phone_number.getTag() instanceof TextWatcher) {
            viewHolder.et_phone_number.removeTextChangedListener((TextWatcher) viewHolder.et_phone_number.getTag());
        }
        if (viewHolder.et_identify_number.getTag() instanceof TextWatcher) {
            viewHolder.et_identify_number.removeTextChangedListener((TextWatcher) viewHolder.et_identify_number.getTag());
        }
        //文本变换监听接口
        final TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewHolder.et_name.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
                clickListener.nameChange(position, viewHolder.et_name.getText().toString());
            }
        };
        // The phone has no highlight index, so this watcher only reports the text and leaves the
        // colour alone.
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clickListener.phoneChange(position, viewHolder.et_phone_number.getText().toString());
            }
        };
        TextWatcher identifyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewHolder.et_identify_number.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
                clickListener.identifyChange(position, viewHolder.et_identify_number.getText().toString());
            }
        };

        //组合设置
        if (viewHolder.tv_relation.getText().toString().equals("本人")) {
            viewHolder.et_name.setEnabled(false);
            viewHolder.et_phone_number.setEnabled(false);
            viewHolder.et_identify_number.setEnabled(false);
            viewHolder.et_sex.setEnabled(false);
            viewHolder.tv_certificate_type.setEnabled(false);
            // Birth date stays locked only when the shared certificate name is "身份证"; any other
            // certificate type lets it be edited.
            if (AddInsuranceContentModel.certificate_name.equals("身份证")) {
                viewHolder.et_birth_date.setEnabled(false);
            } else {
                viewHolder.et_birth_date.setEnabled(true);
            }


            // These fields are filled before the watchers are attached further down, so filling
            // them does not call clickListener. The row's model is updated directly below instead.
            viewHolder.et_name.setText(AddInsuranceContentModel.name);
            viewHolder.tv_certificate_type.setText(AddInsuranceContentModel.certificate_name);
            viewHolder.et_identify_number.setText(AddInsuranceContentModel.certificate_number);
            viewHolder.et_phone_number.setText(AddInsuranceContentModel.phone_number);
            viewHolder.et_birth_date.setText(AddInsuranceContentModel.birth_date);
            viewHolder.et_sex.setText(AddInsuranceContentModel.sex);
            addInsurancePersonModel.setInsuredName(AddInsuranceContentModel.name);
            addInsurancePersonModel.setInsuredCredentialsNum(AddInsuranceContentModel.certificate_number);
            addInsurancePersonModel.setInsuredPhone(AddInsuranceContentModel.phone_number);
            addInsurancePersonModel.setInsuredSex(AddInsuranceContentModel.sex);
            addInsurancePersonModel.setInsuredBirthDate(AddInsuranceContentModel.birth_date);
            addInsurancePersonModel.setInsuredToCredentialsTypeID(AddInsuranceContentModel.certificate_type);
            addInsurancePersonModel.setInsuredToCredentialsTypeName(AddInsuranceContentModel.certificate_name);
        } else {
            viewHolder.et_name.setEnabled(true);
            viewHolder.et_phone_number.setEnabled(true);
            viewHolder.et_identify_number.setEnabled(true);
            viewHolder.et_sex.setEnabled(true);
            viewHolder.et_birth_date.setEnabled(true);
            viewHolder.tv_certificate_type.setEnabled(true);
        }

        // Watchers are attached only after all programmatic text is set. Each is also stored as
        // its field's tag so the next bind can find and remove it.
        viewHolder.et_name.addTextChangedListener(nameWatcher);
        viewHolder.et_phone_number.addTextChangedListener(phoneWatcher);
        viewHolder.et_identify_number.addTextChangedListener(identifyWatcher);
        viewHolder.et_name.setTag(nameWatcher);
        viewHolder.et_phone_number.setTag(phoneWatcher);
        viewHolder.et_identify_number.setTag(identifyWatcher);
        //性别选择
        viewHolder.et_sex.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                List<TieBean> result = new ArrayList<>();
                result.add(new TieBean("男"));
                result.add(new TieBean("女"));
                DialogUIUtils.showSheet(mContext, result, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        viewHolder.et_sex.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
                        viewHolder.et_sex.setText(text);
                        // The model takes the text read back from the field, which is the sheet
                        // item just chosen.
                        addInsurancePersonModel.setInsuredSex(viewHolder.et_sex.getText().toString());
                    }
                }).show();
            }
        });
        //出生日期选择
        viewHolder.et_birth_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectDate(activity, viewHolder, addInsurancePersonModel);
            }
        });
        //选择本人关系
        viewHolder.tv_relation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                /**
                 * 被保险关系 InsuredRelationshipType
                 * 证件关系 CredentialsType
                 */
                NetConnectionUtils.selectInsuranceType(activity, "InsuredRelationshipType", listener, viewHolder, addInsurancePersonModel, position);

            }
        });

        //选择证件类型
        viewHolder.tv_certificate_type.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NetConnectionUtils.selectInsuranceType(activity, "CredentialsType", listener, viewHolder, addInsurancePersonModel, position);
            }
        });
    }

    //日期滚轮
    public void selectDate(Activity context, final ViewHolder viewHolder, final AddInsurancePersonModel addInsurancePersonModel) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        DatePicker picker = new DatePicker(context, 0);
        picker.setRangeEnd(1918, 12, 31);
        picker.setRangeStart(mYear, mMonth + 1, mDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String date = year + "-" + month + "-" + day;
                viewHolder.et_birth_date.setTextColor(mContext.getResources().getColor(R.color.main_font_black));
                viewHolder.et_birth_date.setText(date);
                addInsurancePersonModel.setInsuredBirthDate(date);
            }
        });
        picker.show();
    }

    /**
     * Fields are filled by ButterKnife.bind from the row view. The constructor is private, so only
     * this adapter creates holders.
     */
    public class ViewHolder {
        @Bind(R.id.tv_add_person_count)
        TextView tv_add_person_count;
        @Bind(R.id.tv_relation)
        TextView tv_relation;
        @Bind(R.id.et_name)
        EditText et_name;
        @Bind(R.id.et_sex)
        EditText et_sex;
        @Bind(R.id.tv_certificate_type)
        TextView tv_certificate_type;
        @Bind(R.id.et_identify_number)
        EditText et_identify_number;
        @Bind(R.id.et_birth_date)
        EditText et_birth_date;
        @Bind(R.id.et_phone_number)
        EditText et_phone_number;
        @Bind(com.yalantis.ucrop.R.id.iv_delete)
        ImageView iv_delete;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions passed to these callbacks are adapter positions captured when the row was last
     * bound.
     */
    public interface InsuranceClickListener {
        //删除
        void onDeleteClick(int position);

        //姓名
        void nameChange(int position, String name);

        //手机号
        void phoneChange(int position, String phoneNumber);

        //证件号
        void identifyChange(int position, String IdentifyNumber);

        //出生年月
        void birthChange(int position, String BirthDate);
    }
}
