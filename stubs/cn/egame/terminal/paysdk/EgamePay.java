// Stand-in for the Egame pay SDK, a billing service that is not rebuilt:
// it logs start-up and "more games", never takes a payment, and confirms exit.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
    public static void init(Activity activity) {
        Log.i("EgamePay", "init");
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        // Fails at once with code 1, where the SDK first shows billing.
        listener.payFailed(params, 1);
    }

    public static void moreGame(Activity activity) {
        Log.i("EgamePay", "moreGame");
    }

    public static void exit(Activity activity, EgameExitListener listener) {
        listener.exit();
    }
}
