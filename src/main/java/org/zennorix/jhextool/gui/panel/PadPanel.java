/*
 * Provides the padder tab, made of a size field, a unit chooser and a button. The button action
 * converts the entry to bytes and passes it, together with the frame's current file, to
 * Padder.pad. The amount is read as a decimal long and multiplied by the power of 1024 that
 * matches the chosen unit. A size below the file's current length brings up a warning, but the
 * call still goes ahead.
 */
package org.zennorix.jhextool.gui.panel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.zennorix.jhextool.gui.JHexToolFrame;
import org.zennorix.jhextool.logic.Padder;
import org.zennorix.jhextool.util.NoFileOpenedException;

public class PadPanel extends JPanel {

	public class PadAction implements ActionListener {

		public PadAction(Component parent) {
			this.parent = parent;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				File f = root.getFile();
				long pad = Long.parseLong(padField.getText());
				// Byte keeps the factor 1, KiB uses 1024, MiB 1024² and GiB 1024³. For example,
				// "3" with "MiB" gives 3 × 1048576 = 3145728 bytes.
				long mul = 1;
				if (padBox.getSelectedItem().equals("KiB")) {
					mul = 0x400L;
				} else if (padBox.getSelectedItem().equals("MiB")) {
					mul = 0x100000L;
				} else if (padBox.getSelectedItem().equals("GiB")) {
					mul = 0x40000000L;
				}
				pad *= mul;
				// The warning is informational, and Padder.pad is called once it is dismissed.
				// File.length returns 0 for a file that no longer exists, so that case never
				// warns.
				if (f.length() > pad) {
					JOptionPane.showMessageDialog(parent, "The asserted file size is smaller than the original file.\nThe resulting file may not work correctly.", "Warning", JOptionPane.WARNING_MESSAGE);
				}
				Padder.pad(f, pad);
			} catch (NoFileOpenedException ex) {
				JOptionPane.showMessageDialog(parent, "No file opened.", "", JOptionPane.WARNING_MESSAGE);
			} catch (NumberFormatException ex) {
				JOptionPane.showMessageDialog(parent, "Invalid input.", "", JOptionPane.WARNING_MESSAGE);
			} catch (IOException ex) {
				JOptionPane.showMessageDialog(parent, "I/O error.", "", JOptionPane.ERROR_MESSAGE);
			}
		}

		private Component parent;
	}

	public PadPanel(JHexToolFrame parent) {
		this.setLayout(new BorderLayout());

		this.root = parent;

		centerPanel.setBorder(BorderFactory.createTitledBorder("Padder Options"));
		// centerPanel keeps JPanel's default FlowLayout, so the label, field and unit chooser sit
		// in one row.
		centerPanel.add(padLabel);
		centerPanel.add(padField);
		centerPanel.add(padBox);
		processButton.addActionListener(new PadAction(this));

		this.add(centerPanel, BorderLayout.CENTER);
		this.add(processButton, BorderLayout.SOUTH);
	}

	protected final JPanel centerPanel = new JPanel();
	protected final JLabel padLabel = new JLabel("File size");
	protected final JTextField padField = new JTextField("0", 8);
	private final Object[] sizes = { "Byte", "KiB", "MiB", "GiB" };
	protected final JComboBox padBox = new JComboBox(sizes);
	protected final JButton processButton = new JButton("Pad");
	/**
	 * The owning frame, queried on every click so the latest opened file is used.
	 */
	protected final JHexToolFrame root;
}
