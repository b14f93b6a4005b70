/*
 * Drives the dump tab of a frame opened on a 40-byte file, where byte i holds i, and checks the
 * text file the dump writes.
 */
package org.zennorix.jhextool.gui.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zennorix.jhextool.gui.DialogCloser;
import org.zennorix.jhextool.gui.JHexToolFrame;
import org.zennorix.jhextool.logic.Dumper;

class DumpPanelTest {

	@Test
	void dumpsWithEachRadix() throws Exception {
		byte[] data = new byte[40];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		File f = Files.write(dir.resolve("panel.bin"), data).toFile();
		JHexToolFrame frame = new JHexToolFrame(new String[] { f.getPath() });
		// Tab index 1 of the frame's tabbed pane holds the dump panel.
		DumpPanel panel = (DumpPanel) ((JTabbedPane) frame.getContentPane().getComponent(0)).getComponentAt(1);
		// The dump lands in the working directory, named after the input file, so it is deleted in
		// finally even when an assertion fails.
		File dump = new File("panel.bin.dump");
		try {
			panel.intervalField.setText("8");
			panel.shiftField.setText("100");
			// Start is octal 20 = 16 = 0x10 and length is binary 1010 = 10, so bytes 0x10 to 0x19
			// are dumped; the first offset 0x110 fits the shift text read as hex 0x100 added to
			// the start.
			panel.startField.setText("20");
			panel.startBase.setSelectedItem("Oct");
			panel.lengthField.setText("1010");
			panel.lengthBase.setSelectedItem("Bin");
			// A null message means the click opened no dialog, so no warning or error was shown.
			assertNull(DialogCloser.click(panel.processButton).message());
			// The interval of 8 gives eight bytes per line, and the last line ends in a space with
			// no linefeed.
			assertEquals("00000110 10 11 12 13 14 15 16 17" + Dumper.LINEFEED + "00000118 18 19 ",
					Files.readString(dump.toPath()));
		} finally {
			dump.delete();
		}
	}

	@TempDir
	Path dir;
}
