/*
 * Shows the reading-membership screen. On each resume it either fetches the user's membership
 * record and draws one of four states (active, lapsed, not opened with an agency id, not opened
 * without one), or shows a fixed non-member card with no request. The chosen price is kept in
 * pricetext: the three price cards rewrite it, and the open/renew button forwards it to
 * OpenVipActivity. A QR path asks for camera and storage permission, opens CaptureActivity and
 * passes the scanned text to OpenVipActivity. Activation codes from the dialog arrive through
 * onComplete and are redeemed by JoinVip, which re-fetches the record on success.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.UserMessage;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Activity.User.OpenVipActivity;
import com.tz.tiziread.Ui.Activity.User.Xieyi2Activity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.StatusBarUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.View.JiHuoDialog_DialogFragment;
import com.tz.tiziread.app.Constants;

import java.util.Date;

/**
 * Implements the dialog listener so a code typed into the activation dialog reaches JoinVip
 * through onComplete.
 */
public class VipActivity extends BaseActivity implements JiHuoDialog_DialogFragment.DialogListener
{


    @BindView(R.id.linear_top)
    RelativeLayout      linearTop;
    @BindView(R.id.img_head)
    ImageView           imgHead;
    @BindView(R.id.img_back)
    ImageView           imgBack;
    @BindView(R.id.text_openpay)
    TextView            textOpenpay;
    @BindView(R.id.text_nickname)
    TextView            textNickname;
    @BindView(R.id.text_time)
    TextView            textTime;
    @BindView(R.id.img_vipflag)
    ImageView           imgVipflag;
    @BindView(R.id.text_novip)
    TextView            textNovip;
    @BindView(R.id.linear_vip)
    LinearLayout        linearVip;
    @BindView(R.id.linear_govip)
    LinearLayout        lineargovip;
    @BindView(R.id.text_jihuotext)
    TextView            textJihuotext;
    @BindView(R.id.text_price)
    TextView            textPrice;
    @BindView(R.id.linear_jihuo)
    LinearLayout        linearJihuo;
    @BindView(R.id.text_price2)
    TextView            textPrice2;
    @BindView(R.id.linear_price1)
    LinearLayout        linearPrice1;
    @BindView(R.id.linear_price2)
    LinearLayout        linearPrice2;
    @BindView(R.id.linear_price3)
    LinearLayout        linearPrice3;
    @BindView(R.id.scrollView)
    NestedScrollView    scrollView;
    @BindView(R.id.text_title)
    TextView            textTitle;
    @BindView(R.id.text_xieyi3)
    TextView            text_xieyi3;
    @BindView(R.id.text_paydtime)
    TextView            textPaydtime;
    @BindView(R.id.img_saomiao)
    ImageView           imgSaomiao;


    /**
     * Price string last chosen, sent as the "price" extra when OpenVipActivity is opened;
     * onResume, setView and the card clicks all write it, e.g. it becomes "108" after tapping the
     * second card.
     */
    private String                         pricetext;
    /**
     * Created once in initView; JoinVip dismisses it after a successful redemption, so it must
     * exist before any code is redeemed.
     */
    JiHuoDialog_DialogFragment jiHuoDialog_dialogFragment;


    @Override
    protected int setLayoutId()
    {
        return R.layout.activity_vip;
    }


    @Override
    protected void initData()
    {
        super.initData();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // When UseridIsEmpty() returns true the screen waits for the server record; otherwise it
        // draws a fixed non-member card with the 388 yearly price and the bundled avatar, without
        // any request.
        if (UseridIsEmpty())
        {
            getUserMessage();
        }
        else
        {
            textPrice.setText("388");
            textPrice2.setText("388");
            textPaydtime.setText("/年");
            // Read back from the view so pricetext matches the yearly price just displayed.
            pricetext = textPrice2.getText().toString();
            linearVip.setVisibility(View.GONE);
            textNovip.setVisibility(View.VISIBLE);
            imgVipflag.setVisibility(View.GONE);
            textNovip.setText("您还不是会员");
            textOpenpay.setText("立即开通");
            textNickname.setText("");
            GlideUtils.loadRound(VipActivity.this, R.mipmap.img_head, imgHead);
        }
    }

    private void getUserMessage()
    {
        // The request is asynchronous, so the screen keeps its previous state until onSuccess
        // calls setView; errors are only logged, so a failed request leaves the screen as it was.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading-service.example:8080").getVipMsg(SPUtils.getData(VipActivity.this, Constants.USERID)), new Callback<UserMessage>()
        {
            @Override
            public void onError(Throwable e)
            {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(UserMessage userMessage)
            {
                LogUtils.d(new Gson().toJson(userMessage));
                setView(userMessage);
            }
        });
    }

    /**
     * Picks the card state from the record. isAcitve 1 with a future expiry gives the member card
     * and renew price 348. isAcitve 1 with a past expiry reports the lapse through InvalidMember
     * and shows the non-member card. Any other flag branches on the stored AgencyinfoId. The
     * nickname line is filled last, in every case.
     */
    private void setView(UserMessage userMessage)
    {
        // Resets the highlight to the first (yearly) card so it agrees with the yearly price this
        // pass writes.
        linearPrice1.setBackgroundResource(R.drawable.bg_vipcard1);
        linearPrice2.setBackgroundResource(R.drawable.bg_vipcard2);
        linearPrice3.setBackgroundResource(R.drawable.bg_vipcard2);

        if (userMessage.getData().getReadingUser().getIsAcitve() == 1)
        {
            // Despite its name this holds a month count: monthly units plus three per quarter,
            // e.g. months 2 and quarters 1 give 5.
            int days = (userMessage.getData().getReadingUser().getMonths() + userMessage.getData().getReadingUser().getQuarters() * 3);


            Date now = DateUtils.getNow();
            Date date = DateUtils.strToDate2(userMessage.getData().getReadingUser().getAcitveTime());
            // The expiry is built in two steps: activation time plus the purchased years here,
            // then plus the month count below. For example, 1 year and 5 months means activation
            // time plus 1 year plus 5 months.
            Date date1 = DateUtils.rollYear(date, userMessage.getData().getReadingUser().getYears());

            Date date2 = DateUtils.getAfterMonth(date1, days);
            if (DateUtils.beforeCalendar(now, date2))//now 早于 date 返回ture
            {
                //会员还未过期
                textPrice.setText("348");
                textPrice2.setText("348");
                textPaydtime.setText("/年");
                pricetext = textPrice2.getText().toString();
                linearVip.setVisibility(View.VISIBLE);
                textNovip.setVisibility(View.GONE);
                imgVipflag.setVisibility(View.VISIBLE);
                textOpenpay.setText("立即续费");
                // Stores the flag as a string in preferences, the same form as the "0" and "1"
                // values written by InvalidMember and JoinVip.
                SPUtils.setData(VipActivity.this, Constants.isAcitve, userMessage.getData().getReadingUser().getIsAcitve() + "");
                textTime.setText("您的VIP将在" + DateUtils.dateStr2(date2) + "到期");
                //获取头像
                if (!TextUtils.isEmpty(SPUtils.getData(this, Constants.HEADIOCN)))
                {
                    String iocn = SPUtils.getData(this, Constants.HEADIOCN);
                    // Stored avatar URLs that begin with plain http are rewritten to https before
                    // loading; an empty stored value falls back to the bundled head image. The
                    // three later branches repeat this same step.
                    if (iocn.startsWith("http://"))
                    {
                        iocn = iocn.replace("http://", "https://");
                    }
                    GlideUtils.loadRound(VipActivity.this, iocn, imgHead);
                }
                else
                {
                    GlideUtils.loadRound(VipActivity.this, R.mipmap.img_head, imgHead);
                }

            }
            else
            {
                // The record still says active but the computed expiry has passed. The server is
                // told to mark this phone inactive, and the screen switches to non-member state
                // without waiting for the reply.
                InvalidMember(userMessage.getData().getReadingUser().getPhone());
                textOpenpay.setText("立即开通");
                imgVipflag.setVisibility(View.GONE);
                textTime.setText("您还不是会员");
                // Only pricetext is set here; the price text views keep whatever values they
                // already held.
                pricetext = "388";
                textNovip.setVisibility(View.GONE);
                linearVip.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(SPUtils.getData(this, Constants.HEADIOCN)))
                {
                    String iocn = SPUtils.getData(this, Constants.HEADIOCN);
                    if (iocn.startsWith("http://"))
                    {
                        iocn = iocn.replace("http://", "https://");
                    }
                    GlideUtils.loadRound(VipActivity.this, iocn, imgHead);
                }
                else
                {
                    GlideUtils.loadRound(VipActivity.this, R.mipmap.img_head, imgHead);
                }
            }
        }
        else
        {
            //还没开通会员
            if (!SPUtils.getData(this, Constants.AgencyinfoId).equals("0"))
            {
                // Non-member whose stored AgencyinfoId is not "0" gets the 348 yearly price. The
                // equals call above needs SPUtils to return a non-null value for that key.
                textPrice.setText("348");
                textPrice2.setText("348");
                textPaydtime.setText("/年");
                pricetext = textPrice2.getText().toString();
                textOpenpay.setText("立即开通");
                textNovip.setVisibility(View.VISIBLE);
                textNovip.setText("您还不是会员");
                linearVip.setVisibility(View.GONE);
                imgVipflag.setVisibility(View.GONE);
                textTime.setText("您还不是会员");
                //获取头像
                if (!TextUtils.isEmpty(SPUtils.getData(this, Constants.HEADIOCN)))
                {
                    String iocn = SPUtils.getData(this, Constants.HEADIOCN);
                    if (iocn.startsWith("http://"))
                    {
                        iocn = iocn.replace("http://", "https://");
                    }
                    GlideUtils.loadRound(VipActivity.this, iocn, imgHead);
                }
                else
                {
                    GlideUtils.loadRound(VipActivity.this, R.mipmap.img_head, imgHead);
                }
            }
            else
            {
                // AgencyinfoId equal to "0": same texts as the lapsed-member branch, with
                // pricetext 388.
                textOpenpay.setText("立即开通");
                imgVipflag.setVisibility(View.GONE);
                textTime.setText("您还不是会员");
                pricetext = "388";
                textNovip.setVisibility(View.GONE);
                linearVip.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(SPUtils.getData(this, Constants.HEADIOCN)))
                {
                    String iocn = SPUtils.getData(this, Constants.HEADIOCN);
                    if (iocn.startsWith("http://"))
                    {
                        iocn = iocn.replace("http://", "https://");
                    }
                    GlideUtils.loadRound(VipActivity.this, iocn, imgHead);
                }
                else
                {
                    GlideUtils.loadRound(VipActivity.this, R.mipmap.img_head, imgHead);
                }
            }
        }

        String phone = SPUtils.getData(this, Constants.Phone);
        if (!TextUtils.isEmpty(SPUtils.getData(this, Constants.NICKNAME)))
        {
            textNickname.setText(SPUtils.getData(this, Constants.NICKNAME));
        }
        else
        {
            // With no saved nickname the stored phone is masked, e.g. 12345678901 becomes
            // 123****8901; the stored value needs at least 7 characters or substring throws.
            textNickname.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }
    }


    /**
     * Asks the server to mark the given phone inactive. Only a 200 reply sets the cached isAcitve
     * to "0"; other replies and errors are just logged.
     */
    private void InvalidMember(String phone)
    {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading-service.example:8080").InvalidMember(phone), new Callback<DataBean>()
        {
            @Override
            public void onError(Throwable e)
            {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(DataBean dataBean)
            {
                LogUtils.d(new Gson().toJson(dataBean));
                if (dataBean.getCode() == 200)
                {
                    SPUtils.setData(VipActivity.this, Constants.isAcitve, "0");
                }
            }
        });

    }

    private void JoinVip(String content)
    {
        // Redeems an activation code for the stored phone. A 200 reply hides the keyboard, caches
        // isAcitve "1", dismisses the dialog and re-fetches the record so setView redraws the
        // member card. Replies 400 and 500 show separate toasts; any other code is only logged.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading-service.example:8080").joinVip2(SPUtils.getData(this, Constants.Phone), content), new Callback<TextBean>()
        {
            @Override
            public void onError(Throwable e)
            {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean textBeanBean)
            {
                LogUtils.d(new Gson().toJson(textBeanBean));
                if (textBeanBean.getCode() == 200)
                {
                    hideSoftKeyBoard();
                    SPUtils.setData(VipActivity.this, Constants.isAcitve, "1");

                    ToastUtil.show(VipActivity.this, "开通会员成功");
                    jiHuoDialog_dialogFragment.dismiss();
                    getUserMessage();
                }
                else if (textBeanBean.getCode() == 400)
                {
                    ToastUtil.show(VipActivity.this, "激活码失效");
                }
                else if (textBeanBean.getCode() == 500)
                {
                    ToastUtil.show(VipActivity.this, "激活码错误");
                }
            }
        });
    }

    @Override
    protected void initView()
    {
        super.initView();
        // The light status bar is turned off so the status icons stay white over the transparent
        // header; ImmersionBar then pads linearTop to clear the status bar.
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
        ImmersionBar.setTitleBar(VipActivity.this, linearTop);

        jiHuoDialog_dialogFragment = new JiHuoDialog_DialogFragment();

        // The header style follows the scroll offset. Any offset above zero gives a white bar with
        // a black title and a gray back icon; back at the very top, the transparent bar with a
        // white title and icon returns.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
        {
            //通过滚动事件中的参数y，来判断滚动的位置，
            if (scrollY > 0)
            {
                linearTop.setBackgroundColor(getResources().getColor(R.color.white));
                textTitle.setTextColor(getResources().getColor(R.color.black));
                imgBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back_gray));
            }
            else
            {
                linearTop.setBackgroundColor(getResources().getColor(R.color.transparent));
                textTitle.setTextColor(getResources().getColor(R.color.white));
                imgBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_white_back));
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through VipActivity_ViewBinding;
        // those fields stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all seven clickable views; taps that AppUtils.isFastClick reports as too
     * quick are dropped before any action.
     */
    @OnClick({R.id.img_back, R.id.text_openpay, R.id.linear_price1, R.id.linear_price2, R.id.linear_price3, R.id.text_xieyi3, R.id.img_saomiao})
    public void onViewClicked(View view)
    {
        if (AppUtils.isFastClick())
        {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId())
        {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_openpay:
            {
                // With UseridIsEmpty() true the chosen price is forwarded to OpenVipActivity;
                // otherwise the user goes to LoginActivity instead.
                if (UseridIsEmpty())
                {
                    intent.putExtra("price", pricetext);
                    intent.setClass(this, OpenVipActivity.class);
                }
                else
                {
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
            }
            break;

            case R.id.linear_price1:
                // The yearly card reuses the value in textPrice2, which onResume and setView set
                // to 388 or 348, rather than a fixed number.
                pricetext = textPrice2.getText().toString();
                textPrice.setText(pricetext);
                textPaydtime.setText("/年");

                linearPrice1.setBackgroundResource(R.drawable.bg_vipcard1);
                linearPrice2.setBackgroundResource(R.drawable.bg_vipcard2);
                linearPrice3.setBackgroundResource(R.drawable.bg_vipcard2);
                break;

            case R.id.linear_price2:
                // The quarterly and monthly cards use fixed prices; every card click also moves
                // the highlighted background onto the tapped card.
                pricetext = "108";
                textPrice.setText("108");
                textPaydtime.setText("/季");

                linearPrice1.setBackgroundResource(R.drawable.bg_vipcard2);
                linearPrice2.setBackgroundResource(R.drawable.bg_vipcard1);
                linearPrice3.setBackgroundResource(R.drawable.bg_vipcard2);
                break;

            case R.id.linear_price3:
                pricetext = "40";
                textPrice.setText("40");
                textPaydtime.setText("/月");

                linearPrice1.setBackgroundResource(R.drawable.bg_vipcard2);
                linearPrice2.setBackgroundResource(R.drawable.bg_vipcard2);
                linearPrice3.setBackgroundResource(R.drawable.bg_vipcard1);
                break;

            case R.id.img_saomiao:
            {
                // Scanning uses the same UseridIsEmpty() check as the payment button; the other
                // case sends the user to LoginActivity.
                if (UseridIsEmpty())
                {
                    startQrCode();
                }
                else
                {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
            }
            break;
            case R.id.text_xieyi3:
            {
                // Passes TYPE "VIP" to Xieyi2Activity along with the launch.
                intent.putExtra("TYPE", "VIP");
                intent.setClass(this, Xieyi2Activity.class);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(i, permissions, grantResults);

        LogUtils.d(i + "-" + permissions);
        // Request 11003 comes from startQrCode and asks for two permissions, so both results must
        // be granted. A partial grant, or a cancelled request with empty results, shows the camera
        // toast.
        if (i == 11003)
        {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
            {
                startQrCode();
            }
            else
            {
                Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
            }

        }
        else if (i == 11004)
        {
            // Request 11004 checks only the first result before starting the scan.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                startQrCode();
            }
            else
            {
                Toast.makeText(this, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks camera and storage-read permissions in order. The first one missing triggers a single
     * request for both under code 11003 and returns; onRequestPermissionsResult calls this method
     * again once both are granted. With both held it opens CaptureActivity under request 11002.
     */
    private void startQrCode()
    {
        // 申请权限
        String[] strings = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (int i = 0; i < strings.length; i++)
        {
            if (ActivityCompat.checkSelfPermission(this, strings[i]) != PackageManager.PERMISSION_GRANTED)
            {

                ActivityCompat.requestPermissions(this, strings, 11003);
                return;
            }
        }
        // 二维码扫码
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 11002);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(requestCode + "-" + resultCode);
        if (requestCode == 11002)
        {
            if (resultCode == RESULT_OK)
            {
                // Only a successful scan (11002 with RESULT_OK) gets here; the text is read from
                // the "qr_scan_result" extra, so the result Intent must carry extras.
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("qr_scan_result");
                Intent intent = new Intent();
                intent.setClass(this, OpenVipActivity.class);
                // The "From" value "HomeFragment" and the scanned "Content" are the two extras
                // OpenVipActivity receives on this path.
                intent.putExtra("From", "HomeFragment");
                intent.putExtra("Content", scanResult);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onComplete(String jhCode)
    {
        // Callback from JiHuoDialog_DialogFragment with the entered code, passed on unchanged to
        // JoinVip.
        JoinVip(jhCode);
    }
}
