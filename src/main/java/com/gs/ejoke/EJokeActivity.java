/*
 * Displays a joke fetched by POST from a web endpoint on two fragment pages in a ViewPager.
 * onCreate builds the pages and then starts the first request. A successful response is stored in
 * the static R_JOKE, which getname returns to the fragments given this activity as their IGetInfo.
 * Selecting a page or pressing the button starts a new request and rebuilds both fragments.
 */
package com.gs.ejoke;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.gs.ejoke.adapter.MyPagerAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class EJokeActivity extends FragmentActivity implements IGetInfo,
		ViewPager.OnPageChangeListener {
	Button btn = null;
	MyPagerAdapter adapter;
	ViewPager viewPager;
	List<Fragment> fragmentList;
	private static int RON;
	/**
	 * Holds the built-in joke until a request succeeds; being static, it outlives any one activity
	 * instance, and each successful response overwrites it.
	 */
	private static String R_JOKE = "\"有一年，天大旱，有一个人去找一个活神仙求雨，活神仙烧了一炷香，递给他一个封好的字条说：“下了雨，你才能拆开看，否则就不灵。”这个人一回家，就下了一场大雨，他拆开封好的字条一看：“今日下雨。”这个人惊叫起来：“呀！活神仙真神呀！”\"";
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showjoke);
		initview();
		initdate();
	}

	/**
	 * 初始化数据，在本函数中更改获取笑话的URL链接
	 */
	private void initdate() {
		// 笑话连接
		String url = "http://apix.sinaapp.com/joke/";
		// A random integer from 0 to 9,999,999, sent as the appkey body parameter, so each request
		// carries a different value.
		RON = (int) (Math.random() * 10000000);
		RequestParams params = new RequestParams();
		params.addBodyParameter("appkey", RON + "");
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure R_JOKE is left unchanged, so the pages keep the previous text.
				Toast.makeText(getApplicationContext(), "网络不给力啊", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				R_JOKE = info.result;
				if (R_JOKE.contains("方倍工作室")) {
					// When the marker text appears anywhere in the response, the last 15
					// characters are cut; a 20-character response keeps its first 5.
					R_JOKE = R_JOKE.substring(0, R_JOKE.length() - 15);
				}
			}
		});
	}

	/**
	 * 初始化程序的组建
	 */
	private void initview() {
		btn = (Button) this.findViewById(R.id.jbtn);
		FragmentShow fs = new FragmentShow();
		fs.setInfo(this);
		FragmentShown fsn = new FragmentShown();
		fsn.setInfo(this);
		fragmentList = new ArrayList<Fragment>();
		fragmentList.add(fs);
		fragmentList.add(fsn);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		adapter.setList(fragmentList);
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(0);
		viewPager.setOnPageChangeListener(this);
	}

	public String getname() {
		return R_JOKE;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	/**
	 * 在tab切换时发出请求
	 */
	@Override
	public void onPageSelected(int position) {
		initdate();
		// The request completes later on its callback, so R_JOKE may still hold the previous text
		// when the pages are rebuilt here.
		changeview();
	}

	/**
	 * 点击按钮时切换笑话
	 * 
	 * @param v
	 */
	public void changeText(View v) {
		btn.setTextColor(Color.BLUE);
		initdate();
		changeview();
	}

	/**
	 * 重建fragmentList并刷新页面，文字切换
	 */
	private void changeview() {
		FragmentShow fs = new FragmentShow();
		fs.setInfo(this);
		FragmentShown fsn = new FragmentShown();
		fsn.setInfo(this);
		fragmentList = new ArrayList<Fragment>();
		fragmentList.add(fs);
		fragmentList.add(fsn);
		adapter.setList(fragmentList);
		adapter.notifyDataSetChanged();
		int page = viewPager.getCurrentItem();
		// setAdapter resets the pager, and the setCurrentItem call that follows could then fire
		// onPageSelected, which would start another request and rebuild again.
		viewPager.setOnPageChangeListener(null);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(page, false);
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * 控键点击事件退出，在特定时间内两次按返回退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// exitTime starts at 0, so the first press only shows the toast; a press at 5000 ms
			// followed by one at 6500 ms (gap 1500) exits.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(EJokeActivity.this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				System.exit(0);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
