package org.zennorix.jhextool.gui;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * A hyperlink as a {@link JLabel} can be styled in HTML, displays an appropriate cursor
 * and blue underlined text. 
 */
public class JHyperLink extends JLabel {

	/**
	 * Without a URI, clicks on the link do nothing.
	 */
	public JHyperLink() {
		this(null);
	}

	public JHyperLink(final String uri) {
		this(uri, uri);
	}

	/**
	 * Constructs a hyperlink.
	 * 
	 * @param uri A String representation of a valid URI.
	 * @param elementText Text that is shown.
	 */
	public JHyperLink(final String uri, String elementText) {
		// Both strings are inserted into the HTML without escaping, so markup in them is rendered.
		super("<html><a href=\"" + uri + "\">" + elementText + "</a></html>");
		this.uri = uri;
		this.elementText = elementText;

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Clicks are ignored when no URI is set or browsing is unsupported; a malformed
				// URI or launch failure is only printed.
				if (uri != null && desktop.isSupported(Desktop.Action.BROWSE)) {
					try {
						desktop.browse(new URI(uri));
					} catch (IOException ex) {
						ex.printStackTrace();
					} catch (URISyntaxException ex) {
						ex.printStackTrace();
					}
				}
			}

			// Looked up once per link, when the link is constructed, not on each click.
			private Desktop desktop = Desktop.getDesktop();
		});
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		setToolTipText("Click to open " + getElementText());
	}

	public String getElementText() {
		return elementText;
	}

	public String getURI() {
		return uri;
	}

	private String uri;
	private String elementText;

	/**
	 * Stand-alone demo showing a single link in a frame.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.add(new JHyperLink("http://en.wikipedia.org/wiki/Hello_World", "Hello World"));
		f.pack();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
	}
}
