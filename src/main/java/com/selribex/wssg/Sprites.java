/*
 * Hosts a Cocos2d-x game as an Android activity and connects its Lua scripts to the QuickSDK
 * channel SDK for login, account switching, payment, role reporting and exit, plus a few device
 * helpers. Lua calls the static SDK_* and YY_Api methods. When a reply is expected they store a
 * Lua function handle in a static luaFunc_* field, and they post a command code to m_handler. That
 * handler is built in onCreate on the main thread and dispatches to login, logout, pay, exitGame
 * or getProtocal. Replies come back through the notifiers registered in initSDK, through
 * onActivityResult or through the handler itself, which call the stored Lua function, release it
 * and reset the field to 0. onCreate must run before any static entry point, since it sets
 * sprites, context and m_handler, and login does nothing until the init notifier has reported
 * success.
 */
package com.selribex.wssg;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cdmcy.channel.VideoSurface;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.fmod.FMOD;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static members share one activity instance through sprites; onCreate overwrites it, so the most
 * recently created activity is the one every static call acts on.
 */
public class Sprites extends Cocos2dxActivity
{

	/**
	 * Command codes used as Message.what for m_handler; only 10, 20, 30, 50, 60, 70 and 80 have
	 * cases in the handler, so a code such as 40 or 90 posted through YY_Api is ignored.
	 */
	public static final int CMD_LOGIN = 10;
    public static final int CMD_LOGOUT = 20;
    public static final int CMD_Purchase = 30;
    public static final int CMD_VsersionUpdate = 40;
    public static final int CMD_EXIT = 50;

	public static final int CMD_PaySuccess = 60;

	public static final int CMD_PayFail = 70;

	public static final int CMD_Protical = 80;

	public static final int CMD_JoinGroup = 90;


	/**
	 * Queue drained oldest-first by YY_getMessage; Vector makes each individual method call
	 * synchronized.
	 */
	public static Vector<String> msesageList = new Vector<String>();
	public final String TAG = "zhenmo Sprites";
	public static Handler m_handler=null;

	/**
	 * Handles of Lua functions retained by the Lua bridge, where 0 means none is held; each is set
	 * by an SDK_* entry point and cleared to 0 once its reply has been delivered and the handle
	 * released.
	 */
	public static int    luaFunc_LoginCbk          = 0;
	public static int    luaFunc_ResetLoginCbk   = 0;
	public static int    luaFunc_PayCbk         = 0;
	public static int    luaFunc_ProtocalCbk         = 0;
	public static int    luaFunc_showAvCbk              = 0;
	public static String _userId                 = "";
	public static String _message                = "";
	/**
	 * Application context set in onCreate; getContext returns null before that.
	 */
	private static Context context		 = null;

	static {
		// Native libraries load when the class is initialised, before onCreate runs, with fmodL
		// ahead of game so native methods are bound before any lifecycle code uses them.
		System.loadLibrary("fmodL");
		System.loadLibrary("game");
	}

	//是否初始化成功
	public static Boolean isInitSuccess = false;

	//游戏登出标志位
	public static Boolean isUseGameLogout = true;

	/**
	 * Current activity, used by the static methods as Context and as the target of runOnUiThread
	 * and runOnGLThread; it is null until onCreate, so static calls made earlier throw
	 * NullPointerException.
	 */
	private static Sprites sprites = null;

	public static Context getContext() {
		return context;
	}


	/**
	 * Filled by the login notifier; SDK_setTrackData writes uid as user_id and distinctId as
	 * #distinct_id into tracking data.
	 */
	public static String userName = "";
	public static String uid = "";
	public static String distinctId = "";


	@Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // sprites and context are set first because the notifiers and static helpers registered
        // below read them.
        sprites = this;
		context = getApplicationContext();

		//此方法需在Sdk.getInstance().init方法之前执行
		QuickSDK.getInstance().setIsLandScape(false);


		//隐藏虚拟按键，并且全屏
		Window _window = getWindow();
		// Clearing FLAG_SECURE lets the window appear in screenshots and recordings; the next two
		// flags keep the screen on and hide the status bar.
		_window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
		_window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		_window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Immersive sticky mode hides the navigation bar and lets a swipe show it briefly; the
		// LAYOUT_* flags already lay the content out over the full screen, so the layout does not
		// jump when the bars appear.
		getWindow()
				.getDecorView()
				.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		// Cutout modes exist from API 28; SHORT_EDGES lets the game draw into the display cutout
		// along the short edges.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = _window.getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			_window.setAttributes(lp);
		}
		// FMOD receives the activity before the SDK starts; onDestroy closes it again before the
		// superclass tears the activity down.
		FMOD.init(this);
		// Notifiers are registered before Sdk init so that the init result, which sets
		// isInitSuccess, has a listener to arrive at.
		initSDK();
		//init SDK
		Sdk.getInstance().init(sprites, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
		//START_SDK
		Sdk.getInstance().onCreate(sprites);

		PSNative.init(this);
		// A Handler built without a Looper argument binds to the calling thread's looper, here the
		// main thread, so every command below runs on the UI thread whichever thread posted it.
		m_handler=new Handler()
		{
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
				case CMD_LOGIN:
					login();
					break;
				case CMD_LOGOUT:
					logout();
					break;
				case CMD_EXIT:
					exitGame();
					break;
				case CMD_Purchase:
					// The content string was put there by SDK_Pay; a JSONException from pay is
					// only printed, leaving luaFunc_PayCbk held.
					Bundle bundle = msg.getData();
					try {
						pay(bundle.getString("content"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case CMD_PaySuccess:
					// YY_Api can post these codes: YY_Api(60, "0", "0", ...) calls the pay
					// callback with "1", and code 70 calls it with "2"; the 0 check turns a second
					// report into a no-op.
					if (luaFunc_PayCbk != 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_PayCbk, "1");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_PayCbk);
						luaFunc_PayCbk = 0;
					}
					break;
				case CMD_PayFail:
					if (luaFunc_PayCbk != 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_PayCbk, "2");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_PayCbk);
						luaFunc_PayCbk = 0;
					}
					break;
				case CMD_Protical:
					getProtocal();
					break;
				}
			}
		};
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each lifecycle callback forwards to Sdk so the channel SDK sees the same transitions as
		// the activity.
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Cocos2dxHelper.onResume();
		this.getGLSurfaceView().onResume();
		Sdk.getInstance().onResume(this);
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		FMOD.close();
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onRestoreInstanceState( Bundle savedInstanceState ) {
		super.onRestoreInstanceState( savedInstanceState );
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SDK sees every result first; the checks below ignore requestCode, so any returned
		// Intent whose extras carry isFinishAV is handled.
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
		if (data!=null){
			Bundle bundle = data.getExtras();//视频界面退出
			if (bundle!=null){
				// getInt returns 0 when the key is absent, which matches neither branch and does
				// nothing.
				int isFinishAV = bundle.getInt("isFinishAV");
				if(isFinishAV== 1){
					// Value 1 runs the video callback once on the GL thread with an empty string
					// and then releases it.
					sprites.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							if (luaFunc_showAvCbk != 0)
							{
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_showAvCbk, "");
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_showAvCbk);
								luaFunc_showAvCbk = 0;
							}
						}
					});
				}
				else if(isFinishAV == 2){
					// Value 2 relaunches the video with the extras returned by the finished
					// activity and the same, still-held callback handle.
					SDK_showAV(
									bundle.getString("filePath"),
									bundle.getString("fileName"),
									bundle.getString("fileFormat"),
									luaFunc_showAvCbk);//重新打开视频界面
				}
			}
		}

	}
	public void initSDK() {
		// Chained setters register one notifier per SDK event; every reply to Lua is posted with
		// runOnGLThread so the Lua function runs on the renderer thread.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						Log.i("zhenmo", "初始化成功");
						isInitSuccess = true;
					}
					@Override
					public void onFailed(String code, String msg) {
						Log.i("zhenmo", "初始化失败:"+code);
					}
				}).setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						// A null userInfo produces no reply, so luaFunc_LoginCbk stays held until
						// the next SDK_login releases it.
						if (userInfo != null) {
							Log.i("zhenmo", "SDK登录成功");
							Log.i("zhenmo", "userInfo：" + userInfo);
							// token is captured in a final local for the runnable; uid and
							// userName are stored statically for later reads by SDK_setTrackData.
							final String token = userInfo.getToken();

							uid = userInfo.getUID();//用户UID -- 唯一标识

							userName = userInfo.getUserName();//用户登录账号

							Log.i("zhenmo", "userName："+userName);
							Log.i("zhenmo", "uid："+uid);

							sprites.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									try
									{
										// The reply is a JSON string such as
										// {"userId":"42","userName":"abc","session":"t"}, passed
										// to Lua once before the handle is released.
										JSONObject jsonObject = new JSONObject();
										jsonObject.put("userId", uid);
										jsonObject.put("userName", userName);
										jsonObject.put("session", token);
										Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_LoginCbk, jsonObject.toString());
										Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_LoginCbk);
										luaFunc_LoginCbk = 0;
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							});
						}
					}
					@Override
					public void onFailed(String code, String msg) {
						Log.i("zhenmo", "登陆失败:" + code);
						sprites.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								// Failure and cancel both reply "-1", so Lua cannot tell them
								// apart from the string alone.
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_LoginCbk, "-1");
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_LoginCbk);
								luaFunc_LoginCbk = 0;
							}
						});
					}
					@Override
					public void onCancel() {
						Log.i("zhenmo", "取消登陆");
						sprites.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_LoginCbk, "-1");
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_LoginCbk);
								luaFunc_LoginCbk = 0;
							}
						});
					}
				}).setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess()
					{
						Log.i("zhenmo", "注销成功");
						sprites.runOnGLThread(new Runnable()
						{
							@Override
							public void run() {
								// Logout and account-switch successes share this reply; because of
								// the 0 check and the reset, only the first of them reaches Lua
								// until SDK_login stores a new reset callback. isUseGameLogout
								// becomes false once such an SDK-driven reset has been delivered.
								if (luaFunc_ResetLoginCbk != 0)
								{
									isUseGameLogout = false;
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_ResetLoginCbk, "success");
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_ResetLoginCbk);
									luaFunc_ResetLoginCbk = 0;
								}
							}
						});
					} 
					@Override
					public void onFailed(String code, String msg) {
						Log.i("zhenmo", "注销失败:"+code);
					}
				}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						if (userInfo != null)
						{
							//成功 反馈给游戏
							sprites.runOnGLThread(new Runnable()
							{
								@Override
								public void run() {
									if (luaFunc_ResetLoginCbk != 0)
									{
										isUseGameLogout = false;
										Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_ResetLoginCbk, "success");
										Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_ResetLoginCbk);
										luaFunc_ResetLoginCbk = 0;
									}
								}
							});
						} 					
					}
					@Override
					public void onFailed(String code, String msg) {
						Log.i("zhenmo", "切换账号失败:"+code);
					}
					@Override
					public void onCancel() {
						Log.i("zhenmo", "取消切换账号");
					}
					
				}).setPayNotifier(new PayNotifier() {
					/***
					 * sdkOrderID:渠道订单号; cpOrderID: 游戏订单 ID
					 */
					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
						// Pay results are only logged here and do not touch luaFunc_PayCbk.
						Log.i("zhenmo", "支付成功，sdkOrderID:"+sdkOrderID+",cpOrderID:"+cpOrderID);
					}
					@Override
					public void onFailed(String cpOrderID, String msg, String extrasParams) {
						Log.i("zhenmo", "支付失败:pay failed,cpOrderID:"+cpOrderID+",message:"+msg);
					}
					@Override
					public void onCancel(String cpOrderID) {
						Log.i("zhenmo", "支付取消，cpOrderID:"+cpOrderID);
					}
				}).setExitNotifier(new ExitNotifier() {
					@Override
					public void onSuccess() {
							// Sdk.exit, called from exitGame, ends here: a successful exit
							// finishes the activity.
							Sprites.this.finish();
					}
					@Override
					public void onFailed(String code, String msg) {
						Log.i("zhenmo", "退出失败："+code);
					}
				});


	}


	//权限申请回调
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		System.out.println("权限申请");
		// Only the first entry of grantResults decides the outcome. A denial ends the process; an
		// interrupted request delivers no results and changes nothing.
		if (grantResults.length == 0) {
			return;
		}
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			System.out.println("权限申请成功");


		} else {
			// Permission Denied
			System.exit(0);
			this.finish();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * 登录
	 */
	public void login() {
		// Without a successful init this returns with no Lua reply, leaving the callback stored by
		// SDK_login held.
		if(!isInitSuccess){
			Log.i("zhenmo", "SDK游戏尚未初始化");
			return;
		}
		// The handler already runs on the UI thread, where runOnUiThread executes the action at
		// once.
		sprites.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(sprites);
			}
		});
	}


	// 切换账号
	public void logout() {
		System.out.println("切换账号！！！");
		// No init check is made here; the result comes back through the logout notifier, which
		// fires the reset callback.
		sprites.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(sprites);	
			}
		});

	}
	/**
	 * 支付接口调用
	 */
	public void pay(String ext) throws JSONException {

		// ext must be a JSON object; a parse failure throws JSONException, which the handler
		// catches and prints.
		JSONObject jsonObject = new JSONObject(ext);
		ext = jsonObject.toString();
		System.out.println("支付"+ext);
		String roleId = jsonObject.optString("roleId");//角色ID
		String roleName = jsonObject.optString("roleName");//角色名
		String roleLevel = jsonObject.optString("roleLevel");//角色等级
		String serverId = jsonObject.optString("serverId");//服务器ID
		String serverName = jsonObject.optString("serverName");//服务器名
		String roleVipLevel = jsonObject.optString("roleVipLevel");//vip等级
		String desc = jsonObject.optString("desc");
		String name = jsonObject.optString("name");//商品名
		String cost = jsonObject.optString("cost");//价格
		String orderID = jsonObject.optString("orderID");//CP方订单
		String registerTime_ = jsonObject.optString("registerTime");//注册时间
		// optString returns "" for a missing key, and Integer.parseInt rejects that with
		// NumberFormatException, which is not a JSONException. registerTime, type and circlrReward
		// must therefore hold integer text; for example registerTime "0042" becomes 42 and is sent
		// as "42".
		int registerTime = Integer.parseInt(registerTime_);
		String diamondValue = jsonObject.optString("diamondValue");//元宝


		String allianceName= jsonObject.optString("alliance_name");//公会名
		String type= jsonObject.optString("type");
		int type_= Integer.parseInt(type);  //判断是月卡还是钻石
		String circlrReward= jsonObject.optString("circlrReward");//循环奖励钻石
		int circlrReward_= Integer.parseInt(circlrReward);
		String productId = jsonObject.optString("productId");
		String OrderIDSDK = jsonObject.optString("orderIDSDK");//平台订单号
		// cost is parsed as a decimal and passed as the amount in yuan, e.g. "6.00" gives 6.0; an
		// absent cost fails the same way as the integers above.
		Double amount = Double.parseDouble(cost);
		System.out.println("orderIDSDK"+OrderIDSDK);
		//角色信息
		final GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(serverId);//角色所在服务器ID
		gameRoleInfo.setServerName(serverName);//角色所在服务器的名称
		gameRoleInfo.setGameRoleName(roleName);//角色名称
		gameRoleInfo.setGameRoleID(roleId);//角色的ID
		gameRoleInfo.setGameUserLevel(roleLevel);//角色等级
		gameRoleInfo.setVipLevel(roleVipLevel);//角色VIP等级
		gameRoleInfo.setGameBalance(diamondValue);//角色当前游戏币数量
		gameRoleInfo.setPartyName(allianceName);// 设置帮派名称
		gameRoleInfo.setRoleCreateTime("" + registerTime);// 设置角色创建时间
		// The CP order id is set both as cpOrderID and as the extras parameter, and the count is
		// fixed at 1.
		final OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(orderID);//订单号
		orderInfo.setGoodsName(name);//购买的商品名称
		orderInfo.setGoodsDesc(desc);//购买的商品描述
		orderInfo.setCount(1);//传 1
		orderInfo.setAmount(amount);//单位：元
		orderInfo.setGoodsID(productId);//购买的商品 id
		orderInfo.setExtrasParams(orderID);//额外参数
		//启动支付界面
		Payment.getInstance().pay(sprites, orderInfo,gameRoleInfo);


	}
	/**
	 * Calls the given Lua function with the fixed string "success" and releases its handle, so the
	 * caller must not use luaFunc again.
	 */
	public static void callbackLua(final String callbackMsg,final int luaFunc)
	{
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, "success");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
	}



	public static void SDK_copyString(String str)
	{
		if(Looper.myLooper() == null)
		{
			Looper.prepare();
		}
		ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText(null, str);
		clipboardManager.setPrimaryClip(clipData);
		Looper.myLooper().quit();
	}

	public static int Stringtest1()
	{
		int num = 123;
		Log.e("test1", " --- msg= ,num= " + num);
		return num;
	}

	public static boolean isUseFmod() {
		return true;
	}

	/**
	 * Returns "1" when Wi-Fi or mobile data is connected or connecting, else "0"; it uses sprites
	 * as Context, so onCreate must have run.
	 */
	public static String isNetwork() {

		boolean  isWifi = Sprites.isWifiDataEnable(sprites);
		boolean  isData= Sprites.isMobileDataEnable(sprites);
		if (isWifi) {
			// 网络已连接
			return "1";
		} else if(isData){
			return "1";
		}else{
			return "0";
		}
	}
	// 判断数据网络是否已连接
	public static boolean isMobileDataEnable(Context context) {
		// 取得连接管理的对象
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 取得移动网络信息的对象
		NetworkInfo mobNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return mobNetInfo != null && mobNetInfo.isConnectedOrConnecting();// 可能在连接中，所以这里要用isConnectedOrConnecting
	}
	// 判断WiFi是否已连接
	public static boolean isWifiDataEnable(Context context) {
		// 取得连接管理的对象
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 取得wifi的网络信息
		NetworkInfo wifiNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting();// 可能在连接中，所以这里要用isConnectedOrConnecting
	}


	/**
	 * Posts any command code to m_handler with a bundle of two longs and three strings. i1 and i2
	 * must be decimal integers, or Long.parseLong throws NumberFormatException before anything is
	 * posted. For example, YY_Api(50, "0", "0", null, null, null) starts the exit flow.
	 */
	public static void YY_Api(int msg, String i1, String i2, String s1, String s2, String s3)
	{
		Message message=new Message();
		Bundle bundle=new Bundle();
		long i1Value = Long.parseLong(i1);
		long i2Value = Long.parseLong(i2);
		bundle.putLong("i1",i1Value);
		bundle.putLong("i2",i2Value);
		bundle.putString("s1",s1);
		bundle.putString("s2",s2);
		bundle.putString("s3",s3);
		message.setData(bundle);
		message.what=msg;
		m_handler.sendMessage(message);
	}

	/**
	 * Returns and removes the oldest queued message, or "" when the queue is empty.
	 */
	public static String YY_getMessage()
	{
		String msg;
		if (msesageList.size() > 0) {
			msg = msesageList.firstElement();
			msesageList.remove(0);
		} else {
			msg = "";
		}
		return msg;
	}


	/**
	 * _paramValue must hold an object under mainData, since optJSONObject returns null otherwise
	 * and the put below fails; user_id and #distinct_id replace any values Lua sent.
	 */
	public static void SDK_setTrackData(String _TrackType, String _paramValue) throws JSONException
	{
		JSONObject jsonObject = new JSONObject(_paramValue);
		System.out.println(jsonObject);
		JSONObject setData = jsonObject.optJSONObject("mainData");

		setData.put("user_id", uid);
		setData.put("#distinct_id", distinctId);

		System.out.println("设置trackType：" + _TrackType);
		// _TrackType must be non-null; for "login", mainData must contain account_id, or getString
		// throws JSONException to the caller.
		if (_TrackType.equals("login"))
		{
			String accountId = setData.getString("account_id");
			System.out.println("设置ID：" + accountId);
		}
		sprites.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	//设置角色信息
	public static void SDK_setRoleData(String _TrackType, String _paramValue) throws JSONException {
		JSONObject jsonObject = new JSONObject(_paramValue);
		_paramValue = jsonObject.toString();
		System.out.println("上传角色信息"+_TrackType);
		System.out.println("上传角色信息"+_paramValue);
		String roleId = jsonObject.optString("roleId");//角色ID
		String roleName = jsonObject.optString("roleName");//角色名
		String roleLevel = jsonObject.optString("roleLevel");//角色等级
		String serverId = jsonObject.optString("serverId");//服务器ID
		String serverName = jsonObject.optString("serverName");//服务器名
		String allianceName = jsonObject.optString("alliance_name");//公会名
		String diamondValue = jsonObject.optString("diamondValue");//元宝
		String vipLevel = jsonObject.optString("vipLevel");//VIP等级
		String registerTime = jsonObject.optString("registerTime");
		final GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(serverId);// 设置角色所在服务器ID
		roleInfo.setServerName(serverName);// 设置角色所在服务器的名称
		roleInfo.setGameRoleName(roleName);// 设置角色名称
		roleInfo.setGameRoleID(roleId);// 设置角色的ID
		roleInfo.setGameUserLevel(roleLevel);// 设置角色等级
		roleInfo.setVipLevel(vipLevel);// 设置角色VIP等级
		roleInfo.setGameBalance(diamondValue);// 设置角色当前游戏币数量
		roleInfo.setPartyName(allianceName);// 设置帮派名称
		roleInfo.setRoleCreateTime(registerTime);// 设置角色创建时间
		// From here on the role fields are fixed constants, not values taken from the JSON.
		roleInfo.setPartyId("1100");//设置帮派id
		roleInfo.setGameRoleGender("男");//设置性别
		roleInfo.setGameRolePower("38");//设置战力数
		roleInfo.setPartyRoleId("11");//设置角色在公会的ID
		roleInfo.setPartyRoleName("帮主");//设置角色在帮派的名称
		roleInfo.setProfessionId("38");//设置角色职业Id
		roleInfo.setProfession("法师");//设置职业名称
		roleInfo.setFriendlist("无");//设置好友关系列表

		Boolean isCreateRole = false;
		// Only the exact track type "create" marks a new role; calling equals on the constant also
		// turns a null type into false.
		if("create".equals(_TrackType))
		{
			isCreateRole = true;
		}
		final Boolean fisCreateRole = isCreateRole;
		// The SDK call runs on the UI thread with final copies of the role object and the flag.
		sprites.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				System.out.println("上报角色信息");
				System.out.println(roleInfo.getRoleCreateTime());

				User.getInstance().setGameRoleInfo(sprites, roleInfo  , fisCreateRole);
			}
		});
	}  //end Function



	public static boolean joinQQGroup(String key)
	{
		Intent intent = new Intent();
		// The key is appended as-is to a fixed link, which is opened with FLAG_ACTIVITY_NEW_TASK;
		// if no installed app takes the link, startActivity throws and the method returns false.
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			sprites.startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Makes one attempt on the calling thread and returns its result.
	 */
	public static boolean SDK_joinQQGroup(String key)
	{
		return joinQQGroup(key);
	}

	//获取协议
	public static void SDK_getProtocal(int protocalCbk)
	{
		Message message = new Message();
		Bundle bundle = new Bundle();
		// Releases a protocol callback still held before storing the new one, then posts
		// CMD_Protical so getProtocal runs on the UI thread.
		if (luaFunc_ProtocalCbk > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_ProtocalCbk);
			luaFunc_ProtocalCbk = 0;
		}
		luaFunc_ProtocalCbk = protocalCbk;
		message.setData(bundle);
		message.what = CMD_Protical;
		m_handler.sendMessage(message);
	}

	/**
	 * Builds {"xieyi":{"userAgreement":...,"privacyPolicy":...}} and delivers it once to the
	 * stored protocol callback on the GL thread, releasing the handle afterwards.
	 */
	public void getProtocal(){
		String userAgreement =  "";
		System.out.println("用户协议"+ userAgreement);
		String privacyPolicy = "";
		System.out.println("隐私政策"+ privacyPolicy);
		try {
			final JSONObject xieyiJson = new JSONObject();
			xieyiJson.put("userAgreement", userAgreement);
			xieyiJson.put("privacyPolicy", privacyPolicy);

			final JSONObject jsonObject=new JSONObject();
			jsonObject.put("xieyi",xieyiJson);

			sprites.runOnGLThread(new Runnable() {
				@Override
				public void run()
				{
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc_ProtocalCbk, jsonObject.toString());
					Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_ProtocalCbk);
					luaFunc_ProtocalCbk = 0;
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static boolean SDK_isShowJoinQQ()
	{
		return false;
	}
	//获取mete_data
	public static String getMeteData(Context _context, String metaKey)
	{
		// Reads one application meta-data entry; a missing package, a missing meta-data bundle or
		// an absent key each yield "". Other values go through toString, so an integer entry 5
		// returns "5".
		ApplicationInfo appInfo;
		try {
			appInfo = _context.getPackageManager()
					.getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}

		if (appInfo == null || appInfo.metaData == null) {

			return "";
		}
		Object value = appInfo.metaData.get(metaKey);
		if (value == null) {
			return "";
		} else {
			return value.toString();
		}
	}


	/**
	 * When the channel shows its own exit dialog, Sdk.exit is called directly; otherwise a confirm
	 * dialog asks first, and its negative button only dismisses it.
	 */
	public void exitGame(){
		// 如果渠道没有退出界面，则根据CP需要自定义退出界面
		// 获取QuickSDK.getInstance().isShowExitDialog()返回结果，判断渠道是否有退出界面
		if(QuickSDK.getInstance().isShowExitDialog()) {
			/**
			 * 渠道有退出界面
			 */
			Sdk.getInstance().exit(sprites);
		} else {
			/**
			 * cp自定义退出界面
			 */
			new AlertDialog.Builder(sprites).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					Sdk.getInstance().exit(sprites);
				}
			}).setNegativeButton("取消",null).show();
		}
	}

	/**
	 * Posts CMD_EXIT so that exitGame, and any dialog it shows, runs on the UI thread.
	 */
	public static void SDK_exit()
	{
		Message message = new Message();
		Bundle bundle = new Bundle();
		message.setData(bundle);
		message.what = CMD_EXIT;
		m_handler.sendMessage(message);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	/**
	 * The login notifier answers loginFunc, and the logout and switch-account notifiers answer
	 * resetLoginFunc; the message posted at the end makes the handler call login.
	 */
	public static void SDK_login(int loginFunc,int resetLoginFunc)
	{

		Message message = new Message();
		Bundle bundle = new Bundle();
		// Each callback still held from an earlier login is released. Both handles are then
		// replaced by the new ones.
		if (luaFunc_LoginCbk > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_LoginCbk);
			luaFunc_LoginCbk = 0;
		}
		if (luaFunc_ResetLoginCbk > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_ResetLoginCbk);
			luaFunc_ResetLoginCbk = 0;
		}
		luaFunc_LoginCbk = loginFunc;
		luaFunc_ResetLoginCbk = resetLoginFunc;
		message.setData(bundle);
		message.what = CMD_LOGIN;
		m_handler.sendMessage(message);
	}
	/**
	 * Takes no handle; the reply goes to the reset callback stored by SDK_login.
	 */
	public static void SDK_logout()
	{
		Message message = new Message();
		Bundle bundle = new Bundle();
		message.setData(bundle);
		message.what = CMD_LOGOUT;
		m_handler.sendMessage(message);
	}
	public static void SDK_Pay(int payFunc,String content) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("content", content);
		// Releases a pay callback still held, then replaces it. content is the JSON string that pay
		// parses.
		if (luaFunc_PayCbk > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc_PayCbk);
		}
		// In this class the stored pay handle is called only from the CMD_PaySuccess and
		// CMD_PayFail cases of the handler.
		luaFunc_PayCbk = payFunc;
		message.setData(bundle);
		message.what = CMD_Purchase;
		m_handler.sendMessage(message);
	}
	public static String SDK_getSplashConfig()
	{
		// Fixed one-entry JSON array naming a launcher image with its t1, t2 and t3 values.
		return  "[{\"name\":\"launcher/logo_splash_03.jpg\",\"t1\":0.5,\"t2\":1.5,\"t3\":0.5}]";
	}

	public static String getChannelStr() {
		return "";
	}

	public static String getErrorTip() {
		return 0+"";
	}





	//获取视频地址
	public static void SDK_showAV(String filePath,String fileName,String fileFormat,int showAvCbk)
	{
		// The callback is stored before the launch so onActivityResult can reach it when the video
		// activity returns its extras.
		luaFunc_showAvCbk = showAvCbk;
		final Intent i = new Intent(sprites ,VideoSurface.class);
		Bundle bundle =new Bundle();
		bundle.putString("filePath", filePath);
		bundle.putString("fileName", fileName);

		bundle.putString("fileFormat",fileFormat);

		i.putExtras(bundle);
		sprites.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The launch is posted to the UI thread, so the caller may be on any thread.
				sprites.startActivityForResult(i,12);
			}
		});
	}

	public static void SDK_openInternet(String url){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));

		// resolveActivity returns null when no app handles the URL, and then only an error is
		// logged; otherwise the system chooser lets the user pick a browser.
		if (intent.resolveActivity(sprites.getPackageManager())!=null){
			sprites.startActivity(Intent.createChooser(intent,"请选择浏览器"));

		}else{
			//链接错误或没有安装浏览器
			Log.e("openBrowser"," 链接错误或无浏览器 ");

		}
	}

	public static String SDK_getDeviceId() {
		return "";
    }
}
