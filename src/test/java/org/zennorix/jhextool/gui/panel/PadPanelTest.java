/*
 * Exercises the pad tab, which writes a .pad file beside the opened file. It covers padding to a
 * size in KiB, the Warning shown when the size is below the file's length, and the messages for no
 * file, a missing file or an empty size.
 */
package org.zennorix.jhextool.gui.panel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zennorix.jhextool.gui.DialogCloser;
import org.zennorix.jhextool.gui.JHexToolFrame;

class PadPanelTest {

	@Test
	void padsToKibThenWarnsAndTrims() throws Exception {
		byte[] data = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		File f = write(data);
		PadPanel panel = padPanel(new JHexToolFrame(new String[] { f.getPath() }));
		File pad = new File(f + ".pad");

		panel.padField.setText("1");
		panel.padBox.setSelectedItem("KiB");
		// 1 KiB gives 1024 bytes; Arrays.copyOf fills the expected tail with zeros, matching the
		// padding.
		assertNull(click(panel));
		assertArrayEquals(Arrays.copyOf(data, 1024), Files.readAllBytes(pad.toPath()));

		panel.padField.setText("4");
		panel.padBox.setSelectedItem("Byte");
		// Four bytes is less than the ten-byte file, so a Warning dialog opens and the .pad file
		// keeps only the first four bytes.
		assertEquals("Warning", DialogCloser.click(panel.processButton).title());
		assertArrayEquals(Arrays.copyOf(data, 4), Files.readAllBytes(pad.toPath()));
	}

	@Test
	void warnsWithoutFileOrValidSize() throws Exception {
		assertEquals("No file opened.", click(padPanel(new JHexToolFrame(new String[0]))));
		File missing = new File(dir.toFile(), "missing");
		// A path to a file that does not exist is reported the same as having no file opened.
		assertEquals("No file opened.", click(padPanel(new JHexToolFrame(new String[] { missing.getPath() }))));

		File f = write(new byte[] { 1 });
		PadPanel panel = padPanel(new JHexToolFrame(new String[] { f.getPath() }));
		panel.padField.setText("");
		assertEquals("Invalid input.", click(panel));
		// Invalid input writes no .pad file.
		assertFalse(new File(f + ".pad").exists());
	}

	private Object click(PadPanel panel) throws Exception {
		return DialogCloser.click(panel.processButton).message();
	}

	private PadPanel padPanel(JHexToolFrame frame) {
		// Tab index 0 of the frame's tabbed pane holds the pad panel.
		return (PadPanel) ((JTabbedPane) frame.getContentPane().getComponent(0)).getComponentAt(0);
	}

	private File write(byte[] data) throws Exception {
		// Each call rewrites the same in.bin in the test's temporary directory.
		return Files.write(dir.resolve("in.bin"), data).toFile();
	}

	@TempDir
	Path dir;
}
