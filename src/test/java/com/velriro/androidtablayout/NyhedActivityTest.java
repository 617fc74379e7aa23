/*
 * Tests the news screen against a local HTTP server bound to the host, port and path of the feed
 * address in the app's strings. The handler blocks on the answer latch, so a test can look at the
 * screen before the feed arrives and then release it. The status and body fields are read when the
 * handler runs, so they may be set after the activity starts as long as the latch is still closed.
 * shown then polls the main looper until the result text is filled.
 */
package com.velriro.androidtablayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.renmerex.androidtablayout.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NyhedActivityTest {

	private HttpServer server;
	private int status;
	private String body;
	/**
	 * A new latch for each test instance; once counted down it stays open, so every later request
	 * is answered at once.
	 */
	private final CountDownLatch answer = new CountDownLatch(1);

	/** Serves the current status and body on the address that R.string.URL names, once answer opens. */
	@Before
	public void serveFeedAddress() throws Exception {
		URI feed = URI.create(RuntimeEnvironment.getApplication().getString(R.string.URL));
		// A backlog of 0 leaves the queue length to the system default.
		server = HttpServer.create(new InetSocketAddress(feed.getHost(), feed.getPort()), 0);
		server.createContext(feed.getPath(), exchange -> {
			try {
				// The wait is capped at five seconds, so if no test opens the latch the answer
				// still goes out then.
				answer.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// Status and body are read on each request, which lets one test answer a 200 and then
			// a 404 to two activities.
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	@After
	public void stop() {
		// A delay of 0 stops the server at once without waiting for open exchanges.
		server.stop(0);
	}

	@Test
	public void showsHeadingThenEveryTitleWithBlankLineOnceTheFeedArrives() throws Exception {
		status = 200;
		// The channel title is shown along with the item titles, the description is left out, and
		// the entity decodes to a plain ampersand, as the expected text shows.
		body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Kanal</title>"
				+ "<item><title>Sejr i derbyet</title><description>ikke vist</description></item>"
				+ "<item><title>Kamp &amp; mål</title></item></channel></rss>";
		NyhedActivity activity = Robolectric.buildActivity(NyhedActivity.class).setup().get();
		// onCreate has returned while the server still holds the feed back.
		assertEquals("", ((TextView) activity.findViewById(R.id.result)).getText().toString());
		answer.countDown();
		assertEquals(activity.getString(R.string.overskrifter) + "Kanal\n\nSejr i derbyet\n\nKamp & mål\n\n",
				shown(activity));
		// The toast is checked after the text has appeared, when the download has finished.
		assertEquals(activity.getString(R.string.getnews), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void answerThatIsNoFeedOrAnHttpErrorShowsCannotConnect() throws Exception {
		// The latch opens first here, so each request is answered as soon as it arrives.
		answer.countDown();
		status = 200;
		body = "ingen feed";
		assertEquals("Cannot connect RSS!", shown(Robolectric.buildActivity(NyhedActivity.class).setup().get()));
		// The first activity's text is already shown, so its request is done and the second
		// activity's request gets the 404.
		status = 404;
		assertEquals("Cannot connect RSS!", shown(Robolectric.buildActivity(NyhedActivity.class).setup().get()));
	}

	/** Waits for the download thread, running what it posts to the main thread, then reads the text. */
	private static String shown(NyhedActivity activity) throws InterruptedException {
		TextView result = (TextView) activity.findViewById(R.id.result);
		// Stops at the first non-empty text or after 100 rounds of 50 ms; on timeout it returns
		// empty text, so the assertion fails showing what was there.
		for (int i = 0; i < 100 && result.getText().length() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result.getText().toString();
	}
}
