/*
 * Tests each JuLiangAD sender by swapping standard output for a buffer before every test and
 * restoring it after, then reading back the lines that AppLog.onEventV3 and
 * UnityPlayer.UnitySendMessage print. Each check parses the printed event name and JSON params and
 * compares them key by key, so it fails on a missing key, an extra key or a value of another Java
 * type. Every read clears the buffer, so each assertion sees only output from calls made since the
 * previous read.
 */
package com.obnovex.redraingamesdk;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JuLiangADTest {
    /**
     * Kept so restore can put the real stream back; without it, later tests and the runner would
     * keep writing into the buffer.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void capture() {
        // Autoflush makes each println reach the buffer at once, before lines reads it.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    /** The lines that start with prefix, in order, with the prefix cut off. */
    private List<String> lines(String prefix) {
        List<String> found = new ArrayList<>();
        // \R matches any line break, so Unix and Windows line endings split the same way.
        for (String line : printed.toString().split("\\R")) {
            if (line.startsWith(prefix)) {
                found.add(line.substring(prefix.length()));
            }
        }
        // Clearing here is what limits the next check to new output.
        printed.reset();
        return found;
    }

    /** Checks that the one event since the last check is name, carrying exactly these keys and values. */
    private void assertEvent(String name, Object... keysAndValues) throws JSONException {
        List<String> events = lines("AppLog.onEventV3 ");
        assertEquals(1, events.size());
        // Splitting at the first space only keeps any spaces inside the JSON in parts[1].
        String[] parts = events.get(0).split(" ", 2);
        assertEquals(name, parts[0]);
        JSONObject params = new JSONObject(parts[1]);
        // Comparing the key count catches extra keys: six varargs mean exactly three keys.
        assertEquals(keysAndValues.length / 2, params.length());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // assertEquals uses equals, so Integer 4 and String "4" differ; this tells int fields
            // from string fields such as total_coins.
            assertEquals(keysAndValues[i + 1], params.get((String) keysAndValues[i]));
        }
    }

    @Test
    public void initInfoLeavesOutNullCoins() throws JSONException {
        JuLiangAD.Instance.SendInitInfo(4, "250", 12);
        assertEvent("gt_init_info", "lev", 4, "total_coins", "250", "total_stars", 12);
        // With null coins the expected params have two keys, lev and total_stars, with no
        // total_coins.
        JuLiangAD.Instance.SendInitInfo(1, null, 0);
        assertEvent("gt_init_info", "lev", 1, "total_stars", 0);
    }

    @Test
    public void levelUp() throws JSONException {
        JuLiangAD.Instance.SendLevelUp("30", 2, 3, "video");
        assertEvent("gt_levelup", "reward_coins", "30", "lev", 2, "aflev", 3, "get_type", "video");
    }

    @Test
    public void adEventsCarryTypeAndPosition() throws JSONException {
        JuLiangAD.Instance.SendAdShow("reward_video", "home");
        assertEvent("gt_ad_button_show", "ad_type", "reward_video", "ad_position", "home");
        JuLiangAD.Instance.SendAdClick("reward_video", "shop");
        assertEvent("gt_ad_button_click", "ad_type", "reward_video", "ad_position", "shop");
        JuLiangAD.Instance.SendAdShowSucess("banner", "level_end");
        assertEvent("gt_ad_show", "ad_type", "banner", "ad_position", "level_end");
        JuLiangAD.Instance.SendAdEnd("interstitial", "revive");
        assertEvent("gt_ad_show_end", "ad_type", "interstitial", "ad_position", "revive");
    }

    @Test
    public void startAndEndPlay() throws JSONException {
        JuLiangAD.Instance.SendStartPlay("canyon", "m7");
        assertEvent("gt_start_play", "ectype_name", "canyon", "map_id", "m7");
        JuLiangAD.Instance.SendEndPlay("canyon", "m7", "win", 95, 1, 6, 3, 420, 2, "80");
        assertEvent("gt_end_play", "ectype_name", "canyon", "map_id", "m7", "result", "win", "duration", 95,
                "rank", 1, "kill", 6, "reward_star", 3, "Length", 420, "deathtime", 2, "reward_coins", "80");
    }

    @Test
    public void getCoinsKeepsCoinNumAString() throws JSONException {
        JuLiangAD.Instance.SendGetCoins("gold", "daily_gift", "500");
        assertEvent("gt_get_coins", "coin_type", "gold", "method", "daily_gift", "coin_num", "500");
    }

    @Test
    public void messagesReachUnity() {
        JuLiangAD.TestFun();
        // List toString gives bracketed text, so one message reads as [target method message].
        assertEquals("[GGTest ShowText OKPASS]", lines("UnityPlayer.UnitySendMessage ").toString());
        JuLiangAD.CallUnityInitPlayer();
        assertEquals("[AdCall SendInitInfo init]", lines("UnityPlayer.UnitySendMessage ").toString());
    }
}
