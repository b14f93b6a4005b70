/*
 * Opens the About dialog from the frame's menu item through DialogCloser, which closes the dialog
 * so the click returns, then checks the dialog's title and its message panel.
 */
package org.zennorix.jhextool.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class JHexToolFrameTest {

	@Test
	void aboutShowsVersionAndMailLink() throws Exception {
		JHexToolFrame frame = new JHexToolFrame(new String[0]);
		DialogCloser closer = DialogCloser.click(frame.aboutItem);
		// The message is a panel whose first child is the version label and whose second is the
		// mail hyperlink.
		Component[] parts = ((JPanel) closer.message()).getComponents();
		assertEquals("About JHexTool", closer.title());
		assertEquals("Version 2.0", ((JLabel) parts[0]).getText());
		assertEquals("mailto:author@mail.example", ((JHyperLink) parts[1]).getURI());
		frame.dispose();
	}
}
