/*
 * Main game activity: it hosts the cocos2d-x GL view, wires the helper classes to itself at
 * creation, and forwards lifecycle events to DCAgent and the view. Native requests arrive through
 * PiscineWarsJniHelper as messages to mHandler, which shows a toast or opens a URL. onDestroy
 * clears the helpers' references, so they must not be used afterwards.
 */
package com.xm4399.piscinewarsstandalone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dataeye.DCAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PiscineWars extends Cocos2dxActivity{
	
	public static final int SHOW_TOAST = 0;
	public static final int OPEN_URL = 1;

	public static Activity actInstance;

	static {
		// The static block loads the library before any instance exists, so native calls such as
		// setPackageName in onCreate can resolve.
		System.loadLibrary("cocos2dcpp");
	}

	Cocos2dxGLSurfaceView m_glSurfaceView;

	private String TAG = "PiscineWars";

	/**
	 * msg.obj must be a Bundle carrying "content" or "url", as PiscineWarsJniHelper builds it;
	 * other what values are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = (Bundle) msg.obj;
			switch (msg.what) {
			case SHOW_TOAST:
				Toast.makeText(PiscineWars.this, bundle.getString("content"), Toast.LENGTH_SHORT).show();
				break;
			case OPEN_URL:
				openWebViewInSystemBrowser(bundle.getString("url"));
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		actInstance = this;
		// The handler is registered before native code can ask for a toast or URL.
		PiscineWarsJniHelper.init(mHandler);
		PiscineWarsJniHelper.setPackageName(getPackageName());
		MobileMMHelper.init(this);
		Xm4399SdkWrapper.init(this);
		// DeviceHelper gets the application context, so its weak reference does not point at this
		// activity.
		DeviceHelper.init(getApplicationContext());
		VibrateHelper.init(this);
		
		//DataEye
		DCAgent.setReportMode(2);
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		m_glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// The arguments request 5/6/5 RGB bits, no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		m_glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return m_glSurfaceView;
	}

	public static Object getJavaActivity() {
		return actInstance;
	}

	public void openWebViewInSystemBrowser(final String url) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Uri uri = Uri.parse(url);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
			}
		});

	}

	@Override
	protected void onDestroy() {
		//DataEye
		DCAgent.onKillProcessOrExit();
		
		// DataEye is notified before super.onDestroy, and the helper references are cleared
		// afterwards; Xm4399SdkWrapper.destroy does nothing.
		super.onDestroy();		
		
		Xm4399SdkWrapper.destroy();
		DeviceHelper.destory();
		VibrateHelper.destory();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//DataEye
		DCAgent.onResume(this);
		// This relies on onCreateView having already set m_glSurfaceView.
		m_glSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		//DataEye
		DCAgent.onPause(this);
		m_glSurfaceView.onPause();
	}
}
