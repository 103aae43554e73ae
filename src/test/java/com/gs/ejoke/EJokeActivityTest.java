/*
 * Robolectric tests of EJokeActivity that send its HTTP traffic to a local JokeServer through the
 * JVM proxy properties, then poll the main looper until the callbacks posted there have run.
 */
package com.gs.ejoke;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.*;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import jokeserver.JokeServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EJokeActivityTest {
	EJokeActivity a;

	/**
	 * The proxy is always repointed, but a server starts only for a non-null joke, so null leaves
	 * the port unserved and fetches fail. With one joke the server returns it for any appkey,
	 * because appkey % 1 is 0.
	 */
	static void serve(int port, String joke) throws Exception {
		if (joke != null) JokeServer.main(new String[] {"" + port, joke});
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	/**
	 * Polls up to 500 times, 10 ms apart, idling the main looper each time so queued callbacks
	 * run.
	 */
	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	void launch(int port, String joke) throws Exception {
		serve(port, joke);
		a = Robolectric.setupActivity(EJokeActivity.class);
		await(() -> joke == null ? shownToastCount() == 1 : joke.equals(a.getname()));
	}

	void assertPages(String joke) {
		for (int i = 0; i < 2; i++) {
			assertEquals(joke, ((TextView) ((ViewGroup) a.viewPager.getChildAt(i)).getChildAt(0)).getText());
		}
	}

	@Test
	public void startShowsHeldJokeAndFailureKeepsIt() throws Exception {
		launch(18100, null);
		String held = a.getname();
		assertPages(held);
		a.btn.performClick();
		await(() -> shownToastCount() == 2);
		assertEquals("网络不给力啊", getTextOfLatestToast());
		assertEquals(held, a.getname());
	}

	@Test
	public void nextJokeAndPageSwitchFetchAndRebuildPages() throws Exception {
		launch(18101, "one");
		// This reply has extra text after "two", yet getname is expected to give only "two".
		serve(18102, "two方倍工作室0123456789");
		a.btn.performClick();
		assertEquals(0xff0000ff, a.btn.getCurrentTextColor());
		assertPages("one");
		await(() -> "two".equals(a.getname()));
		serve(18103, "three");
		// After switching pages, both pages show the name already held, and a new fetch then
		// brings "three".
		a.viewPager.setCurrentItem(1);
		assertEquals(1, a.viewPager.getCurrentItem());
		assertPages("two");
		await(() -> "three".equals(a.getname()));
	}

	@Test
	public void firstBackShowsHintOtherKeysGoOn() throws Exception {
		launch(18100, null);
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals("再按一次返回键退出程序", getTextOfLatestToast());
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_A, null));
	}
}
