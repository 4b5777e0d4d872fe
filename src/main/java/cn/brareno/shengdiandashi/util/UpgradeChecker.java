/*
 * Checks a server response for an available upgrade and keeps its details in a shared instance.
 * checkUpdate fetches the response through HttpHelper. parseResult then decides whether it
 * announces an update and, if so, fills the public fields through parseResponse. The outcome is
 * posted to an optional Handler as message 5 or 6.
 */
package cn.brareno.shengdiandashi.util;

import android.os.Handler;
import android.os.Message;

import com.apkol.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeChecker {
    private final String tag = UpgradeChecker.class.getSimpleName();

    public String downloadUrl = "";
    public String responseCode = "";
    public String latestVersion = "";
    public String description = "";
    public String updateTime = "";
    public String md5 = "";
    /**
     * Unlike the other fields, reset doesn't clear this one, so it keeps the last message seen
     * until a response carries a new one.
     */
    private String message = "";

    static UpgradeChecker instance = null;

    public static UpgradeChecker getInstance() {
        if (null == instance) {
            instance = new UpgradeChecker();
        }

        return instance;
    }

    @Override
    public String toString() {
        return "UpgradeChecker [downloadUrl=" + downloadUrl + ", responseCode="
                + responseCode + ", latestVersion=" + latestVersion + ", description="
                + description + ", updateTime=" + updateTime + ", md5="
                + md5 + ", message=" + message + "]";
    }

    private void reset() {
        downloadUrl = "";
        responseCode = ""; // 返回代码;
        latestVersion = ""; // 最新版本;
        description = ""; // 更新描述;
        updateTime = ""; // 更新时间;
        md5 = ""; // MD5;
    }

    /**
     * Returns an empty string when the key is absent or its value can't be read, so callers test
     * with contains instead of checking for null.
     */
    private String getJsonString(JSONObject jsonObj, String strKey) {
        String strRet = "";
        try {
            if (jsonObj.has(strKey))
                strRet = jsonObj.getString(strKey);
        } catch (JSONException e) {

        }

        return strRet;
    }

    public void parseResponse(JSONObject jsonObject) throws Exception {
        downloadUrl = getJsonString(jsonObject, "Url");
        responseCode = getJsonString(jsonObject, "ResponseCode");
        latestVersion = getJsonString(jsonObject, "Version");
        description = getJsonString(jsonObject, "Description");
        updateTime = getJsonString(jsonObject, "UpdateTime");
        md5 = getJsonString(jsonObject, "MD5");
    }

    /**
     * Returns true only when "rect" contains "success" and "ResponseCode" contains "DIFF".
     * Malformed JSON is printed and counts as no update, leaving the earlier fields in place.
     */
    private boolean parseResult(String respResult) throws Exception {
        try {
            JSONObject jsonOb = new JSONObject(respResult);

            // Status
            if (jsonOb.has("message")) {
                message = getJsonString(jsonOb, "message");
            }
            String strRect = getJsonString(jsonOb, "rect");
            if (strRect.contains("success")) {
                String strResp = getJsonString(jsonOb, "ResponseCode");
                if (strResp.contains("DIFF")) {
                    try {
                        // Clears the previous result before copying the new fields from the same
                        // object.
                        this.reset();
                        this.parseResponse(jsonOb);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                    return true;
                } else {
                    LogUtils.d(tag, "UpgradeValidate_MoblieAssistant json not need update="
                            + getJsonString(jsonOb, "message"));
                }
            } else {
                LogUtils.d(tag, "UpgradeValidate_MoblieAssistant json fail="
                        + getJsonString(jsonOb, "message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns true only when an update is found. A failed request or any other exception is
     * printed and yields false, and no Handler message is sent.
     */
    public boolean checkUpdate(Handler handler, String url, String param) {
        try {
            HttpHelper http = new HttpHelper();
            String respResult = http.request(url, param);
            if (parseResult(respResult)) {
                if (null != handler) {
                    Message msg = handler.obtainMessage();
                    msg.what = 5;
                    handler.sendMessage(msg);
                }

                return true;

            } else {
                if (null != handler) {
                    Message msg = handler.obtainMessage();
                    msg.what = 6;

                    // obj tells the receiver whether the raw response text mentions ResponseCode
                    // at all.
                    if (respResult.contains("ResponseCode")) {
                        msg.obj = true;
                    } else {
                        msg.obj = false;
                    }
                    handler.sendMessage(msg);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
