// Stand-in for the Unity engine's player, which is not rebuilt. It only prints each message that
// would reach a GameObject, on one line.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String target, String method, String message) {
        System.out.println("UnityPlayer.UnitySendMessage " + target + " " + method + " " + message);
    }
}
