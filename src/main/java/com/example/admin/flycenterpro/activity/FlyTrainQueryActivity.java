/*
 * Collects a consultation form, checks the name and phone number, and sends the entries to a
 * server as query parameters of a GET request. init fills two read-only labels from values held in
 * DataUtils and preselects a radio button. A submit click validates the input and then calls
 * submitSuccess, which builds the URL and handles the reply. A status of 200 shows a confirmation
 * dialog that closes the screen; any other status, a JSON error or a request error shows a failure
 * toast.
 */
package com.example.admin.flycenterpro.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.DataUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FlyTrainQueryActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Static and set in onCreate, so it refers to the most recently created instance.
     */
    public static FlyTrainQueryActivity instance=null;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.et_peixunjixing_name)
    TextView et_peixunjixing_name;
    @Bind(R.id.et_school_name)
    TextView et_school_name;
    @Bind(R.id.et_inputMoney)
    EditText et_inputMoney;
    @Bind(R.id.et_inputMoney2)
    EditText et_inputMoney2;
    @Bind(R.id.et_your_name)
    EditText et_your_name;
    @Bind(R.id.rg_sex)
    RadioGroup rg_sex;
    @Bind(R.id.et_telNum)
    EditText et_telNum;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.iv_submit)
    ImageView iv_submit;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private String telNum,yourname;
    private Intent intent;
    /**
     * Taken from the fly_zixun_id extra (0 when absent) and sent as to_info_id.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_train_query);
        ButterKnife.bind(this);
        instance=this;
        init();
    }

    private void init(){
        tv_title.setText("咨询填写单");
        intent=getIntent();
        id=intent.getIntExtra("fly_zixun_id",0);
        et_peixunjixing_name.setText(DataUtils.jixing_yx_name);
        et_school_name.setText(DataUtils.jigou_yx_name);
        // Preselecting rb_male ensures that rg_sex has a checked button, which submitSuccess
        // relies on when it looks that button up by the checked id.
        RadioButton rb = (RadioButton) findViewById(R.id.rb_male);
        rb.setChecked(true);
        iv_submit.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_submit:
                telNum = et_telNum.getText().toString().trim();
                yourname = et_your_name.getText().toString().trim();
                // The checks run in order and only the first failure is reported; for example, an
                // empty name with an empty phone shows only the name message.
                if(yourname.equals("")){
                    ToastUtils.showToast(getApplicationContext(),"姓名不允许为空");
                } else if( telNum.equals("")) {
                    ToastUtils.showToast(getApplicationContext(), "手机号码不能为空");
                }else if( ! isMobileNO(telNum)){
                    ToastUtils.showToast(getApplicationContext(), "请输入真实有效的手机号码");
                }else{
                    submitSuccess();
                }
                break;
        }
    }

    public  void submitSuccess(){
        String inputMoney2 =et_inputMoney2.getText().toString().trim();
        String email =et_email.getText().toString().trim();
        String address =et_address.getText().toString().trim();

        //通过选中的id得到被选中的RadioButton对象
        RadioButton rb = (RadioButton) findViewById(rg_sex.getCheckedRadioButtonId());
        //取被选中RadioButton中的文本
        String sex=rb.getText().toString();


        // Only the amount, name, email and address are URL-encoded. The sex value comes from the
        // radio button's text, and telNum has already matched the 11-digit pattern, so both go in
        // as they are. The two DataUtils ids fill zx_fly_jx_id and zx_jg_id.
        String insertUrl= StringUtils.INSERTTRAININGINFO+"?zx_fly_jx_id="+DataUtils.jixing_yx_id+
                "&zx_jg_id="+DataUtils.jigou_yx_id+
                "&zx_yu_money="+encode(inputMoney2)+
                "&zx_name="+encode(yourname)+
                "&zx_sex="+sex+
                "&zx_phone="+telNum+
                "&zx_email="+encode(email)+
                "&zx_address="+encode(address)+
                "&to_info_id="+id;

        OkHttpClientManager.getAsyn(insertUrl, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(),"提交失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj=new JSONObject(response);
                    // status is read through toString, so a JSON number and a numeric string both
                    // parse; 200 and "200" both give 200.
                    int status=Integer.parseInt(obj.get("status").toString());
                    if(status==200){
                        AlertDialog.Builder builder  = new AlertDialog.Builder(FlyTrainQueryActivity.this);
                        builder.setTitle("提交成功" ) .setMessage("我们会尽快安排工作人员在三个工作日内与您取得联系" )
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ToastUtils.showToast(getApplicationContext(),"提交成功");
                                        finish();
                                    }
                                });
                        // A touch outside does not close the dialog; finish() runs from the
                        // positive button.
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }else{
                        ToastUtils.showToast(getApplicationContext(),"提交失败");
                    }

                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks status, lands here and is reported
                    // the same way as a server failure.
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(),"提交失败");
                }
            }
        });
    }

    //用户输入作为查询参数时需编码，避免 & # 等字符破坏URL
    private static String encode(String value){
        // UTF-8 is a charset every Java platform must support, so the raw fallback is not expected
        // to run. For example, "A&B c" becomes "A%26B+c".
        try {
            return URLEncoder.encode(value,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    public boolean isMobileNO(String mobiles){
        String  telRegex = "[1][3578]\\d{9}";//"[1]"代表第1位为数字1，"[3578]"代表第二位可以为3、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // String.matches must cover the whole input, so only exactly 11 characters can pass:
        // 13812345678 matches, while 138123456789 and 12812345678 do not. An empty or null input
        // returns false before matching.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }


}
