package org.zennorix.jhextool.logic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class Dumper {

	/**
	 * Coverts an integer to a 2-digit hexadecimal number.
	 * @param b the integer to convert. This value should not be above 255. (0xff)
	 * @return The hexadecimal equivalent of the argument.
	 */
	public static String byteToHex(int b) {
		StringBuilder hex = new StringBuilder();
		// Example: 0xAB (171) gives 171/16 = 10 -> "A" and 171%16 = 11 -> "B", so "AB".
		int div = b / 0x10;
		int mod = b % 0x10;
		hex.append(digitToHex(div));
		hex.append(digitToHex(mod));
		return hex.toString();
	}

	/**
	 * Converts an integer to a hexadecimal digit (any number from 10 to 15 is reduced to a letter).
	 * @param digit The integer to convert. This value should not be above 15. (0xf)
	 * @return The hexadecimal equivalent of the argument, or the number itself if it is under 10.
	 */
	public static String digitToHex(int digit) {
		StringBuilder hex = new StringBuilder();
		// A digit of 16 or more yields an empty string.
		if (digit < 0x10) {
			switch (digit) {
				case 0xa:
					hex.append("A");
					break;
				case 0xb:
					hex.append("B");
					break;
				case 0xc:
					hex.append("C");
					break;
				case 0xd:
					hex.append("D");
					break;
				case 0xe:
					hex.append("E");
					break;
				case 0xf:
					hex.append("F");
					break;
				default:
					hex.append(digit);
					break;
			}
		}
		return hex.toString();
	}

	/**
	 * The interval is 16.
	 * @see dump(File, int, int, int, int)
	 */
	public static File dump(File f) throws IOException {
		return dump(f, 0x10);
	}

	/**
	 * The start shift is 0.
	 * @see dump(File, int, int, int, int)
	 */
	public static File dump(File f, int interval) throws IOException {
		return dump(f, interval, 0);
	}

	/**
	 * The start offset is 0 and the number of bytes to dump is 0 (unlimited).
	 * @see dump(File, int, int, int, int)
	 */
	public static File dump(File f, int interval, int start_shift) throws IOException {
		return dump(f, interval, start_shift, 0, 0);
	}

	/**
	 * Creates a dump (in hexadecimal) of a file.
	 * @param f The file to dump.
	 * @param interval The number of bytes to write each line.
	 * @param start_shift The offset to add to the start offset.
	 * @param start_offset The offset at which to start dumping.
	 * @param nb_bytes The number of bytes to dump. You can specify 0 to dump until the end of file.
	 */
	public static File dump(File f, int interval, int start_shift, int start_offset, int nb_bytes) throws IOException {
		int offset = 0;
		// The dump is created in the working directory and named from the file name alone, not its
		// path.
		File dumpFile = new File(f.getName() + ".dump");
		try (FileInputStream is = new FileInputStream(f); FileWriter os = new FileWriter(dumpFile)) {
			// The first byte is read before skipping, so after the loop read holds the byte at
			// start_offset. With start_offset 3, bytes 0..3 are read and offset ends at 3.
			int read = is.read();
			while (read != -1 && offset < start_offset) {
				read = is.read();
				offset++;
			}
			// Using -1 means the decrement never reaches 0, so the dump runs until end of file.
			if (nb_bytes == 0) {
				nb_bytes = -1;
			}
			while (read != -1 && nb_bytes != 0) {
				System.out.println(nb_bytes);
				// start_shift only changes the printed address. With interval 16, offset 32 and shift
				// 0x100, the line starts with "00000120 ". The first line gets an address even when
				// start_offset is not on a multiple of the interval.
				if (offset % interval == 0 || offset == start_offset) {
					os.write(offsetToHex(offset + start_shift) + " ");
				}
				offset++;
				nb_bytes--;
				// offset is incremented first, so the line break follows the interval-th byte of each
				// line.
				os.write(byteToHex(read) + (offset % interval == 0 ? LINEFEED : " "));
				read = is.read();
			}
		}
		return dumpFile;
	}

	public static void main(String[] args) {
		if (args.length > 0) {
			for (String s : args) {
				File f = new File(s);
				if (f.exists()) {
					try {
						dump(f);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					System.err.println("File not found: " + f);
				}
			}
		}
	}

	public static String offsetToHex(int offset) {
		StringBuilder hex = new StringBuilder();
		while (offset != 0) {
			hex.append(digitToHex(offset % 0x10));
			offset /= 0x10;
		}
		// The digits are built lowest first, then padded and reversed. For 0x1A0: "0A1" becomes
		// "0A100000", then "000001A0".
		while (hex.length() < 8) {
			hex.append(0);
		}
		hex.reverse();
		return hex.toString();
	}

	public static final String LINEFEED = System.getProperty("line.separator");

}
