package com.velriro.androidtablayout;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renmerex.androidtablayout.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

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

	/** Serves the current status and body on the address that R.string.URL names. */
	@Before
	public void serveFeedAddress() throws Exception {
		URI feed = URI.create(RuntimeEnvironment.getApplication().getString(R.string.URL));
		server = HttpServer.create(new InetSocketAddress(feed.getHost(), feed.getPort()), 0);
		server.createContext(feed.getPath(), exchange -> {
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
		server.stop(0);
	}

	@Test
	public void showsHeadingThenEveryTitleWithBlankLine() {
		status = 200;
		body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Kanal</title>"
				+ "<item><title>Sejr i derbyet</title><description>ikke vist</description></item>"
				+ "<item><title>Kamp &amp; mål</title></item></channel></rss>";
		NyhedActivity activity = Robolectric.buildActivity(NyhedActivity.class).setup().get();
		assertEquals(activity.getString(R.string.overskrifter) + "Kanal\n\nSejr i derbyet\n\nKamp & mål\n\n",
				shown(activity));
		assertEquals(activity.getString(R.string.getnews), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void answerThatIsNoFeedOrAnHttpErrorShowsCannotConnect() {
		status = 200;
		body = "ingen feed";
		assertEquals("Cannot connect RSS!", shown(Robolectric.buildActivity(NyhedActivity.class).setup().get()));
		status = 404;
		assertEquals("Cannot connect RSS!", shown(Robolectric.buildActivity(NyhedActivity.class).setup().get()));
	}

	private static String shown(NyhedActivity activity) {
		return ((TextView) activity.findViewById(R.id.result)).getText().toString();
	}
}
