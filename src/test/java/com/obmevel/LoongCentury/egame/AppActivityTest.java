/*
 * Runs AppActivity under Robolectric against the stub Egame SDK and checks what the player and the
 * game would see. Per-test shadows replace EgamePay.pay so it cancels or succeeds, and ShadowGame
 * replaces the two static reward methods so each reward lands in one shared list. Every test calls
 * start() first, which clears that list and then builds and resumes the activity. Tests call
 * idle() before checking toasts, logs or state, so that tasks queued on the main looper have run.
 */
package com.obmevel.LoongCentury.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Implements(AppActivity.class)
    public static class ShadowGame extends ShadowActivity {
        /**
         * The list is static because the shadowed methods are static, so it outlives a single test
         * and must be cleared by start().
         */
        static final List<String> handed = new ArrayList<>();

        @Implementation
        protected static void PaySuccessShop(int index) {
            handed.add("Shop" + index);
        }

        @Implementation
        protected static void PaySuccessGift(int index) {
            handed.add("Gift" + index);
        }
    }

    @Implements(EgamePay.class)
    public static class ShadowCancelledPay {
        @Implementation
        protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
            listener.payCancel(params);
        }
    }

    @Implements(EgamePay.class)
    public static class ShadowPaidPay {
        @Implementation
        protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
            listener.paySuccess(params);
        }
    }

    private static AppActivity start() {
        // The list is cleared before the activity is built, so any reward handed out during
        // start-up would still be recorded.
        ShadowGame.handed.clear();
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sdkLog(int index) {
        // Returns the n-th message logged under the stub SDK's tag. Index 0 is "init" from
        // start-up, so messages logged later start at index 1.
        return ShadowLog.getLogsForTag("EgamePay").get(index).msg;
    }

    @Test
    public void startsTheGame() {
        AppActivity started = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        assertTrue(started.isResumed());
        assertEquals(started, AppActivity.activity);
        assertEquals("init", sdkLog(0));
    }

    @Test
    public void unpaidPurchaseShowsTheError() {
        start();
        AppActivity.payCode(3);
        idle();
        // Code 3 must produce a toast naming alias TOOL3. The stub's pay then fails with code 1,
        // and that failure toast comes last.
        assertTrue(ShadowToast.showedToast("道具别名：TOOL3"));
        assertEquals("支付失败：1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ShadowCancelledPay.class)
    public void cancelledPurchaseSaysSo() {
        start();
        AppActivity.payCode(1);
        idle();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = {ShadowPaidPay.class, ShadowGame.class})
    public void paidItemsReachTheGame() {
        start();
        // Codes 1 and 11 must reach the shop handler and codes 7 and 13 the gift handler, recorded
        // in call order.
        for (int id : new int[] {1, 7, 11, 13}) {
            AppActivity.payCode(id);
        }
        idle();
        assertEquals(List.of("Shop1", "Gift7", "Shop11", "Gift13"), ShadowGame.handed);
    }

    @Test
    @Config(shadows = ShadowGame.class)
    public void unknownAliasHandsNothing() {
        start();
        // The alias is passed straight to the callback and matches none of the ones paid above, so
        // the list must stay empty.
        AppActivity.payCodeCallback("TOOL99");
        assertEquals(List.of(), ShadowGame.handed);
    }

    @Test
    public void moreGameOpensTheSdkPage() {
        start();
        AppActivity.moreGame();
        idle();
        // This is index 1 because the stub's "init" message from start-up is index 0.
        assertEquals("moreGame", sdkLog(1));
    }

    @Test
    public void exitGameFinishesOnConfirm() {
        AppActivity started = start();
        AppActivity.ExitGame();
        idle();
        // The stub's exit calls listener.exit() at once, which stands in for the player confirming
        // the dialog.
        assertTrue(started.isFinishing());
    }
}
