/*
 * Tests the dump logic through its command-line entry, its hex helpers and two direct calls. Each
 * dump goes to logic.bin.dump in the working directory, which is removed after every test.
 */
package org.zennorix.jhextool.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DumperTest {

	@Test
	void mainDumpsIntoWorkingDirectory() throws Exception {
		Dumper.main(new String[] { write(new byte[] { 0x00, 0x7f, (byte) 0xff }).getPath() });
		// Hex digits are upper case, the offset has eight digits, and each byte is followed by a
		// space.
		assertEquals("00000000 00 7F FF ", Files.readString(dump.toPath()));
	}

	@Test
	void convertsBytesAndOffsetsToHex() {
		assertEquals("00", Dumper.byteToHex(0));
		assertEquals("AB", Dumper.byteToHex(0xab));
		assertEquals("00000000", Dumper.offsetToHex(0));
		assertEquals("000001A0", Dumper.offsetToHex(0x1a0));
	}

	@Test
	void dumpsNothingPastEndAndAllForLengthZero() throws Exception {
		File f = write(new byte[] { 1, 2, 3 });
		Dumper.dump(f, 0x10, 0, 5, 2);
		// These values dump no bytes, so the file is empty.
		assertEquals("", Files.readString(dump.toPath()));
		Dumper.dump(f, 2, 0, 0, 0);
		// A zero length dumps all three bytes, two per line; the file is rewritten, not appended
		// to.
		assertEquals("00000000 01 02" + Dumper.LINEFEED + "00000002 03 ", Files.readString(dump.toPath()));
	}

	@AfterEach
	void removeDump() {
		dump.delete();
	}

	private File write(byte[] data) throws Exception {
		return Files.write(dir.resolve("logic.bin"), data).toFile();
	}

	@TempDir
	Path dir;
	/**
	 * A relative path, so it resolves against the working directory, not the temporary directory.
	 */
	private final File dump = new File("logic.bin.dump");
}
