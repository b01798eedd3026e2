/*
 * A Cordova plugin that answers three JavaScript actions by name, each taking one string argument.
 * Two actions return identity data from stored preferences: a pipe-separated string built from the
 * saved login result, the UI language and a feature flag, or the stored username. The third logs
 * its argument and keeps the callback in a field. Action names it does not recognise make execute
 * return false.
 */
package user_info;

import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.dt.MyCordovaActivity;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;

import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class  UserInfo extends CordovaPlugin{

    /**
     * Holds the callback passed to the most recent getAddress call.
     */
    private CallbackContext mCallbackContext;

    @Override
    public boolean execute(String action, JSONArray args,
                           CallbackContext callbackContext) throws JSONException {
        // Runs for every call, including action names that are not handled below.
        MyCordovaActivity.dismissLoading();
        if(action.equals("getSelfCheckUserWorkId")){
            // getString(0) throws JSONException when no first argument is given, and that
            // exception leaves execute.
            String message = args.getString(0);
            getSelfCheckUserWorkId(message,callbackContext);
            return true;
        }else if(action.equals("getSupervisorAuditUserWorkId")){
            String message = args.getString(0);
            getSupervisorAuditUserWorkId(message,callbackContext);
            return true;
        }else if(action.equals("getAddress")){
            String message = args.getString(0);
            getAddress(message,callbackContext);
            return true;
        }
        return false;
    }

    private void getSelfCheckUserWorkId(String str,CallbackContext callbackContext){
        LoginResult.LoginResultData mLoginResultData = AppPreferences.getLoginResult().mLoginResultData;
        // Builds token, company id and language joined by "|", e.g. "abc|42|cn".
        String str1 = mLoginResultData.mVToken+"|"+mLoginResultData.mCompanyId+"|"+getLanguage();
        String str2;
        // A fourth field is appended, "1" when the flag is set and "0" otherwise, e.g.
        // "abc|42|cn|1".
        if(AppConstants.enabledFlag){
            str2= str1+'|'+"1";
        }else{
            str2= str1+'|'+"0";
        }
        if(!TextUtils.isEmpty(str2)){
            callbackContext.success(str2);
        }else{
            callbackContext.error("获取工号失败!");
        }
    }

    private void getSupervisorAuditUserWorkId(String str,CallbackContext callbackContext){
        // The string argument is ignored; success returns the stored username, and an empty
        // username returns an error.
        String username = AppPreferences.getUser().username;
        if(!TextUtils.isEmpty(username)){
            callbackContext.success(username);
        }else{
            callbackContext.error("获取工号失败!");
        }
    }

    private String getLanguage(){
        Locale locale;
        // From API 24 the first entry of the default locale list is used; older versions read the
        // locale from the app's resource configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = cordova.getContext().getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        //一般默认返回中文数据
        Log.d("UserInfo", "getLanguage: language="+language);
        Log.d("UserInfo", "getLanguage: country="+country);
        // Only English passes through: "en" returns "en", while any other language code, such as
        // "fr" or "zh", returns "cn". The country is only logged.
        if(!language.equals("en")){
            return "cn";
        }
        return language;
    }

    private void getAddress(String str,CallbackContext callbackContext){
        Log.e("Location", str);
        // The callback is saved before the empty check, so even an empty argument replaces the
        // stored one.
        mCallbackContext = callbackContext;
        if (TextUtils.isEmpty(str)){
            return;
        }
    }
}
