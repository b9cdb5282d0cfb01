/*
 * Invisible routing activity: reads the "msg" extra, opens search, sign-in, VIP or login
 * accordingly, and always finishes itself with no transition animation.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tz.tiziread.Ui.Activity.Home.SearchActivity;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;

public class MessageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent call = getIntent();
        if (call != null) {
            // The extra is read as Object and stringified, so a non-string value such as an
            // Integer 2 still matches case "2".
            Object extra = call.getExtras() == null ? null : call.getExtras().get("msg");
            String msg = extra == null ? null : extra.toString();
            if (msg != null && !"".equals(msg)) {
                Intent intent = null;
                switch (msg) {
                    case "0": // 搜索
                        intent = new Intent(MessageActivity.this, SearchActivity.class);
                        break;
                    case "1":
                        // UseridIsEmpty returns true when a user id is stored, so a logged-in user
                        // goes to SigninActivity and a logged-out one to LoginActivity.
                        if (UseridIsEmpty()) {
                            intent = new Intent(MessageActivity.this, SigninActivity.class);
                        } else {
                            intent = new Intent(MessageActivity.this, LoginActivity.class);
                        }
                        break;
                    case "2": // VIP
                        // For example, with a stored user id "2" opens VipActivity; with none it
                        // opens LoginActivity.
                        if (UseridIsEmpty()) {  // 已登录，去开通VIP
                            intent = new Intent(MessageActivity.this, VipActivity.class);
                        } else {     // 未登录，就引导用户登录
                            intent = new Intent(MessageActivity.this, LoginActivity.class);
                        }
                        break;
                    default:
                        break;
                }
                // Unknown values leave intent null, so nothing starts and the activity just
                // closes.
                if (intent != null) {
                    startActivity(intent);
                }
                finish();
                overridePendingTransition(0, 0);
                return;
            }
        }
        // Reached when the intent or "msg" is missing or empty; the activity closes without
        // opening anything.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 用户ID不为空（已登录）时返回true
     *
     * @return
     */
    public boolean UseridIsEmpty() {
        if (TextUtils.isEmpty(SPUtils.getData(this, Constants.USERID))) {
            return false;
        } else {
            return true;
        }
    }

}
