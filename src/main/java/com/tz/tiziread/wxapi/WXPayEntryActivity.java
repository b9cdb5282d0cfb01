/*
 * Handles only pay replies and posts EVENT_ONLINE_PAY with EVENT_SUCCESS on success or the error
 * code as text, e.g. -1 gives "-1".
 */
package com.tz.tiziread.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.app.Constants;

import org.greenrobot.eventbus.EventBus;

/** Where WeChat answers a payment: it hands the intent on as WXEntryActivity does. */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // This override replaces the parent's login and share handling, so other reply types are
        // ignored here.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String result = resp.errCode == BaseResp.ErrCode.ERR_OK ? Constants.EVENT_SUCCESS : String.valueOf(resp.errCode);
            EventBus.getDefault().post(new EventMessage(Constants.EVENT_ONLINE_PAY, result));
        }
    }
}
