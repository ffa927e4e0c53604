/*
 * Bridges native game code to the EgamePay billing SDK. payCode turns a 1-based item number into
 * an alias from AliasCode and posts it to jniHandler, which starts EgamePay.pay. On success,
 * payCodeCallback maps the returned alias back to its number and calls native PaySuccessShop or
 * PaySuccessGift. onCreate must run first, since it sets the static activity every other method
 * uses and initializes the SDK.
 */
package com.obmevel.LoongCentury.egame;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.paysdk.EgameExitListener;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.HashMap;
import java.util.Map;

public class AppActivity extends Cocos2dxActivity{
	
	public static AppActivity activity = null;
	
	//炫彩别名   计费点
	public static String[] AliasCode = new String[]{"TOOL1", "TOOL2", "TOOL3",
						"TOOL4", "TOOL5", "TOOL6", "TOOL7", "TOOL8", "TOOL9",
						"TOOL10", "TOOL11","TOOL12", "TOOL13" } ;
    
	 
	/******************************************炫彩接口start**********************************************/
	//需要传递参数：别名   用handler消息机制
	private static Handler jniHandler = new Handler() {		
		public void handleMessage(Message msg) {
			String alias = (String) msg.obj;			
			System.out.println(alias);
			Toast.makeText(activity, "道具别名："+alias, Toast.LENGTH_SHORT).show();
			// 计费对象
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("toolsAlias", alias);   //计费点别名,必须参数
			
			EgamePay.pay(activity, params, new EgamePayListener() {
					@Override
					public void paySuccess(Map<String, String> params) {
						// The alias is read back from the map the SDK returns, not from the
						// request, and passed on to be mapped to an item number.
						String payCode = params.get("toolsAlias");
						payCodeCallback(payCode);
					}
					@Override
					public void payFailed(Map<String, String> params,
							int errorInt) {
						Toast.makeText(activity, "支付失败："+errorInt, Toast.LENGTH_SHORT).show();
					}
					@Override
					public void payCancel(Map<String, String> params) {
						Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show();
					}
			});
		}
	};	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before SDK init so static methods called from native code have a context.
		activity=this;
		//SDK初始化
		EgamePay.init(this);
	}	
	
	/**
	 * 充值--炫彩
	 * @param AliasCodeId 从1开始的计费点序号
	 */
    public static void payCode(final int AliasCodeId) {
		Message message = Message.obtain();
		// Converts the 1-based number to an array index, so payCode(1) sends "TOOL1"; values
		// outside 1 to 13 throw ArrayIndexOutOfBoundsException.
		message.obj = AliasCode[AliasCodeId - 1];
		jniHandler.sendMessage(message);
	}
    
    /**
	 * 炫彩SDK支付回调
	 * @param payAlias
	 */
	public static void payCodeCallback(String payAlias) {		
		// Aliases 7 to 10, 12 and 13 go to PaySuccessGift, the rest to PaySuccessShop; "TOOL7"
		// gives PaySuccessGift(7). An unmatched alias does nothing, and a null one throws.
		if (payAlias.equals(AliasCode[0])) { //计费点 TOOL1
			PaySuccessShop(1);			
		} else if (payAlias.equals(AliasCode[1])) { //计费点
			PaySuccessShop(2);			
		} else if (payAlias.equals(AliasCode[2])) { //计费点
			PaySuccessShop(3);			
		} else if (payAlias.equals(AliasCode[3])) { //计费点 TOOL4
			PaySuccessShop(4);			
		} else if (payAlias.equals(AliasCode[4])) { //计费点 TOOL5
			PaySuccessShop(5);			
		} else if (payAlias.equals(AliasCode[5])) { //计费点 TOOL6
			PaySuccessShop(6);			
		} else if (payAlias.equals(AliasCode[6])) { //计费点
			PaySuccessGift(7);			
		} else if (payAlias.equals(AliasCode[7])) { //计费点
			PaySuccessGift(8);			
		} else if (payAlias.equals(AliasCode[8])) { //计费点 
			PaySuccessGift(9);			
		} else if (payAlias.equals(AliasCode[9])) { //计费点 
			PaySuccessGift(10);			
		} else if (payAlias.equals(AliasCode[10])) { //计费点
			PaySuccessShop(11);			
		} else if (payAlias.equals(AliasCode[11])) { //计费点
			PaySuccessGift(12);			
		} else if (payAlias.equals(AliasCode[12])) { //计费点
			PaySuccessGift(13);			
		}
		
		
	}
	/********************************炫彩接口（完）****************************************/
    
    /**
	 * SDK核心接口回调
	 * 购买商品成功
	 * @param index
	 */
	public static native void PaySuccessShop(int index);
	
	/**
	 * SDK核心接口回调
	 * 领取礼包成功 
	 * @param index
	 */
	public static native void PaySuccessGift(int index);
	

	/*炫彩更多游戏*/
	public static void moreGame() {
		// SDK calls run on the UI thread because callers may be on another thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame(activity);
			}
		});
	}	
	/*游戏退出*/
	public static void ExitGame() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			// exitGame
				EgamePay.exit(activity, new EgameExitListener() {
					@Override
					public void exit() {
						// 处理游戏退出
						activity.finish();
					}
					
					@Override
					public void cancel() {
						// 处理取消退出，直接返回
					}
			});
			}
		});
	}	
}
