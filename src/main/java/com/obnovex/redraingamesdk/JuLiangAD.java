/*
 * Forwards game events from a Unity game to the AppLog analytics SDK and sends messages back into
 * Unity. Each Send* method copies its arguments into a fresh JSONObject under fixed keys and
 * reports it with AppLog.onEventV3 under a fixed event name. The object holds no fields of its
 * own, so the methods can be called in any order. Calls into Unity go through CallUnity, which
 * finds UnityPlayer by reflection, so this class compiles without Unity classes on the classpath.
 */
package com.obnovex.redraingamesdk;

import com.bytedance.applog.AppLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JuLiangAD {
    //单例
    public static JuLiangAD Instance = new JuLiangAD();



    public static void TestFun() {
        System.out.println("JuLiangAD::TestFun()");
        // Sends "OKPASS" to the ShowText method of the GGTest GameObject, so seeing that text in
        // Unity shows the Java-to-Unity path works.
        Instance.CallUnity("GGTest", "ShowText", "OKPASS");
    }

    public static void CallUnityInitPlayer() {
        // Only sends the string "init" to the AdCall object's SendInitInfo in Unity; no analytics
        // event is reported here.
        JuLiangAD.Instance.CallUnity("AdCall", "SendInitInfo", "init");
    }

    /**
     * total_coins is put as a String while the level and star counts are put as ints, so the JSON
     * payload mixes string and number values.
     */
    public void SendInitInfo(int LevelNum, String total_coins, int total_stars)
    {
        System.out.println("JuLiangAD::SendInitInfo()");
        JSONObject params = new JSONObject();
        try {
            params.put("lev", LevelNum);
            params.put("total_coins", total_coins);
            params.put("total_stars", total_stars);
        } catch (JSONException e) {
            // With literal keys and only int or String values, put has nothing here that raises
            // JSONException. Had it thrown, the event would still be sent with the keys set so
            // far.
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_init_info",params);
    }

    public void SendLevelUp(String reward_coins,int lev, int aflev, String get_type)
    {
        // reward_coins arrives as a String and is stored unchanged, matching the coin fields in
        // the other events.
        JSONObject params = new JSONObject();
        try {
            params.put("reward_coins", reward_coins);
            params.put("lev", lev);
            params.put("aflev", aflev);
            params.put("get_type", get_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_levelup",params);
    }

    public void SendAdShow(String ad_type, String ad_position)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_type", ad_type);//广告类型
            params.put("ad_position", ad_position);//广告位置
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_ad_button_show",params);
    }

    public void SendAdClick(String ad_type, String ad_position)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_type", ad_type);//广告类型
            params.put("ad_position", ad_position);//广告位置
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_ad_button_click",params);
    }

    public void SendAdShowSucess(String ad_type, String ad_position)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_type", ad_type);//广告类型
            params.put("ad_position", ad_position);//广告位置
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_ad_show",params);
    }

    public void SendAdEnd(String ad_type, String ad_position)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_type", ad_type);//广告类型
            params.put("ad_position", ad_position);//广告位置
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_ad_show_end",params);
    }

    public void SendStartPlay(String ectype_name, String map_id)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("ectype_name", ectype_name);
            params.put("map_id", map_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_start_play",params);
    }

    /**
     * Every parameter becomes a key of the same name, including the capitalised "Length", so
     * callers must keep that exact spelling in mind when reading reports.
     */
    public void SendEndPlay(String ectype_name, String map_id,
                            String result, int duration, int rank,
                            int kill, int reward_star, int Length,
                            int deathtime ,String reward_coins) {
        JSONObject params = new JSONObject();
        try {
            params.put("ectype_name", ectype_name);//关卡名称
            params.put("map_id", map_id);//关卡id
            params.put("result", result);//游戏结果
            params.put("duration", duration);//时长
            params.put("rank", rank);//排名
            params.put("kill", kill);//击杀
            params.put("reward_star", reward_star);//奖励星星
            params.put("Length", Length);
            params.put("deathtime", deathtime);
            params.put("reward_coins",reward_coins);//金币数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_end_play",params);
    }

    public void SendGetCoins(String coin_type, String method, String coin_num)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("coin_type", coin_type);//金币类型
            params.put("method", method);//金币获得方式
            params.put("coin_num", coin_num);//金币数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("gt_get_coins",params);
    }

    /**
     * Package-private, so only this package can push messages to Unity. Its three arguments are
     * the GameObject name, the method name and a single string payload.
     */
    void CallUnity(String target, String fun, String msg) {
        try {
            // Resolving the class at run time means a build without Unity fails here with
            // ClassNotFoundException instead of failing to compile.
            Class playerClass = Class.forName("com.unity3d.player.UnityPlayer");
            Method sendmessage = playerClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
            // UnitySendMessage is static, so invoke ignores the receiver argument; passing the
            // Class object works like passing null.
            sendmessage.invoke(playerClass, target, fun, msg);
        }  catch (IllegalAccessException e) {
            // Each of the four checked exceptions is printed and swallowed, so the caller gets no
            // sign that the message was not delivered.
            System.out.println("JuLiangAD::CallUnity(): illegal method not found");
        }  catch (InvocationTargetException e) {
            // InvocationTargetException wraps an exception thrown from inside UnitySendMessage
            // itself.
            System.out.println("JuLiangAD::CallUnity(): invoke method not found");
        } catch (NoSuchMethodException e) {
            System.out.println("JuLiangAD::CallUnity(): unitysendmessage method not found");
        } catch (ClassNotFoundException e) {
            System.out.println("JuLiangAD::CallUnity(): unityplayer class not found");
        }
    }


}
