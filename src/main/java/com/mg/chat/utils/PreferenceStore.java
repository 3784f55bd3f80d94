/*
 * Reads and writes app settings in one MMKV store and falls back to PreferenceHelper whenever MMKV
 * cannot be opened. Every accessor calls getMmkv afresh, so each call chooses its backend on its
 * own. Typed values, the two history lists, the user info and the api key all go through this same
 * choice. Lists and objects are stored as JSON through GsonUtils.
 */
package com.mg.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mg.base.GsonUtils;
import com.mg.base.Logger;
import com.mg.base.PreferenceHelper;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.base.vo.ApiKeyVO;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceStore {

    /**
     * Created lazily by getInstance; it holds the Context passed on the first call.
     */
    private static PreferenceStore instance;
    /**
     * ID of the MMKV instance that every accessor opens.
     */
    public static final String secretSharedPrefsId = "secret_shared_prefs01";
    public static final String vipStateKey = "vipState";
    public static final String permanentKey = "permanent";

    public static String screenOcrCountKey = "SCREEN_OCR_COUNT";// 截屏OCR次数

    public static String userInfoKey = "USER_INFO";// 用户信息

    public static final String localVipTimeKey = "local_vip_time";//本地会员时间

    public static final String appScreenKey = "APP_APP_SCREEN_KEY";
    public static final String subtitleKey = "APP_SUBTITLE_KEY";
    public static final String voiceKey = "APP_VOICE_KEY";
    public static final String disKey = "APP_DIS_KEY";
    public static final String sourceHistoryListKey = "SOURCE_HISTORY_LIST_KEY";//源列表历史记录
    public static final String translateHistoryListKey = "TRANSLATE_HISTORY_LIST_KEY";//翻译列表历史记录
    public static final String tiktokVerifierKey = "TIKTOK_VERIFIER_KEY";
    public static String subtitleTimeKey = "SUBTITLE_TIME_KEY";//字幕时间

    public static final String apiKeyStorageKey = "API_KEY";//存储api key的key

    /**
     * Used for the PreferenceHelper fallback and for MMKV.initialize when the store is opened
     * before initialization.
     */
    private Context context;

    private PreferenceStore(Context context) {
        this.context = context;
    }

    public static PreferenceStore getInstance(Context context) {
        // Only the first caller's context is stored; context arguments on later calls are ignored.
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public MMKV getMmkv() {
        MMKV mmkv = null;
        try {
            // If opening throws, for example because MMKV was not initialized, the catch
            // initializes it with the stored context and tries once more. If that also fails it
            // returns null, which sends callers to PreferenceHelper.
            mmkv = MMKV.mmkvWithID(secretSharedPrefsId);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                MMKV.initialize(context);
                mmkv = MMKV.mmkvWithID(secretSharedPrefsId);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        return mmkv;
    }

    public String getString(String key) {
        String value = null;
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            // A missing key logs the key and returns null rather than any default; the fallback
            // branch also passes null as its default.
            if (mmkv.contains(key)) {
                value = mmkv.decodeString(key, null);
            }else{
                Logger.logDebug("传入的key 不对 :" + key);
            }
        } else {
            value = PreferenceHelper.getInstance(context).getString(key, null);
        }

        return value;
    }

    public boolean getBoolean(String key) {
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            // Missing keys read as false here and as 0 in getInt, matching the fallback defaults.
            if (mmkv.contains(key)) {
                return mmkv.decodeBool(key);
            }else{
                Logger.logDebug("传入的key 不对 :" + key);
                return false;
            }
        } else {
            return PreferenceHelper.getInstance(context).getBoolean(key, false);
        }

    }

    public int getInt(String key) {
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            //先判断是否存在，不存在返回默认值
            if (mmkv.contains(key)) {
                return mmkv.decodeInt(key);
            }else{
                Logger.logDebug("传入的key 不对 :" + key);
                return 0;
            }
        } else {
            return PreferenceHelper.getInstance(context).getInt(key, 0);
        }

    }


    public long getLocalVipTime(){
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            // There is no contains check here; a missing key decodes as 0, the same as the
            // fallback default.
            return mmkv.decodeLong(localVipTimeKey);
        } else {
            return PreferenceHelper.getInstance(context).getLong(localVipTimeKey, 0L);
        }
    }

    public boolean isPermanent(){
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            return mmkv.decodeBool(permanentKey, false);
        } else {
            return PreferenceHelper.getInstance(context).getBoolean(permanentKey, false);
        }
    }


    /**
     * 获取历史记录
     * @param source true 表示源内容，false表示翻译内容
     */
    public List<String> getHistoryList(boolean source) {
        String listString = null;
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            // Reads through MMKV's SharedPreferences-style getString. Absent or unparsable JSON
            // yields a new empty ArrayList, so callers never get null.
            listString = mmkv.getString(source ? sourceHistoryListKey : translateHistoryListKey, null);
        } else {
            listString = PreferenceHelper.getInstance(context).getString(source ? sourceHistoryListKey : translateHistoryListKey, null);
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list =null;
        if(listString!=null){
            list = GsonUtils.fromJsonToType(listString, type);
        }

        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }


    
    public PhoneUser getUserInfo() {
    	
        try {
        	
		 	// Any exception while reading or parsing is caught and null is returned, the same
		 	// result as a missing or empty value.
		 	String userInfoStr = null;
		 	MMKV mmkv = getMmkv();
	        if (mmkv != null) {
	        	userInfoStr = mmkv.decodeString(userInfoKey, null);
	        } else {
	        	userInfoStr = PreferenceHelper.getInstance(context).getString(userInfoKey, null);
	        }
	
	        // Prints only whether a value was found, not the value itself.
	        System.out.println("获取 userInfoStr:" + (userInfoStr != null));
	        if (!TextUtils.isEmpty(userInfoStr)) {
	            return GsonUtils.fromJsonToClass(userInfoStr, PhoneUser.class);
	        }
        
        }catch (Exception e) {
			e.printStackTrace();
		}
        
        return null;
    }


    public boolean isVip() {
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            return mmkv.decodeBool(vipStateKey, false);
        } else {
            return PreferenceHelper.getInstance(context).getBoolean(vipStateKey, false);
        }

    }

    /**
     * 保存api key
     **/
    public void saveApiKey(ApiKeyVO apiKeyVO){
        // Null is ignored, so the stored api key JSON cannot be cleared through this method.
        if(apiKeyVO == null){
            return;
        }
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            mmkv.encode(apiKeyStorageKey, GsonUtils.toJson2(apiKeyVO));
        } else {
            PreferenceHelper.getInstance(context).putString(apiKeyStorageKey, GsonUtils.toJson2(apiKeyVO));
        }
    }


    public void putBoolean(String key, boolean value) {
        // getMmkv runs twice here, once to test and once to write, so the store is opened on each
        // call.
        if (getMmkv() != null) {
            getMmkv().encode(key, value);
        } else {
            PreferenceHelper.getInstance(context).putBoolean(key, value);
        }
    }


    /**
     * Same behavior as putBoolean.
     */
    public void setBoolean(String key, boolean value) {
        if (getMmkv() != null) {
            getMmkv().encode(key, value);
        } else {
            PreferenceHelper.getInstance(context).putBoolean(key,value);
        }
    }



    /**
     * Pairs with getLocalVipTime, which returns 0 when no time has been set.
     */
    public void setLocalVipTime(long vipTime) {
        if (getMmkv() != null) {
            getMmkv().encode(localVipTimeKey, vipTime);
        } else {
            PreferenceHelper.getInstance(context).putLong(localVipTimeKey, vipTime);
        }
    }

    public void setPermanent(boolean isPermanent) {
        if (getMmkv() != null) {
            getMmkv().encode(permanentKey, isPermanent);
        } else {
            PreferenceHelper.getInstance(context).putBoolean(permanentKey,isPermanent);
        }
    }
    /**
     * 添加历史记录，最多保留5条
     * @param source true 表示源内容，false表示翻译内容
     */
    public void addToHistory(String value, boolean source) {
        String listString;
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            listString = mmkv.getString(source?  sourceHistoryListKey : translateHistoryListKey, null);
        } else {
            listString = PreferenceHelper.getInstance(context).getString(source? sourceHistoryListKey : translateHistoryListKey, null);
        }

        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = null;
        if (listString != null) {
            list = GsonUtils.fromJsonToType(listString, type);
        }
        // A missing or unparsable list starts empty, so the first call stores a one-element list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // 移除已存在的历史记录
        list.remove(value);
        // 添加新历史记录
        list.add(0, value);
        // 如果总数超过限制，移除最旧的记录
        if (list.size() > 5) {
            // list.remove drops only the first equal entry and the value then goes to index 0.
            // Only one entry is cut from the end, so the cap of five holds as long as the stored
            // list had five or fewer. Example: [a,b,c,d,e] plus c gives [c,a,b,d,e], while plus f
            // gives [f,a,b,c,d,e] and then e is dropped.
            list.remove(list.size() - 1);
        }
        // Writes back to the same backend the read used, because mmkv is the instance fetched at
        // the start.
        if (mmkv != null) {
            mmkv.encode(source ? sourceHistoryListKey : translateHistoryListKey, GsonUtils.toJson2(list));
        } else {
            PreferenceHelper.getInstance(context).putString(source ? sourceHistoryListKey : translateHistoryListKey, GsonUtils.toJson2(list));
        }

    }


    public void putString(String key, String value) {
        if (getMmkv() != null) {
            getMmkv().encode(key, value);
        } else {
            PreferenceHelper.getInstance(context).putString(key, value);
        }

    }

    /**
     * Stored as a long under subtitleTimeKey; this class defines no matching getter.
     */
    public void setSubtitleTime(long value) {
        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            mmkv.encode(subtitleTimeKey, value);
        } else {
            PreferenceHelper.getInstance(context).putLong(subtitleTimeKey, value);
        }
    }




    public void saveUserInfo(PhoneUser userInfo) {
    	// A null user is not skipped: null is passed to the store under userInfoKey.
    	String userInfoStr = null;
        if (userInfo != null) {
        	userInfoStr = GsonUtils.toJson2(userInfo);
        }
        
        System.out.println("保存用户信息:" + (userInfoStr != null));

        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            mmkv.encode(userInfoKey, userInfoStr);
        } else {
            PreferenceHelper.getInstance(context).putString(userInfoKey, userInfoStr);
        }
    }


    /**
     * Pairs with isVip, which reads false when the flag was never set.
     */
    public void setVip(boolean vip) {
        if (getMmkv() != null) {
            getMmkv().encode(vipStateKey, vip);
        } else {
            PreferenceHelper.getInstance(context).putBoolean(vipStateKey, vip);
        }
    }

}
