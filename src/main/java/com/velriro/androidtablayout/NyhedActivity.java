/*
 * Fetches the feed on a worker thread, builds the headline text with a SAX handler, and passes the
 * result back to the UI thread. RSSHandler stores its finished text in streamTitle at endDocument.
 * The worker reads that field only after parse returns, so both run on the same thread. A bad URL,
 * a parser setup error, malformed XML or an I/O error replaces the text with a fixed error
 * message.
 */
package com.velriro.androidtablayout;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.renmerex.androidtablayout.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * News tab. It downloads the RSS feed named by R.string.URL, on a thread that onCreate starts, and
 * lists the text of every title element under the R.string.overskrifter heading.
 */
public class NyhedActivity extends Activity {

	String streamTitle = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nyheder);

		// The toast appears at once while the download is still running in the background.
		Toast.makeText(this, R.string.getnews, Toast.LENGTH_LONG).show();

		// Declared final so the UI-thread runnable inside the worker can capture it.
		final TextView result;

		result = (TextView) findViewById(R.id.result);

		// The feed is downloaded and parsed off the main thread, which then shows the text.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String text;
				URL rssUrl;

				try {
					rssUrl = new URL(getString(R.string.URL));
					SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
					// RSSHandler matches by localName, which only a namespace-aware parser fills in.
					mySAXParserFactory.setNamespaceAware(true);
					SAXParser mySAXParser = mySAXParserFactory.newSAXParser();
					XMLReader myXMLReader = mySAXParser.getXMLReader();
					// The feed comes from the network, so external entities are not resolved
					myXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					myXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					RSSHandler myRSSHandler = new RSSHandler();
					myXMLReader.setContentHandler(myRSSHandler);
					InputStream myInputStream = rssUrl.openStream();
					try {
						InputSource myInputSource = new InputSource(myInputStream);
						myXMLReader.parse(myInputSource);
					} finally {
						// The finally block closes the stream even when parse throws, and that
						// exception still reaches the catches below.
						myInputStream.close();
					}

					text = streamTitle;
				} catch (MalformedURLException e) {
					e.printStackTrace();
					text = "Cannot connect RSS!";
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
					text = "Cannot connect RSS!";
				} catch (SAXException e) {
					e.printStackTrace();
					text = "Cannot connect RSS!";
				} catch (IOException e) {
					e.printStackTrace();
					text = "Cannot connect RSS!";
				}

				final String shown = text;
				// Views may only be changed on the UI thread, so the text is handed back to it
				// here.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						result.setText(shown);
					}
				});
			}
		}).start();
	}

	/**
	 * A small state machine. Text is collected only while the innermost open element is a title.
	 */
	private class RSSHandler extends DefaultHandler{

		final int stateUnknown = 0;
		final int stateTitle = 1;

		int state = stateUnknown;

		int numberOfTitle = 0;
		
		String strTitle = "";
		String strElement = "";
		
		@Override
		public void startDocument() throws SAXException {
			// Each parse starts from the heading string, so the text from an earlier run is not
			// carried over.
			strTitle = getString(R.string.overskrifter);
		}

		@Override
		public void endDocument() throws SAXException {
			streamTitle = strTitle;
		}

		@Override
		public void startElement(String uri, String localName, 
				String qName, Attributes attributes) throws SAXException {

			// Any element whose local name is title matches, whatever its parent. Any other start
			// tag, including one nested inside a title, switches collection off.
			if (localName.equalsIgnoreCase("title")){
				state = stateTitle;
				strElement = "";
				numberOfTitle++;
			}else{
				state = stateUnknown;
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) 
			throws SAXException {

			if (localName.equalsIgnoreCase("title")){
				// For example, the heading plus a title "Milan wins" becomes the heading, then
				// "Milan wins", then two line breaks. This leaves a blank line between headlines.
				strTitle = strTitle + strElement + "\n" + "\n";
			}
			
			state = stateUnknown;
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			String strCharacters = new String(ch, start, length);

			if (state == stateTitle){
				// Text is appended rather than assigned because SAX may deliver one title's text
				// across several characters calls.
				strElement = strElement + strCharacters;
			}
		}

	}
}
